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

    /**
     * A progress of check number check out of checkCount, of the given check type.
     */
    public NetworkSecurityProgress(int checkType, long check, long checkCount, String ssid) {
        this(new NetworkScannerProgress((int) check, (int) checkCount, checkType, null, 0, 0), ssid);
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
     * The kind of check running (0 network info, 1 encryption, 2 router password, 3 router
     * vulnerabilities, 4 network connection).
     */
    public int getState() {
        return progress.getCheckType();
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
