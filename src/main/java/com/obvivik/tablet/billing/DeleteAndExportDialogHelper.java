/*
 * Asks before the vault deletes or exports photos. showDialog(11257906) asks to delete,
 * showDialog(11257907) to export; the dialog's buttons come back to the fragment with that request
 * code, which hands a confirmation to onConfirmResult / handleResult (delete -> the callback's
 * onSuccess, export -> its onFailure) and a refusal to onCancelResult (nothing happens).
 */
package com.obvivik.tablet.billing;

import android.support.v4.app.Fragment;

import com.avast.android.ui.dialogs.DialogFactory;
import com.obvivik.tablet.R;

public class DeleteAndExportDialogHelper {

    public static final int REQUEST_DELETE = 11257906;
    public static final int REQUEST_EXPORT = 11257907;

    private final Fragment fragment;
    private final ActionCallback callback;

    public DeleteAndExportDialogHelper(Fragment fragment, ActionCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    public void showDialog(int requestCode) {
        if (!fragment.isAdded()) {
            return;
        }
        boolean delete = requestCode == REQUEST_DELETE;
        DialogFactory.createBuilder(fragment.getContext(), fragment.getFragmentManager())
                .setTitle(delete ? R.string.vault_delete_dialog_title : R.string.vault_export_dialog_title)
                .setMessage(delete ? R.string.vault_delete_dialog_message : R.string.vault_export_dialog_message)
                .setPositiveButtonText(delete ? R.string.vault_menu_delete : R.string.vault_menu_export)
                .setNegativeButtonText(R.string.cancel)
                .setTargetFragment(fragment, requestCode)
                .show();
    }

    public void handleResult(int requestCode) {
        onConfirmResult(requestCode);
    }

    public void onConfirmResult(int requestCode) {
        if (requestCode == REQUEST_DELETE) {
            callback.onSuccess();
        } else if (requestCode == REQUEST_EXPORT) {
            callback.onFailure();
        }
    }

    public void onCancelResult(int requestCode) {
        // the user kept the photos as they are
    }
}
