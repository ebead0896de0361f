/*
 * Shows a status-bar notification after a license change has been stored. The Builder collects a
 * context, an icon, an optional intent and an extras bundle. The constructor fills in the app's
 * launch intent and a default title when these are missing, and precomputes one message per
 * UpdateReason, keyed by its ordinal. onLicenseUpdate(License, boolean) reads the stored state
 * through LicenseUtils. It then cancels the previous notification, clears the stored state and
 * posts a new notification with that reason's message. The other Feature callbacks do nothing.
 */
package com.ixvozo.ui.license;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.SparseArray;

import com.ixvozo.toolkit.AnalyticsBridge;
import com.ixvozo.toolkit.Feature;
import com.ixvozo.toolkit.ads.ocm.OverlayLoadType;
import com.ixvozo.toolkit.config.ConfigSnapshot;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.license.LicenseStore;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.modules.Module;
import com.ixvozo.ui.general.NotificationTracker;
import com.ixvozo.ui.general.R;

import java.util.List;

public class UpgradeNotifier implements Feature
{
	/**
	 * Used both as the notification id and as the PendingIntent request code, so each new post
	 * replaces the last one.
	 */
	private static final int NOTIFICATION_ID = 2004;
	private final Intent intent;
	private final Context context;
	private final int smallIcon;
	private final Bundle extras;
	/**
	 * Keyed by UpdateReason ordinal (0, 1, 2). It is filled once in the constructor and read in
	 * onLicenseUpdate.
	 */
	private final SparseArray<String> messages = new SparseArray<String>();
	private String title;

	public enum UpdateReason
	{
		ExtendTrial(R.string.upgrade_notification_trail_extended, R.plurals.upgrade_dialog_trial_extend_message), Pro(R.string.upgrade_notification_licence_pro, R.string.upgrade_dialog_pro_upgrade_message), Downgrade(R.string.upgrade_notification_licence_free,
				R.string.upgrade_dialog_downgrade_message);

		private final int titleResId;
		private final int messageResId;

		private UpdateReason(int titleResId, int messageResId)
		{
			this.titleResId = titleResId;
			this.messageResId = messageResId;
		}

		public int getTitleResId()
		{
			return titleResId;
		}

		public int getMessageResId()
		{
			return messageResId;
		}
	}

	@Override
	public int getFeatureId()
	{
		return 30000;
	}

	@Override
	public void setTaskTypes(List<Class<? extends Module>> taskTypeList)
	{
	}

	@Override
	public void onServiceStarted(boolean init)
	{
	}

	@Override
	public void setServiceCallback(ConfigSnapshot config)
	{
	}

	@Override
	public void handleStart(Bundle bundle)
	{
	}

	@Override
	public void handleAlarm(Bundle bundle)
	{
	}

	@Override
	public void onDestroy()
	{
	}

	@Override
	public void onLicenseUpdate(License license)
	{
	}

	@Override
	public void onLicenseUpdate(License license, boolean licenseStateChange)
	{
		Logger.methodStart();
		// The stored state is read before it is cleared below, so this call must stay first.
		int licenseState = LicenseUtils.getLicenseState(context);
		UpdateReason updateReason = LicenseUtils.toUpdateReason(licenseState);
		final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancel(NOTIFICATION_ID);
		final LicenseStore licenseStore = new LicenseStore(context);
		// Clearing happens before the bail-out checks, so an unknown or unparsable state is
		// consumed and not retried on the next update.
		licenseStore.setLicenseState("");
		if (updateReason == null)
		{
			Logger.warn("unsupported change to license, bailing out");
			return;
		}
		if (messages == null || messages.size() == 0)
		{
			Logger.warn("messages are not initialized, did you call initMessageSparse?");
			return;
		}
		Logger.debug("got updateReason: " + updateReason.name());
		// With all three reasons stored the size is 3, so ordinal 2 (Downgrade) passes because 3 >
		// 2.
		if (messages.size() <= updateReason.ordinal())
		{
			Logger.warn("can't retrieve message for " + updateReason.name() + ", messagesArray size is: " + messages + ", index is: " + updateReason.ordinal());
			return;
		}

		// Only state 1 sends the analytics event.
		reportOverlayLoad(licenseState);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context).a(smallIcon).a(title).b(messages.get(updateReason.ordinal()));

		if (intent != null)
		{
			// The same extras bundle from the builder is reused and overwritten on each call. For
			// example, Pro puts 1 under "licenceChanged".
			extras.putInt("licenceChanged", updateReason.ordinal());
			intent.putExtras(extras);
			// FLAG_CANCEL_CURRENT drops any earlier PendingIntent with this request code, so the
			// new extras reach the activity.
			builder.a(PendingIntent.getActivity(context, NOTIFICATION_ID, intent, PendingIntent.FLAG_CANCEL_CURRENT));
		}
		final Notification noti = builder.a();
		// Assigning the field replaces any flags already set, so the notification is dismissed
		// when tapped.
		noti.flags = Notification.FLAG_AUTO_CANCEL;
		notificationManager.notify(NOTIFICATION_ID, noti);

		//send tracker event
		NotificationTracker.trackShown(context, "new_lcs_notif");
		Logger.methodEnd();
	}

	private UpgradeNotifier(Builder builder)
	{
		context = builder.context;
		smallIcon = builder.smallIcon;
		extras = builder.extras;

		// Without a caller intent, the app's own launch intent is used. If that lookup throws, the
		// intent stays null and the notification gets no tap action.
		if (builder.intent == null)
		{
			try
			{
				Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
				builder.setIntent(intent);
			}
			catch (Exception e)
			{
				builder.setIntent((Intent) null);
			}
		}

		// An empty or null title falls back to the default dialog title string.
		if (TextUtils.isEmpty(builder.title))
		{
			builder.title = context.getString(R.string.upgrade_dialog_title);
		}

		this.title = builder.title;

		this.intent = builder.intent;

		initMessages(builder);
	}

	/**
	 * Sends event 100 with the PRE_LOAD overlay type under id 27000, and only when the state is 1.
	 */
	private void reportOverlayLoad(int ocmEvent)
	{
		if (ocmEvent == 1)
		{
			Bundle args = new Bundle();
			args.putInt("EVENT", 100);
			args.putString("OVERLAY_LOAD_TYPE", OverlayLoadType.PRE_LOAD.name());
			AnalyticsBridge.sendEvent(context, 27000, 0, args);
		}
	}

	/**
	 * Builder messages default to "", so each reason's resource string is used unless a non-empty
	 * custom message is present.
	 */
	private void initMessages(final Builder builder)
	{
		// If there is a custom message - use it
		// If no custom message - use the reason's string resource
		messages.put(UpdateReason.Pro.ordinal(), !TextUtils.isEmpty(builder.proMessage) ? builder.proMessage : context.getString(UpdateReason.Pro.getTitleResId()));
		messages.put(UpdateReason.Downgrade.ordinal(),
				!TextUtils.isEmpty(builder.downgradeMessage) ? builder.downgradeMessage : context.getString(UpdateReason.Downgrade.getTitleResId()));
		messages.put(UpdateReason.ExtendTrial.ordinal(), !TextUtils.isEmpty(builder.extendTrialMessage) ? builder.extendTrialMessage : context
				.getString(UpdateReason.ExtendTrial.getTitleResId()));
	}

	/**
	 * Context and icon are required. The intent, title and extras are optional and are defaulted
	 * by the UpgradeNotifier constructor.
	 */
	public static class Builder
	{
		private final Context context;
		private final int smallIcon;
		private Intent intent = null;
		private String proMessage = "";
		private String extendTrialMessage = "";
		private String downgradeMessage = "";
		private String title = "";
		/**
		 * A fresh bundle per builder unless setExtras replaces it. The notifier keeps this same
		 * instance.
		 */
		private Bundle extras = new Bundle();

		public Builder(Context context, int smallIcon)
		{
			this.context = context;
			this.smallIcon = smallIcon;
		}

		public Builder setIntent(Intent intent)
		{
			this.intent = intent;
			return this;
		}

		public Builder setExtras(Bundle extras)
		{
			this.extras = extras;
			return this;
		}

		public UpgradeNotifier build()
		{
			return new UpgradeNotifier(this);
		}

	}

}
