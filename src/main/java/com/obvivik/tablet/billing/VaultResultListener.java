/*
 * Callback reporting a success flag together with an EncryptedVault.ErrorType.
 */
package com.obvivik.tablet.billing;

public interface VaultResultListener {
    void onResult(boolean success, EncryptedVault.ErrorType errorType);
}
