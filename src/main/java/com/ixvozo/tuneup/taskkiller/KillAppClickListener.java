/*
 * Kills the background processes of one row's package when its close button is tapped, then drops
 * that row from the adapter and redraws the list.
 */
package com.ixvozo.tuneup.taskkiller;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.view.View;

class KillAppClickListener implements View.OnClickListener {
	
	final RunningAppsAdapter adapter;
	final AppEntry app;
	
	KillAppClickListener(RunningAppsAdapter adapter, AppEntry app) {
		this.adapter = adapter;
		this.app = app;
	}

	@Override
	public void onClick(View v) {
		final ActivityManager am = (ActivityManager) adapter.context.getSystemService(Context.ACTIVITY_SERVICE);

		// killBackgroundProcesses exists from API 8; older releases fall back to restartPackage.
		if (Build.VERSION.SDK_INT >= 8) {
			am.killBackgroundProcesses(app.packageName);
		} else {
			am.restartPackage(app.packageName);
		}
		// remove matches through AppEntry.equals, which compares labels, so the first entry with
		// this label is removed.
		adapter.items.remove(app);
		adapter.notifyDataSetChanged();
	}

}
