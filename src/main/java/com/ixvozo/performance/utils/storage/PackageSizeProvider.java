package com.ixvozo.performance.utils.storage;

import android.content.pm.IPackageStatsObserver;

/**
 * Provides storage usage samples for packages
 */
public interface PackageSizeProvider {
    /**
     * Triggers a query for information regarding the package size
     *
     * @param packageName the package to query
     * @param observer    receives the package stats
     */
    public void queryPackageSize(String packageName, IPackageStatsObserver observer);

    /**
     * Checks whether the provider is available
     *
     * @return true if the provider is available and false otherwise
     */
    public boolean isAvailable();
}
