/*
 * Runnable that cancels one notification by id through the NotificationManager held by
 * NotificationTask; any exception from cancel is logged and not rethrown.
 */
package com.ixvozo.utils;

import android.app.NotificationManager;

import com.ixvozo.toolkit.logging.Logger;

class CancelNotificationTask extends NotificationTask {

	final NotificationCanceller outer;
	
	CancelNotificationTask(NotificationCanceller outer, NotificationManager nm, int id) {
		super(outer, nm, id);
		this.outer = outer;
	}

	@Override
	public void run() {
		try {
			notificationManager.cancel(notificationId);
		} catch (Exception e) {
			Logger.error(e);
		}
	}	

}
