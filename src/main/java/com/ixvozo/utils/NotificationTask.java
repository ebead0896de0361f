/*
 * Abstract Runnable base that holds the NotificationCanceller, NotificationManager and
 * notification id that subclasses such as CancelNotificationTask use in run.
 */
package com.ixvozo.utils;

import android.app.NotificationManager;

@SuppressWarnings("rawtypes")
abstract class NotificationTask implements Runnable {

	final NotificationCanceller outer;
	NotificationManager notificationManager;
	int notificationId;

	@SuppressWarnings("unchecked")
	public NotificationTask(NotificationCanceller outer, NotificationManager nm, int id) {
		this.outer = outer;
		this.notificationManager = nm;
		this.notificationId = id;
	}
}
