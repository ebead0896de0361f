package com.obvivik.applocker;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.support.v4.content.AsyncTaskLoader;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Loads the launcher apps (other than this one) with their locked state, sorted by label; the
 * sensitive app to promote, if any, comes first. The package lists handed in are refilled: all
 * listed packages and the locked ones.
 */
public class AppListLoader extends AsyncTaskLoader<AppListLoader.Result> {

    public static class Result {
        public final List<AppEntry> allApps;
        public final List<String> lockedApps;
        public final List<String> apps;

        Result(List<AppEntry> allApps, List<String> lockedApps, List<String> apps) {
            this.allApps = allApps;
            this.lockedApps = lockedApps;
            this.apps = apps;
        }
    }

    private final List<String> apps;
    private final List<String> lockedApps;
    private String sensitiveApp;
    private Result result;

    public AppListLoader(Context context, List<String> apps, List<String> lockedApps) {
        super(context);
        this.apps = apps;
        this.lockedApps = lockedApps;
    }

    public void setSensitiveApp(String packageName) {
        sensitiveApp = packageName;
    }

    @Override
    public Result loadInBackground() {
        Context context = getContext();
        PackageManager pm = context.getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN, null);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> infos = pm.queryIntentActivities(launcher, 0);
        AppLocker locker = AppLocker.getInstance();

        List<AppEntry> entries = new ArrayList<AppEntry>();
        Set<String> seen = new HashSet<String>();
        AppEntry promoted = null;
        if (infos != null) {
            for (ResolveInfo info : infos) {
                String pkg = info.activityInfo.packageName;
                if (pkg.equals(context.getPackageName()) || !seen.add(pkg)) {
                    continue;
                }
                AppEntry entry = new AppEntry();
                entry.resolveInfo = info;
                CharSequence label = info.loadLabel(pm);
                entry.label = label != null ? label.toString() : pkg;
                entry.selected = locker.isPackageEnabled(context, pkg);
                if (!TextUtils.isEmpty(sensitiveApp) && sensitiveApp.equals(pkg)) {
                    promoted = entry;
                } else {
                    entries.add(entry);
                }
            }
        }
        Collections.sort(entries);
        if (promoted != null) {
            entries.add(0, promoted);
        }

        List<String> allPackages = new ArrayList<String>();
        List<String> locked = new ArrayList<String>();
        for (AppEntry entry : entries) {
            String pkg = entry.resolveInfo.activityInfo.packageName;
            allPackages.add(pkg);
            if (entry.selected) {
                locked.add(pkg);
            }
        }
        return new Result(entries, refill(lockedApps, locked), refill(apps, allPackages));
    }

    private static List<String> refill(List<String> target, List<String> values) {
        if (target == null) {
            return values;
        }
        synchronized (target) {
            target.clear();
            target.addAll(values);
        }
        return target;
    }

    @Override
    protected void onStartLoading() {
        if (result != null) {
            deliverResult(result);
        }
        if (takeContentChanged() || result == null) {
            forceLoad();
        }
    }

    @Override
    public void deliverResult(Result data) {
        result = data;
        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    @Override
    protected void onReset() {
        onStopLoading();
        result = null;
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }
}
