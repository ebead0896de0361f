/*
 * Tells the user that the wipe has finished, with a single OK button and a title and message
 * supplied by the caller. setTitleAndMessage has to run before the dialog is shown. The texts are
 * stored in the saved state and restored in onCreate when the dialog is recreated.
 */
package com.obvivik.wipe;

import android.os.Bundle;

import com.obvivik.resources.ResourceIds.StringRes;
import com.ixvozo.ui.general.dialogs.BaseAlertDialogFragment;

/**
 * Dialog shown when wipe finished.
 * 
 */
public class WipeDoneDialog extends BaseAlertDialogFragment {

    private String title = "";
    private String message = "";


    @Override
    protected String getDialogTag() {
        return "WipeDoneDialog";
    }

    public void setTitleAndMessage(final String title, final String message) {
        this.title = title;
        this.message = message;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public int getPositiveButtonTextId() {
        return StringRes.ok;
    }

    /******************************************************************************************************************
     * Overridden methods
     ******************************************************************************************************************/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A fresh dialog has no bundle and keeps what setTitleAndMessage stored, while a recreated
        // one reads the saved texts.
        if (null != savedInstanceState) {
            this.title = savedInstanceState.getString("key_title");
            this.message = savedInstanceState.getString("key_message");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys have to match the ones read in onCreate.
        outState.putString("key_title", this.title);
        outState.putString("key_message", this.message);
        super.onSaveInstanceState(outState);
    }
}
