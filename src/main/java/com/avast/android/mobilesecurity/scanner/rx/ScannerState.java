/*
 * What the scanner is doing now: whether a scan runs, whether that scan looks for threats, and
 * whether the stored results hold issues (threats or risks that are not ignored).
 */
package com.avast.android.mobilesecurity.scanner.rx;

public class ScannerState {

    private final boolean running;

    private final boolean scanningForThreats;

    private final boolean hasIssues;

    public ScannerState(boolean running, boolean scanningForThreats, boolean hasIssues) {
        this.running = running;
        this.scanningForThreats = scanningForThreats;
        this.hasIssues = hasIssues;
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isScanningForThreats() {
        return scanningForThreats;
    }

    public boolean hasIssues() {
        return hasIssues;
    }

    @Override
    public String toString() {
        return "ScannerState{running=" + running + ", scanningForThreats=" + scanningForThreats + ", hasIssues=" + hasIssues + "}";
    }
}
