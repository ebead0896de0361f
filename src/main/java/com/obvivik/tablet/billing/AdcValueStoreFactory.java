/*
 * Dagger factory that builds a new AdcValueStore from the provided AdcConfig on every get call, so
 * each call loads the config's values into the store again.
 */
package com.obvivik.tablet.billing;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.avast.android.adc.AdcConfig;

public final class AdcValueStoreFactory implements Factory<AdcValueStore> {
    private final Provider<AdcConfig> provider;

    public AdcValueStoreFactory(Provider<AdcConfig> provider) {
        this.provider = provider;
    }

    @Override
    public AdcValueStore get() {
        return new AdcValueStore(this.provider.get());
    }

    public static AdcValueStoreFactory create(Provider<AdcConfig> provider) {
        return new AdcValueStoreFactory(provider);
    }
}
