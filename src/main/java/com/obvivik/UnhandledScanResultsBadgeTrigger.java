/*
 * Badge trigger that reports unhandled scan results from the scan database, shows the app icon
 * badge from a stored flag, and asks for a check interval of one day (86,400,000 ms).
 */
package com.obvivik;

import android.content.Context;

import com.obvivik.core.scanners.DatabaseStatusChecker;
import com.ixvozo.ui.badge.BadgeTrigger;

import java.util.concurrent.TimeUnit;

public class UnhandledScanResultsBadgeTrigger extends BadgeTrigger {

    public static final long DAY_IN_MILLIS = TimeUnit.DAYS.toMillis(1);

    @Override
    public String getTriggerName() {
        return "unhandled_scan_results_badge_trigger";
    }

    @Override
    public boolean hasUnhandledResults(Context context) {
        DatabaseStatusChecker dbChecker = new DatabaseStatusChecker(context);
        // When the database is unavailable, the && stops before getUnhandledCount is called, and
        // the result is false.
        return dbChecker.isAvailable() && dbChecker.getUnhandledCount() > 0;
    }

    @Override
    public boolean shouldShowAppIconBadge(Context context) {
        boolean appIconThreatsFound = PrefsProvider.Main.getPrefs(context).getBoolean("app_icon_threats_found", false);
        return appIconThreatsFound;
    }

    @Override
    public long getIntervalMillis(Context context) {
        return DAY_IN_MILLIS;
    }
}
