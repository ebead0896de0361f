/*
 * Called once for each item that EncryptedVault recovers into the vault.
 */
package com.obvivik.tablet.billing;

/**
 * Interface definition used to get callbacks when items are recovered
 */
public interface RecoveryListener {

    void onItemRecovered(VaultItem vaultItem);

}
