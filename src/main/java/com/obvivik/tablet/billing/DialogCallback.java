/*
 * Receives the negative-button click of a DialogFactory dialog, with the dialog's request code.
 */
package com.obvivik.tablet.billing;

public interface DialogCallback {

    void onNegativeButtonClicked(int requestCode);
}
