package com.evernote.android.job;

import com.evernote.android.job.util.JobCat;
import com.evernote.android.job.v21.PlatformJobService;

import org.robolectric.Robolectric;

import java.util.Set;

/**
 * Test helper: runs the pending job of a tag the way the platform service does when the system
 * starts it (the job is made by the registered creators).
 */
public final class JobRunner {

    private JobRunner() {
    }

    public static Job.Result runPending(String tag) {
        Set<JobRequest> requests = JobManager.instance().getAllJobRequestsForTag(tag);
        if (requests.isEmpty()) {
            throw new AssertionError("no job scheduled for " + tag);
        }
        JobRequest request = requests.iterator().next();
        PlatformJobService service = Robolectric.setupService(PlatformJobService.class);
        JobProxy.Common common = new JobProxy.Common(service, new JobCat("JobRunner"), request.getJobId());
        JobRequest pending = common.getPendingRequest(true, true);
        common.markStarting(pending);
        return common.executeJobRequest(pending, null);
    }
}
