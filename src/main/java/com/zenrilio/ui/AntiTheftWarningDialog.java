/*
 * Shows a warning with a title, a body and two buttons, all taken from fixed string resources. On
 * the positive button, it asks the settings fragment that opened it to toggle device admin.
 */
package com.zenrilio.ui;

import android.os.Bundle;

import com.obvivik.lib.R;
import com.ixvozo.ui.general.dialogs.Screen;

public class AntiTheftWarningDialog extends Screen {

    private int titleResId;
    private int bodyResId;
    private int positiveButtonResId;
    private int negativeButtonResId;

    // ---------------------------------------------------------------
    // ---------- Getters & Setters
    // ---------------------------------------------------------------

    @Override
    protected String getSubtitle() {
        return null;
    }

    // ---------------------------------------------------------------
    // ------------- Fragment Lifecycle
    // ---------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The resource ids are only set here, so getTitle and getMessage can resolve text only
        // after onCreate has run.
        titleResId = R.string.anti_theft_warning_dialog_title;
        bodyResId = R.string.anti_theft_warning_dialog_body;
        positiveButtonResId = R.string.anti_theft_warning_dialog_positive_button;
        negativeButtonResId = R.string.anti_theft_warning_dialog_negative_button;
    }

    // ---------------------------------------------------------------
    // ---------- Abstract Methods (Overrides)
    // ---------------------------------------------------------------

    @Override
    public String getTitle() {
        return getString(titleResId);
    }

    @Override
    public String getMessage() {
        return getString(bodyResId);
    }

    @Override
    public int getPositiveButtonResId() {
        return positiveButtonResId;
    }

    @Override
    public int getNegativeButtonResId() {
        return negativeButtonResId;
    }

    @Override
    protected boolean onPositiveAction() {
        // The fragment found by callerTag must be an AntiTheftSettingsFragment that is still in
        // the activity's fragment manager; otherwise the cast fails or the call is made on null.
        AntiTheftSettingsFragment settingsFragment = (AntiTheftSettingsFragment) getActivity().getSupportFragmentManager().findFragmentByTag(callerTag);
        settingsFragment.onAdminConfirmed();
        return true;
    }
}
