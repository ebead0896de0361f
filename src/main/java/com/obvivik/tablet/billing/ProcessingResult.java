/*
 * Code 3 result that reports a count and a request code, with an optional status and pending item.
 * Its success flag is derived from whether a pending item is present.
 */
package com.obvivik.tablet.billing;

public class ProcessingResult extends ActionResult {

    private final int requestCode;
    private int count;
    private EncryptedVault.ErrorType status;
    private boolean retryable;
    private VaultItem pendingData;

    public ProcessingResult(EncryptedVault.ErrorType status, VaultItem pendingData, int count, int requestCode) {
        // Success is derived rather than passed in: a null pendingData gives false, so the
        // count-only constructor reports no success.
        super(3, pendingData != null, status, pendingData);
        this.requestCode = requestCode;
        this.count = count;
        this.status = status;
        // Request code 3 sets the retryable flag.
        if (requestCode == 3) {
            retryable = true;
        }
        this.pendingData = pendingData;
    }

    public ProcessingResult(int count, int requestCode) {
        this(null, null, count, requestCode);
    }

    public int getCount() {
        return count;
    }

    public VaultItem getPendingData() {
        return pendingData;
    }

    @Override
    public EncryptedVault.ErrorType getError() {
        return status;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
