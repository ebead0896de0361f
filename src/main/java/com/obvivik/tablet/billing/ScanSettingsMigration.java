/*
 * Migrates three groups of legacy settings from the "av_protection" preferences: the scheduled
 * scan, PUP detection and the web shield. run wraps each group in its own try, so one failure does
 * not block the others. The scheduled scan is either disabled with its alarm cancelled, or rebuilt
 * as a weekday mask plus a minute of day and then rescheduled.
 */
package com.obvivik.tablet.billing;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.scanner.ScheduledSmartScannerReceiver;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngineInitializer;
import com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldController;
import com.avast.android.mobilesecurity.settings.migration.Migration;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ScanSettingsMigration extends Migration {

    private AppSettings settings;
    private Context context;
    private SharedPreferences protectionPrefs;
    private AntiVirusEngineInitializer engineInitializer;
    private WebShieldController webShield;

    @Inject
    public ScanSettingsMigration(@Application Context context, AntiVirusEngineInitializer engineInitializer, AppSettings settings,
                                 WebShieldController webShield) {
        this.context = context;
        protectionPrefs = context.getSharedPreferences("av_protection", Context.MODE_PRIVATE);

        this.engineInitializer = engineInitializer;
        this.settings = settings;
        this.webShield = webShield;
    }

    @Override
    public void run() {
        try {
            migrateScheduledScan();
            FeatureTags.dataMigration.debug("Succeeded to migrate scheduled scan setting");
        } catch (Throwable t) {
            FeatureTags.dataMigration.debug(t, "Failed to migrate scheduled scan setting");
        }
        try {
            migrateScanSensitivity();
            FeatureTags.dataMigration.debug("Succeeded to migrate scan sensitivity setting");
        } catch (Throwable t) {
            FeatureTags.dataMigration.debug(t, "Failed to migrate scan sensitivity setting");
        }

        try {
            migrateWebSurfing();
            FeatureTags.dataMigration.debug("Succeeded to migrate web surfing setting");
        } catch (Throwable t) {
            FeatureTags.dataMigration.debug(t, "Failed to migrate web surfing setting");
        }
    }

    private void migrateScheduledScan() {
        // A missing interval is read as weekly.
        long scanInterval = protectionPrefs.getLong("auto_scan_interval", AlarmManager.INTERVAL_DAY * 7);
        AppSettings.ScanSchedule scanSchedule = settings.scanSchedule();

        // Cancelling together with clearing the flag leaves no alarm running for a disabled
        // schedule.
        if (scanInterval == -1) {
            // disabled
            scanSchedule.setEnabled(false);
            ScheduledSmartScannerReceiver.cancelScheduledScans(context);
            return;
        }

        // enabled, check frequency, and setup alarm
        long lastScanTime = protectionPrefs.getLong("auto_scan_last_time", 0);
        // Without a recorded last scan the calendar stays at the current time, so the time of day
        // is taken from now.
        Calendar lastScanCalendar = Calendar.getInstance();

        if (lastScanTime > 0) {
            lastScanCalendar.setTimeInMillis(lastScanTime);
        }

        int minuteOfDay = minuteOfDay(lastScanCalendar);
        int[] weekdays = null;

        // Only exact daily or weekly intervals are mapped. Any other value, or weekly with no
        // recorded scan, leaves weekdays null and the schedule untouched.
        if (scanInterval == AlarmManager.INTERVAL_DAY) {
            // daily
            weekdays = new int[]{1, 1, 1, 1, 1, 1, 1};
        } else if (scanInterval == AlarmManager.INTERVAL_DAY * 7 && lastScanTime > 0) {
            // weekly and last scan was already performed
            weekdays = weekdayMask(lastScanCalendar.get(Calendar.DAY_OF_WEEK));
        }

        if (weekdays != null) {
            scanSchedule.setDays(weekdays);
            scanSchedule.setTimeOfDay(minuteOfDay);
            scanSchedule.setEnabled(true);

            // Called after the days, time and enabled flag are written, since it receives the same
            // settings object.
            ScheduledSmartScannerReceiver.scheduleNextScan(context, settings);
        }
    }

    private int minuteOfDay(Calendar calendar) {
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        // For example, 14:35 gives 14 * 60 + 35 = 875.
        return (int) TimeUnit.HOURS.toMinutes(hour) + minute;
    }

    /**
     * Builds a one-hot mask. Calendar numbers Sunday 1 through Saturday 7, and (day + 5) % 7 maps
     * Monday to 0 and Sunday to 6. For example, Wednesday 4 gives 2 and the mask {0,0,1,0,0,0,0}.
     */
    private int[] weekdayMask(int day) {
        // index from Monday
        day = (day + 7 - 2) % 7;

        int[] mask = new int[7];

        for (int i = 0; i < mask.length; i++) {
            if (day == i) {
                mask[i] = 1;
            } else {
                mask[i] = 0;
            }
        }

        return mask;
    }

    private void migrateScanSensitivity() {
        // migrate scan sensitivity
        int sens = protectionPrefs.getInt("sens", 10);

        // The default 10 and the value 15 enable PUP detection and 5 disables it; any other value
        // leaves the engine setting unchanged.
        if (sens != 5) {
            if (sens == 10 || sens == 15) {
                engineInitializer.setPupDetectionEnabled(true);
            }
        } else {
            // otherwise PUP off
            engineInitializer.setPupDetectionEnabled(false);
        }
    }

    private void migrateWebSurfing() {
        // migrate web surfing (url_anti_phishing_key)
        boolean urlAntiPhishingEnabled = protectionPrefs.getBoolean("url_anti_phishing_key", true);

        // A missing key counts as enabled, so the web shield is switched on unless the old setting
        // was explicitly off.
        webShield.setEnabled(urlAntiPhishingEnabled);
    }
}
