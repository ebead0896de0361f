/*
 * Immutable base result for vault actions: a code identifying the kind of result, a success flag,
 * an optional error and an optional item. Subclasses fix the code: 1 for progress, 2 for
 * completed, 3 for processing and 4 for error.
 */
package com.obvivik.tablet.billing;

public class ActionResult {

    private final int code;
    private final boolean success;
    private final EncryptedVault.ErrorType error;
    private final VaultItem data;

    public ActionResult(int code, boolean success, EncryptedVault.ErrorType error) {
        // Without an item, the data stays null.
        this(code, success, error, null);
    }

    public ActionResult(int code, boolean success, EncryptedVault.ErrorType error, VaultItem item) {
        this.code = code;
        this.success = success;
        this.error = error;
        this.data = item;
    }

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public EncryptedVault.ErrorType getError() {
        return error;
    }

    public VaultItem getData() {
        return data;
    }
}
