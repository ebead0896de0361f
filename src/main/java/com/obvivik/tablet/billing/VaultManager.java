/*
 * Singleton that configures the vault library and tracks whether the vault has been unlocked
 * during this process. initialize configures the library once, guarded by a flag. unlock verifies
 * a PIN through the vault service and records success. changePin unlocks first when needed, then
 * applies the new PIN and shows a toast on failure. isPremiumLocked combines a resource flag with
 * the lazily loaded license status.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.widget.Toast;

import com.obvivik.tablet.R;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class VaultManager {

    private final Context context;
    /**
     * Lazy, so the license status is obtained only when isPremiumLocked first needs it.
     */
    private final Lazy<LicenseStatus> subscription;
    /**
     * Both flags live only in memory. Nothing here resets unlocked once it is set.
     */
    private boolean initialized;
    private boolean unlocked;


    @Inject
    public VaultManager(@Application Context context, Lazy<LicenseStatus> subscription) {
        this.context = context;
        this.subscription = subscription;
    }

    public void initialize() {
        // SDK library initialization
        if (!initialized) {
            // Configures the library with the app context, the folder and file names from
            // resources, a placeholder and the logging bridge below.
            Logger.init(
                    Logger.configBuilder()
                            .context(context)
                            .folderName(context.getString(R.string.vault_folder_name))
                            .fileName(context.getString(R.string.vault_file_name))
                            .placeholder("<non>")
                            .logger(new VaultLogCallback()));

            initialized = true;
        }
    }

    public void unlock(final String pinCode, final VaultResultListener listener) {
        // Once unlocked, later calls skip the service and report success immediately.
        if (!unlocked) {
            getVaultEngine().unlock(context, pinCode, new VaultResultListener() {
                @Override
                public void onResult(boolean success, EncryptedVault.ErrorType status) {
                    if (success) {
                        // The flag is set before notifying, so the listener already sees
                        // isUnlocked as true.
                        unlocked = true;
                        listener.onResult(true, null);
                    } else {
                        listener.onResult(false, status);
                    }
                }
            });
        } else {
            if (listener != null) {
                listener.onResult(true, null);
            }
        }
    }

    public VaultService getVaultEngine() {
        return Logger.getVaultService();
    }

    public boolean isPremiumLocked() {
        // Locked only when the resource says the feature is not free and no license is held. When
        // the feature is free, the lazy license is never touched.
        return !context.getResources().getBoolean(R.bool.vault_feature_is_free)
                && !subscription.get().isLicensed();
    }

    public void changePin(final String newPin) {
        // While still locked, the new PIN itself is used to unlock, and the change is applied only
        // if that succeeds.
        if (!unlocked) {

            unlock(newPin, new VaultResultListener() {
                @Override
                public void onResult(boolean success, EncryptedVault.ErrorType status) {
                    if (success) {
                        applyPin(newPin);
                    } else {
                        // A missing write permission fails without the toast; every other unlock
                        // failure shows it.
                        if (status != EncryptedVault.ErrorType.ERROR_IO_NO_WRITE_PERMISSION) {
                            showChangePinError();
                        }
                    }
                }
            });
        } else {
            applyPin(newPin);
        }
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    private void applyPin(final String newPin) {
        getVaultEngine().changePin(newPin, new PinChangeTask.Callback() {
            @Override
            public void onResult(boolean success, EncryptedVault.ErrorType status) {
                if (!success) {
                    showChangePinError();
                }
            }
        });
    }

    private void showChangePinError() {
        Toast.makeText(context, R.string.vault_change_pin_code_error, Toast.LENGTH_LONG).show();
    }

    public int getMaxPinLength() {
        return 10;
    }

    /**
     * Bridges the library's log calls to the vault feature tag. The two-argument debug ignores its
     * first argument.
     */
    private static class VaultLogCallback implements VaultLogger {

        @Override
        public void debug(String applicationTag, String tag) {
            FeatureTags.vault.debug(tag);
        }

        @Override
        public void debug(String tag) {
            FeatureTags.vault.debug(tag);
        }

        @Override
        public void warn(String tag) {
            FeatureTags.vault.warn(tag);
        }

        @Override
        public void error(String tag) {
            FeatureTags.vault.error(tag);
        }
    }
}
