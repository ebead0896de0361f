package com.avast.android.utils.async;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;

/**
 * An AsyncTask typed as Void-Void-Void, for tasks without results.
 */
@TargetApi(4)
public abstract class BackgroundTask extends AsyncTask<Void, Void, Void> {

    @Override
    protected Void doInBackground(Void... params) {
        return runTask(params);
    }

    /**
     * Always returns null, the only value a Void result can hold; doInBackground routes through
     * here so subclasses can wrap performWork.
     */
    protected Void runTask(Void... params) {
        performWork();
        return null;
    }

    /**
     * This is where your implementation should be. It is called from {@link #runTask(Void...)} on the background thread.
     */

    public abstract void performWork();

    /**
     * Shortcut method for executing task asynchronously using default Executor
     */

    public void executeAsync() {
        // From Honeycomb on, plain execute() runs tasks one at a time, so the thread pool is
        // chosen to let tasks run in parallel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            execute();
        }
    }
}
