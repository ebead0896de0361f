/*
 * Standard wiring for EncryptedVault: EncryptedVaultStorage for storage, a single-thread pool each
 * for writes and reads, and a counter from ItemCounterFactory. createVault and openExistingVault
 * differ only in whether the new manager resets the stored item count to the number of items
 * found.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

import com.avast.vault.lib_vault.core.storage.exceptions.IONoSpaceLeftException;
import com.avast.vault.lib_vault.core.storage.exceptions.IOWritePermissionException;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/*
 * Default {@link VaultFactory} implementation. Used by {@link EncryptedVault}
 */
public class DefaultVaultFactory implements VaultFactory {


    @Override
    public VaultStorage createStorage(Context context, String name) throws GeneralSecurityException, IONoSpaceLeftException, IOWritePermissionException, IOException {
        return new EncryptedVaultStorage(context, name);
    }

    @Override
    public ExecutorService createWriteExecutor() {
        // One thread means write tasks run one at a time, in the order they were submitted.
        return Executors.newFixedThreadPool(1);
    }

    @Override
    public ExecutorService createReadExecutor() {
        // Reads get their own thread, so image loading does not wait behind queued writes.
        return Executors.newFixedThreadPool(1);
    }

    @Override
    public ItemCounter createCounter(Context context) {
        return ItemCounterFactory.create(context);
    }

    public VaultApi createVault(Context context, String name) throws IONoSpaceLeftException, GeneralSecurityException, IOWritePermissionException, IOException {
        // Returns an EncryptedVault typed as VaultApi, and callers cast it back; true resets the
        // item count.
        return new EncryptedVault(context, name, true);
    }


    public VaultApi openExistingVault(Context context, String name) throws IONoSpaceLeftException, GeneralSecurityException, IOWritePermissionException, IOException {
        // Same as createVault but passes false, keeping the stored item count unchanged.
        return new EncryptedVault(context, name, false);
    }
}
