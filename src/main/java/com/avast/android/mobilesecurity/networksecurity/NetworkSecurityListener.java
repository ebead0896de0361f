package com.avast.android.mobilesecurity.networksecurity;

/**
 * Told by the NetworkSecurityService about the Wi-Fi scan it runs; called on the main thread.
 */
public interface NetworkSecurityListener {

    void onScanStarted();

    void onScanProgress(NetworkSecurityProgress progress);

    /**
     * @param result true when the scan finished and its results were saved
     */
    void onScanFinished(boolean result);

    /**
     * The stored results of the current network changed (e.g. an issue was ignored).
     */
    void onResultsChanged(int resultCount);

    /**
     * Checks done of all checks.
     */
    void onProgress(int progress, int max);
}
