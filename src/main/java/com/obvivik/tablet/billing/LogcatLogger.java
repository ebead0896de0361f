/*
 * VaultLogger backed by Android Log; warn, error and the one-argument debug always use the fixed tag
 * VaultTag, while the two-argument debug passes its tag through.
 */
package com.obvivik.tablet.billing;

import android.util.Log;

public class LogcatLogger implements VaultLogger {

    @Override
    public void debug(String message) {
        Log.d("VaultTag", message);
    }

    @Override
    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    @Override
    public void warn(String message) {
        Log.w("VaultTag", message);
    }

    @Override
    public void error(String message) {
        Log.e("VaultTag", message);
    }
}
