/*
 * Maps a usage percentage to a widget icon level. Each constant holds a drawable, a labelled flag
 * and an inclusive percent range. fromUsage picks the level for a reading, checking the monitoring
 * switch and the 100 percent cap before scanning the ranges.
 */
package com.ixvozo.tuneup.traffic.widget;

import com.ixvozo.R;
import com.ixvozo.widget.model.plugin.iLabelable;

public enum UsageLevel implements iLabelable {
    GREEN_0(R.drawable.traffic_green_0_0, true, 0, 0),
    GREEN_0_15(R.drawable.traffic_green_0_15, true, 0, 15),
    GREEN_16_30(R.drawable.traffic_green_15_30, true, 15, 30),
    GREEN_31_50(R.drawable.traffic_green_30_50, true, 30, 50),
    GREEN_51_75(R.drawable.traffic_green_50_75, true, 50, 75),
    ORANGE_76_90(R.drawable.traffic_orange_75_90, true, 75, 90),
    ORANGE_91_100(R.drawable.traffic_orange_90_100, true, 90, 100),
    RED(R.drawable.traffic_red_100, true, 100, 100),
    /**
     * Its -1 range matches only a usage of exactly -1, which yields NOT_SET just like the
     * fallback.
     */
    NOT_SET(R.drawable.widget_data_usage, false, -1, -1); // off

    private final int labelRes;
    private final boolean labeled;
    private final int minPercent;
    private final int maxPercent;

    UsageLevel(int aIconResource, boolean aUseLabel, int aMinPrecent, int aMaxPercent) {
        labelRes = aIconResource;
        labeled = aUseLabel;
        minPercent = aMinPrecent;
        maxPercent = aMaxPercent;
    }

    /**
     * Monitoring off yields NOT_SET whatever the percentage; 100 or more yields RED without
     * scanning the ranges.
     */
    public static UsageLevel fromUsage(boolean aMonitoringOn, double aPercentageUsage) {
        if (!aMonitoringOn)
            return NOT_SET;
        if (aPercentageUsage >= 100.)
            return RED;

        // first level whose range contains the usage wins
        UsageLevel[] lStates = UsageLevel.values();
        for (UsageLevel lLevel : lStates) {
            // Bounds are inclusive and neighbours share them, so declaration order settles ties: 0
            // gives GREEN_0, 15.0 gives GREEN_0_15, 15.5 gives GREEN_16_30 and 75.0 gives
            // GREEN_51_75.
            if (aPercentageUsage >= lLevel.minPercent && aPercentageUsage <= lLevel.maxPercent)
                return lLevel;
        }
        // Reached for negative values other than -1 and for NaN, since no range comparison holds
        // for them.
        return NOT_SET;
    }

    @Override
    public int getLabelResource() {
        return labelRes;
    }

    public boolean isLabeled() {
        return labeled;
    }
}
