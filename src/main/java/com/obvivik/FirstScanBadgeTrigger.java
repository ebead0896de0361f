/*
 * Badge trigger that shows while the first scan has not been done, and only when
 * "app_icon_first_scan" is set in the main preferences. Its delay is 2 hours until the activation
 * flag in FirstScanBadgePrefs is set, and 3 days after that. The flag lives in its own private
 * preferences file, separate from the main preferences.
 */
package com.obvivik;

import android.content.Context;
import android.content.SharedPreferences;

import com.obvivik.core.scanners.DatabaseStatusChecker;
import com.ixvozo.ui.badge.BadgeTrigger;

import java.util.concurrent.TimeUnit;

public class FirstScanBadgeTrigger extends BadgeTrigger {

    public static final long SHORT_DELAY_MS = TimeUnit.HOURS.toMillis(2);
    public static final long LONG_DELAY_MS = TimeUnit.DAYS.toMillis(3);

    @Override
    public long getDelayMillis(Context context) {
        // The stored flag picks the delay: false gives 2 hours, true gives 3 days.
        return FirstScanBadgePrefs.isActivated(context) ? LONG_DELAY_MS : SHORT_DELAY_MS;
    }

    @Override
    public String getName() {
        return "first_scan_badge_trigger";
    }

    @Override
    public boolean shouldShow(Context context) {
        // Shown only while DatabaseStatusChecker reports no completed first scan.
        return !new DatabaseStatusChecker(context).isFirstScanDone();
    }

    @Override
    public boolean isEnabled(Context context) {
        // Off unless the key has been set to true.
        return PrefsProvider.Main.getPrefs(context).getBoolean("app_icon_first_scan", false);
    }

    public static class FirstScanBadgePrefs {
        private static final String PREFS_NAME = "first_scan_badge_trigger_prefs";
        private static final String KEY_ACTIVATED = "first_scan_badge_activated_for_the_first_time";

        public static void setActivated(Context context, boolean activated) {
            // commit writes synchronously, so isActivated sees the new value as soon as this
            // returns.
            getPrefs(context).edit().putBoolean(KEY_ACTIVATED, activated).commit();
        }

        public static boolean isActivated(Context context) {
            return getPrefs(context).getBoolean(KEY_ACTIVATED, false);
        }

        private static SharedPreferences getPrefs(Context context) {
            return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
    }
}
