/*
 * Sends the PrevCar report once the network is up: the reporting URL's value is posted to the
 * reporting key's address. The settings travel in the job's extras, so a job recreated after a
 * restart sends the same report. A failed attempt is tried again (by the library's back-off) until
 * the retry count is used up; an address that is not a URL fails at once.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.support.annotation.NonNull;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.support.PersistableBundleCompat;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PrevCarJob extends Job {

    public static final String TAG = "PrevCarJob";

    private static final String EXTRA_KEY = "reporting_key";
    private static final String EXTRA_URL = "reporting_url";
    private static final String EXTRA_RETRIES = "retry_count";
    private static final String EXTRA_TIMEOUT = "timeout_seconds";
    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");

    public static void schedule(Context context, PrevcarSettings settings) {
        PrevcarJobScheduler.initialize(context);
        PersistableBundleCompat extras = new PersistableBundleCompat();
        extras.putString(EXTRA_KEY, settings.getReportingKey());
        extras.putString(EXTRA_URL, settings.getReportingUrl());
        extras.putInt(EXTRA_RETRIES, settings.getRetryCount());
        extras.putInt(EXTRA_TIMEOUT, settings.getTimeoutSeconds());
        new JobRequest.Builder(TAG)
                .setExecutionWindow(TimeUnit.SECONDS.toMillis(1), TimeUnit.MINUTES.toMillis(10))
                .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                .setExtras(extras)
                .setUpdateCurrent(true)
                .build()
                .schedule();
    }

    @NonNull
    @Override
    protected Result onRunJob(@NonNull Params params) {
        PersistableBundleCompat extras = params.getExtras();
        HttpUrl address = HttpUrl.parse(extras.getString(EXTRA_KEY, ""));
        if (address == null) {
            FeatureTags.common.warn("PrevCar report has no valid address.");
            return Result.FAILURE;
        }
        int timeout = extras.getInt(EXTRA_TIMEOUT, 0);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .url(address)
                .post(RequestBody.create(TEXT, extras.getString(EXTRA_URL, "")))
                .build();
        try (Response response = client.newCall(request).execute()) {
            if (response.isSuccessful()) {
                return Result.SUCCESS;
            }
        } catch (IOException e) {
            FeatureTags.common.warn(e, "PrevCar report failed.");
        }
        return params.getFailureCount() < extras.getInt(EXTRA_RETRIES, 0) ? Result.RESCHEDULE : Result.FAILURE;
    }
}
