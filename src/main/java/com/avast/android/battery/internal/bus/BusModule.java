/*
 * Supplies the battery saver's singleton event bus, which moves every post, register and
 * unregister call onto the Android main thread. MainThreadBus wraps each call in a Runnable posted
 * to a Handler on the main Looper. LoggingBus adds a debug line before handing a post on. Because
 * the work is queued, each call returns before the event is delivered or the subscriber is
 * registered.
 */
package com.avast.android.battery.internal.bus;

import android.os.Handler;
import android.os.Looper;

import com.obvivik.tablet.billing.AppLog2;
import com.obvivik.tablet.billing.BusThreadPolicy;
import com.obvivik.tablet.billing.EventBus;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class BusModule {

    @Provides
    @Singleton
    public EventBus provideBus() {
        return new LoggingBus("BatterySaverBus");
    }

    private static class MainThreadBus extends EventBus {

        private final Handler handler;

        private static final Looper mainLooper = Looper.getMainLooper();

        private MainThreadBus(String identifier) {
            // The base bus is given the ANY policy, but every call reaches it through the
            // main-thread Handler.
            super(BusThreadPolicy.ANY, identifier);
            this.handler = new Handler(mainLooper);
        }

        @Override
        public void post(final Object event) {
            // Even a post made on the main thread is queued and delivered later, in the order the
            // Handler runs its queued Runnables.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    MainThreadBus.super.post(event);
                }
            });
        }

        @Override
        public void register(final Object event) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The exception is thrown inside the Runnable on the main thread, so the
                    // caller never sees it; catching it keeps the main thread running.
                    try {
                        MainThreadBus.super.register(event);
                    } catch (IllegalArgumentException e) {
                        // already registered
                        AppLog2.LOGGER.warn("Object already registered to bus: " + event.getClass().getSimpleName());
                    }
                }
            });
        }

        @Override
        public void unregister(final Object event) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Unlike register, nothing is caught here, so whatever the base unregister
                    // throws surfaces on the main thread.
                    MainThreadBus.super.unregister(event);
                }
            });
        }
    }

    private static class LoggingBus extends MainThreadBus {

        private LoggingBus(String identifier) {
            super(identifier);

        }

        @Override
        public void post(Object event) {
            // Logging happens on the calling thread before the event is queued; a null event
            // throws here at toString.
            AppLog2.LOGGER.debug("Bus: Posting event: " + event.toString());
            super.post(event);
        }
    }
}
