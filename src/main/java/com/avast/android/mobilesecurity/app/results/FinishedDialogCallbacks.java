package com.avast.android.mobilesecurity.app.results;

import com.obvivik.tablet.billing.DialogCallback;
import com.obvivik.tablet.billing.DialogClosedListener;
import com.obvivik.tablet.billing.DialogListener;
import com.obvivik.tablet.billing.DialogResultListener;

/**
 * Callbacks of an activity that builds and shows a dialog from the extras of its incoming intent.
 */
interface FinishedDialogCallbacks extends DialogListener, DialogCallback, DialogResultListener, DialogClosedListener,
        com.avast.android.ui.dialogs.OutAppDialog.OnSettingsClickListener {

    /**
     * Fills all the necessary information into the {@link com.avast.android.ui.dialogs.OutAppDialog.Builder} to be shown in your activity.
     *
     * @return {@link com.avast.android.ui.dialogs.OutAppDialog.Builder} with all the necessary information filled.
     */
    com.avast.android.ui.dialogs.OutAppDialog.Builder setupDialog(com.avast.android.ui.dialogs.OutAppDialog.Builder builder);

    /**
     * Called after the dialog is shown.
     */
    void onDialogShown(boolean isRestored);

    /**
     * Checks if all necessary extras in the incoming intent are present.
     *
     * @return <code>true</code> - when all required extras are there, <code>false</code> otherwise
     */
    boolean hasValidExtras();

    /**
     * Read all extras from the incoming intent using proper getters.
     */
    void readExtras();
}
