/*
 * Receives the positive-button click of a DialogFactory dialog, with the dialog's request code.
 */
package com.obvivik.tablet.billing;

public interface DialogResultListener {

    void onPositiveButtonClicked(int requestCode);
}
