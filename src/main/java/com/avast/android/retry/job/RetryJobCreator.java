/*
 * Hands the job library a new RetryJob for tags starting with "retry-", and null for any other
 * tag.
 */
package com.avast.android.retry.job;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

public final class RetryJobCreator implements JobCreator {

    @Override
    public Job create(String tag) {
        Job job = null;
        if (tag.startsWith("retry-")) {
            job = new RetryJob();
        }

        return job;
    }
}
