/*
 * Builds the list of running apps that count as candidates by passing the running-app set from
 * ProcessUtils through launcher, ignore, device-admin and exclusion checks. The collaborators
 * arrive by injection and are read again on every collectCandidates call, so changes to the ignore
 * or exclusion sets take effect on the next call.
 */
package com.obvivik.tablet.billing;

import android.app.ActivityManager;
import android.content.Context;

import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.util.PackageUtils;
import com.avast.android.mobilesecurity.util.ProcessInfo;
import com.avast.android.mobilesecurity.util.ProcessUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CandidateAppProvider {
	private Context context;
	private final PackageExclusions exclusions;
	private final IgnoredPackageList ignoreList;
	private final AppSettings prefs;

	@Inject
	public CandidateAppProvider(@Application Context context,
			PackageExclusions exclusions, IgnoredPackageList ignoreList, AppSettings prefs) {
		this.context = context;
		this.exclusions = exclusions;
		this.ignoreList = ignoreList;
		this.prefs = prefs;
	}

	/**
	 * Returns an empty list when no running apps are reported; otherwise a process is kept only if
	 * it passes every check below in turn.
	 */
	List<ProcessInfo> collectCandidates() {
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		Set<ProcessInfo> processes = ProcessUtils.getRunningApps(context, prefs);
		Set<String> launcherPackages = PackageUtils.getLauncherPackages(context);
		Set<ProcessInfo> candidates = new HashSet<ProcessInfo>();

		if (processes != null && processes.size() > 0) {
			for (ProcessInfo process : processes) {
				String packageName = process.getProcessName();

				// A colon in an Android process name marks a secondary process of a package, so
				// such names are skipped.
				if (packageName.contains(":"))
					continue;

				if (!launcherPackages.contains(packageName))
					continue;

				if (ignoreList.getIgnoredPackages().contains(packageName))
					continue;

				if (PackageUtils.isDeviceAdmin(context, packageName))
					continue;

				if (exclusions.getSafePackages().contains(packageName))
					continue;

				if (exclusions.getTrustedPackages().contains(packageName))
					continue;

				if (exclusions.getUserExcludedPackages().contains(packageName))
					continue;

				// The app's own package is never a candidate.
				if (context.getApplicationContext().getPackageName().equals(packageName))
					continue;

				// update memory usage
				if (process.getStartTime() == 0) {
					process.setStartTime(ProcessUtils.getPrivateDirtyKb(activityManager, process.getPid()));
				}

				// The HashSet merges duplicates by ProcessInfo equality, and the result is copied
				// into a new ArrayList with no set order.
				candidates.add(process);
			}
		}

		return new ArrayList<ProcessInfo>(candidates);
	}
}
