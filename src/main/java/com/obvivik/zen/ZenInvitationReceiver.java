package com.obvivik.zen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixvozo.ui.general.UiPreferences;

/**
 * A ZEN invitation for this device (extra "zen_inv_code"): the code is stored (UiPreferences), to
 * be offered by the main screen's invite dialog; the main screen marks it handled when it offers
 * it, so one invitation is offered once.
 */
public class ZenInvitationReceiver extends BroadcastReceiver {

    private static final String PREFS = "zen_invitation";
    private static final String KEY_HANDLED = "invitation_handled";

    @Override
    public void onReceive(Context context, Intent intent) {
        String code = intent.getStringExtra("zen_inv_code");
        if (!TextUtils.isEmpty(code)) {
            new UiPreferences(context).setZenInvCode(code);
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_HANDLED, false).apply();
        }
    }

    /** The stored invitation was offered to the user. */
    public static void markInvitationHandled(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_HANDLED, true).apply();
    }
}
