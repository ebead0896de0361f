/*
 * Coordinates an encrypted item store with two executors: writeExecutor runs adds, exports,
 * deletes and recovery, and readExecutor decodes thumbnails and full images. Public methods return
 * right after queueing work, and results arrive through listener callbacks on the executor thread.
 * Batch progress lives in shared volatile fields: totalCount, doneCount and hasFailure for
 * addFiles, and pendingCount for exports and deletes. The ItemCounter goes up on add and recovery,
 * goes down on delete, and is optionally reset to the real item count at construction. Adding a
 * file also removes the plaintext original and its media-store entry.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.avast.vault.lib_vault.core.storage.exceptions.IONoSpaceLeftException;
import com.avast.vault.lib_vault.core.storage.exceptions.IOWritePermissionException;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Manages the items of an encrypted vault: adding, exporting, deleting, loading and recovering them.
 */
public class EncryptedVault implements VaultApi {


    private final Context context;
    private final VaultStorage storage;
    /**
     * Size of the current addFiles batch; it is reset to 0 together with doneCount when the
     * batch's last task finishes.
     */
    private volatile int totalCount;
    /**
     * Set by any failed add and checked in each task's finally block; it is cleared only when a
     * new batch starts.
     */
    private volatile boolean hasFailure;
    /**
     * Incremented at the start of each add task, so with 3 files the second task reports 2
     * processed out of 3.
     */
    private volatile int doneCount;
    /**
     * Number of exported or deleted items not yet removed from storage. exportItems and
     * deleteItems share it, and it goes down only after a successful storage delete.
     */
    private volatile int pendingCount;
    /**
     * With DefaultVaultFactory this is a one-thread pool, so write tasks run one at a time in
     * submission order.
     */
    private final ExecutorService writeExecutor;
    private final ExecutorService readExecutor;
    private ItemCounter counter;
    /**
     * notifyRecovered iterates this list on the write thread for every recovered item.
     */
    private ArrayList<RecoveryListener> listeners;


    /**
     * Uses DefaultVaultFactory, and the password becomes the name passed to createStorage.
     */
    public EncryptedVault(Context context, String password, boolean resetVaultItemCount) throws GeneralSecurityException, IONoSpaceLeftException, IOWritePermissionException, IOException {
        this(context, password, new DefaultVaultFactory(), resetVaultItemCount);
    }

    public void deleteVault(String vaultPassword) throws IONoSpaceLeftException, GeneralSecurityException, IOWritePermissionException, IOException {
        storage.deleteVault(vaultPassword);
    }

    /**
     * Constructor.
     *
     * @param context          application context
     * @param name             vault name
     * @param factory          VaultFactory for creating a vault
     * @param resetVaultItemCount true to set the stored item count to the number of items in the vault
     * @throws GeneralSecurityException
     * @throws IONoSpaceLeftException
     * @throws IOWritePermissionException
     * @throws IOException
     */
    public EncryptedVault(Context context, String name, VaultFactory factory, boolean resetVaultItemCount) throws GeneralSecurityException, IONoSpaceLeftException, IOWritePermissionException, IOException {


        Logger.getInstance().debug("VaultManager", "VaultManager() called with: context = [" + context + "], factory = [" + factory + "], resetVaultItemCount = [" + resetVaultItemCount + "]");

        this.context = context;
        // Storage is created first, so if createStorage throws, no executors are created.
        this.storage = factory.createStorage(context, name);
        writeExecutor = factory.createWriteExecutor();
        readExecutor = factory.createReadExecutor();
        counter = factory.createCounter(this.context);
        listeners = new ArrayList<>();

        totalCount = 0;
        doneCount = 0;
        pendingCount = 0;
        // When requested, the counter is overwritten with the real item count; for example, a
        // vault holding 12 items sets it to 12 whatever it held before.
        if (resetVaultItemCount) {
            int noOfItems = getItems().size();
            setItemCount(noOfItems);
        }
    }

    private void setItemCount(int noOfItems) {
        counter.setCount(noOfItems);
    }


    /**
     * Gets the items added to the vault
     *
     * @return An ArrayList<VaultItem> of {@link VaultItem} objects
     */
    public ArrayList<VaultItem> getItems() {
        return storage.getItems();
    }

    /**
     * Encrypts and adds file to the vault
     * ( encryption is made with {@link EncryptedVaultStorage#addFile(File)})
     * If everything is ok it notifies the listeners with progress updates if any onItemAdded(...)
     * If something went wrong notifies the listeners on error {@link AddListener#onItemError(ErrorType, File)}
     * When finished notifies {@link AddListener#onFinished()}
     * The storage and media store images are removed {@link EncryptedVault#removeOriginal(VaultItem, File)}
     *
     * @param files    the Lists of files to be added to the vault
     * @param listener the listener for callbacks
     */
    public void addFiles(List<File> files, final AddListener listener) {
        // After shutdown the call returns without calling any listener method, not even
        // onFinished.
        if (writeExecutor.isShutdown()) {
            Logger.getInstance().warn("Try to add pictures files after shut down was called");
            return;
        }

        // The counters are shared and overwritten here, so a caller should wait for onFinished
        // before starting another batch. An empty list submits nothing, so onFinished is never
        // called.
        totalCount = files.size();
        doneCount = 0;
        hasFailure = false;

        for (final File image : files) {
            writeExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    // Counted before the add, so a failing file also moves progress toward
                    // totalCount.
                    doneCount++;
                    ErrorType error = null;
                    try {
                        VaultItem item = storage.addFile(image);
                        Logger.getInstance().debug("VaultManager", " added Vault Item: " + item);
                        // The counter rises only after storage.addFile has returned an item.
                        setItemCount(counter.getCount() + 1);
                        // The plaintext original is removed only after the encrypted copy exists;
                        // the return value of removeOriginal is ignored.
                        removeOriginal(item, image);
                        notifyProgress(listener, totalCount, doneCount, item);
                    } catch (GeneralSecurityException ex) {
                        error = ErrorType.ERROR_GENERAL_SECURITY;
                        hasFailure = true;
                        ex.printStackTrace();
                    } catch (IONoSpaceLeftException ex) {
                        error = ErrorType.ERROR_IO_NO_SPACE_LEFT;
                        hasFailure = true;
                        ex.printStackTrace();
                    } catch (IOWritePermissionException ex) {
                        error = ErrorType.ERROR_IO_NO_WRITE_PERMISSION;
                        hasFailure = true;
                        ex.printStackTrace();
                    } catch (IOException ex) {
                        error = ErrorType.ERROR_IO_GENERAL;
                        hasFailure = true;
                        ex.printStackTrace();
                    } finally {
                        if (hasFailure) {
                            notifyError(listener, image, error);
                        }
                        // The task whose doneCount reaches totalCount ends the batch, for example
                        // the third of three files. It resets both counters before calling
                        // onFinished.
                        if (doneCount == totalCount) {
                            totalCount = 0;
                            doneCount = 0;
                            notifyFinished(listener);
                        }

                    }
                }
            });
        }

    }


    /**
     * Removes the original file of the encrypted {@param item} from the 'unsecured storage' and the media store,
     * invoked internally after the vault item was encrypted and added to the vault.
     * A media store image is only removed if its SHA-1 hash equals the hash of the original file.
     *
     * @param item       the encrypted item
     * @param vaultImage the image used for encryption
     * @return the result of the media store removal
     */
    private int removeOriginal(VaultItem item, File vaultImage) {

        int ret = 0;
        int ret1 = 0;
        MediaStoreHelper helper = new MediaStoreHelper(context);
        // Media-store cleanup must come before the file delete, because deleteFromMediaStore
        // hashes vaultImage and needs it to exist.
        ret1 = helper.deleteFromMediaStore(vaultImage);
        ret += ret1 > 0 ? 1 : 0;
        // ret1 is reused here to record whether File.delete removed the original.
        ret1 = vaultImage.delete() ? 1 : 0;
        Logger.getInstance().debug("VaultManager", " deleting vault Item: " + item + "s Succeeded : " + (ret1 > 0));
        // Asks the media scanner to rescan the path, now that the file may be gone.
        context.sendBroadcast(new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(vaultImage)
        ));
        // If the media-store step reported 0 and the delete failed, the media entry is removed
        // directly, and its result is added to ret.
        if (ret1 == 0 && ret == 0) {
            ret += helper.removeMediaEntry(vaultImage);
        }
        return ret;
    }

    /**
     * Decrypts the given {@code items} and exports them out of the vault
     * ( decryption is made with {@link EncryptedVaultStorage#exportItem(VaultItem)} )
     * If the given {@code items} can't be decrypted or exported properly notify the callback with an error
     * On success the files are removed from the vault
     *
     * @param items    the list of {@link VaultItem} objects to be exported from vault
     * @param listener the listener of the callbacks
     */
    public void exportItems(List<VaultItem> items, final ItemOperationListener listener) {
        if (writeExecutor.isShutdown()) {
            Logger.getInstance().warn("Try to export vault items after shut down was called");
            return;
        }

        // pendingCount grows by the whole list before any task runs, which lets notifyItemDeleted
        // spot the last item when the count reaches 0.
        pendingCount += items.size();
        //copy in background
        for (final VaultItem item : items) {
            writeExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    ErrorType error = null;
                    boolean hasError = false;
                    try {
                        Logger.getInstance().debug("VaultManager", "exporting item : " + String.valueOf(item));
                        File image = storage.exportItem(item);
                        Logger.getInstance().debug("VaultManager", "exporting file : " + image
                        );
                        // Asks the media scanner to index the exported file.
                        context.sendBroadcast(new Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(image)
                        ));
                        // The item is removed from the vault only after a successful export, and
                        // success is reported through deleteItem's callbacks.
                        deleteItem(item, listener);
                    } catch (GeneralSecurityException ex) {

                        hasError = true;
                        error = ErrorType.ERROR_GENERAL_SECURITY;
                        Logger.getInstance().error(ex.getMessage());
                    } catch (IONoSpaceLeftException ex) {

                        hasError = true;
                        error = ErrorType.ERROR_IO_NO_SPACE_LEFT;
                        Logger.getInstance().error(ex.getMessage());
                    } catch (IOException ex) {

                        hasError = true;
                        error = ErrorType.ERROR_IO_GENERAL;
                        Logger.getInstance().error(ex.getMessage());
                    } catch (IOWritePermissionException ex) {

                        hasError = true;
                        error = ErrorType.ERROR_IO_NO_WRITE_PERMISSION;
                        Logger.getInstance().error(ex.getMessage());
                    } finally {
                        // Export failures are reported without changing pendingCount.
                        if (hasError) {
                            notifyOperationError(listener, error);
                        }
                    }
                }

            });
        }
    }


    /**
     * Deletes the given {@code items}
     *
     * @param items    the list of {@link VaultItem} objects to be deleted from vault
     * @param listener the listener of the callbacks
     */
    public void deleteItems(List<VaultItem> items, final ItemOperationListener listener) {
        if (writeExecutor.isShutdown()) {
            Logger.getInstance().warn("Try to delete vault items after shut down was called");
            return;
        }
        // As in exportItems, the whole list is counted as pending before any delete runs.
        pendingCount += items.size();
        for (final VaultItem item : items) {

            writeExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    deleteItem(item, listener);
                }
            });
        }
    }

    /**
     * Shared by exportItems and deleteItems and always run on the write thread; it reports through
     * notifyItemDeleted or notifyOperationError.
     */
    private void deleteItem(VaultItem item, ItemOperationListener listener) {
        try {
            Logger.getInstance().debug("VaultManager", "deleting item : " + String.valueOf(item)
            );
            storage.deleteItem(item);
            // pendingCount drops before the notification, so the last item sees 0 and triggers
            // onComplete instead of onItemResult.
            pendingCount--;
            // Keeps the stored count in step with the store, one down per deleted item.
            setItemCount(counter.getCount() - 1);

            notifyItemDeleted(item, listener);
        } catch (GeneralSecurityException ex) {
            Logger.getInstance().error(ex.getMessage());
            notifyOperationError(listener, ErrorType.ERROR_GENERAL_SECURITY);
        }
    }


    public void changePassword(String newPassword) throws IONoSpaceLeftException, GeneralSecurityException, IOWritePermissionException, IOException {
        storage.changePassword(newPassword);
    }

    /**
     * gets the decrypted thumbnail of the given {@code item}
     *
     * @param item     the given {@link VaultItem}
     * @param listener the listener of the callbacks
     */
    public void loadThumbnail(final VaultItem item, final ThumbnailListener listener) {
        // After shutdown the listener gets neither onLoaded nor onLoadFailed.
        if (readExecutor.isShutdown()) {
            Logger.getInstance().warn("Try to read thumbnail after shut down was called");
            return;
        }
        readExecutor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap thumbnail = storage.getThumbnail(item);
                    // Called on the read thread; true marks a thumbnail, which selects the
                    // "_thumbnail" cache key in ThumbnailLoader.
                    listener.onLoaded(item, thumbnail, true);
                } catch (GeneralSecurityException | IOException ex) {
                    Logger.getInstance().error(ex.getMessage());
                    listener.onLoadFailed(item);
                }
            }
        });
    }

    /**
     * Gets the decrypted full image of the given {@code item}
     *
     * @param item     the given {@link VaultItem}
     * @param listener the listener of the callbacks
     */
    public void loadFullImage(final VaultItem item, final ThumbnailListener listener) {
        if (readExecutor.isShutdown()) {
            Logger.getInstance().warn("Try to read full image after shut down was called");
            return;
        }
        readExecutor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap fullImage = storage.getFullImage(item);
                    // false marks a full image, which selects the "_expanded" cache key in
                    // ThumbnailLoader.
                    listener.onLoaded(item, fullImage, false);
                } catch (GeneralSecurityException | IOException ex) {
                    Logger.getInstance().error(ex.getMessage());
                    listener.onLoadFailed(item);
                }
            }
        });
    }

    /**
     * Each constant's errorName is the same text as its name().
     */
    public enum ErrorType {
        ERROR_GENERAL_SECURITY("ERROR_GENERAL_SECURITY"),
        ERROR_IO_NO_WRITE_PERMISSION("ERROR_IO_NO_WRITE_PERMISSION"),
        ERROR_IO_NO_SPACE_LEFT("ERROR_IO_NO_SPACE_LEFT"),
        ERROR_IO_GENERAL("ERROR_IO_GENERAL");
        public String errorName;


        ErrorType(String errorName) {
            this.errorName = errorName;
        }


    }

    private void notifyProgress(final AddListener listener, final int tooltalItems, final int processed, final VaultItem vaultItem) {
        if (listener != null) {
            listener.onItemAdded(tooltalItems, processed, vaultItem);
        }
    }

    private void notifyError(AddListener listener, final File image, ErrorType errorType) {
        if (listener != null) {
            listener.onItemError(errorType, image);
        }
    }

    private void notifyFinished(final AddListener listener) {
        if (listener != null) {
            listener.onFinished();
        }
    }

    private void notifyItemDeleted(final VaultItem item, final ItemOperationListener listener) {
        if (listener != null) {
            // When pendingCount is 0 the final item gets onComplete in place of onItemResult. For
            // example, deleting 2 items gives one onItemResult and then onComplete.
            if (pendingCount == 0) {
                listener.onComplete();
            } else {
                listener.onItemResult(true, item, null);
            }
        }
    }

    private void notifyOperationError(ItemOperationListener listener, ErrorType errorType) {
        if (listener != null) {
            // Reads pendingCount without changing it, so a failed item does not lower the pending
            // total.
            if (pendingCount == 0) {
                listener.onComplete();
            } else {
                listener.onItemResult(false, null, errorType);
            }
        }
    }

    private void notifyRecovered(VaultItem item) {
        Logger.getInstance().debug("VaultManager", "notifyListenerOnRecoveredItem() called with: item = [" + item + "]");
        for (RecoveryListener listener : listeners) {
            listener.onItemRecovered(item);
        }
        // Each item is discarded from storage only after every listener has seen it.
        storage.discard(item);
    }

    public void recoverItems(String newPassword, final List<VaultItem> recoveredEmails) {
        // prepareRecovery runs on the caller's thread before the loop is queued.
        storage.prepareRecovery(newPassword);
        writeExecutor.submit(new Runnable() {
            @Override
            public void run() {
                for (final VaultItem item : recoveredEmails) {
                    // Each recovered item raises the counter by one, so 5 items add 5.
                    setItemCount(counter.getCount() + 1);
                    Logger.getInstance().debug("VaultManager", "onRecoverySuccessful: run() called with: " + item);
                    notifyRecovered(item);
                }
            }
        });
    }

    public boolean isReady() {
        return storage.isReady();
    }

    public boolean isVaultAvailable(String vaultPassword) {
        return storage.isVaultAvailable(vaultPassword);
    }
}
