/*
 * Supplies the consent-related objects to the dependency graph through provider methods. The
 * consent bundle builder has no scope, while the license manager and the consent updater are
 * marked singleton. The updater depends on the license manager, which in turn needs a bundle
 * builder and a consent state provider, so a consent change made through the updater can end in a
 * license sync run by the manager. Parameters wrapped in Lazy are not built until their get() is
 * first called.
 */
package com.avast.android.mobilesecurity.gdpr;

import android.content.Context;

import com.obvivik.tablet.billing.AppInfoController;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.CrashlyticsManager;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.PhoneRepInitializer;
import okhttp3.OkHttpClient;
import com.avast.android.burger.Burger;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.billing.BillingScreenApi;
import com.avast.android.mobilesecurity.feed.FeedInitializer;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngineInitializer;
import com.avast.android.mobilesecurity.shepherd2.Shepherd2Manager;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class GdprModule {

    /**
     * Takes no arguments and has no scope, so every injection point that asks for a
     * ConsentBundleBuilder receives a separate instance.
     */
    @Provides
    public ConsentBundleBuilder provideConsentBundleBuilder() {
        return new ConsentBundleBuilder();
    }

    /**
     * The Named qualifier picks one specific OkHttpClient binding. License status and the
     * billing API arrive as Lazy, so neither is resolved while the manager is being constructed.
     */
    @Provides
    @Singleton
    public ProductLicenseManager provideProductLicenseManager(
            @Application Context context,
            EventBus eventBus,
            AppSettings appSettings,
            @Named("okhttp_client_with_vaar") OkHttpClient okHttpClient,
            Lazy<LicenseStatus> subscriptionChecker,
            Lazy<BillingScreenApi> billing,
            ConsentBundleBuilder consentBundleBuilder,
            ConsentStateProvider consentStateProvider) {
        return new ProductLicenseManager(context, eventBus, appSettings, okHttpClient,
                subscriptionChecker, billing, consentBundleBuilder, consentStateProvider);
    }

    /**
     * The engine initializer, bus, license manager, settings, Shepherd2 manager and crash manager
     * are resolved eagerly. The AppInfoController, Burger, PhoneRepInitializer and FeedInitializer
     * are wrapped in Lazy and are created only when the updater first uses them.
     */
    @Provides
    @Singleton
    public ConsentUpdater provideConsentUpdater(
            @Application Context context,
            AntiVirusEngineInitializer engineInitializer,
            Lazy<AppInfoController> consentManager,
            Lazy<Burger> burger,
            EventBus eventBus,
            ProductLicenseManager productLicenseManager,
            Lazy<PhoneRepInitializer> axSdkController,
            AppSettings appSettings,
            Lazy<FeedInitializer> feedInitializer,
            Shepherd2Manager shepherd2Manager,
            CrashlyticsManager crashlyticsManager) {
        return new ConsentUpdater(context, engineInitializer, consentManager, burger, eventBus, productLicenseManager,
                axSdkController, appSettings, feedInitializer, shepherd2Manager, crashlyticsManager);
    }
}
