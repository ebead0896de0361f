package com.obvivik.tuneup.ui;

import android.content.Context;

import com.ixvozo.tuneup.TuneUpPreferences;
import com.obvivik.tuneup.traffic.DataUsageCounter;

/**
 * The counted mobile data against the user's quota, as one of the levels the tune-up pillar rates.
 * NONE while the counter is off or no quota is set.
 */
public class DataUsageMonitor {

    public enum DataUsageLevel {
        NONE, DATA_USAGE_LEVEL_0_75, DATA_USAGE_LEVEL_75_90, DATA_USAGE_LEVEL_90_100, DATA_USAGE_LEVEL_100
    }

    private final Context context;

    public DataUsageMonitor(Context context) {
        this.context = context.getApplicationContext();
    }

    public DataUsageLevel getLevel() {
        DataUsageCounter counter = DataUsageCounter.getInstance(context);
        long quota = TuneUpPreferences.getQuotaBytes();
        if (!counter.isEnabled() || quota <= 0) {
            return DataUsageLevel.NONE;
        }
        long percent = counter.getUsedBytes() * 100 / quota;
        if (percent >= 100) {
            return DataUsageLevel.DATA_USAGE_LEVEL_100;
        }
        if (percent >= 90) {
            return DataUsageLevel.DATA_USAGE_LEVEL_90_100;
        }
        if (percent >= 75) {
            return DataUsageLevel.DATA_USAGE_LEVEL_75_90;
        }
        return DataUsageLevel.DATA_USAGE_LEVEL_0_75;
    }
}
