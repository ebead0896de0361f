/*
 * Runs the app-info components as the settings (AppUsageSettings) and the remote config
 * (AppInfoConfig) allow: tracking has the periodic installed-apps scan and the package listener
 * (a new or updated app is scanned at once); app usage has the periodic reporting job. All calls
 * come from AppInfo on the library's executor.
 */
package com.avast.android.appinfo.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.avast.android.appinfo.AppInfoCallback;
import com.avast.android.appinfo.AppInfoLogs;
import com.avast.android.appinfo.appusage.AppUsageManager;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.obvivik.tablet.billing.AppUsageSettings;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class AppInfoController {

    public static final String SCAN_APPS_JOB_TAG = "AppInfoScanAppsJob";
    public static final String APP_USAGE_REPORTING_JOB_TAG = "AppInfoAppUsageReportingJob";

    /** Tracking data: the installed apps as last scanned (package name -> version code). */
    static final String TRACKING_PREFS_NAME = "appinfo_tracking";
    private static final String KEY_LAST_SCAN = "last_scan";

    private static final long MIN_PERIODIC_INTERVAL = TimeUnit.MINUTES.toMillis(15);

    private final Context context;
    private final AppUsageSettings settings;
    private final AppUsageManager usageManager;
    private volatile AppInfoCallback callback;
    private BroadcastReceiver packageReceiver;

    public AppInfoController(Context context, AppUsageSettings settings, AppUsageManager usageManager) {
        this.context = context.getApplicationContext();
        this.settings = settings;
        this.usageManager = usageManager;
    }

    public void initialize() {
        AppInfoLogs.appInfoLogger.d("Initializing AppInfo controller.");
    }

    /**
     * Runs a first scan if tracking is on and no scan ran yet.
     */
    public void start() {
        if (isTrackingActive() && AppInfoConfig.isScanAppServiceEnabled() && trackingPrefs().getLong(KEY_LAST_SCAN, 0L) == 0L) {
            scheduleScanNow();
        }
    }

    public void updateTrackingComponents() {
        boolean tracking = isTrackingActive();
        if (tracking && AppInfoConfig.isScanAppServiceEnabled()) {
            schedulePeriodic(SCAN_APPS_JOB_TAG, AppInfoConfig.getScanAppServiceInterval());
        } else {
            JobManager.instance().cancelAllForTag(SCAN_APPS_JOB_TAG);
        }
        if (tracking && AppInfoConfig.isPackageListenerEnabled()) {
            registerPackageListener();
        } else {
            unregisterPackageListener();
        }
    }

    public void updateAppUsageComponents() {
        if (isAppUsageActive()) {
            schedulePeriodic(APP_USAGE_REPORTING_JOB_TAG, AppInfoConfig.getAppUsageReportingInterval());
        } else {
            JobManager.instance().cancelAllForTag(APP_USAGE_REPORTING_JOB_TAG);
            usageManager.clear();
        }
    }

    public void rescheduleAppUsageReporting() {
        JobManager.instance().cancelAllForTag(APP_USAGE_REPORTING_JOB_TAG);
        updateAppUsageComponents();
    }

    /**
     * Erases what tracking has stored.
     */
    public void clearTrackingData() {
        trackingPrefs().edit().clear().apply();
    }

    public void setCallback(AppInfoCallback callback) {
        this.callback = callback;
    }

    public AppInfoCallback getCallback() {
        return callback;
    }

    boolean isTrackingActive() {
        return settings.isTrackingEnabled() && AppInfoConfig.isTrackingEnabled();
    }

    boolean isAppUsageActive() {
        return settings.isAppUsageEnabled() && AppInfoConfig.isAppUsageServiceEnabled();
    }

    /**
     * The scan job's work: stores the installed apps with their version codes. Returns how many
     * apps are new or changed since the last scan, or -1 when tracking is off.
     */
    public int scanInstalledApps() {
        if (!isTrackingActive()) {
            return -1;
        }
        SharedPreferences prefs = trackingPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        int changed = 0;
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        for (PackageInfo info : packages) {
            String key = "pkg:" + info.packageName;
            if (prefs.getInt(key, Integer.MIN_VALUE) != info.versionCode) {
                editor.putInt(key, info.versionCode);
                changed++;
            }
        }
        editor.putLong(KEY_LAST_SCAN, System.currentTimeMillis()).apply();
        AppInfoLogs.appInfoLogger.d("Scanned %d apps, %d new or changed.", packages.size(), changed);
        return changed;
    }

    /**
     * The reporting job's work: usage answers are read fresh from the system from now on.
     */
    public void reportAppUsage() {
        if (isAppUsageActive()) {
            usageManager.clear();
        }
    }

    private SharedPreferences trackingPrefs() {
        return context.getSharedPreferences(TRACKING_PREFS_NAME, Context.MODE_PRIVATE);
    }

    private void schedulePeriodic(String tag, long interval) {
        if (!JobManager.instance().getAllJobRequestsForTag(tag).isEmpty()) {
            return;
        }
        new JobRequest.Builder(tag)
                .setPeriodic(Math.max(interval, MIN_PERIODIC_INTERVAL))
                .setUpdateCurrent(true)
                .build()
                .schedule();
    }

    private void scheduleScanNow() {
        new JobRequest.Builder(SCAN_APPS_JOB_TAG + ".now")
                .startNow()
                .build()
                .schedule();
    }

    private synchronized void registerPackageListener() {
        if (packageReceiver != null) {
            return;
        }
        packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                scheduleScanNow();
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addDataScheme("package");
        context.registerReceiver(packageReceiver, filter);
    }

    private synchronized void unregisterPackageListener() {
        if (packageReceiver != null) {
            context.unregisterReceiver(packageReceiver);
            packageReceiver = null;
        }
    }
}
