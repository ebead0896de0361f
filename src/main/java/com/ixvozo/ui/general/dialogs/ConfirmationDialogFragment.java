package com.ixvozo.ui.general.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

import com.ixvozo.ui.general.R;

/**
 * A yes/no dialog whose answer goes to the owner fragment (found by its tag, so it survives
 * recreation) when that fragment is a ConfirmationDialogListener.
 */
public class ConfirmationDialogFragment extends DialogFragment {

    private static final String ARG_OWNER_TAG = "owner_fragment_tag";
    private static final String ARG_DIALOG_TAG = "dialog_tag";

    public void setOwnerFragmentTag(String tag) {
        args().putString(ARG_OWNER_TAG, tag);
    }

    public void setDialogTag(String tag) {
        args().putString(ARG_DIALOG_TAG, tag);
    }

    private Bundle args() {
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
        return getArguments();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.confirmation_dialog_message_bapp)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ConfirmationDialogListener listener = getListener();
                        if (listener != null) {
                            listener.onDialogConfirmed(false);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ConfirmationDialogListener listener = getListener();
                        if (listener != null) {
                            listener.onDialogCancelled(false);
                        }
                    }
                })
                .create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        ConfirmationDialogListener listener = getListener();
        if (listener != null) {
            listener.onDialogCancelled(true);
        }
    }

    private ConfirmationDialogListener getListener() {
        String ownerTag = getArguments() != null ? getArguments().getString(ARG_OWNER_TAG) : null;
        if (ownerTag == null || getFragmentManager() == null) {
            return null;
        }
        Fragment owner = getFragmentManager().findFragmentByTag(ownerTag);
        return owner instanceof ConfirmationDialogListener ? (ConfirmationDialogListener) owner : null;
    }
}
