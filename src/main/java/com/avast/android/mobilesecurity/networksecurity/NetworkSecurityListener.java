package com.avast.android.mobilesecurity.networksecurity;

/**
 * Told by the NetworkSecurityService about the Wi-Fi scan it runs; called on the main thread.
 */
public interface NetworkSecurityListener {

    void onScanStarted();

    default void onScanProgress(NetworkSecurityProgress progress) {
    }

    default void onScanProgress(int progress, int state) {
    }

    /**
     * The same progress as onScanProgress, for listeners that show the whole progress.
     */
    default void onScanUpdate(NetworkSecurityProgress progress) {
    }

    /**
     * @param result true when the scan finished and its results were saved
     */
    void onScanFinished(boolean result);

    /**
     * The scan was stopped before it finished; reason 3 is a stop asked for by the user.
     */
    default void onScanStopped(int reason) {
    }

    /**
     * The stored results of the current network changed (e.g. an issue was ignored).
     */
    default void onResultsChanged(int resultCount) {
    }

    /**
     * Checks done of all checks.
     */
    default void onProgress(int progress, int max) {
    }
}
