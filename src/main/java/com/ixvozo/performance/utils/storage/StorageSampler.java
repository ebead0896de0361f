package com.ixvozo.performance.utils.storage;

import android.content.pm.IPackageStatsObserver;

import com.ixvozo.performance.utils.data.ApplicationData;
import com.ixvozo.toolkit.log2.Logger;

import java.util.Map;

/**
 * Receives a map of applications, and gathers information regarding how much disk storage they are using
 */
public class StorageSampler implements SampleCompletionListener {	

	private final ObserverFactory observerFactory;
	
	/**
	 * Lock that prevents multiple threads from accessing the sampler in an unsynchronized manner
	 */
	private Object lock = new Object();
	
	/**
	 * Sampler of package sizes
	 */
	private PackageSizeProvider provider;
	
	/**
	 * The number of packages that were processed during the sampling session
	 */
	private int completedCount = 0;
	
	/**
	 * The number of packages that are to be processed during the sampling session
	 */
	private int totalCount = 0;

	/**
	 * This always uses DefaultObserverFactory, so every query reports back to this sampler through
	 * onComplete.
	 */
	public StorageSampler(PackageSizeProvider provider) {
		this.provider = provider;
		this.observerFactory = new DefaultObserverFactory();
	}
	
	/**
	 * Collects data regarding how much storage each of the applications is currently using 
	 * @param applicationDataMap map of applications to gather data regarding
	 */
	public void sampleAll(Map<String, ? extends ApplicationData> applicationDataMap) {
		Logger.debug("StorageSampler", "Starting application gathering. Total application to proceed "
				+ applicationDataMap.size());
		final long startTime = System.currentTimeMillis();
		// Without a provider nothing is queried, and the map entries keep their earlier storage
		// values.
		if (!provider.isAvailable()) {
			Logger.debug("StorageSampler", "packageSize method is null, aborting storage usage");
			return;
		}
		

		try {
			// The lock is held while queries are issued. Completions from other threads block in
			// recordCompletion until wait() releases the lock, so none is counted before
			// totalCount is set.
			synchronized (lock) {
				Logger.debug("StorageSampler", "Storage: Starting looping on application list");
				for (ApplicationData data : applicationDataMap.values()) {
					try {
						// This is set before any completion can be counted. For example, 5 apps
						// give totalCount 5, and the notify fires on the fifth completion.
						totalCount = applicationDataMap.size();
						IPackageStatsObserver observer = observerFactory.createObserver(data, this);
						provider.queryPackageSize(data.packageName, observer);
					} catch (Exception e) {
						Logger.error("Access or Invocation " +
								" error occurred while running getPackageSizeInfo method. " + e.getMessage());
						//Notify completion to mitigate waiting time
						recordCompletion();
					}
				}

				// The loop re-checks after every wakeup. An empty map gives a size of 0, so the
				// wait is skipped entirely.
				while (completedCount < applicationDataMap.size()) {
					Logger.debug("StorageSampler", "storageAnalyzerAppCounter = " + completedCount +
									"applicationDataMap.size = " + applicationDataMap.size()
					);
					lock.wait();
				}
			}

		} catch (InterruptedException e) {
			Logger.error("Something interrupted waiting");
		}
		//Reset for next queries
		synchronized (lock) {
			completedCount = 0;
		}
		// completedCount is reset above so the next sampleAll starts from zero.
		Logger.debug("Storage analysis took " + (System.currentTimeMillis() - startTime) + " ms");

		Logger.debug("Storage analysis completed");
	}
	
	/**
	 * Increase the number of completed application sample sessions by 1
	 */
	private void recordCompletion() {
		synchronized (lock) {
			// A failed query also comes through here from sampleAll's catch, so the count can
			// still reach totalCount.
			completedCount++;
			// Only the last completion of a session notifies. A single notify is enough because
			// only sampleAll waits on this lock.
			if(completedCount == totalCount){
				lock.notify();
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onComplete() {
		recordCompletion();		
	}

}
