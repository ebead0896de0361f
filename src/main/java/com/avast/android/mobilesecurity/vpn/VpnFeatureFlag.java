/*
 * Reports whether the VPN feature is on, reading the boolean resource vpn_feature_enabled once at
 * construction and keeping it for the singleton's lifetime.
 */
package com.avast.android.mobilesecurity.vpn;

import android.content.Context;

import com.obvivik.tablet.R;
import com.avast.android.dagger.Application;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class VpnFeatureFlag implements FeatureFlag {

    private final boolean enabled;

    @Inject
    public VpnFeatureFlag(@Application Context context) {
        this.enabled = context.getResources().getBoolean(R.bool.vpn_feature_enabled);
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }
}
