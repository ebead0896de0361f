/*
 * Callbacks for the two buttons of the vault recovery dialogs.
 */
package com.obvivik.tablet.billing;

public interface RecoveryDialogListener {

    void onPositiveClicked();

    void onNegativeClicked();

}
