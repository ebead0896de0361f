/*
 * A log sink of the app's tagged logging that hands log calls to Crashlytics, so the lines logged
 * before a crash travel with its report. Each call becomes a log line with its priority, and a
 * throwable given with it is recorded too.
 */
package com.avast.android.utils.crashlytics;

import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.obvivik.tablet.billing.LogSink;

public class CrashlyticsAlfLogger implements LogSink {

    @Override
    public void verbose(String tag, String msg) {
        Crashlytics.log(Log.VERBOSE, tag, msg);
    }

    @Override
    public void verbose(String tag, Throwable error, String msg) {
        log(Log.VERBOSE, tag, error, msg);
    }

    @Override
    public void debug(String tag, String msg) {
        Crashlytics.log(Log.DEBUG, tag, msg);
    }

    @Override
    public void debug(String tag, Throwable error, String msg) {
        log(Log.DEBUG, tag, error, msg);
    }

    @Override
    public void info(String tag, String msg) {
        Crashlytics.log(Log.INFO, tag, msg);
    }

    @Override
    public void info(String tag, Throwable error, String msg) {
        log(Log.INFO, tag, error, msg);
    }

    @Override
    public void warn(String tag, String msg) {
        Crashlytics.log(Log.WARN, tag, msg);
    }

    @Override
    public void warn(String tag, Throwable error, String msg) {
        log(Log.WARN, tag, error, msg);
    }

    @Override
    public void error(String tag, String msg) {
        Crashlytics.log(Log.ERROR, tag, msg);
    }

    @Override
    public void error(String tag, Throwable error, String msg) {
        log(Log.ERROR, tag, error, msg);
    }

    @Override
    public void assertion(String tag, String msg) {
        Crashlytics.log(Log.ASSERT, tag, msg);
    }

    @Override
    public void assertion(String tag, Throwable error, String msg) {
        log(Log.ASSERT, tag, error, msg);
    }

    private static void log(int priority, String tag, Throwable error, String msg) {
        Crashlytics.log(priority, tag, msg);
        if (error != null) {
            Crashlytics.logException(error);
        }
    }
}
