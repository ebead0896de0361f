/*
 * Runs the main vault grid. It unlocks the vault with the stored PIN, fills the
 * VaultPhotoPresenter with the vault items, and drives import, export, delete, upgrade and
 * full-screen viewing. Relocking is governed by shared flags (awaitingLockResult,
 * changingConfiguration, cameFromInternalScreen, lastInnerScreenTime) that onStop and
 * handleResumeLock read and then clear. Returning from a screen launched here therefore does not
 * relock, while other stops or an absence of over two minutes do. Vault service results arrive as
 * ActionResult events on the bus, and permission, lock and picker results come back through
 * onRequestPermissionsResult and onActivityResult.
 */
package com.avast.android.mobilesecurity.app.vault.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.ActionCallback;
import com.obvivik.tablet.billing.ActionResult;
import com.obvivik.tablet.billing.CompletedResult;
import com.obvivik.tablet.billing.DeleteAndExportDialogHelper;
import com.obvivik.tablet.billing.DeleteAndExportDialogHelperFactory;
import com.obvivik.tablet.billing.DialogCallback;
import com.obvivik.tablet.billing.DialogResultListener;
import com.obvivik.tablet.billing.ErrorResult;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.ImagePickerCallbacks;
import com.obvivik.tablet.billing.ImagePickerLauncher;
import com.obvivik.tablet.billing.ImportListener;
import com.obvivik.tablet.billing.ItemCounterFactory;
import com.obvivik.tablet.billing.LoadingDialog;
import com.obvivik.tablet.billing.PhotoVaultEvent;
import com.obvivik.tablet.billing.ProcessingResult;
import com.obvivik.tablet.billing.ProgressListener;
import com.obvivik.tablet.billing.ProgressResult;
import com.obvivik.tablet.billing.RecoveryDialogListener;
import com.obvivik.tablet.billing.VaultResultListener;
import com.obvivik.tablet.billing.SnackbarHelper;
import com.obvivik.tablet.billing.Subscribe;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.VaultAdapter;
import com.obvivik.tablet.billing.VaultExpandedImageScreenHandler;
import com.obvivik.tablet.billing.VaultItem;
import com.obvivik.tablet.billing.VaultLockHelper;
import com.obvivik.tablet.billing.VaultMainBinding;
import com.obvivik.tablet.billing.VaultManager;
import com.obvivik.tablet.billing.EncryptedVault;
import com.obvivik.tablet.billing.VaultPhotoPresenter;
import com.obvivik.tablet.billing.VaultRecoveryDialogs;
import com.obvivik.tablet.billing.VaultRecoveryHelper;
import com.obvivik.tablet.billing.VaultSelectableItem;
import com.obvivik.tablet.billing.AppSettings;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.subscription.PurchaseActivity;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.app.vault.core.VaultServiceCommander;
import com.avast.android.mobilesecurity.app.vault.expandedimage.VaultExpandedImageActivity;
import com.avast.android.mobilesecurity.base.BaseFragment;
import com.avast.android.mobilesecurity.base.ToolbarFragment;
import com.avast.android.mobilesecurity.campaign.UpgradeButton;
import com.avast.android.mobilesecurity.util.PermissionUtils;
import com.avast.android.ui.dialogs.DialogFactory;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class VaultMainFragment extends ToolbarFragment implements ActionCallback, ImportListener,
        ProgressListener, ImagePickerCallbacks, RecoveryDialogListener, DialogCallback, DialogResultListener, VaultMainCallbacks {

    /**
     * Two minutes, or 120000 ms. handleResumeLock forces a new lock when more time than this has
     * passed since lastInnerScreenTime.
     */
    private static final long INNER_SCREEN_TIMEOUT_MS = TimeUnit.MINUTES.toMillis(2);

    @Inject
    VaultExpandedImageScreenHandler mVaultExpandedImageScreenHandler;
    @Inject
    EventBus mBus;
    @Inject
    DeleteAndExportDialogHelperFactory mDeleteAndExportDialogHelperFactory;
    @Inject
    VaultManager mVaultInitializer;
    @Inject
    Tracker mTracker;
    @Inject
    AppSettings mSettings;
    @Inject
    VaultLockHelper mVaultLockHandler;
    @Inject
    VaultRecoveryHelper mVaultRecoveryHandler;
    @Inject
    ImagePickerLauncher mMediaHandler;
    @Inject
    PurchaseLauncher mIabHandler;
    @Inject
    VaultServiceCommander mVaultServiceCommander;

    private VaultMainBinding binding;
    private VaultPhotoPresenter adapter;

    private DeleteAndExportDialogHelper mDialogHelper;

    /**
     * Reset to true in every onStart and cleared when a permission result lacks storage, so
     * onResume stops re-requesting storage after a denial until the next start.
     */
    private boolean storagePermissionGranted = true;
    /**
     * Paths restored from saved state, which refreshItemList reapplies to the presenter after the
     * items reload.
     */
    private String[] selectedItems;
    /**
     * Set before launching any screen whose return should not relock the vault. handleResumeLock
     * clears it on every resume, and onStop keeps setup state while it is set.
     */
    private boolean awaitingLockResult;
    /**
     * Time an outside screen was launched, or -1 when there is none; the two-minute timeout is
     * measured from it.
     */
    private long lastInnerScreenTime = -1;

    private boolean cameFromInternalScreen;

    private SnackbarHelper snackbarHelper;

    private LoadingDialog progressDialog;
    /**
     * True when the last save happened during an orientation change; it suppresses the relock and
     * the recovery dialog for that restart.
     */
    private boolean changingConfiguration;
    private boolean recoveryDialogShown;
    private int selectedPosition;
    /**
     * Keeps initializeVault from starting a second unlock while one is running; cleared by
     * onVaultInitialized or logInitFailure.
     */
    private boolean initializing;

    @Override
    protected String getTitle() {
        return getString(R.string.vault_main_screen_title);
    }

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.from(getActivity()).getComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events are delivered while the
        // fragment is stopped; onNewVaultResultEvent drops them unless the fragment is visible.
        mBus.register(this);
        mVaultServiceCommander.requestStatus();
        setHasOptionsMenu(true);
        mDialogHelper = mDeleteAndExportDialogHelperFactory.create(this, this);
        progressDialog = new LoadingDialog(getContext());
        snackbarHelper = new SnackbarHelper();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = VaultMainBinding.inflate(inflater, container, false);
        adapter = new VaultPhotoPresenter(getActivity(), binding.importProgressCard,
                binding.cardsContainer.limitStatusCard, binding.container, binding.fabMenu,
                binding.recyclerView, this);
        adapter.setAdapter(new VaultAdapter(getContext(), new ArrayList<>()));
        binding.setPresenter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast picks the ImportListener overload, so picked images are delivered to
        // onImagesImported.
        mMediaHandler.setListener((ImportListener) this);

        if (savedInstanceState != null) {
            selectedItems = savedInstanceState.getStringArray("saved_selected_items_key");
            // Falls back to the current time, which would start the two-minute timeout from now if
            // the key were missing.
            lastInnerScreenTime = savedInstanceState.getLong("last_time_inner_not_vault_screen_was_opened", System.currentTimeMillis());
            changingConfiguration = savedInstanceState.getBoolean("saved_changing_orientation_configuration_key");
            recoveryDialogShown = savedInstanceState.getBoolean("recovery_dialog_shown", false);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // FLAG_SECURE keeps vault contents out of screenshots and the recent-apps preview.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void onStart() {
        super.onStart();
        mVaultServiceCommander.setForeground();
        storagePermissionGranted = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        invalidateMenu();
        // Storage is re-requested only when it has not been denied since onStart and the storage
        // flag is already set. Otherwise, if a passcode is enabled, the vault is unlocked with the
        // stored PIN.
        if (!PermissionUtils.hasStoragePermissions(getContext()) && storagePermissionGranted
                && !needsStorageSettingsFlag()) {
            requestStoragePermissions(1236);
        } else if (mSettings.getVaultSettings().isPasscodeEnabled()) {
            initializeVault(new VaultResultListener() {
                @Override
                public void onResult(boolean success, EncryptedVault.ErrorType error) {
                    if (success) {
                        // The recovery dialog is considered only when no lock result was being
                        // awaited.
                        onVaultInitialized(awaitingLockResult);
                    } else if (error != null) {
                        logInitFailure(error);
                    }
                }
            });
            setActionBarVisible(!adapter.hasSelection());
        }

        handleResumeLock();
    }

    @Override
    public void onStop() {
        super.onStop();
        mVaultServiceCommander.setBackground();
        // A stop caused by neither a launched screen nor a rotation marks setup incomplete, so the
        // next resume asks for the lock again if the vault has files.
        if (!awaitingLockResult && !changingConfiguration) {
            mVaultLockHandler.setSetupCompleted(false);
        }
    }

    @Override
    public void onDestroy() {
        adapter.clearSelection();
        mVaultServiceCommander.requestStop();
        mBus.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The upgrade action stays visible only while isPremiumLocked is true.
        if (!mVaultInitializer.isPremiumLocked()) {
            MenuItem flag = menu.findItem(R.id.action_vault_upgrade);
            flag.setVisible(false);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_vault, menu);

        View view = menu.findItem(R.id.action_vault_upgrade).getActionView();
        UpgradeButton upgradeButton = ((UpgradeButton) view.findViewById(R.id.menu_upgrade_button));
        upgradeButton.updateUpgradeIcon(true);
        upgradeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Action 2 opens the purchase screen and starts the two-minute clock.
                onProgressChanged(2);
                mTracker.track(new PhotoVaultEvent("PURCHASE_PHOTO_VAULT_UPGRADE_BADGE"));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each handler returns true when it consumed the result. The && chain stops at the first
        // one that does, and only an unclaimed result reaches super.
        if (!mVaultLockHandler.handleActivityResult(requestCode, resultCode, data, this, mTracker, this)
                && !mMediaHandler.onActivityResult(requestCode, resultCode, data, this)
                && !mVaultExpandedImageScreenHandler.onActivityResult(requestCode, resultCode, data, this)
                && !mVaultRecoveryHandler.handleRecoveryResult(requestCode, resultCode, data, this,
                mVaultInitializer, mVaultServiceCommander, mSettings)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean grantedStorage = PermissionUtils.wasPermissionGranted(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE, permissions, grantResults);
        boolean grantedCamera = PermissionUtils.wasPermissionGranted(getActivity(), Manifest.permission.CAMERA, permissions, grantResults);
        // Codes 1234 and 1235 re-enter the storage and camera flows after a grant. Any result
        // without storage, including one for 1236, marks storage as denied.
        if (grantedStorage && requestCode == 1234) {
            requestStoragePermissionFlow();
        } else if (grantedStorage && grantedCamera && requestCode == 1235) {
            requestCameraPermissionFlow();
        } else if (!grantedStorage) {
            storagePermissionGranted = false;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("last_time_inner_not_vault_screen_was_opened", lastInnerScreenTime);
        // The selection is captured here so it survives recreation and can be reapplied by
        // refreshItemList.
        selectedItems = adapter.getSelectedPaths();
        outState.putStringArray("saved_selected_items_key", selectedItems);
        // Only the orientation bit counts; a change that sets only other configuration bits leaves
        // this false.
        changingConfiguration = (getActivity().getChangingConfigurations() & ActivityInfo.CONFIG_ORIENTATION) == ActivityInfo.CONFIG_ORIENTATION;
        outState.putBoolean("saved_changing_orientation_configuration_key", changingConfiguration);
        outState.putBoolean("recovery_dialog_shown", recoveryDialogShown);
        // The picker's pending state is saved alongside the fragment's and restored in
        // onViewStateRestored.
        mMediaHandler.saveState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        mMediaHandler.restoreState(savedInstanceState);
    }

    @Override
    public void onCancelled() {
        closeFragment();
    }

    @Override
    public void onRequestResult(final int requestCode) {
        // After the vault unlocks, requestCode is passed on unchanged as the onProgressChanged
        // action. It has an effect only if it is 0 to 3.
        initializeVault(new VaultResultListener() {
            @Override
            public void onResult(boolean success, EncryptedVault.ErrorType error) {
                if (success) {
                    onVaultInitialized(true);
                    onProgressChanged(requestCode);
                } else if (error != null) {
                    logInitFailure(error);
                }
            }
        });
    }

    @Override
    public void onImagesImported(List<String> imagePaths, String albumName) {
        final ArrayList<File> files = new ArrayList<>();
        for (int i = 0, count = imagePaths.size(); i < count; i++) {
            files.add(new File(imagePaths.get(i)));
        }
        // Import runs in the vault service. The presenter only refreshes its cards here, and items
        // are added as progress events of kind 1 arrive.
        mVaultServiceCommander.importFiles(files, albumName);
        adapter.refreshCards();
    }

    @Override
    public void requestStoragePermissionFlow() {
        // Storage permission comes first, then the lock or authorization screen if setup is
        // incomplete (2004 with a passcode, else 2002), and only then the gallery. The lock path
        // sets awaitingLockResult so returning from it does not lock again.
        if (!PermissionUtils.hasStoragePermissions(getContext())) {
            requestStoragePermissions(1234);
        } else if (!mVaultLockHandler.getSetupCompleted()) {
            awaitingLockResult = true;
            final int requestCode;

            if (mSettings.getVaultSettings().isPasscodeEnabled()) {
                requestCode = 2004;
            } else {
                requestCode = 2002;
            }

            mVaultLockHandler.startLockOrAuthorization(this, requestCode);
        } else {
            onProgressChanged(1);
        }
    }

    @Override
    public void requestCameraPermissionFlow() {
        // Follows the same sequence as the storage flow but also needs the camera; the lock codes
        // are 2005 or 2003, and the final action is 0, the camera.
        if (!PermissionUtils.hasStoragePermissions(getContext()) || !PermissionUtils.isPermissionGranted(getContext(), android.Manifest.permission.CAMERA)) {
            requestAllPermissions(1235);
        } else if (!mVaultLockHandler.getSetupCompleted()) {
            awaitingLockResult = true;
            final int requestCode;

            if (mSettings.getVaultSettings().isPasscodeEnabled()) {
                requestCode = 2005;
            } else {
                requestCode = 2003;
            }

            mVaultLockHandler.startLockOrAuthorization(this, requestCode);
        } else {
            onProgressChanged(0);
        }
    }

    private void requestAllPermissions(int requestCode) {
        // The storage flag is set on the first request, which lets later onResume calls re-request
        // storage.
        if (needsStorageSettingsFlag()) {
            mSettings.getStorageSettings().setStorageFlag(true);
        }
        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, requestCode);
    }

    @Override
    public void onConfirm() {
        onProgressChanged(2);
        mTracker.track(new PhotoVaultEvent("PURCHASE_PHOTO_VAULT_REMOVE_LIMIT"));
    }

    @Override
    public void onDismiss() {
        // no op
    }

    @Override
    public void onItemSelected(View v, VaultSelectableItem item, int position) {
        selectedPosition = position;
        onProgressChanged(3);
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public boolean onActionModeToggled(boolean inActionMode) {
        return setActionBarVisible(!inActionMode);
    }

    @Override
    public void exportSelected() {
        // When export is not allowed the dialog is shown; otherwise onFailure runs directly and
        // exports the selected items through exportAndClearSelected.
        if (!mSettings.getLimits().isExportAllowed()) {
            mDialogHelper.showDialog(11257907);
        } else {
            onFailure();
        }
    }

    @Override
    public void showDeleteDialog() {
        mDialogHelper.showDialog(11257906);
    }

    @Override
    public void onSuccess() {
        // Removes only the selected items. A null list leaves the progress dialog and the action
        // bar untouched.
        ArrayList<VaultItem> items = adapter.exportAndClearSelected();
        if (items != null) {
            progressDialog.showMessage(R.string.vault_delete_progress_dialog);
            mVaultServiceCommander.removeItems(items, "removed_form_main_grid");
            setActionBarVisible(true);
        }
    }

    @Override
    public void onFailure() {
        ArrayList<VaultItem> items = adapter.exportAndClearSelected();
        if (items != null) {
            progressDialog.showMessage(R.string.vault_export_progress_dialog);
            mVaultServiceCommander.restoreItems(items, "exported_from_main_grid");
            setActionBarVisible(true);
        }
    }

    @Override
    public boolean consumesBackPress() {
        return adapter.onBackPressed();
    }

    @Override
    public void onSelectionChanged(int selectedCount) {
        updateVaultState(selectedCount);
    }

    @Override
    public void onLockRequested() {
        lockVault();
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        // A dialog's positive button goes to the recovery helper's positive handler, its negative
        // button to the negative one. Both then notify the dialog helper with the same request code.
        mVaultRecoveryHandler.onRecoveryDialogPositive(this, requestCode);
        mDialogHelper.onConfirmResult(requestCode);
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {
        mVaultRecoveryHandler.onRecoveryDialogNegative(this, requestCode);
        mDialogHelper.onCancelResult(requestCode);
    }

    @Override
    public void onProgressChanged(int action) {
        // Set for every action, so coming back from the launched screen is not treated as leaving
        // the vault.
        awaitingLockResult = true;
        switch (action) {
            case 1:
                // Gallery and camera open only while isVaultReady is false; otherwise the call
                // only sets the flag.
                if (!isVaultReady()) {
                    mMediaHandler.openGallery(this);
                }
                break;
            case 0:
                if (!isVaultReady()) {
                    // Camera and purchase start the two-minute clock; gallery does not.
                    lastInnerScreenTime = System.currentTimeMillis();
                    mMediaHandler.openCamera(this);
                }
                break;
            case 2:
                lastInnerScreenTime = System.currentTimeMillis();
                mIabHandler.launchPurchase(getActivity(),
                        PurchaseActivity.buildExtras("PURCHASE_VAULT_MAIN_FRAGMENT_UPGRADE_BADGE", null));
                break;
            case 3:
                // The expanded-image screen receives awaitingLockResult, which is always true here
                // because the flag was just set.
                VaultExpandedImageActivity.startForResult(this, selectedPosition,
                        1237,
                        VaultExpandedImageActivity.createArgs(awaitingLockResult));
                break;
        }
    }

    @Override
    public void onPositiveClicked() {
        lockVault();
    }

    @Override
    public void onNegativeClicked() {
        // Declining resets the shared item counter, whose isDone state maybeShowRecoveryDialog
        // checks.
        ItemCounterFactory.getInstance(getContext()).reset();
    }

    public boolean isVaultReady() {
        // True when isPremiumLocked holds and the engine has at least getMaxPinLength items, for
        // example 50 items against a limit of 50.
        return mVaultInitializer.isPremiumLocked() && mVaultInitializer.getVaultEngine()
                .getItemCount() >= mVaultInitializer.getMaxPinLength();
    }

    @Subscribe
    @SuppressFBWarnings("BC_UNCONFIRMED_CAST")
    public void onNewVaultResultEvent(ActionResult result) {
        // Events are dropped while the fragment is detached or hidden.
        if (!isAdded() || !isVisible()) return;

        // The code selects the subclass: 1 is progress, 2 export, 3 delete and 4 lock. The casts
        // rely on the sender pairing them this way, and other codes are ignored.
        switch (result.getCode()) {
            case 1:
                onVaultSetupEvent((ProgressResult) result);
                break;
            case 2:
                onExportEvent((CompletedResult) result);
                break;
            case 3:
                onDeleteEvent((ProcessingResult) result);
                break;
            case 4:
                onVaultLockEvent((ErrorResult) result);
                break;
        }
    }

    private void onVaultLockEvent(ErrorResult result) {
        if (result.isSuccess()) {
            refreshItemList();
        } else {
            showLockScreen();
        }
    }

    /**
     * Shows the recovery-fail dialog, with this fragment receiving its button callbacks.
     */
    public void showLockScreen() {
        VaultRecoveryDialogs.showRecoveryFailDialog(getContext(), getFragmentManager(), this);
    }

    private void onVaultInitialized(boolean requestResult) {
        refreshItemList();

        // Skipped when the unlock followed a lock result.
        if (!requestResult) {
            maybeShowRecoveryDialog();
        }

        initializing = false;
    }

    private void logInitFailure(EncryptedVault.ErrorType error) {
        FeatureTags.vault.error("Vault initialization failed due to: " + error.errorName);
        initializing = false;
    }

    private void maybeShowRecoveryDialog() {
        // The dialog is offered at most once, a limit kept across recreation through saved state.
        // It never appears during a rotation restart, before the engine is ready, or once the item
        // counter is done.
        if (isVisible() && isVaultInitialized()
                && !ItemCounterFactory.getInstance(getContext()).isDone()
                && !recoveryDialogShown && !changingConfiguration) {
            recoveryDialogShown = true;
            VaultRecoveryDialogs.showRecoveryDataDialog(getContext(), getFragmentManager(), this);
        }
    }

    private boolean isVaultInitialized() {
        return mVaultInitializer.getVaultEngine().isReady();
    }

    private void lockVault() {
        // Marks setup complete before authorization starts, so the resume that follows does not
        // ask for the lock a second time.
        awaitingLockResult = true;
        mVaultLockHandler.setSetupCompleted(true);
        mVaultRecoveryHandler.startRecoveryAuthorization(this);
    }

    /**
     * Decides on each resume whether to show the lock. Example: the camera opens at time T, and a
     * resume at T+150000 ms exceeds 120000. Setup is then marked incomplete and awaitingLockResult
     * cleared, and with vault files present the lock starts with 2001 if a passcode is set, else
     * 2000.
     */
    private void handleResumeLock() {
        boolean timeout = lastInnerScreenTime >= 0
                && (System.currentTimeMillis() - lastInnerScreenTime) > INNER_SCREEN_TIMEOUT_MS;

        if (timeout) {
            mVaultLockHandler.setSetupCompleted(false);
            awaitingLockResult = false;
        }

        Bundle bundle = getArguments();
        // The argument is removed after it is read, so it applies to one resume only.
        if (bundle != null && bundle.containsKey("came_from_internal_screen")) {
            cameFromInternalScreen = bundle.getBoolean("came_from_internal_screen", false);
            bundle.remove("came_from_internal_screen");
        }

        boolean requiresLock = !mVaultLockHandler.getSetupCompleted() && mVaultLockHandler.hasVaultFiles()
                && !awaitingLockResult && !changingConfiguration && !cameFromInternalScreen;

        if (requiresLock) {
            final int requestCode;

            if (mSettings.getVaultSettings().isPasscodeEnabled()) {
                requestCode = 2001;
            } else {
                requestCode = 2000;
            }

            mVaultLockHandler.startLockOrAuthorization(this, requestCode);
        }

        // All one-shot flags are cleared on every resume, whether or not a lock was started.
        awaitingLockResult = false;
        changingConfiguration = false;
        cameFromInternalScreen = false;
        lastInnerScreenTime = -1;
    }

    private void initializeVault(VaultResultListener listener) {
        // A second call made while an unlock is running is dropped together with its listener.
        if (!initializing) {
            initializing = true;
            mVaultInitializer.unlock(mSettings.getVaultSettings().getPin(), listener);
        }
    }

    private void refreshItemList() {
        List<VaultSelectableItem> photos = new ArrayList<>();
        List<VaultItem> items = mVaultInitializer.getVaultEngine().getItems();
        for (int i = 0, count = items.size(); i < count; i++) {
            photos.add(new VaultSelectableItem(items.get(i)));
        }

        adapter.setPhotos(photos);
        // Reapplies the saved selection after the list is replaced.
        adapter.setSelectedPaths(selectedItems);
        adapter.setShowEmptyState(isVaultInitialized());
    }

    private void onExportEvent(CompletedResult event) {
        switch (event.getRequestCode()) {
            // Code 1 is per item: it shows progress and hands the item to the presenter. Code 3 is
            // completion, and its count feeds the plural snackbar before the presenter resets.
            case 1:
                progressDialog.showMessage(R.string.vault_export_progress_dialog);
                VaultItem item = event.getPendingData();
                if (item != null) {
                    adapter.addToRecovery(item);
                }
                break;
            case 3:
                progressDialog.dismiss();

                snackbarHelper.show(binding.getRoot(), getContext().getResources()
                        .getQuantityString(R.plurals.vault_export_photos_snackbar,
                                event.getCount(), event.getCount()));

                adapter.resetAdapter();

                break;
        }
    }

    private void onDeleteEvent(ProcessingResult event) {
        switch (event.getRequestCode()) {
            // Follows the same sequence as export, using the delete strings.
            case 1:
                progressDialog.showMessage(R.string.vault_delete_progress_dialog);
                VaultItem item = event.getPendingData();
                if (item != null) {
                    adapter.addToRecovery(item);
                }
                break;
            case 3:
                progressDialog.dismiss();

                snackbarHelper.show(binding.getRoot(), getContext().getResources()
                        .getQuantityString(R.plurals.vault_deleted_photos_snackbar,
                                event.getCount(), event.getCount()));

                adapter.resetAdapter();

                break;
        }
    }

    private void onVaultSetupEvent(ProgressResult result) {
        switch (result.getKind()) {
            // Kind 1 is one imported file with its progress, and kind 2 is an error logged by
            // name. Kind 3 is completion: it recomputes the limit state and shows the
            // delete-failed dialog when removeMissingFiles returns false.
            case 1:
                adapter.refreshCards();
                VaultItem item = result.getData();
                adapter.updateImportProgress(result.getProgressCurrent(), result.getProgressTotal());
                adapter.addItem(new VaultSelectableItem(item));
                break;
            case 2:
                if (result.getError() != null) {
                    FeatureTags.vault.error(result.getError().errorName);
                }
                break;
            case 3:
                adapter.refreshCardsDelayed();
                updateVaultState(adapter.getItemCount());
                if (!adapter.removeMissingFiles()) {
                    DialogFactory.createBuilder(getContext(), getFragmentManager())
                            .setTitle(R.string.vault_header_delete_failed_dialog)
                            .setMessage(R.string.vault_delete_failed_dialog)
                            .setPositiveButton(R.string.ok)
                            .show();
                    mTracker.track(new PhotoVaultEvent("DELETE_FAILED_DIALOG_SHOWN"));
                }
                break;
        }
    }

    /**
     * With a limit of 50 the threshold is 40. At 45 items the card shows with at-limit false, and
     * at 50 with true. Without premium lock, pinSize stays -1 and the card is hidden.
     */
    private void updateVaultState(int count) {
        boolean needsUpdate = false;
        boolean isVaultAtLimit = false;
        int pinSize = -1;

        if (mVaultInitializer.isPremiumLocked()) {
            pinSize = mVaultInitializer.getMaxPinLength();
            needsUpdate = count >= getWarningThreshold(pinSize);
            isVaultAtLimit = pinSize <= count;
        }

        updateActionBar(needsUpdate, isVaultAtLimit);
        invalidateMenu();

        adapter.setPendingAddedCount(pinSize);
    }

    private void invalidateMenu() {
        if (isAdded()) {
            getActivity().invalidateOptionsMenu();
        }
    }

    private void updateActionBar(boolean needsUpdate, boolean isVaultAtLimit) {
        if (needsUpdate) {
            adapter.setLoading(isVaultAtLimit);
        } else {
            adapter.hideLimitStatus();
        }
    }

    /**
     * Returns true only when the visibility actually changed; onActionModeToggled passes this back
     * to its caller.
     */
    private boolean setActionBarVisible(boolean visible) {
        final ActionBar actionBar =
            ((AppCompatActivity) getActivity()).getSupportActionBar();
        boolean stateChanged = false;
        if (visible) {
            if (!actionBar.isShowing()) {
                actionBar.show();
                stateChanged = true;
            }
        } else {
            if (actionBar.isShowing()) {
                actionBar.hide();
                stateChanged = true;
            }
        }
        return stateChanged;
    }

    private void requestStoragePermissions(int requestCode) {
        if (needsStorageSettingsFlag()) {
            mSettings.getStorageSettings().setStorageFlag(true);
        }
        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
    }

    /**
     * True until the first permission request sets the flag.
     */
    private boolean needsStorageSettingsFlag() {
        return !mSettings.getStorageSettings().isStorageFlagSet();
    }

    // warning starts at 80 % of the limit
    private int getWarningThreshold(int pinSize) {
        // The cast truncates, so a limit of 7 gives 5.6 and a threshold of 5.
        return (int) (pinSize * 0.8F);
    }

    @Override
    protected String getScreenName() {
        return "Vault";
    }

}
