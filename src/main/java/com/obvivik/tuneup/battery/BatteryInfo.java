/*
 * Turns raw battery readings into display strings. update() derives remaining-time estimates for
 * six activities from the charge level, builds a Fahrenheit and Celsius temperature string, and
 * picks localized status and health labels. The getters return whatever the last update() stored.
 * Before the first update() the text fields are empty and the time fields are null. isCharging()
 * reads the raw status kept from that same call.
 */
package com.obvivik.tuneup.battery;

import android.content.Context;
import android.os.BatteryManager;

import com.obvivik.lib.R;

public class BatteryInfo {
    // battery time for different task (minutes per 1% battery)
    private static final double TIME_2G = 3.8;
    private static final double TIME_3G = 2.3;
    private static final double TIME_AUDIO = 6;
    private static final double TIME_VIDEO = 3;
    private static final double TIME_WEB = 5.7;
    private static final double TIME_IDLE = 3 * 60;

    // battery state
    private String temperatureText = "";
    // battery temperature in celsius (in 1/10 of celsius degree)
    private int temperature;
    private String statusText = "";
    private String healthText = "";

    // remaining battery time (string representation of minutes format)
    private String time2g;
    private String time3g;
    private String timeAudio;
    private String timeVideo;
    private String timeWeb;
    private String timeIdle;

    // battery status
    private int status;

    /**
     * Updates remaining time and battery care information.
     */
    public void update(Context ctx, int totalLevel, int temperature, int health, int status) {
        // Status is kept raw so that isCharging() can test it later.
        this.status = status;
        // Temperature arrives in tenths of a degree Celsius. For 305, the text becomes 86°F,
        // because 1.8×30.5+32 = 86.9 is truncated, and 30°C, because of integer division by 10.
        this.temperature = temperature;

        String minutes;
        String seconds;
        // remaining battery time
        double totalTime2g = totalLevel * TIME_2G;
        // The part before the colon is total minutes divided by 60, truncated, and the part after
        // it is the remaining minutes. For level 50, 50×3.8 = 190 gives 3 and 10, so "3:10".
        minutes = String.valueOf((int)(totalTime2g / 60));
        // A remainder below 10 gets a leading zero, e.g. 5 becomes "05", so for non-negative
        // levels the part after the colon has two digits.
        seconds = (int)(totalTime2g % 60) < 10 ? "0" : "";
        seconds += String.valueOf((int)(totalTime2g % 60));
        time2g = minutes + ":" + seconds;

        // Fractional minutes are dropped by the int casts: level 7 gives 7×2.3 ≈ 16.1, shown as
        // "0:16".
        double totalTime3g = totalLevel * TIME_3G;
        minutes = String.valueOf((int)(totalTime3g / 60));
        seconds = (int)(totalTime3g % 60) < 10 ? "0" : "";
        seconds += String.valueOf((int)(totalTime3g % 60));
        time3g = minutes + ":" + seconds;

        double totalTimeAudio = totalLevel * TIME_AUDIO;
        minutes = String.valueOf((int)(totalTimeAudio / 60));
        seconds = (int)(totalTimeAudio % 60) < 10 ? "0" : "";
        seconds += String.valueOf((int)(totalTimeAudio % 60));
        timeAudio = minutes + ":" + seconds;

        double totalTimeVideo = totalLevel * TIME_VIDEO;
        minutes = String.valueOf((int)(totalTimeVideo / 60));
        seconds = (int)(totalTimeVideo % 60) < 10 ? "0" : "";
        seconds += String.valueOf((int)(totalTimeVideo % 60));
        timeVideo = minutes + ":" + seconds;

        double totalTimeWeb = totalLevel * TIME_WEB;
        minutes = String.valueOf((int)(totalTimeWeb / 60));
        seconds = (int)(totalTimeWeb % 60) < 10 ? "0" : "";
        seconds += String.valueOf((int)(totalTimeWeb % 60));
        timeWeb = minutes + ":" + seconds;

        // Idle uses 180 minutes per percent, so level 100 gives 18000 minutes, shown as "300:00".
        double totalTimeIdle = totalLevel * TIME_IDLE;
        minutes = String.valueOf((int)(totalTimeIdle / 60));
        seconds = (int)(totalTimeIdle % 60) < 10 ? "0" : "";
        seconds += String.valueOf((int)(totalTimeIdle % 60));
        timeIdle = minutes + ":" + seconds;

        // temperature
        temperatureText = (int)(1.8 * (temperature / 10.0) + 32) + "\u00B0F | "
                + temperature / 10 + "\u00B0C";
        // Any status other than the four listed gets the unknown label.
        switch (status) {
        case BatteryManager.BATTERY_STATUS_CHARGING:
            statusText = ctx.getString(R.string.battery_charging);
            break;
        case BatteryManager.BATTERY_STATUS_FULL:
            statusText = ctx.getString(R.string.battery_full);
            break;
        case BatteryManager.BATTERY_STATUS_DISCHARGING:
            statusText = ctx.getString(R.string.battery_discharging);
            break;
        case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
            statusText = ctx.getString(R.string.battery_not_charging);
            break;
        default:
            statusText = ctx.getString(R.string.unknown);
        }
        // Only dead, good, overheat, over-voltage and unspecified failure get their own label; any
        // other health code shares the unknown label.
        switch (health) {
        case BatteryManager.BATTERY_HEALTH_DEAD:
            healthText = ctx.getString(R.string.battery_dead);
            break;
        case BatteryManager.BATTERY_HEALTH_GOOD:
            healthText = ctx.getString(R.string.battery_good);
            break;
        case BatteryManager.BATTERY_HEALTH_OVERHEAT:
            healthText = ctx.getString(R.string.battery_overheat);
            break;
        case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
            healthText = ctx.getString(R.string.battery_overvoltage);
            break;
        case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
            healthText = ctx.getString(R.string.dashboard_performance_battery_unspecified_failure);
            break;
        default:
            healthText = ctx.getString(R.string.unknown);
        }
    }

    /**
     * True only for the charging status from the last update(). Full and not-charging give false,
     * and before any update() status is 0, which also gives false.
     */
    public boolean isCharging() {
        return status == BatteryManager.BATTERY_STATUS_CHARGING;
    }

    public String getTemperatureText() {
        return temperatureText;
    }

    public String getTime3g() {
        return time3g;
    }

    public String getTime2g() {
        return time2g;
    }

    public String getTimeAudio() {
        return timeAudio;
    }

    public String getTimeVideo() {
        return timeVideo;
    }

    public String getTimeWeb() {
        return timeWeb;
    }

    public String getTimeIdle() {
        return timeIdle;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getHealthText() {
        return healthText;
    }
}
