/*
 * How much a cleaning has deleted so far: bytes and items.
 */
package com.obvivik.tablet.billing;

public class CleaningResult {

    private final long cleanedBytes;
    private final int cleanedItems;

    public CleaningResult(long cleanedBytes, int cleanedItems) {
        this.cleanedBytes = cleanedBytes;
        this.cleanedItems = cleanedItems;
    }

    public long getCleanedBytes() {
        return cleanedBytes;
    }

    public int getCleanedItems() {
        return cleanedItems;
    }
}
