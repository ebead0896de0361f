package com.obvivik.tablet.billing;

import com.avast.android.ui.dialogs.OutAppDialog;

/**
 * The listener of the ui library's out-app actions dialog (the new Wi-Fi prompt): its settings
 * button, as OutAppDialog reports it, and its action rows, each with the row's action code.
 */
public interface SettingsClickListener extends OutAppDialog.OnSettingsClickListener {

    void onActionClicked(int requestCode, int actionCode);
}
