package com.obvivik.ui.backup.apps;

import android.content.Context;
import android.content.SharedPreferences;

import com.obvivik.AvApplication;

/**
 * What the app backup keeps: the time of the last backup (0: none yet), in the program's own
 * preferences.
 */
public final class AppBackupPreferences {

    static final String PREFS_NAME = "app_backup";
    static final String KEY_LAST_BACKUP_TIME = "last_backup_time";

    private AppBackupPreferences() {
    }

    private static SharedPreferences prefs() {
        return AvApplication.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static long getLastBackupTime() {
        return prefs().getLong(KEY_LAST_BACKUP_TIME, 0L);
    }

    public static void setLastBackupTime(long time) {
        prefs().edit().putLong(KEY_LAST_BACKUP_TIME, time).apply();
    }
}
