package com.obvivik.vault.core.service;

import com.obvivik.vault.core.Vault;

/**
 * Told when the vault the service opens is ready, or why it could not be opened (VaultService's
 * error codes: 0 not started, 1 wrong PIN or cipher failure, 2 bad key file, 3 no key, 4 I/O).
 */
public interface VaultListener {

    void onVaultReady(Vault vault);

    void onVaultError(int errorCode);
}
