/*
 * The app-info library's objects, made once by AppInfoComponents.init: its settings, the
 * controller, the app-usage manager (which also answers usage queries) and the single-thread
 * executor that runs the controller work in order.
 */
package com.avast.android.appinfo.internal.dagger;

import android.content.Context;

import com.avast.android.appinfo.appusage.AppUsageManager;
import com.avast.android.appinfo.internal.AppInfoController;
import com.obvivik.tablet.billing.AppUsageStatsProvider;
import com.obvivik.tablet.billing.AppUsageSettings;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppInfoComponent {

    private final AppUsageSettings appUsageSettings;
    private final AppUsageManager appUsageManager;
    private final AppInfoController controller;
    private final Executor executor;

    AppInfoComponent(Context context) {
        appUsageSettings = new AppUsageSettings(context);
        appUsageManager = new AppUsageManager(context);
        controller = new AppInfoController(context, appUsageSettings, appUsageManager);
        executor = Executors.newSingleThreadExecutor();
    }

    public AppUsageSettings getAppUsageSettings() {
        return appUsageSettings;
    }

    public AppInfoController getController() {
        return controller;
    }

    public Executor getExecutor() {
        return executor;
    }

    public AppUsageManager getAppUsageManager() {
        return appUsageManager;
    }

    public AppUsageStatsProvider getAppUsageStatsProvider() {
        return appUsageManager;
    }
}
