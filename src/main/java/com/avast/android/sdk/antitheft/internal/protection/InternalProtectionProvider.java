package com.avast.android.sdk.antitheft.internal.protection;

import android.content.Context;

import com.obvivik.tablet.billing.AntiTheft;

/**
 * Marks the device lost or found (LOST command). A lost device locks itself when the settings ask
 * for it.
 */
public class InternalProtectionProvider {

    private final Context mContext;

    public InternalProtectionProvider(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setLost(boolean lost) {
        AntiTheft antiTheft = AntiTheft.getInstance(mContext);
        antiTheft.setStolen(lost);
        if (lost && antiTheft.getSettings().isLockScreen()) {
            antiTheft.getLockManager().lock();
        }
    }

    public boolean isLost() {
        return AntiTheft.getInstance(mContext).isStolen();
    }
}
