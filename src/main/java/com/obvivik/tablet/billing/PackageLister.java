package com.obvivik.tablet.billing;

import android.content.pm.PackageInfo;

import java.util.List;

/**
 * Provides the packages installed on the device.
 */
public interface PackageLister {
    /**
     * Lists the packages installed on the device.
     *
     * @param includeThis
     *     If {@code true}, the calling application is included in
     *     the results.
     *
     * @param includeSystem
     *     If {@code true}, packages installed under /system are included
     *     in the results.
     */
    public List<PackageInfo> getInstalledPackages(boolean includeThis, boolean includeSystem);
}
