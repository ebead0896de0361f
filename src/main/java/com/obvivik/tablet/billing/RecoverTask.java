/*
 * Moves items from an existing vault into the current one on a background thread. recover first
 * opens the old vault with tmpPass through openExistingVault and reads its items. It then changes
 * the old vault's password to targetPass and has the current EncryptedVault recover those items
 * under targetPass. notifyResult reports the outcome, the item list and any ErrorType to the
 * RestoreListener on the UI thread. The recovered and error fields carry state from the background
 * step to the callback.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.os.AsyncTask;

import com.avast.vault.lib_vault.core.storage.exceptions.IONoSpaceLeftException;
import com.avast.vault.lib_vault.core.storage.exceptions.IOWritePermissionException;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;

/**
 * AsyncTask for reading all the files already present on the file system
 */
public class RecoverTask extends AsyncTask<Void, Void, Boolean> {

    private Context context;
    private RestoreListener listener;
    private EncryptedVault vaultManager;
    private EncryptedVault.ErrorType error;
    private ArrayList<VaultItem> recovered;
    private String password;
    /**
     * Receives the targetPass argument; it is used both as the old vault's new password and as the
     * recovery password.
     */
    private String targetPath;

    /**
     * Constructor
     *
     * @param context          application context
     * @param vaultManager the VaultManager object
     * @param tmpPass          password the existing vault is opened with
     * @param targetPass       password the items are moved to
     * @param listener         the callback
     */
    public RecoverTask(Context context, EncryptedVault vaultManager, String tmpPass, String targetPass, RestoreListener listener) {
        this.context = context;
        this.password = tmpPass;
        this.targetPath = targetPass;
        this.listener = listener;
        this.vaultManager = vaultManager;
    }

    /**
     * Reads all the items in the vault associated with {@link RecoverTask#password} and moves them to {@link RecoverTask#targetPath}
     *
     * @param params param (never used)
     * @return true if files are successfully restored , false otherwise
     */
    protected Boolean recover(Void... params) {
        EncryptedVault oldManager = null;

        try {
            // Opened without resetting the stored item count, unlike the createVault path.
            oldManager = (EncryptedVault) new DefaultVaultFactory().openExistingVault(context, password);
            recovered = oldManager.getItems();
            // The order is: read the items, re-key the old vault, then queue recovery.
            // recoverItems returns after submitting its work, so a true result does not mean the
            // RecoveryListener callbacks have run.
            oldManager.changePassword(targetPath);
            vaultManager.recoverItems(targetPath, recovered);
            // A null or empty item list counts as failure, with error left null.
            return recovered != null && recovered.size() > 0;
        } catch (IONoSpaceLeftException ex) {
            error = EncryptedVault.ErrorType.ERROR_IO_NO_SPACE_LEFT;
        } catch (GeneralSecurityException ex) {
            error = EncryptedVault.ErrorType.ERROR_GENERAL_SECURITY;
        } catch (IOWritePermissionException ex) {
            error = EncryptedVault.ErrorType.ERROR_IO_NO_WRITE_PERMISSION;
        } catch (IOException ex) {
            error = EncryptedVault.ErrorType.ERROR_IO_GENERAL;
        }
        // Reached only after a caught exception; recovered may already hold items if the failure
        // came after getItems.
        return false;
    }

    /**
     * Notifies the callback on task result
     *
     * @param result true if the files where successfully recovered, false otherwise
     */
    protected void notifyResult(Boolean result) {
        super.onPostExecute(result);
        if (listener != null) {
            // recovered is null when opening the old vault failed. error is null whenever no
            // exception was caught, including the empty-vault case.
            listener.onRestoreFinished(result, recovered, error);
        }
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return recover(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        notifyResult(result);
    }
}
