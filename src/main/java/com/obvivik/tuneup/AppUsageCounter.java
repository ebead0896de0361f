package com.obvivik.tuneup;

import java.util.HashMap;
import java.util.Map;

/**
 * How often each package was brought to the foreground in this process, by package name.
 */
public class AppUsageCounter {

    private static final Map<String, UsageStatsUtil.AppUsage> COUNTS = new HashMap<>();

    /**
     * A copy of the counts; each entry's count field holds the number of uses.
     */
    public Map<String, UsageStatsUtil.AppUsage> getAppUsageCounts() {
        synchronized (COUNTS) {
            return new HashMap<>(COUNTS);
        }
    }
}
