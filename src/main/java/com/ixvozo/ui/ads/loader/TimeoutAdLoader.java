package com.ixvozo.ui.ads.loader;

import android.os.Handler;

/**
 * Subclasses set finished when they report a result, and that makes the scheduled timeout a no-op.
 */
public abstract class TimeoutAdLoader {
    protected Handler timeoutHandler = null;
    protected volatile boolean finished = false;

    /**
     * if loading operation hasn't finished within getTimeoutMillis() we'll declare it as timeout
     */
    protected void scheduleTimeout() {
        if (timeoutHandler == null) {
            // A Handler made with no arguments binds to the calling thread's Looper, so this must
            // run on a thread that has one.
            timeoutHandler = new Handler();
            timeoutHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!finished) {
                        // loading did not finish in time
                        onTimeout();
                    }
                }
            }, getTimeoutMillis());
        }
    }

    protected abstract void onTimeout();

    protected abstract long getTimeoutMillis();
}
