/*
 * Joins the other singletons into one Essentials: the SecureLineStore, the gateway, VPN name,
 * credentials and configuration providers, and the Settings.
 */
package com.avast.android.sdk.secureline.internal.dagger.module;

import com.obvivik.tablet.billing.Settings;
import com.obvivik.tablet.billing.ConfigurationProvider;
import com.obvivik.tablet.billing.CredentialsProvider;
import com.obvivik.tablet.billing.Essentials;
import com.obvivik.tablet.billing.GatewayProvider;
import com.obvivik.tablet.billing.SecureLineStore;
import com.obvivik.tablet.billing.VpnNameProvider;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Essentials dagger module
 */
@dagger.Module
public class EssentialsModule {

    @Provides
    @Singleton
    protected Essentials provideEssentials(SecureLineStore secureLineStore, GatewayProvider gatewayProvider, VpnNameProvider vpnNameProvider, CredentialsProvider credentialsProvider, ConfigurationProvider configurationProvider, Settings settings) {
        return new Essentials(secureLineStore, gatewayProvider, vpnNameProvider, credentialsProvider, configurationProvider, settings);
    }

}
