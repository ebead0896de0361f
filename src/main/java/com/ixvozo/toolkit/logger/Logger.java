package com.ixvozo.toolkit.logger;

/**
 * The toolkit's static log as program B's feature handlers name it: the same log as
 * com.ixvozo.toolkit.log2.Logger (logFileName and logExceptions included).
 */
public class Logger extends com.ixvozo.toolkit.log2.Logger {

    public static void traceEntry() {
        traceEnter();
    }

    public static void traceError() {
        logUnhandled();
    }
}
