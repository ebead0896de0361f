/*
 * Callback contract for scan progress, finish status, item counts, and the start and finish of
 * single items.
 */
package com.avast.android.mobilesecurity.scanner;

public interface ScanProgressListener {

    void onScanProgress(int scanType, ScanProgress scanProgress);

    void onScanFinished(int scanType, boolean success);

    void onCountsUpdated(int currentItem, int totalItems);

    void onItemStarted(int i);

    void onItemFinished(int i);
}
