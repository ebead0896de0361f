/*
 * Shows a dialog with an error icon and a single OK button. Its title and message are set by
 * setTitleAndMessage before display and carried across recreation through the instance-state
 * bundle.
 */
package com.zenrilio.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.obvivik.lib.R;
import com.ixvozo.ui.general.customviews.NavigationDialogView;

public class AntiTheftInfoDialog extends NavigationDialogView {

    /**
     * Both fields stay empty until setTitleAndMessage runs.
     */
    private String title = "";
    private String message = "";

    @Override
    protected String getTitle(Context ctx) {
        return title;
    }

    @Override
    protected int getIconResId(Context ctx) {
        return R.drawable.dialog_icon_error;
    }

    @Override
    protected String getMessage(Context ctx) {
        return message;
    }

    @Override
    protected String getPositiveButtonText(Context ctx) {
        return getString(R.string.ok);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("key_title", title);
        outState.putString("key_message", message);
        super.onSaveInstanceState(outState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Values saved in onSaveInstanceState are restored before delegating to the base dialog
        // creation, so a recreated dialog keeps its text.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("key_title");
            message = savedInstanceState.getString("key_message");
        }

        return super.onCreateDialog(savedInstanceState);
    }

    public void setTitleAndMessage(String title, String message) {
        this.title = title;
        this.message = message;
    }
}
