/*
 * Dagger module that supplies the billing objects. It hands back the c and BillingInitializer
 * instances given to its constructor and builds the controller, license, offer and provider
 * objects from other bindings. Most methods are @Singleton, so one instance serves the whole
 * component. LicenseManager2 and BillingController feed LicenseRestorer and LicenseManager, and
 * the restorer and controller in turn feed BillingAccountManager.
 */
package com.avast.android.billing.dagger;

import android.content.Context;

import com.obvivik.tablet.billing.BillingEventDispatcher;
import com.obvivik.tablet.billing.BillingInitializer;
import com.obvivik.tablet.billing.BillingPreferences;
import com.obvivik.tablet.billing.BillingAccountManager;
import com.obvivik.tablet.billing.BillingTrackerImpl;
import com.obvivik.tablet.billing.ExecutorProvider;
import com.obvivik.tablet.billing.OfferRepository;
import com.obvivik.tablet.billing.OffersListener;
import com.obvivik.tablet.billing.TrackingConfig;
import com.avast.android.billing.BillingConfig;
import com.avast.android.billing.BillingController;
import com.avast.android.billing.LicenseManager;
import com.avast.android.billing.LicenseManager2;
import com.avast.android.billing.LicenseRestorer;
import com.avast.android.sdk.billing.provider.avast.AvastProvider;
import com.avast.android.sdk.billing.tracking.BillingTracker;

import dagger.Module;
import dagger.Provides;

import javax.inject.Provider;
import javax.inject.Singleton;

@Module
public class BillingModule {

    /**
     * Returned unchanged by provideBurgerConfig.
     */
    private final com.avast.android.mobilesecurity.burger.BurgerEventSink burgerConfig;

    /**
     * Returned unchanged by provideStorage, so every user shares the instance the caller supplied.
     */
    private final BillingInitializer storage;

    public BillingModule(com.avast.android.mobilesecurity.burger.BurgerEventSink burgerConfig,
                         BillingInitializer storage) {
        this.burgerConfig = burgerConfig;
        this.storage = storage;
    }

    @Provides
    @Singleton
    public BillingInitializer provideStorage() {
        return storage;
    }

    @Provides
    @Singleton
    public com.avast.android.mobilesecurity.burger.BurgerEventSink provideBurgerConfig() {
        return burgerConfig;
    }


    /**
     * Not scoped, so each request builds a new BillingTrackerImpl from the bound c and
     * TrackingConfig.
     */
    @Provides
    public BillingTracker provideBillingTracker(com.avast.android.mobilesecurity.burger.BurgerEventSink burger,
                                                TrackingConfig trackingConfig) {
        return new BillingTrackerImpl(burger, trackingConfig);
    }

    @Provides
    @Singleton
    public BillingController provideAlphaBilling(BillingInitializer storage,
                                                 ExecutorProvider executors,
                                                 Provider<BillingTrackerImpl> trackerP) {
        return new BillingController(storage,executors,trackerP);
    }

    @Provides
    @Singleton
    public LicenseManager2 provideLicenseManager(Context context,
                                                 BillingPreferences settings) {
        return new LicenseManager2(context,settings);
    }

    @Provides
    @Singleton
    public OfferRepository provideOffersManager(BillingPreferences settings,
                                                BillingTracker alphaTracker,
                                                ExecutorProvider executors) {
        return new OfferRepository(settings, alphaTracker, executors);
    }

    @Provides
    @Singleton
    AvastProvider provideAvastProvider(Context context) {
        return new AvastProvider(context);
    }


    @Provides
    @Singleton
    LicenseRestorer provideLicenseRestorer(BillingController alphaLicense,
                                           LicenseManager2 licenseManager,
                                           ExecutorProvider executors,
                                           BillingConfig settings) {
        return new LicenseRestorer(alphaLicense,
                licenseManager,
                executors,
                settings);
    }

    @Provides
    @Singleton
    LicenseManager provideProductLicense(BillingController alphaLicense,
                                         BillingConfig settings,
                                         LicenseManager2 licenseManager,
                                         BillingPreferences storage,
                                         BillingEventDispatcher dispatcher) {
        return new LicenseManager(
                alphaLicense,
                settings,
                licenseManager,
                storage,
                dispatcher
        );
    }

    @Provides
    @Singleton
    BillingAccountManager provideBillingProvider(AvastProvider avast,
                                            BillingController alphaBilling,
                                            com.avast.android.billing.LicenseRestorer alphaLicenseRestorer,
                                            OffersListener offersListener) {
        return new BillingAccountManager(avast, alphaBilling,
                alphaLicenseRestorer,
                offersListener);
    }
}
