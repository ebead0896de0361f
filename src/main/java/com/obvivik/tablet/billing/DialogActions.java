/*
 * Callbacks for a dialog's confirm and dismiss actions.
 */
package com.obvivik.tablet.billing;

public interface DialogActions {

    void onConfirm();

    void onDismiss();
}
