/*
 * Code 2 result with the same shape as ProcessingResult: a count, a request code, and an optional
 * status and pending item. Success is true only when a pending item is present.
 */
package com.obvivik.tablet.billing;

public class CompletedResult extends ActionResult {

    private final int requestCode;
    private final int count;
    private EncryptedVault.ErrorType status;
    private boolean retryable;
    private VaultItem pendingData;

    public CompletedResult(EncryptedVault.ErrorType status, VaultItem pendingData, int count, int requestCode) {
        // A null pendingData gives success false, which is always the case for the count-only
        // constructor below.
        super(2, pendingData != null, status, pendingData);
        this.requestCode = requestCode;
        this.count = count;
        this.status = status;
        // Request code 3 sets the retryable flag.
        if (requestCode == 3) {
            retryable = true;
        }
        this.pendingData = pendingData;
    }

    public CompletedResult(int count, int requestCode) {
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
