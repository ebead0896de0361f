package com.obvivik.tablet.billing;

import java.util.List;

/**
 * Interface used as a callback when restoring items from the vault
 */
public interface RestoreListener {

    /**
     * Called when restoring the items has finished
     */
    void onRestoreFinished(boolean success, List<VaultItem> recoveredEmails, EncryptedVault.ErrorType failEmails);

}
