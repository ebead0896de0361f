/*
 * Logger implementation that forwards every call to android.util.Log under the shared
 * NetworkSecurity.TAG. Verbose, debug, info, warning and error map to Log.v, d, i, w and e, and
 * any Throwable is passed through.
 */
package com.avast.android.networksecurity.logging;

import android.util.Log;

import com.avast.android.networksecurity.NetworkSecurity;

public class AndroidLogger implements Logger {

    public AndroidLogger() {
    }

    @Override
    public void verbose(String log) {
        Log.v(NetworkSecurity.TAG, log);
    }

    @Override
    public void debug(String log) {
        Log.d(NetworkSecurity.TAG, log);
    }

    @Override
    public void debug(String log, Throwable t) {
        Log.d(NetworkSecurity.TAG, log, t);
    }

    /**
     * Only the Throwable form of info exists, matching the Logger interface.
     */
    @Override
    public void info(String log, Throwable t) {
        Log.i(NetworkSecurity.TAG, log, t);
    }

    @Override
    public void warning(String log) {
        Log.w(NetworkSecurity.TAG, log);
    }

    @Override
    public void error(String log) {
        Log.e(NetworkSecurity.TAG, log);
    }

    @Override
    public void error(String log, Throwable t) {
        Log.e(NetworkSecurity.TAG, log, t);
    }

}
