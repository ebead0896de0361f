package com.obvivik.tablet.billing;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The package names installed on the device; with a prefix only those starting with it (null: all).
 */
public class InstalledPackagesProvider {

    private final Context context;

    public InstalledPackagesProvider(Context context) {
        this.context = context;
    }

    public Set<String> getInstalledPackages(String prefix) {
        Set<String> packageNames = new HashSet<>();
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (PackageInfo info : packages) {
                if (prefix == null || info.packageName.startsWith(prefix)) {
                    packageNames.add(info.packageName);
                }
            }
        }
        return packageNames;
    }
}
