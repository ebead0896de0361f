package com.zenrilio;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.obvivik.resources.ResourceIds.ColorRes;
import com.obvivik.resources.ResourceIds.StringRes;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.ui.prefs.PrefsHelper;
import com.ixvozo.ui.general.dialogs.BaseAlertDialogFragment;
import com.ixvozo.ui.general.dialogs.Screen;
import com.google.android.gms.common.GooglePlayServicesUtil;

public class PlayServicesChecker {

    private Context context;

    public PlayServicesChecker(Context context) {
        this.context = context;
    }

    /**
     * Returns 1 (missing) or 2 (needs update) only when the preference allows the check, which it
     * does by default. Every other result, including other errors, comes back as 0.
     */
    public int checkPlayServices() {
        boolean shouldCheckServices = PrefsHelper.getBoolean(context, "check_missing_google_play_services", true);
        if (shouldCheckServices) {
            int result = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
            if ((result == 1) || (result == 2)) { // missing or need update
                return result;
            }
        }
        return 0;
    }

    /**
     * Returns null for any code other than 1 or 2, including the 0 that checkPlayServices returns
     * when nothing needs doing, so callers must check.
     */
    public BaseAlertDialogFragment createDialog(int errorCode) {
        BaseAlertDialogFragment dialog;
        switch (errorCode) {
            case 1: // missing
                dialog = createInstallDialog();
                break;
            case 2: // need update
                dialog = createUpdateDialog();
                break;
            default:
                dialog = null;
                break;
        }
        return dialog;
    }

    public BaseAlertDialogFragment createInstallDialog() {
        return PlayServicesDialog.create(context.getString(StringRes.title_get_play_services),
                context.getString(StringRes.body_get_play_services),
                StringRes.anti_theft_button_install_now,
                StringRes.anti_theft_button_cancel);
    }

    public boolean isRecoverableError(int errorCode) {
        return GooglePlayServicesUtil.isUserRecoverableError(errorCode);
    }

    public BaseAlertDialogFragment createUpdateDialog() {
        return PlayServicesDialog.create(context.getString(StringRes.title_update_play_services),
                context.getString(StringRes.body_update_play_services),
                StringRes.anti_theft_button_update_now,
                StringRes.anti_theft_button_cancel);
    }

    public static class PlayServicesDialog extends Screen {

        private static final String TAG = "OpenPlayServicesDialog";
        private String title, body;
        private int positiveButton, negativeButton;

        /**
         * Values live in plain fields, not fragment arguments. They survive a configuration change
         * only because onCreate retains the instance.
         */
        public static PlayServicesDialog create(String title, String body, int positiveButton, int negativeButton) {
            PlayServicesDialog dialog = new PlayServicesDialog();
            dialog.title = title;
            dialog.body = body;
            dialog.positiveButton = positiveButton;
            dialog.negativeButton = negativeButton;
            return dialog;
        }

        @Override
        protected String getDialogTag() {
            return TAG;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getMessage() {
            return body;
        }

        @Override
        public int getPositiveButton() {
            return positiveButton;
        }

        @Override
        public int getNegativeButton() {
            return negativeButton;
        }

        @Override
        protected boolean onPositiveClick() {
            openPlayStoreListing();
            dismiss();
            return true;
        }

        private void openPlayStoreListing() {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + GooglePlayServicesUtil.GOOGLE_PLAY_SERVICES_PACKAGE));
            try {
                startActivity(intent);
            } catch (Exception ex) {
                Logger.info(TAG, "Google Play Services is not installed!");
                if (getActivity() != null) {
                    Toast.makeText(getActivity().getApplicationContext(), StringRes.google_play_services_not_available,
                            Toast.LENGTH_LONG).show();
                }
            }
        }

        @Override
        protected boolean onNegativeClick() {
            dismiss();
            return true;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            setRetainInstance(true);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onDestroyView() {
            // On a retained dialog, clearing the dismiss message stops the dialog from being
            // dismissed when its view is torn down during a configuration change.
            if ((getDialog() != null) && getRetainInstance())
                getDialog().setDismissMessage(null);
            super.onDestroyView();
        }

        @Override
        public void onStart() {
            super.onStart();
            // Runs after super.onStart so the dialog is already shown when the color is applied.
            applyTextColor(ColorRes.md_white_eighty_seven_alpha);
        }

        /** Colours the dialog's message text. */
        private void applyTextColor(int colorResId) {
            if (getDialog() != null && getActivity() != null) {
                android.widget.TextView message = (android.widget.TextView) getDialog().findViewById(android.R.id.message);
                if (message != null) {
                    message.setTextColor(getActivity().getResources().getColor(colorResId));
                }
            }
        }
    }

}
