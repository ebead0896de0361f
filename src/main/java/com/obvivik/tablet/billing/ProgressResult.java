/*
 * Code 1 result that takes three forms, told apart by kind. Kind 1 carries current and total
 * progress for an item, kind 2 a failure with an error and a file, and kind 3 a bare success.
 */
package com.obvivik.tablet.billing;

import java.io.File;

public class ProgressResult extends ActionResult {

    private final int kind;

    private int progressCurrent;
    private int progressTotal;
    private File file;

    public ProgressResult(int progressCurrent, int progressTotal, VaultItem forItem) {
        // Progress updates always count as success.
        super(1, true, null, forItem);
        this.kind = 1;
        this.progressCurrent = progressCurrent;
        this.progressTotal = progressTotal;
    }

    public ProgressResult(EncryptedVault.ErrorType error, File file) {
        super(1, false, error);
        this.kind = 2;
        this.file = file;
    }

    public ProgressResult() {
        super(1, true, null);
        this.kind = 3;
    }

    public int getKind() {
        return kind;
    }

    /**
     * Progress values stay 0 for kinds 2 and 3, because only the first constructor sets them.
     */
    public int getProgressCurrent() {
        return progressCurrent;
    }

    public int getProgressTotal() {
        return progressTotal;
    }
}
