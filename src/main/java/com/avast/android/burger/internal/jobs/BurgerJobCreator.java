/*
 * Maps a tag string to a new job instance for the android-job library: DeviceInfoJob, BurgerJob or
 * HeartBeatJob, using the same tag strings that DefaultScheduler schedules. A null or unrecognised
 * tag returns null.
 */
package com.avast.android.burger.internal.jobs;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

/**
 * Provides a way to create Burger jobs by their tags.
 */
public final class BurgerJobCreator implements JobCreator {

    @Override
    public Job create(String tag) {
        Job job = null;

        if (tag != null) {
            switch (tag) {
                case "DeviceInfoJob":
                    job = new DeviceInfoJob();
                    break;
                case "BurgerJob":
                    job = new BurgerJob();
                    break;
                case "HeartBeatJob":
                    job = new HeartBeatJob();
                    break;
                default:
                    break;
            }
        }

        return job;
    }

}
