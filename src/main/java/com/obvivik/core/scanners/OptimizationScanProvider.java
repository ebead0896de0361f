/*
 * Yields exactly one OptimizationScanItem: the first nextItem call clears pending and returns it,
 * and later calls return null. hasMore, getScannedCount and getPercent all read that flag, so
 * progress jumps from 0 to 100, and reset leaves the flag cleared.
 */
package com.obvivik.core.scanners;

public class OptimizationScanProvider extends ScanProvider {
    private boolean pending = true;

    @Override
    public Scan.Type getType() {
        return Scan.Type.OPTIMIZATION;
    }

    @Override
    public ScanItem nextItem() {
        OptimizationScanItem item = null;
        if (pending) {
            pending = false;
            item = new OptimizationScanItem();
        }
        return item;
    }

    @Override
    public boolean hasMore() {
        return pending;
    }

    @Override
    public int getScannedCount() {
        return pending ? 0 : 1;
    }

    @Override
    public void reset() {
    }

    @Override
    public float getPercent() {
        return pending ? 0 : 100;
    }
}
