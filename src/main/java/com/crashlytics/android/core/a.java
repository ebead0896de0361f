/*
 * Value holder built from the running package's PackageManager entry plus the given app key, build
 * id and installer name. Field a holds the app key, b the build id, c the installer, d the package
 * name, e the version code and f the version name.
 */
package com.crashlytics.android.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.obvivik.tablet.billing.DeviceIdManager;

class a {

    public final String a;
    public final String b;
    public final String c;
    public final String d;
    public final String e;
    public final String f;

    public static a a(Context context, DeviceIdManager idManager, String appKey, String buildId)
            throws PackageManager.NameNotFoundException {
        final String packageName = context.getPackageName();
        final String installerPackageName = idManager.getInstallerPackageName();

        // Throws NameNotFoundException if the package lookup fails, and the factory passes it on
        // to the caller.
        final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        final String versionCode = Integer.toString(packageInfo.versionCode);
        // A null versionName becomes "0.0", so field f is never null when built through this
        // factory.
        final String versionName = packageInfo.versionName == null
                ? "0.0"
                : packageInfo.versionName;

        return new a(appKey, buildId, installerPackageName,
                packageName, versionCode, versionName);
    }

    a(String appKey, String buildId, String installerPackageName, String packageName,
            String versionCode, String versionName) {
        this.a = appKey;
        this.b = buildId;
        this.c = installerPackageName;
        this.d = packageName;
        this.e = versionCode;
        this.f = versionName;
    }
}
