/*
 * Dialog shown when there is no internet connection, sending the user to the system Settings
 * screen. The positive button starts Settings.ACTION_SETTINGS and dismisses the dialog; cancel
 * only dismisses. Unlike EnableConnectionDialog, it notifies no listeners.
 */
package com.obvivik.tablet.billing;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.obvivik.tablet.R;

public class NoConnectionDialog extends BaseDialogFragment {

    public static void showDialog(android.support.v4.app.FragmentManager fm) {
        new NoConnectionDialog().show(fm, "no_connection_dialog");
    }

    @Override
    protected DialogBuilder.Builder configureDialog(DialogBuilder.Builder builder) {
        builder.setTitle(R.string.no_internet_connection_dialog_title).setMessage(R.string.no_internet_connection_dialog_message)
                .setPositiveButton(R.string.no_internet_connection_dialog_settings, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                        // FLAG_ACTIVITY_NEW_TASK opens Settings as its own task instead of on this
                        // app's back stack.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        NoConnectionDialog.this.dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NoConnectionDialog.this.dismiss();
                    }
                });

        return builder;
    }
}
