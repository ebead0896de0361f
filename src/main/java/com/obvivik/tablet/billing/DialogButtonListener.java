package com.obvivik.tablet.billing;

/**
 * Told when the settings button of an out-app dialog (OutAppDialog) is tapped, with the dialog's
 * request code.
 */
public interface DialogButtonListener {

    void onSettingsButtonClicked(int requestCode);
}
