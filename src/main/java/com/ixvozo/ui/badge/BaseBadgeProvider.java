/*
 * Base provider that broadcasts a badge-count intent and decides launcher support from a package
 * list that each subclass supplies.
 */
package com.ixvozo.ui.badge;

import android.content.Context;
import android.content.Intent;

import java.util.List;

public abstract class BaseBadgeProvider implements BadgeProvider {

    private Context context;

    public BaseBadgeProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    protected Context getContext() {
        return this.context;
    }

    @Override
    public void sendBadgeCount(int badgeCount, String packageName, String activityName) {
        // Sends an implicit broadcast carrying the count, the package and the launcher activity
        // class name as extras; subclasses may override this.
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", badgeCount);
        intent.putExtra("badge_count_package_name", packageName);
        intent.putExtra("badge_count_class_name", activityName);
        context.sendBroadcast(intent);
    }

    @Override
    public boolean supportsPackage(String homeLauncherPackage) {
        // Uses an exact string match against the subclass's list.
        return getPackageNames().contains(homeLauncherPackage);
    }

    public abstract List<String> getPackageNames();
}
