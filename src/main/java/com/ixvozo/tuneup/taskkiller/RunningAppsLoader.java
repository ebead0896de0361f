/*
 * Background loader that fetches running apps through AppListQuery, sorts them by the current
 * static sort mode and attaches each package's icon before returning the list.
 */
package com.ixvozo.tuneup.taskkiller;

import android.content.Context;
import android.content.pm.PackageManager;

import com.ixvozo.ui.general.loaders.BaseAsyncLoader;

import java.util.ArrayList;
import java.util.Collections;

public class RunningAppsLoader extends BaseAsyncLoader {

	private boolean includeSystem;

	public RunningAppsLoader(Context context, boolean includeSystem) {
		super(context);
		this.includeSystem = includeSystem;
	}

	@Override
	public Object loadInBackground() {
		return loadApps();
	}

	public ArrayList<AppEntry> loadApps() {
		ArrayList<AppEntry> result = new AppListQuery(getContext().getPackageName()).getRunningApps(getContext(), includeSystem, false);

		Collections.sort(result);

		for (AppEntry entry : result) {
			try {
				entry.icon = getContext().getPackageManager().getApplicationIcon(entry.packageName);
			} catch (PackageManager.NameNotFoundException e) {
				// A package name the package manager cannot resolve gets the platform's default
				// app icon instead of failing the whole load.
				entry.icon = getContext().getResources().getDrawable(android.R.drawable.sym_def_app_icon);
			}
		}

		return result;
	}
}
