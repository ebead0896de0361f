package com.ixvozo.toolkit.logging;

/**
 * The toolkit's static log as the service and licence code name it: the same log as
 * com.ixvozo.toolkit.log2.Logger, with the few extra forms these callers use.
 */
public class Logger extends com.ixvozo.toolkit.log2.Logger {

    /** Masks a licence key or code before it goes into a log line. */
    public static String redact(String value) {
        return mask(value);
    }

    /** A command or message nobody handles. */
    public static void logUnknown() {
        logUnhandled();
    }

    public static void logEntry() {
        traceEnter();
    }

    public static void traceCall() {
        trace();
    }

    /** Starts a new trace of a request's handling (a line in the trace log). */
    public static void reset() {
        traceStart();
    }
}
