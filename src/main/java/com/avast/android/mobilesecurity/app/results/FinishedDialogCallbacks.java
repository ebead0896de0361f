package com.avast.android.mobilesecurity.app.results;

import com.obvivik.tablet.billing.DialogCallback;
import com.obvivik.tablet.billing.DialogClosedListener;
import com.obvivik.tablet.billing.DialogListener;
import com.obvivik.tablet.billing.DialogResultListener;

/**
 * Callbacks of an activity that builds and shows a dialog from the extras of its incoming intent.
 */
interface FinishedDialogCallbacks extends DialogListener, DialogCallback, DialogResultListener, DialogClosedListener {

    /**
     * Fills all the necessary information into the {@link com.avast.android.ui.dialogs.c.a} to be shown in your activity.
     *
     * @return {@link com.avast.android.ui.dialogs.c.a} with all the necessary information filled.
     */
    com.avast.android.ui.dialogs.c.a buildDialog(com.avast.android.ui.dialogs.c.a fb);

    /**
     * Called after the dialog is shown.
     */
    void onDialogShown(boolean isRestored);

    /**
     * Checks if all necessary extras in the incoming intent are present.
     *
     * @return <code>true</code> - when all required extras are there, <code>false</code> otherwise
     */
    boolean hasRequiredExtras();

    /**
     * Read all extras from the incoming intent using proper getters.
     */
    void readExtras();
}
