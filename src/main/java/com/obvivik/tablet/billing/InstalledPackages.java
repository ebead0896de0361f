/*
 * Implements PackageLister over the app's PackageManager. It lists installed applications, drops
 * system and self entries as the two flags ask, and then looks up each remaining package's
 * PackageInfo one at a time.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.avast.android.dagger.Application;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class InstalledPackages implements PackageLister {
    private final PackageManager packageManager;

    private final String packageName;

    @Inject
    public InstalledPackages(@Application Context context) {
        packageName = context.getPackageName();
        packageManager = context.getPackageManager();
    }

    @Override
    public List<PackageInfo> getInstalledPackages(boolean includeThis, boolean includeSystem) {
        List<PackageInfo> result = new ArrayList<>();
        List<ApplicationInfo> installed = packageManager.getInstalledApplications(0);

        for(int i = 0, size = installed.size(); i < size; ++i) {
            ApplicationInfo info = installed.get(i);

            // System apps are recognised only by a sourceDir starting with /system; for example,
            // /system/app/X.apk is skipped unless includeSystem is true.
            if(info.sourceDir.startsWith("/system") && !includeSystem) continue;
            if(info.packageName.equals(packageName) && !includeThis) continue;

            try {
                result.add(packageManager.getPackageInfo(info.packageName, 0));
            }
            catch (PackageManager.NameNotFoundException e) {
                // A package that getPackageInfo can't resolve is logged and left out, so one
                // missing entry never fails the whole list.
                FeatureTags.scanner.debug(e, "Can't find installed app: %s", info.packageName);
            }
        }
        return result;
    }
}
