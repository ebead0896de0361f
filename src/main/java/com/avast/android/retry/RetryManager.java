package com.avast.android.retry;

import android.content.Context;

import com.avast.android.retry.job.RetryJobCreator;
import com.avast.android.retry.job.RetryScheduler;
import com.evernote.android.job.JobManager;

import java.util.HashMap;

import retrofit.RetrofitError;

/**
 * Process-wide entry point that maps request tags to callbacks and hands retries to the scheduler.
 */
public final class RetryManager {

    private final HashMap<String, RetryCallback> mCallbacks = new HashMap<>();
    private RetryScheduler mScheduler;

    /***
     * Singleton instance holder
     *
     */
    private static class Singleton {
        /**
         * Built on the first getInstance call; JVM class initialisation makes the creation
         * thread-safe.
         */
        static final RetryManager INSTANCE = new RetryManager();
    }

    private RetryManager() {

    }

    /***
     * Gets instance of RetryManager singleton
     */
    public static RetryManager getInstance() {
        return Singleton.INSTANCE;
    }

    /***
     * Initializes the manager
     */
    public void initialize(Context context) {
        // Only the first call has effect, so later contexts are ignored. scheduleRetry needs this
        // to have run, because mScheduler stays null until then.
        if (mScheduler == null) {
            mScheduler = new RetryScheduler(context);
            JobManager.create(context).addJobCreator(new RetryJobCreator());
        }
    }

    /***
     * Registers callback for failed request
     *
     * @param requestTag request tag
     * @param callback callback invoked when the retry job runs
     */
    public void registerCallback(String requestTag, RetryCallback callback) {
        // A second registration for the same tag replaces the earlier callback.
        mCallbacks.put(requestTag, callback);
    }

    /***
     * Schedules request retry based on supplied parameters
     *
     * @param retrofitError the cause
     * @param requestTag request tag
     * @param startSeconds default start delay
     * @param maxAttempts maximum number of attempts
     */
    public void scheduleRetry(RetrofitError retrofitError, String requestTag, int startSeconds, int maxAttempts) {
        // A callback must already be registered for the tag, because the job looks it up by tag
        // when it runs.
        if (!mCallbacks.containsKey(requestTag)) {
            throw new IllegalArgumentException("There is no callback for this tag");
        }

        mScheduler.scheduleRetry(retrofitError, requestTag, startSeconds, maxAttempts);
    }

    /***
     * Gets registered retry callback
     * @param requestTag request tag
     * @return callback if registered for the tag otherwise null
     */
    public RetryCallback getCallback(String requestTag) {
        return mCallbacks.get(requestTag);
    }
}
