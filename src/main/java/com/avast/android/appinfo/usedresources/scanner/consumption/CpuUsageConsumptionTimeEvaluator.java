/*
 * Reads the device's power profile (the platform's PowerProfile, by reflection): the average
 * current of the active CPU, Wi-Fi and cellular radio, which turn the apps' usage times into
 * consumption. A profile that can't be read gives zeros.
 */
package com.avast.android.appinfo.usedresources.scanner.consumption;

import android.content.Context;

import com.obvivik.tablet.billing.UsedResourcesLogs;

import java.lang.reflect.Method;

public class CpuUsageConsumptionTimeEvaluator {

    private final Context context;

    public CpuUsageConsumptionTimeEvaluator(Context context) {
        this.context = context;
    }

    public CpuUsageSnapshot evaluate() {
        try {
            Class<?> profileClass = Class.forName("com.android.internal.os.PowerProfile");
            Object profile = profileClass.getConstructor(Context.class).newInstance(context);
            Method averagePower = profileClass.getMethod("getAveragePower", String.class);
            return new CpuUsageSnapshot(
                    (Double) averagePower.invoke(profile, "cpu.active"),
                    (Double) averagePower.invoke(profile, "wifi.active"),
                    (Double) averagePower.invoke(profile, "radio.active"));
        } catch (Exception e) {
            UsedResourcesLogs.SCAN.warn("Power profile not readable: " + e.getMessage());
            return new CpuUsageSnapshot(0, 0, 0);
        }
    }
}
