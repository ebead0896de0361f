/*
 * Shows vault photos full screen and lets the user delete or export the photo in view. The
 * fragment copies the vault's items into a local list that its adapter and touch listener share.
 * Deletes and exports go to VaultService through VaultServiceCommander, and a progress dialog
 * stays up until an ActionResult arrives on the bus, after which the list is reloaded in place. On
 * each resume it asks VaultLockHandler for the lock or authorization screen, except right after
 * entry from another internal screen or after an orientation change.
 */
package com.avast.android.mobilesecurity.app.vault.expandedimage;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.ActionCallback;
import com.obvivik.tablet.billing.ActionResult;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.DeleteAndExportDialogHelper;
import com.obvivik.tablet.billing.DeleteAndExportDialogHelperFactory;
import com.obvivik.tablet.billing.DialogResultListener;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.ExpandedPhotosAdapter;
import com.obvivik.tablet.billing.FragmentVaultExpandedImageBinding;
import com.obvivik.tablet.billing.ImagePickerCallbacks;
import com.obvivik.tablet.billing.LoadingDialog;
import com.obvivik.tablet.billing.OnPhotoViewsTouchListener;
import com.obvivik.tablet.billing.SnackbarHelper;
import com.obvivik.tablet.billing.Subscribe;
import com.obvivik.tablet.billing.VaultItem;
import com.obvivik.tablet.billing.VaultLockHelper;
import com.obvivik.tablet.billing.VaultManager;
import com.obvivik.tablet.billing.EncryptedVault;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.vault.core.VaultServiceCommander;
import com.avast.android.mobilesecurity.base.BaseFragment;
import com.avast.android.mobilesecurity.base.ToolbarFragment;
import com.avast.android.mobilesecurity.util.PermissionUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public class VaultExpandedImageFragment extends ToolbarFragment implements ActionCallback, ImagePickerCallbacks,
        DialogResultListener {

    @Inject
    EventBus mBus;

    @Inject
    VaultLockHelper mVaultLockHandler;

    @Inject
    VaultManager mVaultInitializer;

    @Inject
    AppSettings mSettings;

    @Inject
    VaultServiceCommander mVaultServiceCommander;

    @Inject
    DeleteAndExportDialogHelperFactory mDeleteAndExportDialogHelperFactory;
    /**
     * The helper is built in onCreate with this fragment as both arguments. Its outcomes come back
     * through onSuccess, which deletes, and onFailure, which exports.
     */
    private DeleteAndExportDialogHelper deleteExportHelper;
    /**
     * Both flags stay true for one resume only. unlockIfNeeded resets them once it has used them.
     */
    private boolean cameFromInternalScreen;
    private boolean restoringOrientation;

    private ExpandedPhotosAdapter photoAdapter;

    private int position;

    /**
     * The adapter and the touch listener receive this same list. showResultAndReload refills it
     * instead of replacing it, so all three keep seeing the same items.
     */
    private ArrayList<VaultItem> items;

    private LoadingDialog progressDialog;

    private SnackbarHelper snackBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so results can still arrive while no view
        // exists. onNewVaultResultEvent guards against that case.
        mBus.register(this);
        progressDialog = new LoadingDialog(getContext());
        snackBar = new SnackbarHelper();

        Bundle args = getArguments();

        if (args != null) {
            position = args.getInt(VaultExpandedImageActivity.EXTRA_START_POSITION, 0);
        }
        deleteExportHelper = mDeleteAndExportDialogHelperFactory.create(this, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Without storage permission, no view is built. The fragment closes itself and returns a
        // null view.
        if (!PermissionUtils.hasStoragePermissions(getContext())) {
            closeFragment();
            return null;
        }

        FragmentVaultExpandedImageBinding binding = FragmentVaultExpandedImageBinding.inflate(inflater, container, false);

        items = new ArrayList<>();
        // This is a copy of the vault's items taken at this moment. Later changes to the vault
        // show up only after showResultAndReload refills the list.
        items.addAll(mVaultInitializer.getVaultEngine().getItems());
        photoAdapter = new ExpandedPhotosAdapter(new Handler(), items, position);
        OnPhotoViewsTouchListener onPhotoViewsTouchListener = new OnPhotoViewsTouchListener(getAppContext(), items, photoAdapter, photoAdapter);

        photoAdapter.setTouchListener(onPhotoViewsTouchListener);
        binding.setAdapter(photoAdapter);

        setHasOptionsMenu(true);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The flag is saved only when the activity was being recreated for an orientation change.
        // On that restore the lock screen is not shown again.
        restoringOrientation = savedInstanceState != null && savedInstanceState.getBoolean("saved_changing_orientation_configuration_key");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // getChangingConfigurations is masked with CONFIG_ORIENTATION. A restart for any other
        // reason saves false, so the lock screen appears on the next resume.
        outState.putBoolean("saved_changing_orientation_configuration_key", (getActivity().getChangingConfigurations() & ActivityInfo.CONFIG_ORIENTATION) == ActivityInfo.CONFIG_ORIENTATION);
    }

    @Override
    public void onResume() {
        super.onResume();
        unlockIfNeeded();
    }

    @Override
    public void onPause() {
        super.onPause();
        snackBar.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBus.unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // VaultLockHandler gets the first chance at the result. super runs only when the handler
        // did not consume it.
        if (!mVaultLockHandler.handleActivityResult(requestCode, resultCode, data,
                null/* no forwarding fragment needed */, null/* no result receiving needed */, this)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Subscribe
    public void onNewVaultResultEvent(ActionResult result) {
        // Bus events can arrive when the fragment is not attached to an activity, and getString or
        // getView cannot be used then.
        if (!isAdded()) {
            return;
        }
        switch (result.getCode()) {
            case 2:
                // On an export that failed for lack of space, handleExportError shows its own
                // snackbar, so the dialog is closed without a reload. Other export results show
                // the "exported" message and reload.
                if (!handleExportError(result.getError())) {
                    showResultAndReload(R.string.vault_photo_exported_snack_bar);
                } else {
                    progressDialog.dismiss();
                }
                break;
            case 3:
                showResultAndReload(R.string.vault_photo_deleted_snack_bar);
                break;
            default:
                //do nothing
                break;
        }
    }

    /**
     * Check if we come from Authorization screen. If yes don't try to show it again. Otherwise start authorization.
     */
    private void unlockIfNeeded() {
        // The "came from internal screen" flag is consumed: it is read once and removed from the
        // arguments, so a later resume shows the lock again. Example: the screen opens from the
        // gallery with the flag true, so the first onResume skips the lock. After the app goes to
        // the background and returns, the flag is false and the lock starts with request code
        // 2006.
        Bundle args = getArguments();
        if (args != null && args.containsKey(VaultExpandedImageActivity.EXTRA_CAME_FROM_INTERNAL_SCREEN)) {
            cameFromInternalScreen = args.getBoolean(VaultExpandedImageActivity.EXTRA_CAME_FROM_INTERNAL_SCREEN, false);
            args.remove(VaultExpandedImageActivity.EXTRA_CAME_FROM_INTERNAL_SCREEN);
        }

        if (!cameFromInternalScreen && !restoringOrientation) {
            mVaultLockHandler.startLockOrAuthorization(this, 2006);
        }

        cameFromInternalScreen = false;
        restoringOrientation = false;
    }

    /**
     * Only ERROR_IO_NO_SPACE_LEFT is treated as handled here. Any other error, including null,
     * returns false.
     */
    private boolean handleExportError(EncryptedVault.ErrorType errorType) {
        if (errorType == EncryptedVault.ErrorType.ERROR_IO_NO_SPACE_LEFT) {
            snackBar.show(getView(), getString(R.string.vault_export_error_no_space));
            return true;
        }
        return false;
    }

    /**
     * Refills the shared list from the vault. If the vault is now empty, the screen closes.
     * setItems is still called on the adapter, so it sees the refreshed list.
     */
    private void showResultAndReload(int resId) {
        progressDialog.dismiss();
        snackBar.show(getView(), getString(resId));

        items.clear();
        items.addAll(mVaultInitializer.getVaultEngine().getItems());

        if (items.isEmpty()) {
            closeFragment();
        }

        photoAdapter.setItems(items);
    }

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.get(getContext()).getComponent().inject(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_vault_expanded_image, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.vault_action_expanded_image_delete:
                deleteExportHelper.showDialog(11257906);
                return true;

            case R.id.vault_action_expanded_image_export:
                // When the user has chosen to skip the export confirmation, onFailure is called
                // directly, because that is the callback that starts an export.
                if (!mSettings.getVaultSettings().isExportConfirmationSkipped()) {
                    deleteExportHelper.showDialog(11257907);
                } else {
                    onFailure();
                }
                return true;
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCancelled() {
        // Finishes the screen with result code 2008 and no data.
        finishWithResult(2008, null);
    }


    /**
     * Always returns exactly one item: the one at the adapter's current position in the shared
     * list.
     */
    private ArrayList<VaultItem> getSelectedItems() {
        int currentPosition = photoAdapter.getCurrentPosition();
        VaultItem item = items.get(currentPosition);

        ArrayList<VaultItem> selectedItems = new ArrayList<>();
        selectedItems.add(item);
        return selectedItems;
    }

    @Override
    public void onSuccess() {
        // The analytics action string goes to the service, which reports it once the delete
        // completes. The progress dialog stays until onNewVaultResultEvent receives the result.
        mVaultServiceCommander.removeItems(getSelectedItems(), "removed_form_expended_screen");
        progressDialog.showMessage(R.string.vault_delete_progress_dialog);
    }

    @Override
    public void onFailure() {
        mVaultServiceCommander.restoreItems(getSelectedItems(), "exported_from_expended_screen");
        progressDialog.showMessage(R.string.vault_export_progress_dialog);
    }

    @Override
    public void onPositiveButtonClicked(int flag) {
        // Dialog results are passed straight to the helper, which then calls onSuccess, onFailure
        // or neither.
        deleteExportHelper.handleResult(flag);
    }

    @Override
    protected String getTitle() {
        // The empty title keeps the toolbar free of text above the photo.
        return "";
    }

    @Override
    protected String getScreenName() {
        return "vault_expanded_image";
    }

    @Override
    public void onRequestResult(int resultCode) {

    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

}
