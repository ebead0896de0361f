/*
 * Singleton that reads the update interval from AdcConfig when it is built and, on schedule(),
 * builds the periodic "adc" job request on a BackgroundTask rather than on the calling thread.
 */
package com.avast.android.adc.sched;

import com.obvivik.tablet.billing.AdcLog;
import com.avast.android.utils.async.BackgroundTask;
import com.avast.android.adc.AdcConfig;
import com.evernote.android.job.JobRequest;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PeriodicUpdateScheduler {

	private final long intervalSeconds;

	@Inject
	public PeriodicUpdateScheduler(AdcConfig config) {
		intervalSeconds = config.getUpdateIntervalSeconds();
	}

	public void schedule() {
		new BackgroundTask() {
			@Override
			public void performWork() {
				// Seconds become milliseconds (3600 gives 3600000), and the job runs only with a
				// connected network.
				new JobRequest.Builder("adc").setPeriodic(TimeUnit.SECONDS.toMillis(intervalSeconds)).setRequiredNetworkType(JobRequest.NetworkType.CONNECTED).setUpdateCurrent(false).build().schedule();
				AdcLog.LOG.verbose("Periodic update scheduled");
			}
		}.executeAsync();
	}

}
