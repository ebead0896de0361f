/*
 * Defines a request for an app's storage sizes, delivered asynchronously to a stats observer.
 */
package com.ixvozo.performance.utils.storage;

import android.content.pm.IPackageStatsObserver;

public interface PackageSizeInvoker {

	void requestSize(String hostPackageName, IPackageStatsObserver observer);
	boolean isAvailable();
}
