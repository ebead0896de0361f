/*
 * Measures the time between labelled marks and logs the breakdown through a TaggedLogger. reset
 * clears the lists and records a start mark. mark appends a timestamp and a label to two parallel
 * lists, and dump logs each interval with its share of the total span. Timestamps are in
 * nanoseconds on Jelly Bean MR1 and later and in milliseconds before that, so every computed value
 * and log format follows that unit.
 */
package com.avast.android.mobilesecurity.util;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.SystemClock;

import com.obvivik.tablet.billing.TaggedLogger;

import java.util.ArrayList;

public class TimingLog {
    private TaggedLogger logger;
    private String tag;
    private ArrayList<Long> timestamps;
    private ArrayList<String> labels;
    /**
     * Fixed once per process; it picks both the clock read in mark and the format used in dump.
     */
    private static final boolean nanoTimeSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;

    public TimingLog(TaggedLogger logger, String tag) {
        this.logger = logger;
        this.tag = tag;
        this.timestamps = new ArrayList<>();
        this.labels = new ArrayList<>();
    }

    public void reset() {
        this.timestamps.clear();
        this.labels.clear();
        // Store the starting time
        this.mark(null);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void mark(String label) {
        // Both clocks count from boot, including deep sleep, so the intervals are not affected by
        // wall-clock changes.
        long timestamp = nanoTimeSupported
            ? SystemClock.elapsedRealtimeNanos()
            : SystemClock.elapsedRealtime();
        this.timestamps.add(timestamp);
        this.labels.add(label);
    }

    public void addUnnamedMark() {
        this.mark(null);
    }

    public void dump() {
        // With fewer than two marks there is no interval to report.
        if (this.timestamps.size() < 2) {
            this.logger.debug("%s: Nothing to dump, there was either no call to start() or no call to end()", this.tag);
            return;
        }

        this.logger.debug("%s: begin", this.tag);

        long firstTime = this.timestamps.get(0);
        long totalTime = this.timestamps.get(this.timestamps.size() - 1)
                       - firstTime;

        // Intervals are logged for marks 1 through size-1 under each mark's label. For marks at 0,
        // 2, 5 and 9 ms this logs 2 ms (22.22 %), 3 ms (33.33 %) and 4 ms (44.44 %), then
        // "end, 9 ms".
        for (int i = 1; i < this.timestamps.size(); i++) {
            long time = this.timestamps.get(i) -
                        this.timestamps.get(i - 1);
            float percents = time / (float)totalTime * 100;
            if (nanoTimeSupported) {
                // Nanoseconds are divided by 1,000,000 to print milliseconds with three decimals.
                this.logger.debug("%s:   %8.3f ms (%5.2f %%), %s",
                    this.tag, time / (float)1000000, percents, labels.get(i));
            } else {
                this.logger.debug("%s:   %4d ms (%5.2f %%), %s",
                    this.tag, time, percents, labels.get(i));
            }
        }

        long total = this.timestamps.get(this.timestamps.size() - 1)
                   - this.timestamps.get(0);
        if (nanoTimeSupported) {
            this.logger.debug("%s: end, %8.3f ms", this.tag, total / (float)1000000);
        } else {
            this.logger.debug("%s: end, %4d ms", this.tag, total);
        }
    }
}
