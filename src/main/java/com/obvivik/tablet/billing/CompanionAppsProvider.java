package com.obvivik.tablet.billing;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.ixvozo.utils.InstalledApp;

import java.util.ArrayList;
import java.util.List;

/**
 * The apps installed on the device, read once and kept until asked to refresh.
 */
public class CompanionAppsProvider {

    private final Context context;
    private List<InstalledApp> installedApps;

    public CompanionAppsProvider(Context context) {
        this.context = context;
    }

    public synchronized List<InstalledApp> getInstalledApps(boolean refresh) {
        if (installedApps == null || refresh) {
            List<InstalledApp> apps = new ArrayList<>();
            List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
            if (packages != null) {
                for (PackageInfo info : packages) {
                    InstalledApp app = new InstalledApp();
                    app.packageName = info.packageName;
                    app.versionName = info.versionName;
                    app.versionCode = info.versionCode;
                    app.installTime = info.firstInstallTime;
                    app.updateTime = info.lastUpdateTime;
                    apps.add(app);
                }
            }
            installedApps = apps;
        }
        return installedApps;
    }
}
