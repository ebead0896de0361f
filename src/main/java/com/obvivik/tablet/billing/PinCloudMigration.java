/*
 * Reads the legacy PIN, unlocks the vault with it and, only if the unlock succeeds, sends a hash
 * of the PIN's UTF-8 bytes to the vault engine. Both steps answer through callbacks, so run
 * returns before either finishes. Failures are only passed to FeatureTags.vault.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.text.TextUtils;

import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.settings.legacy.LegacyPreferences;
import com.avast.android.mobilesecurity.settings.migration.Migration;

import java.io.UnsupportedEncodingException;

import javax.inject.Inject;

/**
 * Unlocks the vault with the legacy PIN and uploads that PIN.
 */
public class PinCloudMigration extends Migration {

    private VaultManager vaultManager;
    private Context context;

    @Inject
    public PinCloudMigration(@Application Context context, VaultManager vaultManager) {
        this.vaultManager = vaultManager;
        this.context = context;
    }

    @Override
    public void run() {
        final String pin = new LegacyPreferences(context, "pinprefsmutzpan", Context.MODE_PRIVATE, true).getString("xx0", null);

        // A missing or empty PIN leaves nothing to unlock with, so the vault is not even
        // initialized.
        if (TextUtils.isEmpty(pin)) {
            return;
        }

        // The vault is initialized before the unlock attempt on every run that has a PIN.
        vaultManager.initialize();

        vaultManager.unlock(pin, new VaultResultListener() {
            @Override
            public void onResult(boolean success, EncryptedVault.ErrorType errorType) {
                if (success) {
                    try {
                        uploadPin(pin);
                    } catch (UnsupportedEncodingException e) {
                        FeatureTags.vault.error(e, e.getMessage());
                    }
                }
            }
        });
    }

    private void uploadPin(String pin) throws UnsupportedEncodingException {
        // The engine receives the SHA-1 hash of the PIN's UTF-8 bytes, not the PIN string itself.
        vaultManager.getVaultEngine().setPin(com.avast.android.utils.hash.HashUtils.sha1Hex(pin.getBytes("UTF-8")), new VaultResult.Listener() {
            @Override
            public void onResult(boolean success, EncryptedVault.ErrorType errorType) {
                if (!success) {
                    // errorType may be null, in which case null is passed on as the error name.
                    String errorName = errorType == null
                            ? null
                            : errorType.errorName;

                    FeatureTags.vault.error(errorName);
                }
            }
        });
    }

}
