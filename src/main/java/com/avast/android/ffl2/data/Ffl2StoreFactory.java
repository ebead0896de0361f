/*
 * Makes the FFL store for a configuration: accounts are looked at only if the configuration allows
 * them.
 */
package com.avast.android.ffl2.data;

import android.content.Context;

import com.obvivik.tablet.billing.FflConfig;

public final class Ffl2StoreFactory {

    private Ffl2StoreFactory() {
    }

    public static Ffl2Store create(Context context, FflConfig config) {
        return new Ffl2Store(context, config.isAccountsAllowed());
    }
}
