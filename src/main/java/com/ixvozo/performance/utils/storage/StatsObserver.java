/*
 * Receives the system's asynchronous package-size result, copies it into an ApplicationData record
 * and then notifies the callback. On success the total adds internal cache, data and code sizes to
 * whichever external sizes the running API level provides. On failure the record is left
 * untouched.
 */
package com.ixvozo.performance.utils.storage;

import android.annotation.SuppressLint;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;
import android.os.Build;

import com.ixvozo.performance.utils.data.ApplicationData;
import com.ixvozo.toolkit.logging.Logger;

class StatsObserver extends IPackageStatsObserver.Stub {
	private final StatsCallback callback;
	public ApplicationData data;

	
	StatsObserver(ApplicationData data, StatsCallback callback) {
		this.data = data;
		this.callback = callback;
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onGetStatsCompleted(PackageStats packageStats, boolean succ) {
		Logger.log(StorageSampler.TAG, "onGetStatsCompleted, packageStats = "
				+ packageStats + " succ = " + succ);
		if (succ) {
			long totalSize = packageStats.cacheSize + packageStats.dataSize
					+ packageStats.codeSize;
			// External cache, data, OBB and media sizes need API 11 and external code size needs
			// API 14, so on API 11 to 13 the total leaves out external code.
			if (Build.VERSION.SDK_INT >= 11) {
				totalSize += packageStats.externalCacheSize
						+ packageStats.externalDataSize
						+ packageStats.externalObbSize
						+ packageStats.externalMediaSize;
			}

			if (Build.VERSION.SDK_INT >= 14) {
				totalSize += packageStats.externalCodeSize;
			}
			data.totalSize = totalSize;

			// The per-part fields keep only internal sizes, while totalSize also counts the
			// external ones.
			data.cacheSize = packageStats.cacheSize;
			data.size = packageStats.codeSize;
			data.dataSize = packageStats.dataSize;
		}
		// Called even when succ is false, so whoever waits on the query is released on failure
		// too.
		callback.onComplete();
	}
}
