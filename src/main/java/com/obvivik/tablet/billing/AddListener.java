/*
 * Receives progress for each file added to the vault, an error report for failed files, and an
 * end-of-batch notice.
 */
package com.obvivik.tablet.billing;

import java.io.File;

/**
 * Interface definition used to get callbacks while files are added to the vault.
 */
public interface AddListener {

    void onItemAdded(int totalItems, int processed, VaultItem vaultItem);

    void onItemError(EncryptedVault.ErrorType errorType, File file);

    void onFinished();
}
