/*
 * Receives the neutral-button click of a DialogFactory dialog, with the dialog's request code.
 */
package com.obvivik.tablet.billing;

public interface DialogNeutralListener {

    void onNeutralButtonClicked(int requestCode);
}
