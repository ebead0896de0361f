package com.obvivik.tablet.billing;

import android.content.Context;
import android.content.SharedPreferences;

import com.avast.android.mobilesecurity.app.browsercleaning.BrowserHistoryCleaner;

import java.util.concurrent.TimeUnit;

/**
 * Holds the last results of the small tools (task killer, clipboard cleaner, Wi-Fi speed check) that
 * the feed headers and feed parameters show, and whether each tool's cool-down has passed.
 */
public class BrowserCleaner {

    private static final String PREFS = "microfeatures_state";
    private static final long TIMEOUT = TimeUnit.HOURS.toMillis(1);

    private final SharedPreferences prefs;
    private final BrowserHistoryCleaner historyCleaner;

    public BrowserCleaner(Context context, BrowserHistoryCleaner historyCleaner) {
        this.prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        this.historyCleaner = historyCleaner;
    }

    public void setTaskKillerResult(int killedCount, long freedBytes) {
        prefs.edit()
                .putInt("task_killer_killed", killedCount)
                .putLong("task_killer_freed", freedBytes)
                .putLong("task_killer_time", System.currentTimeMillis())
                .apply();
    }

    public int getLastKilledCount() {
        return prefs.getInt("task_killer_killed", 0);
    }

    public long getLastFreedMemory() {
        return prefs.getLong("task_killer_freed", 0L);
    }

    public int getKilledTaskCount() {
        return getLastKilledCount();
    }

    public long getFreedMemory() {
        return getLastFreedMemory();
    }

    public boolean isTaskKillerTimeoutFinished() {
        return System.currentTimeMillis() - prefs.getLong("task_killer_time", 0L) > TIMEOUT;
    }

    /** The clipboard was cleared now. */
    public void clearHistory() {
        prefs.edit().putLong("clipboard_cleaner_time", System.currentTimeMillis()).apply();
    }

    public boolean isClipboardCleanerTimeoutFinished() {
        return System.currentTimeMillis() - prefs.getLong("clipboard_cleaner_time", 0L) > TIMEOUT;
    }

    public boolean isBrowserHistoryCleanerUsable() {
        for (BrowserHistoryCleaner.BrowserType type : BrowserHistoryCleaner.BrowserType.values()) {
            if (historyCleaner.countHistory(type) > 0) {
                return true;
            }
        }
        return false;
    }

    public void saveResult(boolean failed, float downloadSpeed, float uploadSpeed, String ssid) {
        prefs.edit()
                .putBoolean("speed_check_failed", failed)
                .putFloat("speed_check_download", downloadSpeed)
                .putFloat("speed_check_upload", uploadSpeed)
                .putString("speed_check_ssid", ssid)
                .apply();
    }

    public boolean isSpeedCheckFailed() {
        return prefs.getBoolean("speed_check_failed", false);
    }

    public float getLastDownloadSpeed() {
        return prefs.getFloat("speed_check_download", 0f);
    }

    public float getLastUploadSpeed() {
        return prefs.getFloat("speed_check_upload", 0f);
    }

    public float getDownloadSpeed() {
        return getLastDownloadSpeed();
    }

    public float getUploadSpeed() {
        return getLastUploadSpeed();
    }

    /** The speed check's result is shown under the name of the network it ran on. */
    public String getSpeedCheckSubtitle() {
        return prefs.getString("speed_check_ssid", "");
    }
}
