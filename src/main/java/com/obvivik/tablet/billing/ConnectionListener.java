/*
 * Told which button of a connection dialog (EnableConnectionDialog) was tapped, with the dialog's
 * request code.
 */
package com.obvivik.tablet.billing;

public interface ConnectionListener {

    void onPositiveButtonClicked(int requestCode);

    void onNegativeButtonClicked(int requestCode);
}
