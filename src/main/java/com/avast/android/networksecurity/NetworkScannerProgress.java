package com.avast.android.networksecurity;

/**
 * Where a scan is: check number {@code check} of {@code checkCount}, the kind of check (0 network
 * info, 1 encryption, 2 router password, 3 router vulnerabilities, 4 network connection), and the
 * hosts of the network looked at so far.
 */
public final class NetworkScannerProgress {

    private final int check;
    private final int checkCount;
    private final String checkName;
    private final int checkType;
    private final int scannedHosts;
    private final int totalHosts;

    public NetworkScannerProgress(int check, int checkCount, int checkType, String checkName, int scannedHosts, int totalHosts) {
        this.checkType = checkType;
        this.check = check;
        this.checkCount = checkCount;
        this.checkName = checkName;
        this.scannedHosts = scannedHosts;
        this.totalHosts = totalHosts;
    }

    public int getCheck() {
        return check;
    }

    public int getCheckCount() {
        return checkCount;
    }

    public String getCheckName() {
        return checkName;
    }

    public int getCheckType() {
        return checkType;
    }

    public int getScannedHosts() {
        return scannedHosts;
    }

    public int getTotalHosts() {
        return totalHosts;
    }
}
