/*
 * Marker ScanItem for the single optimization pass; it is never malicious, shows as
 * "optimizations" and apply does nothing.
 */
package com.obvivik.core.scanners;

public class OptimizationScanItem implements ScanItem {

    @Override
    public boolean isMalicious() {
        return false;
    }

    @Override
    public String getDisplayName() {
        return "optimizations";
    }

    @Override
    public void apply() {
    }
}
