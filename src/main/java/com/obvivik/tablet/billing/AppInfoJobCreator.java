/*
 * Makes the app-info library's jobs: the installed-apps scan (periodic, and at once after an app
 * is installed or updated) and the app-usage reporting.
 */
package com.obvivik.tablet.billing;

import android.support.annotation.NonNull;

import com.avast.android.appinfo.appusage.AppUsageManager;
import com.avast.android.appinfo.internal.AppInfoController;
import com.avast.android.burger.Burger;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

public class AppInfoJobCreator implements JobCreator {

    private final Burger burger;
    private final AppUsageSettings settings;
    private final AppInfoController controller;
    private final AppUsageManager usageManager;

    public AppInfoJobCreator(Burger burger, AppUsageSettings settings, AppInfoController controller, AppUsageManager usageManager) {
        this.burger = burger;
        this.settings = settings;
        this.controller = controller;
        this.usageManager = usageManager;
    }

    @Override
    public Job create(@NonNull String tag) {
        if (tag.startsWith(AppInfoController.SCAN_APPS_JOB_TAG)) {
            return new Job() {
                @NonNull
                @Override
                protected Result onRunJob(@NonNull Params params) {
                    controller.scanInstalledApps();
                    return Result.SUCCESS;
                }
            };
        }
        if (AppInfoController.APP_USAGE_REPORTING_JOB_TAG.equals(tag)) {
            return new Job() {
                @NonNull
                @Override
                protected Result onRunJob(@NonNull Params params) {
                    if (settings.isAppUsageEnabled()) {
                        controller.reportAppUsage();
                    }
                    return Result.SUCCESS;
                }
            };
        }
        return null;
    }
}
