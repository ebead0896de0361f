/*
 * Handles the system permission to modify settings. canWriteSettings reports whether it is
 * granted, showWriteSettingsDialog asks the user through a dialog aimed at the calling fragment,
 * and openWriteSettingsScreen opens the system screen where the permission is granted.
 */
package com.avast.android.mobilesecurity.app.powersave;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.Fragment;

import com.obvivik.tablet.R;
import com.avast.android.ui.dialogs.DialogFactory;

import javax.inject.Inject;

public class PowerSavePermissionHelper {
    @Inject
    public PowerSavePermissionHelper() {
    }

    public boolean canWriteSettings(Context context) {
        // Below API 23 the result is true without any check. From API 23 onward,
        // Settings.System.canWrite decides.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(context);
    }

    void showWriteSettingsDialog(Fragment fragment, int requestCode) {
        final String TAG = "power_save_write_settings_dialog";
        // Skip when the dialog is already shown.
        if (fragment.getFragmentManager().findFragmentByTag(TAG) != null) {
            return;
        }
        // The fragment is set as target with requestCode, so the dialog's answer can be matched to
        // this request.
        DialogFactory.createBuilder(fragment.getContext(), fragment.getFragmentManager())
                .setTag(TAG)
                .setTitle(R.string.system_permission_dialog_title)
                .setMessage(R.string.power_save_permission_dialog_message)
                .setPositiveButton(R.string.system_permission_dialog_positive_button_text)
                .setNegativeButton(R.string.system_permission_dialog_negative_button_text)
                .setTargetFragment(fragment, requestCode).show();
    }

    @TargetApi(Build.VERSION_CODES.M)
    void openWriteSettingsScreen(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }
}
