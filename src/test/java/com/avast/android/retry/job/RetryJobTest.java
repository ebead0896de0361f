package com.avast.android.retry.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.avast.android.retry.RetryCallback;
import com.avast.android.retry.RetryManager;
import com.avast.android.retry.state.RetryStateStore;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.JobRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;

/** A failed request is retried by the retry job, with a doubling delay. */
@RunWith(RobolectricTestRunner.class)
public class RetryJobTest {

    @Test
    public void networkFailureIsRetriedByTheRetryJob() {
        Application app = RuntimeEnvironment.getApplication();
        final AtomicInteger retries = new AtomicInteger();
        RetryManager.getInstance().initialize(app);
        RetryManager.getInstance().registerCallback("Upload", new RetryCallback() {
            @Override
            public boolean shouldRetry() {
                retries.incrementAndGet();
                return true;
            }
        });

        RetryManager.getInstance().scheduleRetry(
                RetrofitError.networkError("http://127.0.0.1/upload", new IOException("refused")), "Upload", 3, 2);

        JobRequest request = JobManager.instance().getAllJobRequestsForTag("retry-Upload").iterator().next();
        assertEquals(2000, request.getStartMs()); // two thirds of 3 s
        assertEquals(3000, request.getEndMs());
        assertEquals(1, RetryStateStore.getInstance(app).getAttempts("Upload"));

        assertEquals(Job.Result.SUCCESS, JobRunner.runPending("retry-Upload"));
        assertEquals(1, retries.get());
        assertEquals(0, RetryStateStore.getInstance(app).getAttempts("Upload"));
    }

    @Test
    public void serverErrorsAndNetworkFailuresBackOffOthersAreNotRetried() {
        RetryScheduler scheduler = new RetryScheduler(RuntimeEnvironment.getApplication());
        RetrofitError network = RetrofitError.networkError("http://127.0.0.1/", new IOException());
        assertEquals(Integer.valueOf(30), scheduler.computeDelaySeconds(network, 0, 30));
        assertEquals(Integer.valueOf(120), scheduler.computeDelaySeconds(network, 2, 30));

        Response unavailable = new Response("http://127.0.0.1/", 503, "Unavailable",
                Collections.singletonList(new Header("Retry-After", "7")), null);
        assertEquals(Integer.valueOf(14), scheduler.computeDelaySeconds(
                RetrofitError.httpError("http://127.0.0.1/", unavailable, null, null), 1, 30));

        Response notFound = new Response("http://127.0.0.1/", 404, "Not found",
                Collections.<Header>emptyList(), null);
        assertNull(scheduler.computeDelaySeconds(
                RetrofitError.httpError("http://127.0.0.1/", notFound, null, null), 0, 30));
    }

    @Test
    public void nothingIsScheduledOnceTheAttemptsAreUsedUp() {
        Application app = RuntimeEnvironment.getApplication();
        RetryStateStore.getInstance(app).setAttempts("Spent", 2);
        new RetryScheduler(app).scheduleRetry(
                RetrofitError.networkError("http://127.0.0.1/", new IOException()), "Spent", 3, 2);
        assertTrue(JobManager.create(app).getAllJobRequestsForTag("retry-Spent").isEmpty());
    }
}
