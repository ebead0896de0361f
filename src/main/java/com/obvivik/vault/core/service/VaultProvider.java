package com.obvivik.vault.core.service;

/**
 * Hands the open vault to a listener (VaultService through its binder).
 */
public interface VaultProvider {

    void requestVault(VaultListener listener);
}
