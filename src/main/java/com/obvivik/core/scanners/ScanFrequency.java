/*
 * Named scan triggers, each carrying an integer interval from 1 to 3; several triggers share the
 * same value.
 */
package com.obvivik.core.scanners;

public enum ScanFrequency {
    SHORT_NEW_APP_BEFORE_INSTALL(1),
    SHORT_NEW_APP_AFTER_INSTALL(1),
    SHORT_NEW_SMS(1),
    FILES(2),
    LONG(3),
    DB_UPDATE(3);

    public final int interval;

    ScanFrequency(int interval) {
        this.interval = interval;
    }
}
