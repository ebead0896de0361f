/*
 * Implements a Feature whose callbacks drive a usage-access reminder notification and some badge
 * bookkeeping. onServiceStarted records the SDK level, shows the reminder after an OS upgrade,
 * starts watching the usage-stats app-op and registers a preference listener, and onDestroy stops
 * the watcher. The daily onLicenseUpdate(License) call and a start task with the matching
 * parameter can also show the reminder, each only when usage access is missing and at least one
 * app is locked. The static lastUsageStatsMode is shared by onServiceStarted and the permission
 * listener, so only real mode changes cause a reaction.
 */
package com.obvivik;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import com.obvivik.applocker.AppLocker;
import com.obvivik.permissions.AppOpsHelper;
import com.obvivik.permissions.PermissionChecker;
import com.obvivik.permissions.PermissionRevokedActivity;
import com.obvivik.resources.R;
import com.obvivik.tuneup.UsageStatsUtil;
import com.obvivik.ui.AntivirusLandingActivity;
import com.obvivik.ui.privacy.PrivacyScreen;
import com.ixvozo.toolkit.Feature;
import com.ixvozo.toolkit.config.ConfigSnapshot;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.tasks.Module;
import com.ixvozo.ui.badge.BadgeManager;
import com.ixvozo.ui.badge.BadgePrefsProvider;
import com.ixvozo.ui.badge.BadgeStorageFactory;
import com.ixvozo.ui.general.utils.NotificationBuilder;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class AvFeature implements Feature
{
	/**
	 * 7 × 86,400,000 = 604,800,000 ms, the minimum gap the daily check keeps between two
	 * reminders.
	 */
	public static final long WEEK_IN_MILLIS = TimeUnit.DAYS.toMillis(7) ;
	private Context context;
	private SharedPreferences prefs;
	/**
	 * This fires on every change in the badge prefs. The first time the key turns true while the
	 * activation flag is still false, it sets the flag and unregisters itself, so later changes of
	 * the key do nothing.
	 */
	private SharedPreferences.OnSharedPreferenceChangeListener firstScanListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
		@Override
		public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
			if (!FirstScanBadgeTrigger.FirstScanBadgePrefs.isActivated(context) && key.equals("first_scan_badge_trigger") && prefs.getBoolean(key, false)) {
				FirstScanBadgeTrigger.FirstScanBadgePrefs.setActivated(context, true);
				AvFeature.this.prefs.unregisterOnSharedPreferenceChangeListener(firstScanListener);
			}
		}
	};
	private UsageStatsPermissionListener usageStatsListener;
	/**
	 * Holds the last app-op mode seen and is seeded in onServiceStarted. It is static, so every
	 * listener instance compares against the same value.
	 */
	private static int lastUsageStatsMode;

	public static class UsageStatsPermissionListener implements AppOpsManager.OnOpChangedListener {

		private Context context;

		public UsageStatsPermissionListener(Context context) {
			this.context = context;
		}

		@Override
		public void onOpChanged(String op, String packageName) {
			// The listener reacts to either op for this package but always reads the usage-stats
			// mode. It ignores an unchanged mode or MODE_ERRORED, so repeated callbacks with no
			// change do not reopen the activity.
			if ((op.equals("android:get_usage_stats") || op.equals("android:monitor_location_high_power"))
					&& packageName.equals(context.getPackageName())) {

				int mode = new AppOpsHelper(context).getUsageStatsMode("android:get_usage_stats", false);
				if (mode != AppOpsManager.MODE_ERRORED && mode != lastUsageStatsMode) {
					lastUsageStatsMode = mode;
					// Revocation opens the revoked-permission screen, and NEW_TASK lets it start
					// from the application context that onServiceStarted passes in. A mode other
					// than IGNORED or ALLOWED only updates lastUsageStatsMode.
					if (mode == AppOpsManager.MODE_IGNORED) {
						Intent accUsage = new Intent(context, PermissionRevokedActivity.class);
						accUsage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
								| Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
						context.startActivity(accUsage);
						AppLockTimer.setUsageStatsGranted(false);
					} else if (mode == AppOpsManager.MODE_ALLOWED) {
						AppLockTimer.setUsageStatsGranted(true);
					}
				}
			}
		}
	}

	public static class PrefsProvider {
		public static SharedPreferences getPrefs(Context context) {
			return context.getSharedPreferences("av_feature_prefs", Context.MODE_PRIVATE);
		}
	}

	public AvFeature(final Context context, final ConfigSnapshot settings) {
		this.context = context.getApplicationContext();
		// This uses the same id that getFeatureId returns, and setServiceCallback repeats the same
		// registration.
		settings.registerPreferences(91000, PrefsProvider.getPrefs(context));
		prefs = new BadgePrefsProvider(context).load(context);
	}

	private void showOsUpgradeNotification(){
		new NotificationBuilder(context, 91001)
				.setSubText(context.getString(R.string.permission_notification_os_upgrade_title))
				.setTitle(context.getString(R.string.permission_notification_os_upgrade_title))
				.setText(context.getString(R.string.permission_notification_os_upgrade_body))
				.setSmallIcon(R.drawable.notification_avg_symbol)
				.setLogoBackground(context.getResources().getColor(R.color.avg_notification_logo_background))
				.setNavigation(AntivirusLandingActivity.class, new String []{"MAIN_FRAGMENT_PLACEHOLDER", PrivacyScreen.class.getName()} )
				.show();
		// Storing the time feeds the one-week check in maybeShowUpgradeNotification, whichever
		// path showed the notification.
		AppLockTimer.setOsUpgradeNotificationTime(System.currentTimeMillis());
	}

	private int countLockedApps() {
		return AppLocker.getInstance().countSettingsApps(context);
	}

	private void maybeShowUpgradeNotification() {
		// Example: if the reminder was last shown at time T, the daily check at T+6 days skips it
		// and the check at T+7 days shows it again, provided usage access is still missing and an
		// app is locked.
		if (!UsageStatsUtil.hasUsageAccess(context, true)
				&& (System.currentTimeMillis()- AppLockTimer.getOsUpgradeNotificationTime()) >= WEEK_IN_MILLIS
				&& countLockedApps() > 0 ) {
			showOsUpgradeNotification();
		}
	}

	@Override
	public int getFeatureId()
	{
		return 91000;
	}

	@Override
	public void handleAlarm(Bundle taskParams)
	{
		// empty
	}

	@Override
	public void handleStart(Bundle taskParams)
	{
		try
		{
			// Missing params or a missing key give -1, which matches no case; any exception is
			// logged, not rethrown.
			switch(taskParams != null ? taskParams.getInt("__SAC2", -1) : -1)
			{
				case 91002:
					if (!UsageStatsUtil.hasUsageAccess(context, false) && countLockedApps() > 0) {
						showOsUpgradeNotification();
					}
					break;
			}
		}
		catch (Exception e)
		{
			Logger.logException(e);
		}
	}

	@Override
	public void onDestroy()
	{
		// This stops watching only under the same support check that onServiceStarted used to
		// start watching.
		if (UsageStatsUtil.isUsageStatsSupported(context)) {
			new AppOpsHelper(context).stopWatching(usageStatsListener);
		}
	}

	@Override
	public void onServiceStarted(boolean firstTime)
	{
		// The SDK level is stored on the first start and refreshed after each check; later starts
		// compare the running level against it.
		if (firstTime) {
			AppLockTimer.setLastSdkVersion(Build.VERSION.SDK_INT);
		}

		// Example: with a stored level of 30 and a running level of 33, the reminder shows once;
		// the store on the next line makes the following start compare 33 with 33.
		if (!UsageStatsUtil.hasUsageAccess(context, true)
				&& Build.VERSION.SDK_INT > AppLockTimer.getLastSdkVersion()
				&& countLockedApps() > 0){
			showOsUpgradeNotification();
		}
		AppLockTimer.setLastSdkVersion(Build.VERSION.SDK_INT);

		/* Watch changes of the usage stats permission */
		if (UsageStatsUtil.isUsageStatsSupported(context)) {
			usageStatsListener = new UsageStatsPermissionListener(context);
			AppOpsHelper helper = new AppOpsHelper(context);
			helper.startWatching("android:get_usage_stats", usageStatsListener);
			// The mode is seeded after watching begins, so the first callback compares against the
			// current mode.
			lastUsageStatsMode = helper.getUsageStatsMode("android:get_usage_stats", false);
		}

		prefs.registerOnSharedPreferenceChangeListener(firstScanListener);

		// The first start skips the badge refresh; later starts build a new BadgeManager with the
		// same triggers and refresh it.
		if (!firstTime) {
			new BadgeManager(context, new BadgeStorageFactory().create(context),
					new BadgeItemsProvider().getBadgeItems()).refresh();
		}
	}

	@Override
	public void onLicenseUpdate(License currentLicense, boolean majorVersionChanged)
	{
		// empty
	}

	@Override
	public void onLicenseUpdate(License currentLicense)
	{
		// This is called in daily update
		Logger.log("AVFeature", "Daily task was triggered");
		maybeShowUpgradeNotification();
		new PermissionChecker(context).revokeDataUsageIfNeeded();
	}

	@Override
	public void setTaskTypes(List<Class<? extends Module>> taskList)
	{

	}

	@Override
	public void setServiceCallback(ConfigSnapshot settings) {
		settings.registerPreferences(91000, PrefsProvider.getPrefs(context));
		new BadgeManager(context, new BadgeStorageFactory().create(context), new BadgeItemsProvider().getBadgeItems()).update();
	}
}
