/*
 * Callbacks through which the VaultPhotoPresenter reaches VaultMainFragment: item taps, selection
 * and action-mode changes, locking, permission-gated import flows, and delete or export.
 */
package com.avast.android.mobilesecurity.app.vault.main;

import android.view.View;

import com.obvivik.tablet.billing.DialogActions;
import com.obvivik.tablet.billing.VaultSelectableItem;

public interface VaultMainCallbacks extends DialogActions {

    void onItemSelected(View v, VaultSelectableItem item, int position);

    boolean onActionModeToggled(boolean inActionMode);

    void onSelectionChanged(int selectedCount);

    void onLockRequested();

    void requestStoragePermissionFlow();

    void requestCameraPermissionFlow();

    void showDeleteDialog();

    void exportSelected();

}
