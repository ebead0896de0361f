/*
 * Wires the VPN layer: one VpnStore over the Context, one VpnManager that takes the stores, the
 * gateway provider, credentials, VPN settings and profile, configuration storage and Settings, and
 * a new VpnTunnelImpl per request, exposed as VpnTunnel.
 */
package com.avast.android.sdk.secureline.internal.dagger.module;

import android.content.Context;

import com.obvivik.tablet.billing.ConfigurationStorage;
import com.obvivik.tablet.billing.Credentials;
import com.obvivik.tablet.billing.GatewayProvider;
import com.obvivik.tablet.billing.SecureLineStore;
import com.obvivik.tablet.billing.Settings;
import com.obvivik.tablet.billing.VpnSettings;
import com.obvivik.tablet.billing.VpnStore;
import com.avast.android.sdk.secureline.internal.vpn.VpnManager;
import com.avast.android.sdk.secureline.internal.vpn.VpnProfile;
import com.avast.android.sdk.secureline.internal.vpn.VpnTunnel;
import com.avast.android.sdk.secureline.internal.vpn.VpnTunnelImpl;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * VpnManager dagger module
 */
@dagger.Module(
        includes = {
                SecureLineModule.class
        }
)
public class VpnModule {

    @Provides
    @Singleton
    protected VpnManager provideVpnManager(Context context, SecureLineStore secureLineStore, VpnStore vpnStore, GatewayProvider gatewayProvider, Credentials credentials, VpnSettings vpnSettings, VpnProfile vpnProfile, ConfigurationStorage configurationStorage, Settings settings) {
        return new VpnManager(context, secureLineStore, vpnStore, gatewayProvider, credentials, vpnSettings, vpnProfile, configurationStorage, settings);
    }

    // Unscoped, so each injection point gets its own tunnel object; callers see only the VpnTunnel
    // interface.
    @Provides
    protected VpnTunnel provideVpnTunnel(Context context) {
        return new VpnTunnelImpl(context);
    }

    @Provides
    @Singleton
    protected VpnStore provideVpnStore(Context context) {
        return new VpnStore(context);
    }
}
