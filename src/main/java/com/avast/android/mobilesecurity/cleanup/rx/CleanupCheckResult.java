/*
 * The outcome of a junk check: how much junk the scan found (null when no scan ran), whether that
 * is enough to tell the user, and whether the check could not scan for lack of the storage
 * permission. The cleaner's scan and cleaning state is read when the result is made.
 */
package com.avast.android.mobilesecurity.cleanup.rx;

import com.avast.android.cleanercore.CleanerService;
import com.avast.android.cleanercore.scanner.service.ScannerService;

public class CleanupCheckResult {

    private final boolean shouldNotify;
    private final Long junkSize;
    private final boolean permissionMissing;
    private final boolean scanning;
    private final boolean cleaning;

    /**
     * No check was made (nothing found, nothing to tell).
     */
    public CleanupCheckResult() {
        this(false, null, false);
    }

    public CleanupCheckResult(boolean shouldNotify, long junkSize, boolean permissionMissing) {
        this(shouldNotify, Long.valueOf(junkSize), permissionMissing);
    }

    private CleanupCheckResult(boolean shouldNotify, Long junkSize, boolean permissionMissing) {
        this.shouldNotify = shouldNotify;
        this.junkSize = junkSize;
        this.permissionMissing = permissionMissing;
        this.scanning = ScannerService.isScanning();
        this.cleaning = CleanerService.isCleaning();
    }

    public boolean shouldNotify() {
        return shouldNotify;
    }

    public Long getJunkSize() {
        return junkSize;
    }

    public boolean isScanning() {
        return scanning;
    }

    public boolean isCleaning() {
        return cleaning;
    }
}
