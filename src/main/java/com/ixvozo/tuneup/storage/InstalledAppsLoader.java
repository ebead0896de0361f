/*
 * Builds the list of installed apps to show on a background loader. It queries the package
 * manager, drops system, excluded and zero-size apps, and hands a package-name map to
 * AppInfoCollector. It then sets the install location, sorts with the supplied comparator and
 * attaches icons. loadApplications runs these steps in that order on the same ApplicationData
 * objects.
 */
package com.ixvozo.tuneup.storage;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.ixvozo.performance.utils.collectors.AppInfoCollector;
import com.ixvozo.performance.utils.data.ApplicationData;
import com.ixvozo.toolkit.logs.ExceptionLogger;
import com.ixvozo.tuneup.AppComparator;
import com.ixvozo.ui.general.loaders.AsyncLoader;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class InstalledAppsLoader extends AsyncLoader {

	/**
	 * Keyed by package name; any non-null value hides that package, via AppFilter.
	 */
	private Map excludedPackages;
	private AppComparator comparator;

	public InstalledAppsLoader(Context context, Map excludedPackages, AppComparator comparator) {
		super(context);
		this.excludedPackages = excludedPackages;
		this.comparator = comparator;
	}

	/**
	 * Returns the sorted list, or null when no app qualifies.
	 */
	@Override
	public Object loadInBackground() {
		return loadApplications();
	}

	public List loadApplications() {
		PackageManager packageManager = getContext().getPackageManager();
		List apps = queryInstalledApps(packageManager, 0);

		// Callers get null rather than an empty list.
		if (apps == null || apps.isEmpty()) {
			return null;
		}

		// The map values are the same objects as the list entries, so changes made through the map
		// show in the returned list. A duplicate package name keeps only the last entry in the
		// map.
		Map installedApps = new HashMap();
		for (Object appObj : apps) {
			ApplicationData app = (ApplicationData) appObj;
			installedApps.put(app.packageName, app);
		}

		AppInfoCollector missingInfoCollector = new AppInfoCollector();
		missingInfoCollector.collect(getContext(), installedApps);

		resolveInstallLocations(apps);
		sortApps(apps);
		loadIcons(packageManager, apps);

		return apps;
	}

	/**
	 * Passing flags 1 keeps system and excluded apps too; the package manager query itself always
	 * uses 0.
	 */
	private List queryInstalledApps(PackageManager packageManager, int flags) {
		List apps = new ArrayList();
		List installedApplications = packageManager.getInstalledApplications(0);
		ListIterator iterator = installedApplications.listIterator();
		// Reads one element ahead and ends when the ternary below yields null once the iterator is
		// exhausted.
		ApplicationInfo packageApp = (ApplicationInfo) iterator.next();
		while (packageApp != null) {
			// if this is an allowable packages to show
			if (!AppFilter.isSystemApp(packageApp, this.excludedPackages) || flags == 1) {
				ApplicationData app = new ApplicationData();
				app.packageName = packageApp.packageName.trim();
				app.sourceDir = packageApp.sourceDir;
				// File.length gives 0 for a missing or unreadable path, so such apps are dropped
				// at the size check.
				File appSize = new File(app.sourceDir);
				app.apkSize = appSize.length();
				app.flags = packageApp.flags;
				app.uid = packageApp.uid;
				app.label = packageManager.getApplicationLabel(packageApp).toString().trim();
				if (app.apkSize > 0) {
					apps.add(app);
				}
			}
			packageApp = (iterator.hasNext() ? (ApplicationInfo) iterator.next() : null);
		}
		return apps;
	}

	private void resolveInstallLocations(List apps) {
		// Below API 8, installLocation is left at its default.
		if (Build.VERSION.SDK_INT >= 8) {
			ListIterator iterator = apps.listIterator();
			while (iterator.hasNext()) {
				ApplicationData appObj = (ApplicationData) iterator.next();
				resolveInstallLocation(appObj);
			}
		}
	}

	/**
	 * Encodes 2 when the app is flagged as on external storage. It encodes 1 for a non-system app
	 * without flag 0x20000000 whose declared location is 0 or 2, and 0 otherwise; for example, a
	 * third-party app declaring 0 gets 1.
	 */
	private void resolveInstallLocation(ApplicationData app) {
		if (Build.VERSION.SDK_INT >= 8) {
			int byteInstallLocation = 0;
			if ((app.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0) {
				byteInstallLocation = 2;
			} else {
				PackageInfo pi = null;
				PackageManager pm = getContext().getPackageManager();
				try {
					pi = pm.getPackageInfo(app.packageName, 0);
				} catch (Exception e1) {
					// pi stays null on failure, so the location falls back to 0.
					ExceptionLogger.log(e1);
				}
				if ((app.flags & 0x20000000) == 0 && (app.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && pi != null) {
					int fieldValue = getInstallLocation(pi);
					byteInstallLocation = ((fieldValue == 2 || fieldValue == 0) ? 1 : 0);
				}
			}
			app.installLocation = (byte) byteInstallLocation;
		} else {
			app.installLocation = 0;
		}
	}

	/**
	 * Reads installLocation by reflection. It returns -2 when reflection fails or the API is below
	 * 8, which the caller maps to 0.
	 */
	private static int getInstallLocation(PackageInfo pi) {
		if (Build.VERSION.SDK_INT >= 8) {
			Field locationIntField;
			try {
				locationIntField = PackageInfo.class.getDeclaredField("installLocation");
				locationIntField.setAccessible(true);
				return locationIntField.getInt(pi);
			} catch (SecurityException e) {
				ExceptionLogger.log(e);
			} catch (NoSuchFieldException e) {
				ExceptionLogger.log(e);
			} catch (IllegalArgumentException e) {
				ExceptionLogger.log(e);
			} catch (IllegalAccessException e) {
				ExceptionLogger.log(e);
			}
		}
		return -2;
	}

	private void sortApps(List apps) {
		// Sorts in place, so the caller's list is reordered.
		Collections.sort(apps, this.comparator);
	}

	/**
	 * An app whose icon lookup fails stays in the list with no icon.
	 */
	private void loadIcons(PackageManager packageManager, List apps) {
		ListIterator iterator = apps.listIterator();
		while (iterator.hasNext()) {
			ApplicationData app = (ApplicationData) iterator.next();
			try {
				app.icon = packageManager.getApplicationIcon(app.packageName);
			} catch (Exception e) {
				ExceptionLogger.log(e);
			}
		}
	}

}
