package com.obvivik.ui.scan.scanProgressRedesign.feed;

import android.content.Context;
import android.os.Bundle;

import com.obvivik.core.scanners.DatabaseStatusChecker;
import com.obvivik.core.scanners.results.message.LongScanResultsMessage;

/**
 * What the main screen's scan view and bottom feed show of a scan: its progress and current item
 * (a progress message of the scan feature), or its results (threats found, apps and files
 * scanned) from the "results" of a finished or idle message.
 */
public class BottomFeedData {

    private final float progress;
    private final String currentItem;
    private final int threatCount;
    private final int scannedApps;
    private final int scannedFiles;
    private final boolean hasResults;

    public BottomFeedData(Context context, Bundle data) {
        Bundle bundle = data != null ? data : new Bundle();
        LongScanResultsMessage results = bundle.getParcelable("results");
        progress = bundle.getFloat("progress", 0f);
        currentItem = bundle.getString("title");
        hasResults = results != null;
        threatCount = results != null ? results.getThreatCount() : 0;
        scannedApps = results != null ? results.getScannedApps() : 0;
        scannedFiles = results != null ? results.getScannedFiles() : 0;
    }

    private BottomFeedData(int threatCount) {
        progress = 0f;
        currentItem = null;
        hasResults = true;
        this.threatCount = threatCount;
        scannedApps = 0;
        scannedFiles = 0;
    }

    /** The stored state of the last scan (the scan feature's database status). */
    public static BottomFeedData fromContext(Context context) {
        return new BottomFeedData(new DatabaseStatusChecker(context).getUnhandledCount());
    }

    /** Progress in percent (0-100). */
    public float getProgress() {
        return progress;
    }

    public String getCurrentItem() {
        return currentItem;
    }

    public boolean hasResults() {
        return hasResults;
    }

    public int getThreatCount() {
        return threatCount;
    }

    public int getScannedApps() {
        return scannedApps;
    }

    public int getScannedFiles() {
        return scannedFiles;
    }
}
