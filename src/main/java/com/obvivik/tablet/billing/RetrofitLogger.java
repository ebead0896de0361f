package com.obvivik.tablet.billing;

import retrofit.RestAdapter;

/**
 * Writes the REST adapter's log lines to the push library's log.
 */
public class RetrofitLogger implements RestAdapter.Log {

    @Override
    public void log(String message) {
        PushLog.log.debug("%s", message);
    }
}
