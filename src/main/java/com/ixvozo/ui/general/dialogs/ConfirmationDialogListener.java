package com.ixvozo.ui.general.dialogs;

/**
 * Receives the answer of a ConfirmationDialogFragment; implemented by the fragment that owns the
 * dialog. isForce is true when the dialog was closed without the user choosing.
 */
public interface ConfirmationDialogListener {

    void onDialogConfirmed(boolean isForce);

    void onDialogCancelled(boolean isForce);
}
