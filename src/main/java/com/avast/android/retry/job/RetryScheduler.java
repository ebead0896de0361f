package com.avast.android.retry.job;

import android.content.Context;

import com.avast.android.retry.log.RetryLog;
import com.avast.android.retry.state.RetryStateStore;
import com.evernote.android.job.JobRequest;

import java.util.Locale;

import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;

/***
 * Class that handles the scheduling of retries
 */
public final class RetryScheduler {

    private final Context mContext;

    public RetryScheduler(Context context) {
        mContext = context;
    }

    /***
     * Schedules request retry based on supplied parameters
     *
     * @param retrofitError the cause
     * @param tag request tag
     * @param startSeconds default start delay
     * @param maxAttempts maximum number of attempts
     */
    public void scheduleRetry(RetrofitError retrofitError, String tag, int startSeconds, int maxAttempts) {
        // Attempts start at 0. The count is stored before the job is scheduled, and RetryJob
        // resets it once a retry reports success.
        int attempts = RetryStateStore.getInstance(mContext).getAttempts(tag);
        if (attempts < maxAttempts) {
            Integer maxDelay = computeDelaySeconds(retrofitError, attempts, startSeconds);
            // A null delay means the error is not retryable. Nothing is scheduled and the count
            // stays the same.
            if (maxDelay != null) {
                RetryStateStore.getInstance(mContext).setAttempts(tag, ++attempts);
                scheduleJob(maxDelay, tag);
                RetryLog.logger.verbose("Retry request scheduled in min "
                        + computeRetryDelay(maxDelay) / 1000
                        + " seconds, max " + maxDelay + " seconds.");

            } else {
                RetryLog.logger.verbose("Unable to set retry for " + retrofitError.getKind() + " " + retrofitError.getMessage());
            }
        } else {
            RetryLog.logger.verbose("Maximum attempts (" + maxAttempts + ") reached, not rescheduling.");
        }
    }

    /***
     * Schedules job that will perform the actual retry.
     *
     * @param seconds max
     * @param tag request tag
     */
    private void scheduleJob(int seconds, String tag) {
        // The job runs between two thirds of the delay and the full delay, and only while a
        // network is connected. Example: 120 s gives 80000 to 120000 ms.
        new JobRequest.Builder("retry-" + tag)
                .setExecutionWindow(computeRetryDelay(seconds), seconds * 1000)
                .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                .setUpdateCurrent(true)
                .setRequiresCharging(false)
                .build()
                .schedule();
    }

    /***
     * Computes min delay in milliseconds for the retry
     *
     * @param maxDelay max delay in seconds
     */
    private long computeRetryDelay(long maxDelay) {
        // The division is done first on whole numbers. Example: 10 s gives 3 * 2 * 1000 = 6000 ms,
        // not 6666 ms.
        return maxDelay / 3 * 2 * 1000;
    }

    /***
     * Computes delay according to retrofit error response
     *
     * @param retrofitError the error
     * @param attempt current attempt, exponent of the delay multiplier
     * @param defaultSeconds default delay if no header available
     * @return delay in seconds
     */
    Integer computeDelaySeconds(RetrofitError retrofitError, int attempt, int defaultSeconds) {
        Response response = retrofitError.getResponse();
        // Only server errors (status 500 and above) and network failures are retried. Other HTTP
        // statuses return null.
        if ((response != null && response.getStatus() >= 500)
            || retrofitError.getKind() == RetrofitError.Kind.NETWORK) {
            // A numeric Retry-After header replaces defaultSeconds as the base delay.
            Integer delaySeconds = parseRetryAfter(response);
            if (delaySeconds == null) {
                delaySeconds = defaultSeconds;
            }

            // The delay doubles with each attempt. Example: base 30 at attempt 2 gives 30 * 4 =
            // 120 s.
            return delaySeconds * (int)Math.round(Math.pow(2.0, attempt));

        } else {
            return null;
        }
    }

    /***
     * Parses Retry-After header if present
     *
     * @return delay in seconds if provided otherwise null
     */
    private Integer parseRetryAfter(Response response) {
        if (response != null) {
            // The first Retry-After header wins, even if its value cannot be parsed.
            for (Header header : response.getHeaders()) {
                // header names are case-insensitive
                if (header.getName().toLowerCase(Locale.US).equals("retry-after")) {
                    try {
                        return Integer.parseInt(header.getValue());
                    } catch (NumberFormatException e) {
                        // not a number of seconds (e.g. an HTTP date), use the default delay
                        return null;
                    }
                }
            }
        }

        return null;
    }
}
