/*
 * The stages of a cleaner scan: first the storage is walked, then the installed apps are read.
 * Groups are told when each stage ends (BaseGroup.onScanStage).
 */
package com.avast.android.cleanercore.scanner;

public final class ScannerService {

    private ScannerService() {
    }

    public enum Stage {
        STORAGE,
        APPS
    }
}
