/*
 * Takes the vault's full-screen view's result (request 1237) for the vault's main screen: the view
 * finishes with 2008 when its lock was not passed, and then the main screen is left too.
 */
package com.obvivik.tablet.billing;

import android.content.Intent;

public class VaultExpandedImageScreenHandler {

    private static final int RC_EXPANDED_IMAGE = 1237;
    private static final int RESULT_LOCK_CANCELLED = 2008;

    public boolean onActivityResult(int requestCode, int resultCode, Intent data, ImagePickerCallbacks callbacks) {
        if (requestCode != RC_EXPANDED_IMAGE) {
            return false;
        }
        if (resultCode == RESULT_LOCK_CANCELLED) {
            callbacks.onCancelled();
        }
        return true;
    }
}
