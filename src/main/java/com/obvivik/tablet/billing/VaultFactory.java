/*
 * Supplies EncryptedVault with everything it needs: storage opened from the given pass string, one
 * executor for write jobs and one for read jobs, and the item counter. The EncryptedVault
 * constructor calls each method exactly once, storage first.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

import com.avast.vault.lib_vault.core.storage.exceptions.IONoSpaceLeftException;
import com.avast.vault.lib_vault.core.storage.exceptions.IOWritePermissionException;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.concurrent.ExecutorService;

/*
 * Interface defining a Vault factory
 */
public interface   VaultFactory {

    VaultStorage createStorage(Context context, String pass) throws GeneralSecurityException, IONoSpaceLeftException, IOWritePermissionException, IOException;

    ExecutorService createWriteExecutor();

    ExecutorService createReadExecutor();

    ItemCounter createCounter(Context context);
}
