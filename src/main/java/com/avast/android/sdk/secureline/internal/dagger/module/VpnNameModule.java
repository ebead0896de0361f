/*
 * Wires the VPN name: one VpnNameProvider over the SecureLineStore, given a Provider that makes a
 * new VpnNameSession around BackendService on each get().
 */
package com.avast.android.sdk.secureline.internal.dagger.module;

import com.obvivik.tablet.billing.BackendService;
import com.obvivik.tablet.billing.SecureLineStore;
import com.obvivik.tablet.billing.VpnNameProvider;
import com.obvivik.tablet.billing.VpnNameSession;

import dagger.Provides;

import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Vpn Name dagger module
 */
@dagger.Module(
        includes = {
                SecureLineModule.class
        }
)
public class VpnNameModule {

    @Provides
    @Singleton
    protected VpnNameProvider provideVpnName(SecureLineStore secureLineStore, Provider<VpnNameSession> session) {
        return new VpnNameProvider(secureLineStore, session);
    }

    // Unscoped, so sessions are never shared between calls; only the provider is one per
    // component.
    @Provides
    protected VpnNameSession provideVpnNameSession(BackendService backendService) {
        return new VpnNameSession(backendService);
    }

}
