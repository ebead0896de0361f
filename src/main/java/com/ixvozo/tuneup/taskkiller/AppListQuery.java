package com.ixvozo.tuneup.taskkiller;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Debug;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the running apps, one entry per package, with the memory its processes use. This app
 * itself is never listed. System apps are listed only when asked for (the processes tab).
 */
public class AppListQuery {

	private final String ownPackageName;

	public AppListQuery(String ownPackageName) {
		this.ownPackageName = ownPackageName;
	}

	public ArrayList<AppEntry> getRunningApps(Context context, boolean includeSystem, boolean loadIcons) {
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		PackageManager packageManager = context.getPackageManager();
		Map<String, AppEntry> entries = new LinkedHashMap<String, AppEntry>();

		List<ActivityManager.RunningAppProcessInfo> processes = activityManager == null ? null : activityManager.getRunningAppProcesses();
		if (processes == null) {
			return new ArrayList<AppEntry>();
		}

		for (ActivityManager.RunningAppProcessInfo process : processes) {
			String[] packages = process.pkgList != null ? process.pkgList : new String[]{process.processName};
			float memoryKb = getMemoryKb(activityManager, process.pid);
			for (String packageName : packages) {
				if (packageName == null || packageName.equals(ownPackageName)) {
					continue;
				}
				ApplicationInfo info;
				try {
					info = packageManager.getApplicationInfo(packageName, 0);
				} catch (PackageManager.NameNotFoundException e) {
					continue;
				}
				boolean system = (info.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0;
				if (system && !includeSystem) {
					continue;
				}
				AppEntry entry = entries.get(packageName);
				if (entry == null) {
					entry = new AppEntry();
					entry.packageName = packageName;
					entry.label = String.valueOf(info.loadLabel(packageManager));
					if (loadIcons) {
						entry.icon = info.loadIcon(packageManager);
					}
					entries.put(packageName, entry);
				}
				// a process shared by several packages counts once for each of them
				entry.memory += memoryKb;
			}
		}
		return new ArrayList<AppEntry>(entries.values());
	}

	private static float getMemoryKb(ActivityManager activityManager, int pid) {
		Debug.MemoryInfo[] info = activityManager.getProcessMemoryInfo(new int[]{pid});
		return info != null && info.length > 0 && info[0] != null ? info[0].getTotalPss() : 0f;
	}
}
