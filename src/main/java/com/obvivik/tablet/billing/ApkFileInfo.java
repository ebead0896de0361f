/*
 * Reads the package name and version code of an APK file on disk.
 */
package com.obvivik.tablet.billing;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.avast.android.cleanercore.exception.InvalidApkFileException;

public class ApkFileInfo implements ApkDetails {

    private String filePath;
    private PackageInfo packageInfo;
    private PackageManager packageManager;

    public ApkFileInfo(String filePath, PackageManager packageManager) throws InvalidApkFileException {
        this.filePath = filePath;
        this.packageManager = packageManager;
        // Flags 0 asks for only the basic package fields. A null result means the archive could
        // not be parsed, and the constructor throws. A constructed object therefore always has a
        // non-null packageInfo, and the getters never see null.
        packageInfo = this.packageManager.getPackageArchiveInfo(filePath, 0);
        if (packageInfo == null) {
            throw new InvalidApkFileException("APK file invalid. Path: " + this.filePath);
        }
    }

    @Override
    public String getPackageName() {
        return packageInfo.packageName;
    }

    @Override
    public int getVersionCode() {
        return packageInfo.versionCode;
    }

}
