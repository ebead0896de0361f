/*
 * Callback reporting a success flag together with a VaultManager2.ErrorType.
 */
package com.obvivik.tablet.billing;

public interface VaultResultListener {
    void onResult(boolean success, VaultManager2.ErrorType errorType);
}
