/*
 * Creates the package-stats callback for one app sample, so the sampler never builds observers
 * directly.
 */
package com.ixvozo.performance.utils.storage;

import android.content.pm.IPackageStatsObserver;

import com.ixvozo.performance.utils.data.ApplicationData;

/**
 * Factory interface for {@link IPackageStatsObserver} instances
 */
public interface ObserverFactory {
    public IPackageStatsObserver createObserver(ApplicationData applicationData,
                                                SampleCompletionListener listener);
}
