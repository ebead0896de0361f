/*
 * Foreground service that holds the device lock for as long as it runs. onCreate posts a
 * notification and builds a LockManager from the window, telephony, preference and tracker
 * objects. Each start command calls lock(), and onDestroy removes the notification before calling
 * unlock(). It returns no binder, so it is driven only through start and stop requests.
 */
package com.zenrilio.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import com.zenrilio.AntiTheftPrefs;
import com.zenrilio.lock.DefaultLockComponentFactory;
import com.zenrilio.lock.LockManager;
import com.obvivik.resources.ResourceIds;
import com.ixvozo.toolkit.analytics.GoogleEventTracker;
import com.ixvozo.toolkit.log2.Logger;

public class LockDeviceService extends Service {

	/**
	 * Built in onCreate, which runs before onStartCommand and onDestroy, so both of those can use
	 * it without a null check.
	 */
	private LockManager lockController;

	private void startForegroundNotification() {
		NotificationCompat.Builder nBuilder = new NotificationCompat.Builder(this).setSmallIcon(ResourceIds.DrawableRes.notification_avg_symbol).setContentTitle(getString(ResourceIds.StringRes.notification_lock_screen_title)).setContentText(getString(ResourceIds.StringRes.notification_lock_screen_text));

		// Tapping the notification sends a start intent to this same service, which runs
		// onStartCommand again and so calls lock() once more.
		Intent resultIntent = new Intent(this, LockDeviceService.class);

		final PendingIntent resultPendingIntent = PendingIntent.getService(this, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		nBuilder.setContentIntent(resultPendingIntent);

		Notification notification = nBuilder.build();
		final int notificationId = 1;
		startForeground(notificationId, notification);
	}

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Logger.trace();

		setTheme(ResourceIds.StyleRes.Theme_AVG_Action_Bar_Enabled);
		startForegroundNotification();

		Context ctx = getApplicationContext();
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		TelephonyManager telMan = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		lockController = new LockManager(ctx, wm, telMan, new DefaultLockComponentFactory(), new AntiTheftPrefs(ctx), new GoogleEventTracker());
	}

	@Override
	public void onDestroy() {
		Logger.trace();
		// The notification is removed first, then the lock is released through the same
		// LockManager that onStartCommand locked.
		stopForeground(true);
		lockController.unlock();
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		lockController.lock();
		return super.onStartCommand(intent, flags, startId);
	}
}
