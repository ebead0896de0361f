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

    /** The job the registered creators make for a tag, as the library asks them when the tag is due. */
    public static Job create(String tag) {
        return JobManager.instance().getJobCreatorHolder().createJob(tag);
    }

    /**
     * Runs the work the library's reschedule service does after a boot (started by a new JobManager): the
     * stored requests the platform no longer holds are scheduled again.
     */
    public static void rescheduleAfterBoot() {
        JobRescheduleService service = Robolectric.buildService(JobRescheduleService.class).create().get();
        service.onHandleWork(new android.content.Intent());
    }
}
