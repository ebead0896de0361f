/*
 * Package manager questions of the cleaner: what an APK file holds, and whether (and in which
 * version) an app is installed.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.avast.android.cleanercore.exception.InvalidApkFileException;
import com.avast.android.cleanercore.exception.PackageManagerException;

public class PackageInfoProvider {

    private final PackageManager packageManager;

    public PackageInfoProvider(Context context) {
        packageManager = context.getPackageManager();
    }

    public PackageInfo getApkInfo(String path) throws InvalidApkFileException {
        PackageInfo info = packageManager.getPackageArchiveInfo(path, 0);
        if (info == null) {
            throw new InvalidApkFileException("APK file invalid. Path: " + path);
        }
        return info;
    }

    public boolean isInstalled(String packageName) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public PackageInfo getPackageInfo(String packageName) throws PackageManagerException {
        try {
            return packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            throw new PackageManagerException("No package " + packageName, e);
        }
    }
}
