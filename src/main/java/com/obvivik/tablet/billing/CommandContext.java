package com.obvivik.tablet.billing;

import android.content.Context;

/**
 * The state commands run in: whether the device is lost, and the PIN an SMS command must carry.
 */
public class CommandContext {

    private final Context mContext;

    public CommandContext(Context context) {
        mContext = context.getApplicationContext();
    }

    public boolean isLost() {
        return AntiTheft.getInstance(mContext).isStolen();
    }

    public String getPin() {
        return AntiTheft.getInstance(mContext).getSettings().getPin();
    }

    public boolean isProtectionActive() {
        return AntiTheft.getInstance(mContext).getSettings().isActive();
    }
}
