/*
 * Default ObserverFactory, which returns a StorageStatsObserver that fills the given
 * ApplicationData and then reports to the listener.
 */
package com.ixvozo.performance.utils.storage;

import android.content.pm.IPackageStatsObserver;

import com.ixvozo.performance.utils.data.ApplicationData;

/**
 * Factory that uses the normal {@link StorageStatsObserver} instances
 */
public class DefaultObserverFactory implements ObserverFactory {
    @Override
    public IPackageStatsObserver createObserver(ApplicationData applicationData,
                                                SampleCompletionListener listener) {
        return new StorageStatsObserver(applicationData, listener);
    }
}
