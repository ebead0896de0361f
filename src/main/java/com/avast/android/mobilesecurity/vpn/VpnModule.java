/*
 * Dagger module for the VPN feature that binds RetryPolicy, VpnController,
 * SecureLinePrerequisites, FeatureFlag and VpnHelper to their concrete classes as singletons. It
 * also exposes the feature flag's value as a named Boolean.
 */
package com.avast.android.mobilesecurity.vpn;

import com.obvivik.tablet.billing.DefaultRetryPolicy;
import com.obvivik.tablet.billing.RetryPolicy;
import com.obvivik.tablet.billing.VpnController;
import com.obvivik.tablet.billing.VpnControllerImpl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class VpnModule {

    @Named("vpn_enabled_flag")
    @Provides
    public Boolean provideVpnEnabledFlag(FeatureFlag flag) {
        return flag.isEnabled();
    }

    @Singleton
    @Provides
    public RetryPolicy provideRetryPolicy(DefaultRetryPolicy instance) {
        return instance;
    }

    @Singleton
    @Provides
    public VpnController provideVpnController(VpnControllerImpl instance) {
        return instance;
    }

    @Singleton
    @Provides
    public SecureLinePrerequisites provideSecureLinePrerequisites(SecureLinePrerequisitesImpl instance) {
        return instance;
    }

    @Singleton
    @Provides
    public FeatureFlag provideFeatureFlag(VpnFeatureFlag instance) {
        return instance;
    }

    @Singleton
    @Provides
    public VpnHelper provideVpnHelper(SecureLineVpnManager instance) {
        return instance;
    }
}
