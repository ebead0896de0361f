/*
 * Runs a scheduled retry. It removes "retry-" from the job tag to get the request tag, then
 * fetches the callback registered with RetryManager for that tag. When shouldRetry returns true,
 * it resets the stored attempt count to zero. Tags without the prefix yield FAILURE.
 */
package com.avast.android.retry.job;

import com.avast.android.retry.RetryCallback;
import com.avast.android.retry.RetryManager;
import com.avast.android.retry.log.RetryLog;
import com.avast.android.retry.state.RetryStateStore;
import com.evernote.android.job.Job;

public final class RetryJob extends Job {

    @Override
    protected Result onRunJob(Params params) {
        String requestTag = params.getTag();
        if (requestTag.startsWith("retry-")) {
            requestTag = requestTag.replace("retry-", "");

            RetryLog.logger.verbose("Retrying request");

            RetryCallback callback = RetryManager.getInstance().getCallback(requestTag);

            // call should retry to do some work on original request
            if (callback.shouldRetry()) {
                // reset retry counts
                RetryStateStore.getInstance(getContext()).setAttempts(requestTag, 0);
            }

            // SUCCESS is returned even when shouldRetry is false; in that case the attempt count
            // is left as stored.
            return Result.SUCCESS;
        }

        return Result.FAILURE;
    }
}
