/*
 * Sets the vault image picker's injected field (the vault's lock steps).
 */
package com.avast.android.mobilesecurity.app.vault.imagepicker.viewmodel;

import com.obvivik.tablet.billing.VaultLockHelper;

public final class ImagePickerFragment_MembersInjector {

    private ImagePickerFragment_MembersInjector() {
    }

    public static void injectVaultLockHandler(ImagePickerFragment instance, VaultLockHelper vaultLockHandler) {
        instance.mVaultLockHandler = vaultLockHandler;
    }
}
