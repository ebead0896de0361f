package com.obvivik.ui.settings;

/**
 * The scan settings of the settings screens: how often the automatic scan runs.
 */
public final class ScanSettings {

    private ScanSettings() {
    }

    /**
     * The automatic scan's interval as stored under "auto_scan_interval" (milliseconds, -1 for
     * none).
     */
    public enum ScanInterval {
        NEVER(-1L), DAILY(24L * 60 * 60 * 1000), WEEKLY(7L * 24 * 60 * 60 * 1000);

        private final long value;

        ScanInterval(long value) {
            this.value = value;
        }

        public long getValue() {
            return value;
        }

        /** The interval stored as value; NEVER for an unset or unknown value. */
        public static ScanInterval fromValue(long value) {
            for (ScanInterval interval : values()) {
                if (interval.value == value) {
                    return interval;
                }
            }
            return NEVER;
        }
    }
}
