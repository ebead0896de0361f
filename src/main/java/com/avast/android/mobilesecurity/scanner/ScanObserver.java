/*
 * Follows the add-on scan of the installed apps (AddonScannerService): its start, each app's
 * progress, and its end or cancellation (an observer that shows only progress and results may leave
 * the start and the cancellation alone). Called on the main thread.
 */
package com.avast.android.mobilesecurity.scanner;

public interface ScanObserver {

    default void onScanStarted() {
    }

    void onProgress(ScanKey key);

    /**
     * @param success false when the scan could not go on
     */
    void onScanFinished(boolean success);

    default void onScanCancelled() {
    }
}
