/*
 * Runs vault jobs in a started service and reports their outcome over the event bus. Callers send
 * an Intent carrying an "extraOperation" code and an optional "extraOperationData" Bundle.
 * onStartCommand routes the code: 1 imports files, 2 exports items, 3 deletes items and 4 changes
 * the PIN, each through the vault from VaultManager with a listener that posts ActionResult
 * events. Codes 7 and 8 only record whether the app's screens are in the foreground, which decides
 * how the import progress notification is drawn. Import progress is kept in fields so the
 * notification can be redrawn when that state flips.
 */
package com.avast.android.mobilesecurity.app.vault.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.IBinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.CompletedResult;
import com.obvivik.tablet.billing.ErrorResult;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.PhotoVaultEvent;
import com.obvivik.tablet.billing.ProcessingResult;
import com.obvivik.tablet.billing.ProgressResult;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.VaultItem;
import com.obvivik.tablet.billing.VaultManager;
import com.obvivik.tablet.billing.EncryptedVault;
import com.obvivik.tablet.billing.ActionResult;
import com.obvivik.tablet.billing.AddListener;
import com.obvivik.tablet.billing.ItemOperationListener;
import com.obvivik.tablet.billing.RestoreListener;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.vault.main.VaultMainActivity;
import com.avast.android.mobilesecurity.service.BaseService;
import com.avast.android.mobilesecurity.util.IntentFactory;
import com.avast.android.mobilesecurity.util.NotificationUtils;
import com.avast.android.notification.StandardNotification;
import com.avast.android.notification.NotificationCenter;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

/**
 * Service handling some actions on background.
 *
 */
public class VaultService extends BaseService {

    /**
     * These fields are package-private so VaultServiceMembersInjector, in the same package, can
     * assign them. They are filled in onCreate, which Android always runs before onStartCommand.
     */
    @Inject
    VaultManager mVaultInitializer;

    @Inject
    EventBus mBus;

    @Inject
    NotificationCenter mNotificationManager;

    @Inject
    Tracker mTracker;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    // used to remember if the service is showing the notification
    private boolean notificationShown;

    /**
     * The last import progress passed to updateProgress. Operations 7 and 8 reuse these numbers to
     * redraw the notification without waiting for the next item.
     */
    private int progressValue;
    private int progressMax;

    /**
     * True after operation 7 and false after operation 8. While true, buildNotification leaves out
     * the progress bar.
     */
    private boolean inForeground;
    // 7 when the notification was shown in foreground, 8 when in background
    private int notificationState;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection has to happen here because every command handler reads the injected fields.
        MobileSecurityApplication.get(this).getComponent().inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // When the kill switch is on, no operation runs, and the service returns whatever
        // stopSelfNotSticky gives.
        if (!isKillSwitchOff()) {
            //app is under kill switch
            FeatureTags.common.debug("VaultService is disabled by a killswitch.");
            return stopSelfNotSticky();
        }

        // With START_STICKY the system may restart the service with a null intent, so a missing
        // intent is skipped instead of dereferenced.
        if (intent != null) {
            // A missing extra reads as 0, which the check below treats as no operation. Positive
            // codes that the switch does not list are ignored.
            int operation = intent.getIntExtra("extraOperation", 0);
            Bundle operationData = intent.getBundleExtra("extraOperationData");

            if (operation > 0) {
                switch (operation) {
                    case 1:
                        importItems(operationData);
                        break;
                    case 2:
                        restoreItems(operationData);
                        break;
                    case 3:
                        removeItems(operationData);
                        break;
                    case 4:
                        changePin(operationData);
                        break;
                    // Only an existing notification is redrawn, so a foreground switch with no
                    // import running shows nothing. updateProgress swaps the notification style if
                    // it was built for the other state.
                    case 7:
                        inForeground = true;
                        if (notificationShown) {
                            updateProgress(progressValue, progressMax);
                        }
                        break;
                    case 8:
                        inForeground = false;
                        if (notificationShown) {
                            updateProgress(progressValue, progressMax);
                        }
                        break;
                }
            }
        }

        return START_STICKY;
    }

    /**
     * Reads both PINs from the bundle and hands them to the vault. The listener's failedItems are
     * not used. Only the success flag and the error type go out, as an ErrorResult, along with one
     * analytics event.
     */
    private void changePin(Bundle args) {
        String oldPin = args.getString("extraOldPinCode");
        String newPin = args.getString("extraNewPinCode");

        mVaultInitializer.getVaultEngine().changePin(this, oldPin, newPin, new RestoreListener() {
            @Override
            public void onRestoreFinished(boolean successful, List<VaultItem> failedItems, EncryptedVault.ErrorType errorType) {
                mTracker.track(new PhotoVaultEvent("recover", successful ? "success" : "fail"));
                postEvent(new ErrorResult(successful, errorType));
            }
        });
    }

    /**
     * Runs only when the bundle holds a non-empty "extraListData" list. Every added item posts a
     * ProgressResult and advances the notification. A failed file posts a ProgressResult carrying
     * the error and leaves the notification as it was.
     */
    private void importItems(Bundle args) {
        if (args != null && args.containsKey("extraListData")) {
           List<File> files = (List<File>) args.getSerializable("extraListData");
            if (files != null && !files.isEmpty()) {
                mVaultInitializer.getVaultEngine().addFiles(files, new AddListener() {

                    @Override
                    public void onItemAdded(int current, int max, VaultItem item) {
                        postEvent(new ProgressResult(current, max, item));
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                updateProgress(current, max);
                            }
                        });
                    }

                    @Override
                    public void onItemError(EncryptedVault.ErrorType errorType, File file) {
                        postEvent(new ProgressResult(errorType, file));
                    }

                    @Override
                    public void onFinished() {
                        // The analytics event records the vault's item count after the import. The
                        // argument-less ProgressResult marks the end for subscribers, and the
                        // notification is then removed.
                        mTracker.track(new PhotoVaultEvent(args.getString("extraAnalyticsAction"),
                                mVaultInitializer.getVaultEngine().getItemsCount()));
                        postEvent(new ProgressResult());
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                cancelImportNotification();
                            }
                        });
                    }
                });
            }
        }
    }

    private void cancelImportNotification() {
        // The pair 2225 and R.id.notification_vault_import must match the one used by show and
        // update, or a different notification would be cancelled. Clearing notificationShown makes
        // the next updateProgress build a fresh notification.
        mNotificationManager.cancelForeground(this, 2225, R.id.notification_vault_import);
        notificationShown = false;
    }

    /**
     * Exports the listed items. itemsCount is captured once, so every per-item result and the
     * final result carry the same total, which lets subscribers tell how far the batch has got.
     */
    private void restoreItems(Bundle args) {
        if (args != null && args.containsKey("extraVaultItemsList")) {
            List<VaultItem> items = (List<VaultItem>) args.getSerializable("extraVaultItemsList");
            if (items != null && !items.isEmpty()) {
                final int itemsCount = items.size();

                mVaultInitializer.getVaultEngine().exportItems(items, new ItemOperationListener() {
                    @Override
                    public void onItemResult(boolean success, VaultItem failedItem, EncryptedVault.ErrorType errorType) {
                        // The last constructor argument is 1 for a success and 3 for a failure.
                        // The completion event below also uses 3.
                        postEvent(new CompletedResult(errorType, failedItem, itemsCount, success ? 1 : 3));
                    }

                    @Override
                    public void onComplete() {
                        mTracker.track(new PhotoVaultEvent(args.getString("extraAnalyticsAction"),
                                mVaultInitializer.getVaultEngine().getItemsCount()));
                        postEvent(new CompletedResult(itemsCount, 3));
                    }
                });
            }
        }
    }

    /**
     * Mirrors restoreItems but deletes, and posts ProcessingResult events. Per-item results use 1
     * for a success and 2 for a failure, and completion uses 3. An empty or missing list sends
     * nothing to the vault.
     */
    private void removeItems(Bundle args) {
        if (args != null && args.containsKey("extraVaultItemsList")) {
            List<VaultItem> items = (List<VaultItem>) args.getSerializable("extraVaultItemsList");
            if (items != null) {
                final int itemSize = items.size();
                if (itemSize > 0) {
                    mVaultInitializer.getVaultEngine().deleteItems(items, new ItemOperationListener() {
                        @Override
                        public void onItemResult(boolean success, VaultItem failedItem, EncryptedVault.ErrorType errorType) {
                            postEvent(new ProcessingResult(errorType, failedItem, itemSize, success ? 1 : 2));
                        }

                        @Override
                        public void onComplete() {
                            mTracker.track(new PhotoVaultEvent(args.getString("extraAnalyticsAction"),
                                    mVaultInitializer.getVaultEngine().getItemsCount()));
                            postEvent(new ProcessingResult(itemSize, 3));
                        }
                    });
                }
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Stores the numbers and then chooses among replacing, creating or refreshing the
     * notification. Example: a notification is shown while in the background (state 8), and then
     * operation 7 arrives. State 8 with inForeground true counts as unsupported, so the
     * notification is cancelled. notificationShown is now false, so showImportNotification builds
     * a new one in state 7, without a progress bar.
     */
    private void updateProgress(int current, int max) {
        progressValue = current;
        progressMax = max;

        // notificationState starts at 0, so before the first notification this check is always
        // false.
        boolean notificationNotSupported = notificationState == 7 && !inForeground
                || notificationState == 8 && inForeground;
        if (notificationNotSupported) {
            cancelImportNotification();
        }

        // A notification in state 7 is never refreshed. Only background-style notifications get
        // new progress values.
        if (!notificationShown) {
            showImportNotification(current, max);
        } else if (notificationState == 8) {
            // update notification only in case that notification is supported by current activity state
            refreshImportNotification(current, max);
        }
    }

    /**
     * Create and show vault import notification
     */
    private void showImportNotification(int current, int max) {
        // Records which state the notification was built in, so updateProgress can later tell
        // whether it still matches inForeground.
        notificationState = inForeground ? 7 : 8;
        StandardNotification builder = buildNotification(this, current, max);
        mNotificationManager.showForeground(this, 2225, R.id.notification_vault_import, builder);
        notificationShown = true;
    }

    /**
     * Update vault import notification
     * */
    private void refreshImportNotification(int current, int max) {
        StandardNotification builder = buildNotification(this, current, max);
        mNotificationManager.show(2225, R.id.notification_vault_import, builder, false);
    }

    /**
     * Builds the import notification on the "channel_id_privacy" channel. A determinate progress
     * bar is added only when inForeground is false. Tapping the notification opens
     * VaultMainActivity through a PendingIntent.
     */
    private StandardNotification buildNotification(Context context, int currentProgress, int max) {
        StandardNotification.Builder builder = new StandardNotification.Builder(R.drawable.ic_notification_white, "progressName");
        builder.setChannelId("channel_id_privacy");
        builder.setTicker(context.getString(R.string.notification_running_title));
        builder.setTitle(getString(R.string.vault_import_photos_title));
        builder.setBody(getString(R.string.vault_import_photos_text));
        if (!inForeground) {
            builder.setProgress(currentProgress, max, false);
        }

        builder.setContentIntent(IntentFactory.createPendingIntent(this, VaultMainActivity.createIntent(this)));

        NotificationUtils.setDefaultLargeIcon(context, builder);
        NotificationUtils.setWearBigPicture(context, builder);

        return builder.build();
    }

    /**
     * Every result type goes out on the same bus. Subscribers such as VaultExpandedImageFragment
     * tell the results apart by their code.
     */
    private void postEvent(final ActionResult event) {
        // The vault's callbacks come on its worker thread; the subscribers are screens.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                mBus.post(event);
            }
        });
    }
}
