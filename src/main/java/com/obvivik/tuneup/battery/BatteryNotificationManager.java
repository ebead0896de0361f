package com.obvivik.tuneup.battery;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.obvivik.permissions.AppPermission;
import com.obvivik.permissions.BatteryNotificationPermissionActivity;
import com.obvivik.resources.ResourceIds.ColorRes;
import com.obvivik.resources.ResourceIds.DrawableRes;
import com.obvivik.resources.ResourceIds.StringRes;
import com.obvivik.tuneup.TuneUpManager;
import com.obvivik.tuneup.battery.widget.BatteryWidgetPlugin;
import com.obvivik.tuneup.ui.MainFragment;
import com.ixvozo.toolkit.AnalyticsBridge;
import com.ixvozo.toolkit.ads.ocm.OcmManager;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.ui.general.NotificationTracker;
import com.ixvozo.ui.general.UiPreferences;
import com.ixvozo.ui.general.base.BaseNavigationActivity;
import com.ixvozo.ui.general.utils.NotificationBuilder;

import java.util.ArrayList;

/**
 * Manages low battery notifications and auto power save mode
 */
public class BatteryNotificationManager {

	/**
	 * The two receivers differ only in the value passed to the BatteryChangedReceiver constructor.
	 * Each is created lazily and set back to null when unregistered.
	 */
	private BatteryChangedReceiver powerSaveReceiver;
	private BatteryChangedReceiver thresholdReceiver;
	private TuneUpManager settings;

	public BatteryNotificationManager(Context context) {
		// This keeps the application context, so the manager can outlive the context it was built
		// with.
		settings = new TuneUpManager(context.getApplicationContext());
	}

	/**
	 * Enable/disable battery notifications and auto turn on power save mode.
	 * 
	 * @param context
	 *            Current context.
	 * @param bundle
	 *            Recorded battery state.
	 */
	public void onBatteryChanged(Context context, Bundle bundle) {
		Logger.logEntry();
		// A missing extra reads as 0, which is at or below every threshold. The level is treated
		// as a percent throughout, as in the 10-point gap checks and the "level%" title.
		int level = bundle.getInt(BatteryManager.EXTRA_LEVEL, 0);
		int status = bundle.getInt(BatteryManager.EXTRA_STATUS, 0);
		// This is read once, up front. The cancel calls further down store 200 as the last level,
		// but the methods below still compare against this earlier value.
		int lastBatteryLevelNotified = settings.getLastNotifiedLevel();
		boolean isNotificationActive = false;
		// Restore runs before the flag is cleared and before enabling, so an automatically
		// enabled mode is switched off for charging or a level above the auto threshold.
		if (settings.isAutoPowerSaveEnabled()) {
			restoreBatterySettings(context, level, status);
		}
		// This runs before the feature checks, so the power save flag is cleared above the auto
		// threshold or while charging, even when both features are off.
		disableAutoPowerSaveIfNeeded(level, status);
		if (!settings.isBatteryNotificationsEnabled() && !settings.isAutoPowerSaveEnabled()) {
			Logger.log("User disabled all low battery features, hiding existing notifications");
			// Cancelling also stores 200 as the last level, so the first notification after
			// re-enabling is not held back by the 10-point gap.
			cancelAllNotifications(context);
			return;
		}
		if (settings.isAutoPowerSaveEnabled()) {
			Logger.log("Battery auto power save mode feature is on.");
			isNotificationActive = enablePowerSaveIfNeeded(context, level, status, lastBatteryLevelNotified);
		}
		// The threshold warning is a fallback. It is skipped when the power save path already
		// shows a notification, because every show cancels the other battery notifications.
		if (!isNotificationActive) {
			Logger.log("Power save mode not enabled.  attempting to diaplay low battery notification");

			checkThresholdNotification(context, level, status, lastBatteryLevelNotified);
		}
		// This runs on every battery change, whichever notification path was taken.
		sendOverlayEvents(context, level, status);
	}

	/**
	 * Enable auto power save mode if necessary and notify user.
	 * 
	 * @param context
	 *            Current context.
	 * @param level
	 *            Current battery level.
	 * @param status
	 *            Current battery state.
	 * @param lastNotified
	 *            Last battery level indicated on by notification.
	 * @return Whether notification displayed.
	 */
	private boolean enablePowerSaveIfNeeded(Context context, int level, int status, int lastNotified) {
		Logger.logEntry();
		boolean isNotificationActive = false;

		// Branches are tested in order. Charging clears all battery notifications and shows
		// nothing, whatever the other settings.
		if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
			cancelAllNotifications(context);
			Logger.log("Device is charging, doing nothing..");
		} else if (settings.isPowerSaveEnabled() && !settings.isPowerSaveManual()) {
			Logger.log("Power save mode allready enabled (not manually), updating notification..");
			showPowerSaveActiveNotification(context, level, lastNotified);
			isNotificationActive = true;
		} else if (settings.isPowerSaveDismissed()) {
			Logger.log("Power save mode was manually dissmissed -> not enabling");
		} else if (level <= settings.getAutoPowerSaveThreshold()) {
			try {
				Logger.log("Enabling power save mode, Batery level = " + level);
				PowerSaveController.enablePowerSave(context, false);
				showPowerSaveActiveNotification(context, level, lastNotified);
				isNotificationActive = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (showNotReachedNotification(context, level, lastNotified, status)) {
			isNotificationActive = true;
		}
		return isNotificationActive;
	}

	/**
	 * Show power save not reached low battery notification.
	 * 
	 * @param context
	 *            Current context.
	 * @param level
	 *            Current battery level.
	 * @param lastNotified
	 *            Last battery level indicated on by notification.
	 * @param status
	 *            Current battery state.
	 * @return Whether notification displayed.
	 */
	private boolean showNotReachedNotification(Context context, int level, int lastNotified, int status) {
		// The bound is inclusive, like the auto threshold check. Any exception while showing is
		// logged and reported as not shown.
		if (level <= settings.getThresholdLevel() && status != BatteryManager.BATTERY_STATUS_CHARGING) {
			try {
				Logger.log("Enabling power save mode but not yet reached, Batery level = " + level);
				showThresholdNotification(context, level, lastNotified);
				return true;
			} catch (Exception e) {
				Logger.logError("Could not show Notification for Auto Save not reached.");
			}
		}
		return false;
	}

	/**
	 * Show the warning that the auto power save threshold is not yet reached.
	 * 
	 * @param context
	 *            Current context.
	 * @param level
	 *            Current battery level.
	 * @param lastBatteryLevelNotified
	 *            Last battery level indicated on by notification.
	 */
	private void showThresholdNotification(Context context, int level, int lastBatteryLevelNotified) {
		// A manually enabled power save mode suppresses this warning entirely.
		boolean isEnabled = settings.isPowerSaveManual() && settings.isPowerSaveEnabled();
		if (isEnabled) {
			Logger.log("PowerSave manually on - not displaying a notification");
			return;
		}

		// The difference is absolute, so a rise counts as well as a drop. With a last level of 30,
		// level 22 gives 8 and is skipped, while level 20 gives 10 and is shown.
		int diff = Math.abs(level - lastBatteryLevelNotified);
		if (diff < 10) { // Don't notify again since less than 10% have
			// passed
			Logger.log("lastBatteryLevelNotified = " + lastBatteryLevelNotified);
			Logger.log("its been less then 10% change in battery level since last battery related notificaion was displayed - not displaying a notification");
			return;
		}

		Bundle bundle = new Bundle();
		bundle.putInt("NOTIFICATION_EXTRA_TOP", 9);
		bundle.putString("NOTIFICATION_EXTRA_AFTER", "auto_pwr_sv_notif_aftr");
		bundle.putString("EXTRA_NOTIFICATION_FROM", "Battery_threshold");

		String title = context.getString(StringRes.battery_notification_title) + " " + level + "%";

		UiPreferences uiPref = new UiPreferences(context);
		Class<? extends BaseNavigationActivity> cls = uiPref.getLandingActivityClass();
		// Returning here leaves any existing battery notification in place, because the cancel
		// below is not reached.
		if (cls == null) {
			Logger.logError(" not available landing activity class");
			return;
		}
		// This must come before setLastNotifiedLevel at the end. Cancelling stores 200, and the
		// final call then overwrites it with the shown level.
		cancelAllNotifications(context);
		NotificationCompat.Action turnOffAction = buildTurnOnAutoAction(context, cls);
		// Id 21 also appears in getNotificationIdsToRemove and cancelAllNotifications, and these
		// lists must stay in step.
		new NotificationBuilder(context, 21).setTitle(title)
				.setSubText(title)
				.setText(context.getString(StringRes.battery_save_notification_power_save_not_reached) + " "
						+ settings.getAutoPowerSaveThreshold() + "%")
				.setIconRes(DrawableRes.notification_avg_symbol)
				.setLargeIconRes(DrawableRes.battery_notification_icon_large_auto_power_save)
				.setLogoBackground(context.getResources().getColor(ColorRes.avg_notification_logo_background))
				.addExtras(bundle)
				.setFlags(Notification.FLAG_ONLY_ALERT_ONCE | Notification.FLAG_AUTO_CANCEL)
				.setNavigation(cls, "MAIN_FRAGMENT_PLACEHOLDER", MainFragment.class.getName(),
						BatteryStateTabFragment.class.getName()).addAction(turnOffAction).show();
		NotificationTracker.trackShown(context, "Battery_threshold");
		settings.setLastNotifiedLevel(level);
	}

	/**
	 * @return Ids of the battery notifications to be removed.
	 */
	private ArrayList<Integer> getNotificationIdsToRemove() {
		// This list is passed with every action, so tapping any button clears all three battery
		// notifications. The ids match cancelAllNotifications and the NotificationBuilder calls.
		ArrayList<Integer> notificationsToDelete = new ArrayList<Integer>();
		notificationsToDelete.add(11);
		notificationsToDelete.add(10);
		notificationsToDelete.add(21);
		return notificationsToDelete;
	}

	/**
	 * Show warning notification.
	 * 
	 * @param context
	 *            Current context.
	 * @param level
	 *            Current battery level.
	 * @param status
	 *            Current battery state.
	 * @param lastBatteryLevelNotified
	 *            Last battery level indicated on by notification.
	 */
	private void checkThresholdNotification(Context context, int level, int status, int lastBatteryLevelNotified) {
		Logger.logEntry();
		// Only id 11 is cleared here. The checks below still run while charging, and the else
		// branch clears the rest once the 10-point gap is met.
		if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
			cancelNotification(context, 11);
		}
		boolean isEnabled = settings.isPowerSaveManual() && settings.isPowerSaveEnabled();
		if (isEnabled) {
			Logger.log("PowerSave manually on - not displaying a notification");
			return;
		}

		// This is the same 10-point gap as the other notifications, compared against the level
		// read at the start of onBatteryChanged.
		int diff = Math.abs(level - lastBatteryLevelNotified);
		if (diff < 10) { // Don't notify again since less than 10% have
			// passed
			Logger.log("lastBatteryLevelNotified = " + lastBatteryLevelNotified);
			Logger.log("its been less then 10% change in battery level since last battery related notificaion was displayed - not displaying a notification");
			return;
		}

		// This is reached only after the gap check has passed. From here, a level above the
		// threshold or a charging device cancels every battery notification.
		if ((level <= settings.getThresholdLevel()) && (status != BatteryManager.BATTERY_STATUS_CHARGING)) {
			Bundle bundle = new Bundle();
			bundle.putInt("NOTIFICATION_EXTRA_TOP", 7);
			bundle.putString("NOTIFICATION_EXTRA_AFTER", "thrsd_bt_notif_aftr");
			bundle.putString("EXTRA_NOTIFICATION_FROM", "Battery_threshold");
			UiPreferences uiPref = new UiPreferences(context);
			Class<? extends BaseNavigationActivity> cls = uiPref.getLandingActivityClass();
			if (cls == null) {
				Logger.logError(" not available landing activity class");
				return;
			}
			String title = context.getString(StringRes.battery_notification_title) + " " + level + "%";
			// Cancelling stores 200 as the last level, and setLastNotifiedLevel after show
			// replaces it with the current level.
			cancelAllNotifications(context);

			NotificationCompat.Action turnOffAction = buildTurnOffAutoAction(context, cls);

			new NotificationBuilder(context, 11).setSubText(title).setTitle(title)
					.setTextRes(StringRes.battery_notification_body).setIconRes(DrawableRes.notification_avg_symbol)
					.setLargeIconRes(DrawableRes.battery_notification_icon_large_warn)
					.setLogoBackground(context.getResources().getColor(ColorRes.avg_notification_logo_background))
					.addExtras(bundle).setFlags(Notification.FLAG_ONLY_ALERT_ONCE | Notification.FLAG_AUTO_CANCEL)
					.setNavigation(cls, "MAIN_FRAGMENT_PLACEHOLDER", MainFragment.class.getName(),
							BatteryStateTabFragment.class.getName()).addAction(turnOffAction).show();

			settings.setLastNotifiedLevel(level);
			NotificationTracker.trackShown(context, "Battery_threshold");
			Logger.log("lastBatteryLevelNotified = " + lastBatteryLevelNotified);
		} else {
			cancelAllNotifications(context);
		}

	}

	/**
	 * Build the "turn off power save" action for notification.
	 * 
	 * @param context
	 *            Current context.
	 * @param cls
	 *            Notification activity.
	 * @return The action to be displayed in the notification.
	 */
	private NotificationCompat.Action buildTurnOffAction(Context context, Class<? extends BaseNavigationActivity> cls) {

		// The entries form the navigation chain in order, the same chain passed to setNavigation
		// for the notification body.
		Bundle chainNavigation = new Bundle();
		ArrayList<String> fragmentsToBuild = new ArrayList<String>();
		fragmentsToBuild.add("MAIN_FRAGMENT_PLACEHOLDER");
		fragmentsToBuild.add(MainFragment.class.getName());
		fragmentsToBuild.add(BatteryStateTabFragment.class.getName());
		chainNavigation.putStringArrayList("CHAIN_NAVIGATION_KEY", fragmentsToBuild);

		Intent intent = new Intent(context, cls);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtras(chainNavigation);

		ArrayList<String> tracking = new ArrayList<String>();
		tracking.add("Notificatoin");
		tracking.add("Battery_powersave");
		tracking.add("button_deactivate");
		chainNavigation.putStringArrayList("NOTI_ANALYTICS", tracking);
		chainNavigation.putIntegerArrayList("NOTI_ID_REMOVE", getNotificationIdsToRemove());
		chainNavigation.putInt("change_power_save_state", TuneUpManager.STATE_MANUAL);

		intent.putExtras(chainNavigation);

		// Each action uses its own request code (1000, 2000, 3000, 4000). Android ignores extras
		// when matching PendingIntents, so a shared code with FLAG_UPDATE_CURRENT would let the
		// actions overwrite one another's extras.
		PendingIntent pending = PendingIntent.getActivity(context, 1000,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);
		return new NotificationCompat.Action(DrawableRes.notification_turn_off_icon,
				context.getString(StringRes.battery_save_notification_power_save_button_turn_off), pending);
	}

	/**
	 * Build the "turn on auto power save" action for notification.
	 * 
	 * @param context
	 *            Current context.
	 * @param cls
	 *            Notification activity.
	 * @return The action to be displayed in the notification.
	 */
	private NotificationCompat.Action buildTurnOnAutoAction(Context context, Class<? extends BaseNavigationActivity> cls) {
		Bundle chainNavigation = new Bundle();
		ArrayList<String> fragmentsToBuild = new ArrayList<String>();
		fragmentsToBuild.add("MAIN_FRAGMENT_PLACEHOLDER");
		fragmentsToBuild.add(MainFragment.class.getName());
		fragmentsToBuild.add(BatteryStateTabFragment.class.getName());
		chainNavigation.putStringArrayList("CHAIN_NAVIGATION_KEY", fragmentsToBuild);

		Intent intent = new Intent(context, cls);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

		ArrayList<String> tracking = new ArrayList<String>();
		tracking.add("Notificatoin");
		tracking.add("Battery_threshold");
		tracking.add("button_power_save_auto_on");
		chainNavigation.putStringArrayList("NOTI_ANALYTICS", tracking);
		chainNavigation.putIntegerArrayList("NOTI_ID_REMOVE", getNotificationIdsToRemove());
		chainNavigation.putInt("change_power_save_state",
				TuneUpManager.STATE_AUTO);

		intent.putExtras(chainNavigation);

		PendingIntent pending = PendingIntent.getActivity(context,
				3000, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		return new NotificationCompat.Action(DrawableRes.notification_turn_off_icon,
				context.getString(StringRes.battery_save_notification_power_save_button_turn_on_auto_on), pending);
	}

	/**
	 * Build the "turn on power save" action for notification.
	 * 
	 * @param context
	 *            Current context.
	 * @param cls
	 *            Notification activity.
	 * @return The action to be displayed in the notification.
	 */
	private NotificationCompat.Action buildTurnOffAutoAction(Context context, Class<? extends BaseNavigationActivity> cls) {
		Bundle chainNavigation = new Bundle();
		ArrayList<String> fragmentsToBuild = new ArrayList<String>();
		fragmentsToBuild.add("MAIN_FRAGMENT_PLACEHOLDER");
		fragmentsToBuild.add(MainFragment.class.getName());
		fragmentsToBuild.add(BatteryStateTabFragment.class.getName());
		chainNavigation.putStringArrayList("CHAIN_NAVIGATION_KEY", fragmentsToBuild);

		Intent intent;

		// Without the system settings permission, the button opens the permission screen instead
		// of the landing activity. It carries the same extras either way.
		if (AppPermission.MODIFY_SYSTEM_SETTINGS.isGranted(context)) {
			intent = new Intent(context, cls);
		} else {
			intent = new Intent(context, BatteryNotificationPermissionActivity.class);
		}

		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

		ArrayList<String> tracking = new ArrayList<String>();
		tracking.add("Notificatoin");
		tracking.add("Battery_threshold");
		tracking.add("button_power_save_auto_off");
		chainNavigation.putStringArrayList("NOTI_ANALYTICS", tracking);
		chainNavigation.putIntegerArrayList("NOTI_ID_REMOVE", getNotificationIdsToRemove());
		chainNavigation.putInt("change_power_save_state",
				TuneUpManager.STATE_AUTO);

		intent.putExtras(chainNavigation);

		PendingIntent pending = PendingIntent.getActivity(context,
				2000, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		return new NotificationCompat.Action(DrawableRes.notification_turn_off_icon,
				context.getString(StringRes.battery_save_notification_power_save_button_turn_on), pending);
	}

	/**
	 * @param context
	 *            Current context.
	 * @param cls
	 *            Notification activity.
	 * @return The "View Settings" action for the notification.
	 */
	private NotificationCompat.Action buildSettingsAction(Context context, Class<? extends BaseNavigationActivity> cls) {
		Bundle chainNavigation = new Bundle();
		ArrayList<String> fragmentsToBuild = new ArrayList<String>();
		fragmentsToBuild.add("MAIN_FRAGMENT_PLACEHOLDER");
		fragmentsToBuild.add(MainFragment.class.getName());
		fragmentsToBuild.add(BatteryStateTabFragment.class.getName());
		// This chain goes one step deeper than the other actions and ends at BatteryMode, matching
		// the setNavigation chain of the power save notification.
		fragmentsToBuild.add(BatteryMode.class.getName());
		chainNavigation.putStringArrayList("CHAIN_NAVIGATION_KEY", fragmentsToBuild);

		Intent intent = new Intent(context, cls);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtras(chainNavigation);

		ArrayList<String> tracking = new ArrayList<String>();
		tracking.add("Notificatoin");
		tracking.add("Battery_powersave");
		tracking.add("button_view_settings");
		chainNavigation.putStringArrayList("NOTI_ANALYTICS", tracking);
		chainNavigation.putIntegerArrayList("NOTI_ID_REMOVE", getNotificationIdsToRemove());
		intent.putExtras(chainNavigation);

		PendingIntent pending = PendingIntent.getActivity(context, 4000, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		return new NotificationCompat.Action(DrawableRes.notification_settings_icon,
				context.getString(StringRes.battery_save_notification_power_save_button_settings), pending);
	}

	/**
	 * Show a "power save mode is active" notification.
	 * 
	 * @param context
	 *            Current context.
	 * @param level
	 *            Current battery level.
	 * @param lastLevelNotified
	 *            Last battery level displayed by the notification.
	 */
	private void showPowerSaveActiveNotification(Context context, int level, int lastLevelNotified) {
		// The "active" notification is held back by the same 10-point gap, so level changes under
		// 10 points do not refresh it.
		int diff = Math.abs(level - lastLevelNotified);
		if (diff < 10) { // Don't notify again since less than 10% have
			// passed
			Logger.log("lastBatteryLevelNotified = " + lastLevelNotified);
			Logger.log("its been less then 10% change in battery level since last battery related notificaion was displayed - not displaying a notification");
			return;
		}

		Bundle bundle = new Bundle();
		// Notification tracking
		bundle.putInt("NOTIFICATION_EXTRA_TOP", 9);
		bundle.putString("NOTIFICATION_EXTRA_AFTER", "auto_pwr_sv_notif_aftr");
		bundle.putString("EXTRA_NOTIFICATION_FROM", "Battery_powersave");

		String title = context.getString(StringRes.battery_save_notification_power_save_is_active);

		UiPreferences uiPref = new UiPreferences(context);
		Class<? extends BaseNavigationActivity> cls = uiPref.getLandingActivityClass();
		if (cls == null) {
			Logger.logError(" not available landing activity class");
			return;
		}

		// This must precede setLastNotifiedLevel below, since cancelling stores 200.
		cancelAllNotifications(context);

		NotificationCompat.Action turnOffAction = buildTurnOffAction(context, cls);
		NotificationCompat.Action whiteListAction = buildSettingsAction(context, cls);

		// Id 10 also appears in getNotificationIdsToRemove and cancelAllNotifications.
		new NotificationBuilder(context, 10)
				.setTitle(title)
				.setSubText(title)
				.setTextRes(StringRes.battery_save_notification_power_save_is_active_body)
				.setIconRes(DrawableRes.notification_avg_symbol)
				.setLargeIconRes(DrawableRes.battery_notification_icon_large_auto_power_save)
				.setLogoBackground(context.getResources().getColor(ColorRes.avg_notification_logo_background))
				.addExtras(bundle)
				.setFlags(Notification.FLAG_ONLY_ALERT_ONCE | Notification.FLAG_AUTO_CANCEL)
				.setNavigation(cls, "MAIN_FRAGMENT_PLACEHOLDER", MainFragment.class.getName(),
						BatteryStateTabFragment.class.getName(), BatteryMode.class.getName()).addAction(turnOffAction)
				.addAction(whiteListAction).show();

		NotificationTracker.trackShown(context, "Battery_powersave");
		settings.setLastNotifiedLevel(level);
	}

	/**
	 * Cancel the notification with the given id and reset the last notified battery level.
	 * 
	 * @param context
	 * @param id
	 */
	public static void cancelNotification(Context context, int id) {
		Logger.logEntry();
		try {
			// 200 lies outside 0–100, so the next |level - 200| is at least 100 and the next
			// notification passes the 10-point gap. The reset happens before the cancel and stays
			// even if the cancel fails.
			new TuneUpManager(context).setLastNotifiedLevel(200);

			NotificationManager mNotificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			mNotificationManager.cancel(id);
		} catch (NullPointerException npe) {
			Logger.logError("Couldn't cancel notification. Internal error");
		}
	}

	/**
	 * Remove all battery notifications.
	 * 
	 * @param context
	 */
	private static void cancelAllNotifications(Context context) {
		// Each call also stores 200 as the last level, so the 10-point gap restarts after this.
		cancelNotification(context, 11);
		cancelNotification(context, 10);
		cancelNotification(context, 21);
	}

	/**
	 * Turn off auto power save mode if it was on due to low battery situation.
	 * 
	 * @param context
	 *            Current context.
	 * @param level
	 *            Current battery level.
	 * @param status
	 *            Current battery state.
	 */
	private void restoreBatterySettings(Context context, int level, int status) {
		Logger.logEntry();

		// A manually enabled mode is never turned off here.
		if (settings.isPowerSaveManual()) {
			return;
		}

		boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING;
		boolean notReachedPowerSaveThreshold = level > settings.getAutoPowerSaveThreshold();

		boolean isAutoPowerSaveEnabled = settings.isAutoPowerSaveEnabled();
		boolean isPowerSaveOn = settings.isPowerSaveEnabled();

		// This proceeds only when auto power save is on, the mode is on, and the device is
		// charging or above the auto threshold. For example, with a threshold of 15, level 16 on
		// battery turns it off.
		if (!isAutoPowerSaveEnabled || !(isCharging || notReachedPowerSaveThreshold) || !isPowerSaveOn) {
			return;
		}

		Logger.log("Restoring battery settings, cancle battery save mode");
		PowerSaveController.disablePowerSave(context, false);
		cancelAllNotifications(context);
	}

	/**
	 * Reset the power save flag when the battery is above the auto power save threshold or charging.
	 * 
	 * @param level
	 * @param status
	 */
	private void disableAutoPowerSaveIfNeeded(int level, int status) {
		// Only the stored flag is cleared; the mode itself is not switched off here.
		boolean notReachedPowerSaveThreshold = level > settings.getAutoPowerSaveThreshold();
		boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING;
		if (notReachedPowerSaveThreshold || charging) {
			settings.setPowerSaveEnabled(false);
		}
	}

	/**
	 * Pre-load the overlay events once the battery level is within 3% of a threshold and the device is not
	 * charging.
	 * 
	 * @param context
	 * @param level
	 * @param status
	 */
	private void sendOverlayEvents(Context context, int level, int status) {
		// Subtracting 3 starts the preload 3 points early: with a threshold of 20, level 23
		// qualifies and 24 does not.
		boolean thresholdReached = level - 3 <= settings.getThresholdLevel();
		boolean thresholdAutoPowerSaveReached = level - 3 <= settings.getAutoPowerSaveThreshold();
		boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING;
		if ((thresholdReached || thresholdAutoPowerSaveReached) && !charging) {
			// The auto power save events need that feature on. The threshold events below do not
			// check whether battery notifications are enabled.
			if (settings.isAutoPowerSaveEnabled() && thresholdAutoPowerSaveReached) {
				Bundle b1 = new Bundle();
				b1.putInt("EVENT", 9);
				b1.putString("OVERLAY_LOAD_TYPE", OcmManager.OverlayLoadType.PRE_LOAD.name());
				// These events are scheduled again on every battery change while in range and not
				// charging.
				AnalyticsBridge.scheduleOverlayEvent(context, 27000, 0, b1);

				Bundle b2 = new Bundle();
				b2.putInt("EVENT", 10);
				b2.putString("OVERLAY_LOAD_TYPE", OcmManager.OverlayLoadType.PRE_LOAD.name());
				AnalyticsBridge.scheduleOverlayEvent(context, 27000, 0, b2);
			}

			if (thresholdReached) {
				Bundle b1 = new Bundle();
				b1.putInt("EVENT", 7);
				b1.putString("OVERLAY_LOAD_TYPE", OcmManager.OverlayLoadType.PRE_LOAD.name());
				AnalyticsBridge.scheduleOverlayEvent(context, 27000, 0, b1);

				Bundle b2 = new Bundle();
				b2.putInt("EVENT", 8);
				b2.putString("OVERLAY_LOAD_TYPE", OcmManager.OverlayLoadType.PRE_LOAD.name());
				AnalyticsBridge.scheduleOverlayEvent(context, 27000, 0, b2);
			}
		}
	}

	/**
	 * Turn on battery related receiver according to setting.
	 * 
	 * @param context
	 *            Current context.
	 * @param shouldRegister
	 *            Whether to register or unregister the receiver.
	 */
	public void registerPowerSaveReceiver(Context context, boolean shouldRegister) {
		Logger.logEntry();

		if (shouldRegister) {
			// Nothing is registered when both features are off, and an existing registration is
			// left as is.
			if (!settings.isBatteryNotificationsEnabled() && !settings.isAutoPowerSaveEnabled()) {
				return;
			}
			if (powerSaveReceiver == null) {
				powerSaveReceiver = new BatteryChangedReceiver(1);
			}
			context.registerReceiver(powerSaveReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		} else {
			Logger.logEntry();
			try {
				if (powerSaveReceiver != null) {
					context.unregisterReceiver(powerSaveReceiver);
				}
			} catch (Exception e) {
				Logger.logError(e);
			}
			// This is cleared even if unregistering threw, so the next register call creates a new
			// receiver.
			powerSaveReceiver = null;
		}
	}

	public void updateWidget(Context context, Bundle bundle) {
		AnalyticsBridge.scheduleOverlayEvent(context, 25000, 8, BatteryWidgetPlugin.getWidgetData());
	}

	/**
	 * Turn on or off the battery threshold receiver.
	 * 
	 * @param context
	 *            Current context.
	 * @param shouldRegister
	 *            Whether to register or unregister the receiver.
	 */
	public void registerThresholdReceiver(Context context, boolean shouldRegister) {
		Logger.logEntry();
		if (shouldRegister) {
			// Registration happens only when the receiver is first created, so repeated calls do
			// not register it twice.
			if (thresholdReceiver == null) {
				thresholdReceiver = new BatteryChangedReceiver(2);
				context.registerReceiver(thresholdReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
			}
		} else {
			try {
				if (thresholdReceiver != null) {
					context.unregisterReceiver(thresholdReceiver);
				}
				// This is inside the try. If unregistering throws, the reference is kept and a
				// later register call will not register again.
				thresholdReceiver = null;
			} catch (Exception e) {
				Logger.logError(e);
			}
		}
	}
}
