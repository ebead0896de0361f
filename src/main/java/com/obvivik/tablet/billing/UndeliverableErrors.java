/*
 * Installs handleUndeliverable as RxJava's error handler; that method unwraps each error and routes it by its
 * type.
 */
package com.obvivik.tablet.billing;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

public class UndeliverableErrors {
    /**
     * Installs the global RxJava handler for undeliverable exceptions.
     */
    public static void installHandler() {
        RxJavaPlugins.setErrorHandler(t -> handleUndeliverable(t));
    }

    private static void handleUndeliverable(Throwable t) throws Exception {
        if (t instanceof UndeliverableException) {
            // Unwrapping comes first because UndeliverableException is itself a RuntimeException;
            // without it, every wrapped error, even a checked one, would reach the uncaught
            // handler. A wrapper with no cause leaves t null, which fails instanceof and is
            // logged.
            t = t.getCause();
        }

        if (t instanceof RuntimeException) {
            /*
             * Runtime exceptions are passed to the current thread's uncaught
             * exception handler.
             */

            Thread.currentThread().getUncaughtExceptionHandler()
                    .uncaughtException(Thread.currentThread(), t);
        } else {
            /*
             * Other exceptions are only logged.
             */

            FeatureTags.rx.debug(t, "Undeliverable exception received.");
        }
    }
}
