/*
 * Lets the android-job library recreate the PrevCar report job (tag "PrevCarJob") after the
 * process restarts. initialize is called once at start, before any report is scheduled.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;
import com.evernote.android.job.JobManager;

public final class PrevcarJobScheduler {

    private static boolean initialized;

    private PrevcarJobScheduler() {
    }

    public static synchronized void initialize(Context context) {
        if (initialized) {
            return;
        }
        JobManager.create(context.getApplicationContext()).addJobCreator(new JobCreator() {
            @Override
            public Job create(String tag) {
                return PrevCarJob.TAG.equals(tag) ? new PrevCarJob() : null;
            }
        });
        initialized = true;
    }
}
