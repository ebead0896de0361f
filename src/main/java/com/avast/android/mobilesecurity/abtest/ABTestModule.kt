/*
 * Binds the Dagger graph's A/B test types as singletons. The billing UI config comes from the
 * provider, and the injected default is used when that config is null.
 */
package com.avast.android.mobilesecurity.abtest

import com.obvivik.tablet.billing.BillingUiProvider
import dagger.Provides
import javax.inject.Singleton

@dagger.Module
class ABTestModule {

    @Provides
    @Singleton
    fun provideProvider(provider: DefaultABTestProvider): ABTestProvider {
        return provider
    }

    @Provides
    @Singleton
    fun provideConfig(provider: ABTestProvider, defaultProvider: BillingUiProvider.DefaultBillingUiProvider): BillingUiProvider {
        // With DefaultABTestProvider the config is always null, so the DefaultBillingUiProvider is
        // what gets injected.
        return provider.config ?: defaultProvider
    }

    @Provides
    @Singleton
    fun provideVariants(provider: ABTestProvider): Set<ABTestVariant> {
        return provider.variants
    }

}
