package com.obvivik.tablet.billing;

import android.os.AsyncTask;

import com.avast.vault.lib_vault.core.storage.exceptions.IONoSpaceLeftException;
import com.avast.vault.lib_vault.core.storage.exceptions.IOWritePermissionException;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * Puts the open vault under a new PIN on a background thread; the result comes back on the UI
 * thread.
 */
public class PinChangeTask extends AsyncTask<Void, Void, Boolean> {

    public interface Callback {
        void onResult(boolean success, EncryptedVault.ErrorType status);
    }

    private final EncryptedVault vault;
    private final String newPin;
    private final Callback callback;
    private EncryptedVault.ErrorType error;

    public PinChangeTask(EncryptedVault vault, String newPin, Callback callback) {
        this.vault = vault;
        this.newPin = newPin;
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        if (vault == null) {
            error = EncryptedVault.ErrorType.ERROR_GENERAL_SECURITY;
            return false;
        }
        try {
            vault.changePassword(newPin);
            return true;
        } catch (GeneralSecurityException e) {
            error = EncryptedVault.ErrorType.ERROR_GENERAL_SECURITY;
        } catch (IONoSpaceLeftException e) {
            error = EncryptedVault.ErrorType.ERROR_IO_NO_SPACE_LEFT;
        } catch (IOWritePermissionException e) {
            error = EncryptedVault.ErrorType.ERROR_IO_NO_WRITE_PERMISSION;
        } catch (IOException e) {
            error = EncryptedVault.ErrorType.ERROR_IO_GENERAL;
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean success) {
        if (callback != null) {
            callback.onResult(success, error);
        }
    }
}
