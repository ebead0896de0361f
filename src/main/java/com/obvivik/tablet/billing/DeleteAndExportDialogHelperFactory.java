/*
 * Makes a vault screen's DeleteAndExportDialogHelper: the fragment the dialogs answer to and the
 * callback that deletes (onSuccess) or exports (onFailure).
 */
package com.obvivik.tablet.billing;

import android.support.v4.app.Fragment;

import javax.inject.Inject;

public class DeleteAndExportDialogHelperFactory {

    @Inject
    public DeleteAndExportDialogHelperFactory() {
    }

    public DeleteAndExportDialogHelper create(Fragment fragment, ActionCallback callback) {
        return new DeleteAndExportDialogHelper(fragment, callback);
    }
}
