/*
 * Each instance is a one-shot receiver that posts a single results notification at the next
 * screen-off and then unregisters itself. register builds an instance for a screenType, stores it
 * in a static map keyed by that screenType, and registers it on the application context. onReceive
 * picks the notification from screenType and then calls unregister with that same key, which drops
 * the stored instance and removes its registration. Because the map is static, it is shared by
 * every caller in the process.
 */
package com.avast.android.mobilesecurity.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.SparseArray;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.KillSwitchReceiver;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.networksecurity.notification.NetworkSecurityNotifications;
import com.avast.android.mobilesecurity.scanner.notification.SmartScannerNotifications;
import com.avast.android.notification.NotificationCenter;

import javax.inject.Inject;

/**
 * This receiver is attached to broadcast, which occurs when the device screen turns off.
 * It's used to display notification after a certain operation.
 */
public class NotificationScreenOffReceiver extends KillSwitchReceiver
{

	@Inject
	NotificationCenter mNotificationManager;

	/**
	 * Keyed by screenType, so at most one stored receiver exists per screenType. A second register
	 * call for the same key replaces the stored entry.
	 */
	private static SparseArray<NotificationScreenOffReceiver> receivers = new SparseArray<>();

	/**
	 * Chooses the notification: value 2 selects the network security results, and any other value
	 * goes to the smart scanner together with this value.
	 */
	private final int screenType;
	/**
	 * For screenType 2 only its sign matters, and any value above zero is passed on as true. For
	 * other types it is passed through unchanged.
	 */
	private final int extra;

	private NotificationScreenOffReceiver(int screenType, int extra)
	{
		this.screenType = screenType;
		this.extra = extra;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{

		super.onReceive(context, intent);

		// Only a true isBlocked() lets the notification be shown. On the early return the receiver
		// stays registered and in the map, so it fires again at the next screen-off.
		if (!isBlocked())
		{
			FeatureTags.common.debug("NotificationScreenOffReceiver is disabled by killswitch.");
			return;
		}

		// The constructor is private and called directly by register, so dependency injection
		// never builds these instances. The injected notification field is empty until this call
		// fills it.
		MobileSecurityApplication.from(context).getComponent().inject(this);


		if (screenType == 2)
		{
			mNotificationManager.show(4444, R.id.notification_network_security_results, NetworkSecurityNotifications.createResultsNotification(context, extra > 0));
		}
		else
		{
			mNotificationManager.show(4444, R.id.notification_smart_scanner_results, SmartScannerNotifications.createScanFinishedNotification(context, screenType, extra));
		}

		// Removes whichever receiver is stored under this screenType, which is this one unless
		// register has since replaced it. That makes the notification show only once per
		// registration.
		unregister(context, screenType);
	}

	/**
	 * Call this to register the NotificationScreenOffReceiver. Receivers are kept per screenType.
	 */
	public static void register(Context context, int screenType, int extra)
	{
		unregister(context, screenType);
		NotificationScreenOffReceiver receiver = new NotificationScreenOffReceiver(screenType, extra);
		receivers.put(screenType, receiver);
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
		// Registered on the application context, which is also the context unregister uses.
		// Unregistering therefore targets the same context the registration was made on.
		context.getApplicationContext().registerReceiver(receiver, filter);
	}

	/**
	 * Unregister the NotificationScreenOffReceiver and remove it from our SparseArray.
	 */
	public static void unregister(Context context, int screenType)
	{
		// the receiver might not exist anymore
		if (receivers.get(screenType) != null)
		{
			Context appContext = context.getApplicationContext();
			// The same map lookup is done twice. Removing the entry only after unregistering keeps
			// the map and the system registrations in step.
			appContext.unregisterReceiver(receivers.get(screenType));
			receivers.remove(screenType);
		}
	}
}
