/*
 * Dialog asking the user to accept an SMS invite. Accepting hands the decision to the calling
 * fragment when that fragment implements InviteListener. Cancelling or declining resets the stored
 * invite code in UiPreferences. Declining always logs a tracking event; accepting logs one only
 * when the listener is present.
 */
package com.obvivik.zen;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;

import com.obvivik.lib.R;
import com.ixvozo.toolkit.services.ModuleManager;
import com.ixvozo.ui.general.UiPreferences;
import com.ixvozo.ui.general.dialogs.Screen;

/**
 * This class handles Zen invite dialog.
 */
public class ZenInviteSmsDialog extends Screen {

    /**
     * Implemented by the calling fragment to learn that the invite was accepted.
     */
    public interface InviteListener {
        void onInviteAccepted();
    }

    @Override
    public String getDialogTag() {
        return "ZenInviteDialog";
    }

    @Override
    public int getTitleResId() {
        return R.string.zen_invite_sms_dialog_title;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling the dialog, for example by back press, resets the invite code the same way
        // the negative button does.
        UiPreferences configSource = new UiPreferences(getActivity());
        configSource.setZenInvCode("");
    }

    @Override
    public String getMessage() {
        return getString(R.string.zen_invite_sms_dialog_body);
    }

    @Override
    public int getPositiveButtonResId() {
        return R.string.zen_invite_sms_dialog_accept;
    }

    @Override
    public int getNegativeButtonResId() {
        return R.string.cancel;
    }

    @Override
    protected boolean onPositiveClick() {
        Fragment f = getCallingFragment();

        // A fragment that does not implement InviteListener gets no callback, and no event is
        // tracked.
        if (f instanceof InviteListener) {
            ((InviteListener) f).onInviteAccepted();
            ModuleManager.INSTANCE.getFeatureModule().trackEvent("SMS Invite", "dialog_yes", "tap", 0);
        }

        return true;
    }

    @Override
    protected boolean onNegativeClick() {
        UiPreferences uiPreferences = new UiPreferences(getActivity());
        uiPreferences.setZenInvCode("");
        ModuleManager.INSTANCE.getFeatureModule().trackEvent("SMS Invite", "dialog_no", "tap", 0);
        return true;
    }
}
