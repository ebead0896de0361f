package com.obvivik;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvozo.toolkit.ServiceMessenger;

/**
 * The app locker's settings: the unlock timer (while it is on, an app unlocked once stays unlocked
 * for the grace period), the usage-access state and the OS-upgrade notice. Kept in the
 * application's preferences; the toolkit's start gives the application context.
 */
public final class AppLockTimer {

    private static final String PREFS = "app_lock_timer";
    private static final String ACTIVE = "timer_active";
    private static final String USAGE_STATS_GRANTED = "usage_stats_granted";
    private static final String OS_UPGRADE_NOTIFICATION_TIME = "os_upgrade_notification_time";
    private static final String LAST_SDK_VERSION = "last_sdk_version";

    /** Whether the app locker's screen has asked for its permissions in this process. */
    public static boolean permissionsPrompted = false;

    private AppLockTimer() {
    }

    private static SharedPreferences prefs() {
        return ServiceMessenger.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isActive() {
        return prefs().getBoolean(ACTIVE, false);
    }

    public static void setActive(boolean active) {
        prefs().edit().putBoolean(ACTIVE, active).apply();
    }

    /** The grace period is the unlock timer: on while the timer is active. */
    public static boolean isGracePeriodEnabled() {
        return isActive();
    }

    public static void setUsageStatsGranted(boolean granted) {
        prefs().edit().putBoolean(USAGE_STATS_GRANTED, granted).apply();
    }

    public static boolean hasUsageAccess() {
        return prefs().getBoolean(USAGE_STATS_GRANTED, false);
    }

    public static void setOsUpgradeNotificationTime(long time) {
        prefs().edit().putLong(OS_UPGRADE_NOTIFICATION_TIME, time).apply();
    }

    public static long getOsUpgradeNotificationTime() {
        return prefs().getLong(OS_UPGRADE_NOTIFICATION_TIME, 0L);
    }

    public static void setLastSdkVersion(int sdkVersion) {
        prefs().edit().putInt(LAST_SDK_VERSION, sdkVersion).apply();
    }

    public static int getLastSdkVersion() {
        return prefs().getInt(LAST_SDK_VERSION, 0);
    }
}
