/*
 * Drives vault recovery. startRecoveryAuthorization launches VaultAuthorizationActivity, flagged
 * for recovery, with request code 3009. handleRecoveryResult then takes the returned passcode and
 * calls changePin when the vault engine accepts one of its forms, or shows the lock screen
 * otherwise. The dialog handlers map request codes 1111 and 2222 from VaultRecoveryDialogs onto
 * the listener's callbacks.
 */
package com.obvivik.tablet.billing;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.avast.android.mobilesecurity.app.vault.core.VaultServiceCommander;
import com.avast.android.utils.hash.HashUtils;
import com.avast.android.mobilesecurity.app.vault.main.VaultAuthorizationActivity;
import com.avast.android.mobilesecurity.app.vault.main.VaultMainFragment;

import java.io.UnsupportedEncodingException;

import javax.inject.Inject;

public class VaultRecoveryHelper {

    @Inject
    public VaultRecoveryHelper() {
    }

    /**
     * Starts authorization activity for vault recovery.
     */
    public void startRecoveryAuthorization(Fragment fragment) {
        final Intent intent = new Intent(fragment.getActivity(),
                VaultAuthorizationActivity.class);
        intent.putExtra("isForRecovery", true);
        fragment.startActivityForResult(intent, 3009);
    }

    /**
     * Handles activity result for vault recovery.
     *
     * @return True if request code is recovery request (passed or not), false otherwise.
     */
    public boolean handleRecoveryResult(int requestCode, int resultCode, Intent data,
                                        VaultMainFragment vaultMainFragment,
                                        VaultManager vaultStorage,
                                        VaultServiceCommander vaultServiceCommander,
                                        AppSettings lockSettings) {
        final boolean handled;
        switch (requestCode) {
            // Only code 3009 counts as a recovery result; it is reported as handled whether the
            // activity succeeded or was cancelled.
            case 3009:
                handled = true;
                break;
            default:
                handled = false;
        }
        // Only a successful 3009 result is processed, and then data and its extras must be
        // non-null. An empty or missing passcode does nothing.
        if (handled && resultCode == Activity.RESULT_OK) {
            final String hashedKey;
            final String newKey = data.getExtras().getString("passcode");
            if (!TextUtils.isEmpty(newKey)) {// try the hashed passcode first, then the raw one
                try {
                    byte[] bytes = newKey.getBytes("UTF-8");
                    hashedKey = HashUtils.sha1Hex(bytes);

                    // The PIN currently stored in lock settings is passed to changePin together
                    // with whichever form of the key the engine accepted.
                    final String oldKey = lockSettings.getLockConfig().getPin();
                    if (matchesPasscode(vaultStorage, hashedKey)) {
                        vaultServiceCommander.changePin(hashedKey, oldKey);
                    } else {
                        if (matchesPasscode(vaultStorage, newKey)) {
                            vaultServiceCommander.changePin(newKey, oldKey);
                        } else {
                            vaultMainFragment.showLockScreen();
                        }
                    }
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 support is guaranteed on the Java platform, so this branch only logs;
                    // in that case neither a PIN change nor the lock screen happens.
                    FeatureTags.vault.error(e.getMessage());
                }

            }
        }
        return handled;
    }

    private boolean matchesPasscode(VaultManager vaultStorage, String key) {
        return vaultStorage.getVaultEngine().isValidPin(key);
    }

    /**
     * Handles positive click of recovery dialog.
     */
    public void onRecoveryDialogPositive(RecoveryDialogListener actionListener, int requestCode) {
        // Both dialog codes lead to the same positive callback, and any other code is ignored.
        if (requestCode == 1111) {
            actionListener.onPositiveClicked();
        } else if (requestCode == 2222) {
            actionListener.onPositiveClicked();
        }
    }

    /**
     * Handles negative click of recovery dialog.
     */
    public void onRecoveryDialogNegative(RecoveryDialogListener actionListener, int requestCode) {
        // Only the data-available dialog (1111) forwards negative clicks; 2222 and other codes are
        // ignored.
        if (requestCode == 1111) {
            actionListener.onNegativeClicked();
        }
    }
}
