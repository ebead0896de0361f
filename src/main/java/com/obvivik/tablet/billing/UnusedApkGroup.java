/*
 * Gathers APK files from entry updates whose package is already installed at the same or a newer
 * version, reading both version codes through PackageInfoProvider.
 */
package com.obvivik.tablet.billing;

import android.content.pm.PackageInfo;

import com.avast.android.cleanercore.exception.InvalidApkFileException;
import com.avast.android.cleanercore.exception.PackageManagerException;

import eu.inmite.android.fw.DebugLog;
import eu.inmite.android.fw.ServiceLocator;

public class UnusedApkGroup extends FilteredGroup<ScanFile> {

	public static boolean isUnusedApk(ScanFile file) {
		// look for APKs of the same or lower version
		if (file.hasExtension("apk")) {
			// An unreadable APK or a failed package lookup is logged and treated as not unused
			// rather than thrown.
			try {
				PackageInfoProvider provider = ServiceLocator.get(PackageInfoProvider.class);
				PackageInfo fileApp = provider.getApkInfo(file.getPath());
				if (provider.isInstalled(fileApp.packageName)) {
					PackageInfo installedApp = provider.getPackageInfo(fileApp.packageName);
					int minVersion = fileApp.versionCode;
					if (minVersion != 0) {
						if (installedApp.versionCode >= minVersion) {
							// file version is equal to or lower than currently installed app
							return true;
						}
					}
				}
			} catch (InvalidApkFileException e) {
				DebugLog.warn("UnusedAPKsGroup.matchStorageItem() - getting apk info failed. " + e.toString());
			} catch (PackageManagerException e) {
				DebugLog.warn("UnusedAPKsGroup.matchStorageItem() - getting installed app info failed. " + e.toString());
			}
		}
		return false;
	}

	@Override
	public void onItemUpdated(ScanEntry storageItem) {
		if (storageItem instanceof ScanFile) {
			ScanFile file = (ScanFile) storageItem;
			// Each update of an .apk file parses it and queries the package info again; nothing is
			// cached here.
			if (isUnusedApk(file)) {
				addItem(file);
			}
		}
	}

}
