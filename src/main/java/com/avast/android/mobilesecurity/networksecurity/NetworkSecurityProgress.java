package com.avast.android.mobilesecurity.networksecurity;

import com.avast.android.networksecurity.NetworkScannerProgress;

/**
 * A scan's progress as the screens show it: checks done of all checks, and the network scanned.
 */
public class NetworkSecurityProgress {

    private final NetworkScannerProgress progress;
    private final String ssid;

    public NetworkSecurityProgress(NetworkScannerProgress progress, String ssid) {
        this.progress = progress;
        this.ssid = ssid;
    }

    public int getProgress() {
        return progress.getCheck();
    }

    public int getMax() {
        return progress.getCheckCount();
    }

    public int getMaxProgress() {
        return getMax();
    }

    /**
     * The name of the check running.
     */
    public String getState() {
        return progress.getCheckName();
    }

    public int getScannedHosts() {
        return progress.getScannedHosts();
    }

    public int getTotalHosts() {
        return progress.getTotalHosts();
    }

    public String getSsid() {
        return ssid;
    }
}
