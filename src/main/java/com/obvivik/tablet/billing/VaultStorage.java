package com.obvivik.tablet.billing;

import android.graphics.Bitmap;

import com.avast.vault.lib_vault.core.storage.exceptions.IONoSpaceLeftException;
import com.avast.vault.lib_vault.core.storage.exceptions.IOWritePermissionException;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;

/**
 * Where the vault keeps its items, opened with the vault's password (see EncryptedVaultStorage).
 */
public interface VaultStorage {

    ArrayList<VaultItem> getItems();

    VaultItem addFile(File file) throws GeneralSecurityException, IONoSpaceLeftException, IOWritePermissionException, IOException;

    File exportItem(VaultItem item) throws GeneralSecurityException, IONoSpaceLeftException, IOWritePermissionException, IOException;

    void deleteItem(VaultItem item) throws GeneralSecurityException;

    void changePassword(String newPassword) throws GeneralSecurityException, IONoSpaceLeftException, IOWritePermissionException, IOException;

    Bitmap getThumbnail(VaultItem item) throws GeneralSecurityException, IOException;

    Bitmap getFullImage(VaultItem item) throws GeneralSecurityException, IOException;

    /** A recovered item has been handed on: its stored copy is dropped. */
    void discard(VaultItem item);

    /** Items recovered from now on are kept under newPassword. */
    void prepareRecovery(String newPassword);

    boolean isReady();

    boolean isVaultAvailable(String password);

    void deleteVault(String password) throws GeneralSecurityException, IONoSpaceLeftException, IOWritePermissionException, IOException;
}
