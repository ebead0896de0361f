/*
 * Schedules the BurgerJob, HeartBeatJob and DeviceInfoJob tags through android-job JobRequest
 * objects. scheduleJob schedules a single run and schedulePeriodic a repeating one, and both use
 * clampToRange to force configured delays into fixed bounds. The constructor reads an optional
 * device-info delay from system properties on a background task, and scheduleJob uses that delay
 * for DeviceInfoJob once it has been read. isScheduled asks JobManager whether a tag has a
 * non-transient request.
 */
package com.avast.android.burger.internal.jobs;

import android.text.TextUtils;

import com.avast.android.burger.logging.Loggers;
import com.avast.android.utils.async.BackgroundTask;
import com.avast.android.utils.device.DeviceInfo;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * L = 1
 * M = 60000
 * H = 3600000
 * D = 86400000
 * W = 604800000
 * 1/4M = 15000
 * 3/4M = 45000
 * W2 = 1209600000
 */
public final class DefaultScheduler implements Scheduler {

    /**
     * This stays null until the background read finds a digits-only value that fits in a long.
     * While it is null, DeviceInfoJob falls back to a 1 to 10 minute window.
     */
    private Long deviceInfoDelay;

    public DefaultScheduler() {
        new BackgroundTask() {
            @Override
            public void performWork() {
                Map<String, String> properties = DeviceInfo.getSystemProperties();
                String value = properties.get("log.avast.delay.deviceinfo");
                try {
                    if (!TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value)) {
                        // Long.valueOf throws for digit strings beyond the long range, for example
                        // 20 digits, and the catch turns that back into null.
                        deviceInfoDelay = Long.valueOf(value);
                    }
                } catch (Exception e) { // from Long.valueOf()
                    deviceInfoDelay = null;
                }
            }
        }.executeAsync();
    }

    /**
     * Ensures given value is within given range or change it to minimum or maximum value otherwise.
     *
     * @param value value to be checked
     * @param min minimum value
     * @param max maximum value
     * @param fieldName name of field (used for logging)
     * @return safe value within valid range
     */
    @SuppressWarnings("SameParameterValue")
    private static long clampToRange(long value, long min, long max, String fieldName) {
        long clamped;
        // For example, a value of 30000 with a min of 60000 returns 60000 and logs a debug
        // message; values inside [min, max] pass unchanged.
        if (value < min) {
            clamped = min;
            Loggers.burgerLogger.debug("%s is out of range of [%d, %d] (too low). Using minimum. Check configuration", fieldName, min, max);
        } else if (value > max) {
            clamped = max;
            Loggers.burgerLogger.debug("%s is out of range of [%d, %d] (too high). Using maximum. Check configuration", fieldName, min, max);
        } else {
            clamped = value;
        }

        return clamped;
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public void schedulePeriodic(long delay, String jobTag) {
        Loggers.burgerLogger.info("sRJ: %d, %s", delay, jobTag);

        final JobRequest job;
        // Switching on a null jobTag throws NullPointerException. Unknown tags return without
        // scheduling anything and without logging.
        switch (jobTag) {
            case "HeartBeatJob":
                // interval must be at least one minute
                delay = clampToRange(delay, 1L * TimeUnit.MINUTES.toMillis(1), Long.MAX_VALUE, "interval");

                job = buildRequest(jobTag)
                        .setPeriodic(delay)
                        .build();
                break;
            case "BurgerJob":
                delay = clampToRange(delay, 1L, Long.MAX_VALUE, "interval");

                // The execution window opens after delay and stays open for one hour, so a delay
                // of 3600000 gives a window from 1 h to 2 h. The request also needs a connected
                // network and backs off linearly by one hour.
                long windowStart = delay;
                long windowEnd = delay + BurgerJob.HOUR_MILLIS;

                job = buildRequest(jobTag)
                        .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                        .setExecutionWindow(windowStart, windowEnd)
                        .setBackoffCriteria(TimeUnit.HOURS.toMillis(1L), JobRequest.BackoffPolicy.LINEAR)
                        .build();
                break;
            default:
                return;
        }

        job.schedule();
    }

    private JobRequest.Builder buildRequest(String jobTag) {
        // setUpdateCurrent(true) makes the new request replace a pending request with the same tag
        // instead of adding a second one.
        return new JobRequest.Builder(jobTag)
                .setUpdateCurrent(true);
    }

    @SuppressWarnings({"ConstantConditions", "UnnecessaryUnboxing"})
    @Override
    public void scheduleJob(String jobTag) {
        Loggers.burgerLogger.info("sIJ: %s", jobTag);

        final JobRequest job;
        switch (jobTag) {
            case "DeviceInfoJob":
                // When the system-property delay is set, it is used as an exact start time clamped
                // to between 1 ms and 10 min. Otherwise a 1 to 10 minute window with a 10 s linear
                // backoff applies.
                if (deviceInfoDelay != null) {
                    job = new JobRequest.Builder(jobTag)
                            .setExact(clampToRange(deviceInfoDelay.longValue(),
                                    TimeUnit.MILLISECONDS.toMillis(1),
                                    TimeUnit.MINUTES.toMillis(10), jobTag)
                            )
                            .build();
                } else {
                    job = new JobRequest.Builder(jobTag)
                            .setExecutionWindow(TimeUnit.MINUTES.toMillis(1), TimeUnit.MINUTES.toMillis(10))
                            .setBackoffCriteria(TimeUnit.SECONDS.toMillis(10), JobRequest.BackoffPolicy.LINEAR)
                            .build();
                }
                break;
            case "HeartBeatJob":
                // The HeartBeatJob and DeviceInfoJob requests do not go through buildRequest, so
                // they are not marked to update a pending request with the same tag.
                job = new JobRequest.Builder(jobTag)
                        .setExact(100L)
                        .build();
                break;
            case "BurgerJob":
                job = buildRequest(jobTag)
                        .setExact(1L)
                        .build();
                break;
            default:
                Loggers.burgerLogger.debug("Unknown tag for scheduling");
                return;
        }

        job.schedule();
    }

    @Override
    public boolean isScheduled(String jobTag) {
        boolean ret;

        // The result is true when at least one request for the tag is not transient. The
        // single-element branch gives the same answer as the loop without iterating.
        Set<JobRequest> jobs = JobManager.instance().getAllJobRequestsForTag(jobTag);
        if (jobs.isEmpty()) {
            ret = false;
        } else if (jobs.size() == 1) {
            ret = !jobs.toArray(new JobRequest[1])[0].isTransient();
        } else {
            ret = false;
            for (JobRequest job : jobs) {
                if (!job.isTransient()) {
                    ret = true;
                    break;
                }
            }
        }

        return ret;
    }
}
