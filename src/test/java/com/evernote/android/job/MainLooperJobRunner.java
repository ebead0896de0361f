package com.evernote.android.job;

import com.evernote.android.job.util.JobCat;
import com.evernote.android.job.v21.PlatformJobService;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Test helper: runs the pending job of a tag on a worker thread, as the platform does, while the
 * main looper keeps delivering (a job that waits for a result posted to the main thread ends).
 */
public final class MainLooperJobRunner {

    private MainLooperJobRunner() {
    }

    public static Job.Result runPending(String tag, long timeoutMillis) throws Exception {
        Set<JobRequest> requests = JobManager.instance().getAllJobRequestsForTag(tag);
        if (requests.isEmpty()) {
            throw new AssertionError("no job scheduled for " + tag);
        }
        JobRequest request = requests.iterator().next();
        PlatformJobService service = Robolectric.setupService(PlatformJobService.class);
        final JobProxy.Common common = new JobProxy.Common(service, new JobCat("MainLooperJobRunner"), request.getJobId());
        final JobRequest pending = common.getPendingRequest(true, true);
        common.markStarting(pending);
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            Future<Job.Result> result = worker.submit(new Callable<Job.Result>() {
                @Override
                public Job.Result call() {
                    return common.executeJobRequest(pending, null);
                }
            });
            long end = System.currentTimeMillis() + timeoutMillis;
            while (!result.isDone() && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
            return result.get(1, TimeUnit.MILLISECONDS);
        } finally {
            worker.shutdownNow();
        }
    }
}
