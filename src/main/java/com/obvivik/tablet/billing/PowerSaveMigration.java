/*
 * Converts legacy battery thresholds from the "av" preferences into PowerSaveController settings
 * and then turns every individual power-saving action off.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.content.SharedPreferences;

import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.powersave.PowerSaveController;
import com.avast.android.mobilesecurity.settings.migration.Migration;

import javax.inject.Inject;

public class PowerSaveMigration extends Migration {
    private Context context;
    private PowerSaveController powerSaveSettings;

    @Inject
    public PowerSaveMigration(@Application Context context, PowerSaveController powerSaveSettings) {
        this.context = context;
        this.powerSaveSettings = powerSaveSettings;
    }

    @Override
    public void run() {
        SharedPreferences sp = context.getSharedPreferences("av", Context.MODE_PRIVATE);

        // Each block runs only when its key exists, so absent keys leave the controller's
        // enablement and threshold as they were; a stored 0 means disabled.
        if (sp.contains("auto_power_save_threshold")) {
            int threshold = sp.getInt("auto_power_save_threshold", 0);
            powerSaveSettings.setAutoSaveEnabled(threshold != 0);
            powerSaveSettings.setAutoSaveThreshold(normalizeThreshold(threshold));
        }

        if (sp.contains("notify_on_low_battery_threshold")) {
            int threshold = sp.getInt("notify_on_low_battery_threshold", 0);
            powerSaveSettings.setWarningEnabled(threshold != 0);
            powerSaveSettings.setWarningThreshold(normalizeThreshold(threshold));
        }

        // These five always run, whether or not any legacy threshold key existed.
        powerSaveSettings.setWifiEnabled(false);
        powerSaveSettings.setBluetoothEnabled(false);
        powerSaveSettings.setAutoSyncEnabled(false);
        powerSaveSettings.setAutoBrightnessEnabled(false);
        powerSaveSettings.setScreenTimeout(0);
    }

    // Maps the old threshold to 10, 30 or 50 percent.
    private int normalizeThreshold(int oldThreshold) {
        // Traced: 0 gives 30, 20 gives 10, 45 gives 30, 50 or more gives 50, and negative values
        // fall under 30 and give 10.
        if (oldThreshold == 0 || (oldThreshold >= 30 && oldThreshold < 50)) return 30;
        if (oldThreshold < 30) return 10;
        return 50;
    }
}
