/*
 * Minimal logging interface for the network clients, with pattern-and-params and
 * message-and-exception forms at info and warn levels.
 */
package com.avast.android.network;

public interface Logger {
    void info(String pattern, Object... params);

    void warn(String pattern, Object... params);

    void info(String message, Throwable exception);

    void warn(String message, Throwable exception);

    /**
     * Implementation that discards every call. create returns a new instance each time.
     */
    class NoOpLogger implements Logger {

        public static NoOpLogger create() {
            return new NoOpLogger();
        }

        @Override
        public void info(String pattern, Object... params) {
        }

        @Override
        public void warn(String pattern, Object... params) {
        }

        @Override
        public void info(String message, Throwable exception) {
        }

        @Override
        public void warn(String message, Throwable exception) {
        }
    }
}
