/*
 * A binder callback for one package's size query. It writes the summed storage and its parts into
 * the ApplicationData it was built with, then notifies the completion listener. The listener is
 * notified whether or not the query succeeded, so a sampler counting completions still advances.
 */
package com.ixvozo.performance.utils.storage;

import android.annotation.SuppressLint;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;
import android.os.Build;
import android.os.RemoteException;

import com.ixvozo.performance.utils.data.ApplicationData;
import com.ixvozo.toolkit.log2.Logger;

/**
 * An observer that gets the callback. Receives the package stats and totals them to get the total storage size occupied
 * by the application, then reports the completion to the listener.
 */
class StorageStatsObserver extends IPackageStatsObserver.Stub {

	public ApplicationData applicationData;

	private final SampleCompletionListener listener;

	StorageStatsObserver(ApplicationData data, SampleCompletionListener listener) {
		this.applicationData = data;
		this.listener = listener;
	}

	@Override
	@SuppressLint("NewApi")
	public void onGetStatsCompleted(PackageStats pStats, boolean succ) throws RemoteException {
		Logger.debug("StorageSampler", "onGetStatsCompleted, packageStats = " + pStats + " succ = " + succ);
		if (succ) {
			// Example: cache 10, data 20 and code 30 give 60 before any external sizes are added.
			long totalSize = pStats.cacheSize + pStats.dataSize + pStats.codeSize;

			// The external fields are read only on SDK levels that have them, which is why the
			// annotation suppresses the API-level lint.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				totalSize += pStats.externalCacheSize + pStats.externalDataSize + pStats.externalObbSize + pStats.externalMediaSize;
			}

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				totalSize += pStats.externalCodeSize;
			}

			// On failure these fields keep their previous values.
			applicationData.storageTotal = totalSize;
			applicationData.cacheSize = pStats.cacheSize;
			applicationData.size = pStats.codeSize;
			applicationData.dataSize = pStats.dataSize;
		}
		listener.onComplete();
	}

}
