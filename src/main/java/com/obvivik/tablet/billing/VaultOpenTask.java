/*
 * Opens or creates the vault on a background thread and hands the result back on the UI thread.
 * doInBackground delegates to openVault, which builds an EncryptedVault through
 * DefaultVaultFactory.createVault. On failure openVault records the matching ErrorType in the
 * error field. onPostExecute then passes the success flag, the manager and that error to
 * OpenCallback. The error field carries state from the background step to the UI step.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.os.AsyncTask;

import com.avast.vault.lib_vault.core.storage.exceptions.IONoSpaceLeftException;
import com.avast.vault.lib_vault.core.storage.exceptions.IOWritePermissionException;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * AsyncTask that creates a {@link EncryptedVault} object from the files already present on the file system
 */
public class VaultOpenTask extends AsyncTask<Void, Void, EncryptedVault> {

    private Context context;
    /**
     * Stays null on success; openVault sets it to the ErrorType that matches the caught exception.
     */
    private EncryptedVault.ErrorType error = null;

    private String password;
    private OpenCallback callback;


    /**
     * Constructor.
     *
     * @param context  application context
     * @param password the password used for opening the vault
     * @param callback callbacks
     */
    public VaultOpenTask(Context context, String password, OpenCallback callback) {

        this.context = context;
        this.password = password;

        this.callback = callback;
    }

    /**
     * Creates a {@link EncryptedVault} object using {@link DefaultVaultFactory#createVault(Context, String)} method
     * On failure , it provides the type of the error
     *
     * @param voids param ( never used )
     * @return VaultManager object or NULL if the vault cannot be created
     */

    protected EncryptedVault openVault(Void... voids) {

        try {
            // createVault returns a VaultApi, and the cast holds because
            // DefaultVaultFactory.createVault always builds an EncryptedVault; that path also resets
            // the stored item count.
            return (EncryptedVault) new DefaultVaultFactory().createVault(context, password);

        } catch (IONoSpaceLeftException ex) {
            ex.printStackTrace();
            error = EncryptedVault.ErrorType.ERROR_IO_NO_SPACE_LEFT;
        } catch (GeneralSecurityException ex) {
            ex.printStackTrace();
            error = EncryptedVault.ErrorType.ERROR_GENERAL_SECURITY;
        } catch (IOWritePermissionException ex) {
            ex.printStackTrace();
            error = EncryptedVault.ErrorType.ERROR_IO_NO_WRITE_PERMISSION;
        } catch (IOException ex) {
            ex.printStackTrace();
            error = EncryptedVault.ErrorType.ERROR_IO_GENERAL;
        }
        // Reached only after a caught exception, so a null result always comes with a non-null
        // error.
        return null;
    }

    /**
     * Notifies the callback with the results of creating a vault
     *
     * @param encryptedVault the created {@link EncryptedVault} object or NULL in case of error
     */

    protected void notifyResult(EncryptedVault encryptedVault) {
        super.onPostExecute(encryptedVault);
        if (callback != null) {
            // Success is derived from a non-null manager, and error is null whenever success is
            // true.
            callback.onOpened(encryptedVault != null, encryptedVault, error);
        }
    }

    /**
     * Receives the outcome on the UI thread; the third argument is the ErrorType recorded by
     * openVault, or null on success.
     */
    public interface OpenCallback {

        void onOpened(boolean success, EncryptedVault encryptedVault, EncryptedVault.ErrorType failEmails);
    }

    @Override
    protected EncryptedVault doInBackground(Void... params) {
        return openVault(params);
    }

    @Override
    protected void onPostExecute(EncryptedVault encryptedVault) {
        notifyResult(encryptedVault);
    }
}
