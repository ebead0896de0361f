package com.obvivik.core.scanners;

/**
 * Hands out the items of one kind of scan, one per nextItem call (null when none is left).
 */
public abstract class ScanProvider {

    public abstract ScanItem nextItem();

    public abstract boolean hasMore();

    public abstract Scan.Type getType();

    public abstract void reset();

    public abstract int getScannedCount();

    /** Progress in percent, -1 when the total is not known. */
    public abstract float getPercent();
}
