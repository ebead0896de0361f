package com.obvivik.tablet.billing;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The vault library's service (Logger.getVaultService()): unlock opens the vault with the PIN (a
 * new one is created on the first unlock); the open vault takes, lists, exports and deletes items;
 * changePin puts it under a new PIN; the three-argument changePin recovers the items of the vault
 * kept under the old PIN into the open one (or, when the current PIN did not open it, puts the vault
 * itself under the new PIN).
 */
public class VaultService {

    private static final String PIN_HASH_FILE = "pin";

    private volatile EncryptedVault vault;

    private final Context context;

    /**
     * @param config the settings the library was initialised with (the storage reads the vault's
     *               folder name from them)
     */
    public VaultService(Logger.Config config) {
        this.context = config != null ? config.context : null;
    }

    public void unlock(Context context, String pin, final VaultResultListener listener) {
        new VaultOpenTask(context, pin, new VaultOpenTask.OpenCallback() {
            @Override
            public void onOpened(boolean success, EncryptedVault encryptedVault, EncryptedVault.ErrorType error) {
                if (success) {
                    vault = encryptedVault;
                }
                if (listener != null) {
                    listener.onResult(success, error);
                }
            }
        }).execute();
    }

    public void changePin(String newPin, PinChangeTask.Callback callback) {
        new PinChangeTask(vault, newPin, callback).execute();
    }

    public void changePin(Context context, String oldPin, String newPin, final RestoreListener listener) {
        if (vault != null) {
            new RecoverTask(context, vault, oldPin, newPin, listener).execute();
            return;
        }
        // The current PIN did not open the vault (it is still under the old one): open it with the
        // old PIN and put it under the new one.
        final String targetPin = newPin;
        new VaultOpenTask(context, oldPin, new VaultOpenTask.OpenCallback() {
            @Override
            public void onOpened(boolean success, final EncryptedVault opened, EncryptedVault.ErrorType error) {
                if (!success) {
                    listener.onRestoreFinished(false, new ArrayList<VaultItem>(), error);
                    return;
                }
                new PinChangeTask(opened, targetPin, new PinChangeTask.Callback() {
                    @Override
                    public void onResult(boolean changed, EncryptedVault.ErrorType status) {
                        if (changed) {
                            vault = opened;
                        }
                        listener.onRestoreFinished(changed, new ArrayList<VaultItem>(), status);
                    }
                }).execute();
            }
        }).execute();
    }

    public void addFiles(List<File> files, AddListener listener) {
        vault.addFiles(files, listener);
    }

    public void exportItems(List<VaultItem> items, ItemOperationListener listener) {
        vault.exportItems(items, listener);
    }

    public void deleteItems(List<VaultItem> items, ItemOperationListener listener) {
        vault.deleteItems(items, listener);
    }

    public ArrayList<VaultItem> getItems() {
        EncryptedVault current = vault;
        return current != null ? current.getItems() : new ArrayList<VaultItem>();
    }

    public int getItemsCount() {
        return getItems().size();
    }

    public int getItemCount() {
        return getItemsCount();
    }

    public boolean isReady() {
        EncryptedVault current = vault;
        return current != null && current.isReady();
    }

    /** Shows the item's decrypted thumbnail in the view (the placeholder until it is loaded). */
    public void loadThumbnail(ImageView view, VaultItem item, int placeholder) {
        EncryptedVault current = vault;
        if (current != null) {
            new ThumbnailLoader(current).loadThumbnail(view, item, placeholder);
        } else if (placeholder > 0) {
            view.setImageResource(placeholder);
        }
    }

    /** Shows the item's decrypted full image in the view (the placeholder until it is loaded). */
    public void loadFullImage(ImageView view, VaultItem item, int placeholder) {
        EncryptedVault current = vault;
        if (current != null) {
            new ThumbnailLoader(current).loadFullImage(view, item, placeholder);
        } else if (placeholder > 0) {
            view.setImageResource(placeholder);
        }
    }

    /**
     * Keeps the PIN's hash (the PIN's copy for the account) beside the open vault, in its folder;
     * the vault stays under its own key.
     */
    public void setPin(String pinHash, VaultResult.Listener listener) {
        File dir = EncryptedVaultStorage.getVaultPath();
        if (vault == null || dir == null) {
            listener.onResult(false, EncryptedVault.ErrorType.ERROR_GENERAL_SECURITY);
            return;
        }
        try {
            OutputStream out = new FileOutputStream(new File(dir, PIN_HASH_FILE));
            try {
                out.write(pinHash.getBytes("UTF-8"));
            } finally {
                out.close();
            }
            listener.onResult(true, null);
        } catch (IOException e) {
            listener.onResult(false, EncryptedVault.ErrorType.ERROR_IO_GENERAL);
        }
    }

    /** Whether the PIN opens the vault as it is on disk. */
    public boolean isValidPin(String pin) {
        EncryptedVault current = vault;
        if (current != null) {
            return current.isVaultAvailable(pin);
        }
        return context != null && EncryptedVaultStorage.opensWith(context, pin);
    }
}
