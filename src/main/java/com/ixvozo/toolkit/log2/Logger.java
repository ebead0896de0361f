package com.ixvozo.toolkit.log2;

import android.content.Context;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * The toolkit's static log. Everything goes to logcat under the application's name (appName, set by
 * ToolkitInitializer); trace and debug lines only while debug is on. Exceptions are also appended to
 * logFileName in the app's files folder while logExceptions is on. The (context, featureId, text)
 * forms are the per-feature trail ("f - ALM: 1 new ..."): they go out with the feature id in the tag.
 */
public class Logger {

    public static String appName = "toolkit";
    public static boolean debug = false;
    public static boolean logExceptions = false;
    public static String logFileName = "toolkit_log.txt";

    private static Context appContext;

    public static void init() {
        // logcat needs no set-up; the exception file needs init(Context)
    }

    public static void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    // --- plain levels ---------------------------------------------------------------------

    public static void trace() {
        if (debug) {
            Log.v(appName, caller());
        }
    }

    public static void trace(String message) {
        if (debug) {
            Log.v(appName, caller() + ": " + message);
        }
    }

    public static void debug() {
        trace();
    }

    public static void debug(Object message) {
        if (message instanceof Throwable) {
            if (debug) {
                Log.d(appName, caller(), (Throwable) message);
            }
        } else if (debug) {
            Log.d(appName, String.valueOf(message));
        }
    }

    public static void debug(String tag, String message) {
        if (debug) {
            Log.d(tag, message);
        }
    }

    public static void log() {
        trace();
    }

    public static void log(Object message) {
        debug(message);
    }

    public static void log(String tag, String message) {
        debug(tag, message);
    }

    public static void info(Object message) {
        Log.i(appName, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logInfo(String message) {
        info(message);
    }

    public static void warn(Object message) {
        Log.w(appName, String.valueOf(message));
    }

    public static void warning(Object message) {
        warn(message);
    }

    public static void logWarning(Object message) {
        warn(message);
    }

    public static void logWithTag(String tag, String message) {
        debug(tag, message);
    }

    public static void error(Object error) {
        if (error instanceof Throwable) {
            logException((Throwable) error);
        } else {
            Log.e(appName, String.valueOf(error));
        }
    }

    public static void logError(Object error) {
        error(error);
    }

    public static void logException(Throwable e) {
        Log.e(appName, caller(), e);
        if (logExceptions) {
            appendToFile(caller() + "\n" + stackTrace(e));
        }
    }

    public static void exception(Throwable e) {
        logException(e);
    }

    public static void errorException(Throwable e) {
        logException(e);
    }

    public static void infoException(Throwable e) {
        if (e != null) {
            Log.i(appName, caller(), e);
        }
    }

    // --- method entry / exit traces --------------------------------------------------------

    public static void enter() {
        traceLine("enter");
    }

    public static void exit() {
        traceLine("exit");
    }

    public static void traceStart() {
        traceLine("start");
    }

    public static void traceEnd() {
        traceLine("end");
    }

    public static void traceEnter() {
        traceLine("enter");
    }

    public static void traceExit() {
        traceLine("exit");
    }

    public static void traceMethod() {
        trace();
    }

    public static void methodStart() {
        traceLine("start");
    }

    public static void methodEnd() {
        traceLine("end");
    }

    public static void logMethod() {
        trace();
    }

    public static void logMethodCall() {
        trace();
    }

    public static void logMethodEntry() {
        traceLine("enter");
    }

    public static void logMethodExit() {
        traceLine("exit");
    }

    public static void logCaller() {
        trace();
    }

    public static void logLifecycle() {
        traceLine("lifecycle");
    }

    public static void logUnhandled() {
        Log.w(appName, caller() + ": unhandled");
    }

    // --- per-feature trail ---------------------------------------------------------------------

    public static void log(Context context, int featureId, String message) {
        init(context);
        Log.i(appName + "." + featureId, message);
    }

    public static void info(Context context, int featureId, String message) {
        log(context, featureId, message);
    }

    public static void report(Context context, int featureId, String message) {
        log(context, featureId, message);
    }

    public static void logEvent(Context context, int featureId, String message) {
        log(context, featureId, message);
    }

    // --- keeping secrets out of the log --------------------------------------------------------

    /**
     * Keeps the last four characters of a key or code and stars the rest.
     */
    public static String mask(String value) {
        if (value == null) {
            return "null";
        }
        int keep = Math.min(4, value.length() / 2);
        StringBuilder masked = new StringBuilder();
        for (int i = 0; i < value.length() - keep; i++) {
            masked.append('*');
        }
        return masked.append(value.substring(value.length() - keep)).toString();
    }

    public static String sanitize(Object value) {
        return value == null ? "null" : mask(String.valueOf(value));
    }

    public static String describe(Object value) {
        return value == null ? "null" : value.getClass().getSimpleName() + "{" + mask(String.valueOf(value)) + "}";
    }

    public static void flush() {
        // logcat and the exception file are written straight away
    }

    public static void dumpState() {
        Log.i(appName, "debug=" + debug + ", logExceptions=" + logExceptions + ", file=" + logFileName);
    }

    // --- helpers -----------------------------------------------------------------------------

    private static void traceLine(String what) {
        if (debug) {
            Log.v(appName, caller() + " " + what);
        }
    }

    /** Class.method of the code that called the Logger. */
    protected static String caller() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        for (StackTraceElement element : stack) {
            String cls = element.getClassName();
            if (!cls.startsWith("com.ixvozo.toolkit.log")) {
                return cls.substring(cls.lastIndexOf('.') + 1) + "." + element.getMethodName();
            }
        }
        return appName;
    }

    private static String stackTrace(Throwable e) {
        StringWriter writer = new StringWriter();
        if (e != null) {
            e.printStackTrace(new PrintWriter(writer));
        }
        return writer.toString();
    }

    private static synchronized void appendToFile(String text) {
        if (appContext == null) {
            return;
        }
        FileOutputStream out = null;
        try {
            out = appContext.openFileOutput(logFileName, Context.MODE_APPEND);
            out.write((text + "\n").getBytes("UTF-8"));
        } catch (Exception ignored) {
            // the log file is best effort; logcat already has the line
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
