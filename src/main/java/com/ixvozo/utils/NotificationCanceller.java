/*
 * Constructing an instance schedules a one-time cancel of the given notification after timeDelayMs
 * and then returns; the object keeps no state. Failures while posting or cancelling are logged and
 * swallowed.
 */
package com.ixvozo.utils;

import android.app.NotificationManager;
import android.os.Handler;
import android.os.Looper;

import com.ixvozo.toolkit.logging.Logger;

public class NotificationCanceller {

	public NotificationCanceller(final NotificationManager manager,
			final int notificationId, long timeDelayMs) {
		try {
			// The main looper is used so the constructor works from any thread, even one without
			// its own Looper.
			new Handler(Looper.getMainLooper()).postDelayed(new NotificationCancelTask(
					manager, notificationId) {
				@Override
				public void run() {
					try {
						manager.cancel(notificationId);
					} catch (Exception e) {
						Logger.error(e);
					}
				}
			}, timeDelayMs);
		} catch (Exception e) {
			Logger.error(e);
		}

	}

	 abstract class NotificationCancelTask implements Runnable {
		NotificationManager manager;
		int notificationId;

		public NotificationCancelTask(NotificationManager manager, int notificationId) {
			this.manager = manager;
			this.notificationId = notificationId;
		}
	}
}
