/*
 * Reports each exported or deleted vault item, or an error, and a completion notice once no items
 * are pending.
 */
package com.obvivik.tablet.billing;

/**
 * Interface used as a callback when performing item operations on the files already added to the vault
 */
public interface ItemOperationListener {
    void onItemResult(boolean success, VaultItem item, EncryptedVault.ErrorType errorType);

    void onComplete();
}
