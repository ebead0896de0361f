/*
 * Checks device settings and adds a result for each risky one the user has not marked as ignored:
 * the stagefright flag, root, installs from unknown sources and USB debugging. The static checks
 * read secure settings or look for su files, and return false when reading fails. Each check is
 * independent, so one ignored setting does not skip the others.
 */
package com.obvivik.core.scanners;

import android.content.Context;
import android.provider.Settings;

import com.obvivik.core.scanners.data.IgnoredScanItems;
import com.obvivik.core.scanners.data.SettingsScanResultItem;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.ui.prefs.PrefsHelper;
import com.ixvozo.utils.DeviceHelper;

import java.io.File;

public class SettingsScanner extends AbstractScanner {

	private Context appContext;

	public SettingsScanner(Context context) {
		this.appContext = context.getApplicationContext();
	}

	/**
	 * True if an su file exists in any of the three system directories checked; any exception
	 * leaves the result false.
	 */
	public static boolean isRooted() {
		Logger.trace();
		boolean rooted = false;
		try {
			rooted = new File("/system/bin/su").exists();
			if (!rooted) {
				rooted = new File("/system/xbin/su").exists();
			}
			if (!rooted) {
				rooted = new File("/system/sbin/su").exists();
			}
		} catch (Exception e) {
			Logger.error(e);
		}
		Logger.info("got " + rooted);
		return rooted;
	}

	/**
	 * Counts as allowed only when the value is exactly "1"; null, empty, any other value or a
	 * failed read gives false.
	 */
	public static boolean isNonMarketAppsAllowed(Context context) {
		boolean nonMarketAllowed = false;

		try {
			String strAllowNonMarketApps = Settings.Secure.getString(context.getContentResolver(), "install_non_market_apps");
			if (strAllowNonMarketApps != null && !strAllowNonMarketApps.equals("")) {
				nonMarketAllowed = strAllowNonMarketApps.equals("1");
			}
		} catch (Exception e) {
			Logger.error("Unable to check Allow Non-Market apps setting. Assuming false");
		}
		return nonMarketAllowed;
	}

	/**
	 * Follows the same rule as the non-market check: only "1" means enabled, and a failed read
	 * means false.
	 */
	public static boolean isUsbDebugEnabled(Context context) {
		boolean debugEnabled = false;
		try {
			String strDebugEnabled = android.provider.Settings.Secure.getString(context.getContentResolver(), "adb_enabled");
			if (strDebugEnabled != null && !strDebugEnabled.equals("")) {
				debugEnabled = strDebugEnabled.equals("1");
			}
		} catch (Exception e) {
			Logger.error("Unable to check Usb Debug setting. Assuming false");
		}
		return debugEnabled;
	}

	@Override
	public void scan(ScanStep whatToScan, UpdateResult results) {

		if (appContext != null) {

			IgnoredScanItems ignoredItemList = new UpdateSettings(appContext).getIgnoredItems();

			if (!ignoredItemList.isSettingIgnored(SettingsScanResultItem.ScannedSettings.stagefright)) {

				// The stagefright entry depends on a stored preference that defaults to false and
				// on the device being a phone, not on a probe of the system.
				if (PrefsHelper.getBoolean(appContext, "show_stagefright_threat", false) && DeviceHelper.isPhoneDevice(appContext)) {
					results.getSettingsResults().add(new SettingsScanResultItem(SettingsScanResultItem.ScannedSettings.stagefright));
				}
			}
			if (!ignoredItemList.isSettingIgnored(SettingsScanResultItem.ScannedSettings.rooted)) {
				if (isRooted()) {
					results.getSettingsResults().add(new SettingsScanResultItem(SettingsScanResultItem.ScannedSettings.rooted));
				}
			}

			if (!ignoredItemList.isSettingIgnored(SettingsScanResultItem.ScannedSettings.allowsNonMarketApps)) {
				if (isNonMarketAppsAllowed(appContext)) {
					results.getSettingsResults().add(new SettingsScanResultItem(SettingsScanResultItem.ScannedSettings.allowsNonMarketApps));
				}
			}

			if (!ignoredItemList.isSettingIgnored(SettingsScanResultItem.ScannedSettings.debugModeAllowed)) {
				if (isUsbDebugEnabled(appContext)) {
					results.getSettingsResults().add(new SettingsScanResultItem(SettingsScanResultItem.ScannedSettings.debugModeAllowed));
				}
			}
		}
	}

	@Override
	public void stop() {
		// noop
	}

}
