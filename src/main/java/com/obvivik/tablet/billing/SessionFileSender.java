/*
 * Uploads batches of session files while limiting retries. create builds a RetryLimiter from a
 * jittered exponential backoff and a RetryPolicy. sendFiles tries an upload only when the limiter
 * allows one, resets the limiter on success and records the failed attempt otherwise.
 */
package com.obvivik.tablet.billing;

import java.io.File;
import java.util.List;

class SessionFileSender implements FilesSender {

    private final SessionUploader uploader;
    private final RetryLimiter rateLimiter;

    public static SessionFileSender create(SessionUploader uploader) {
        final JitterBackoff expBackoff = new JitterBackoff(new ExponentialBackoff(1000L, 8), 0.1);
        final RetryPolicy minimumBackoff = new RetryPolicy(5);
        final RetryStrategy strategy = new RetryStrategy(expBackoff, minimumBackoff);
        final RetryLimiter rateLimiter = new RetryLimiter(strategy);
        final SessionFileSender fileSender = new SessionFileSender(uploader, rateLimiter);
        return fileSender;
    }

    SessionFileSender(SessionUploader uploader, RetryLimiter rateLimiter) {
        this.uploader = uploader;
        this.rateLimiter = rateLimiter;
    }

    @Override
    public boolean sendFiles(List<File> files) {
        // System.nanoTime is monotonic, so the limiter's timing is not affected by wall-clock
        // changes; its readings only mean something when compared with other nanoTime values.
        final long timeStamp = System.nanoTime();
        if (rateLimiter.canRetryNow(timeStamp)) {
            if (uploader.send(files)) {
                rateLimiter.reset();
                return true;
            } else {
                rateLimiter.recordRetry(timeStamp);
                return false;
            }
        }
        return false;
    }

}
