/*
 * Applies a user's change to one consent switch across every component that depends on it. Each
 * setter first stores the choice in AppSettings and then pushes it to the scan engine, analytics,
 * tracking, crash collection and remote-config clients as that consent requires. Most setters end
 * with a ProductLicenseManager sync so the license server's copy of the consents follows.
 * Collaborators held as Lazy are resolved only inside the setter that needs them.
 */
package com.avast.android.mobilesecurity.gdpr;

import android.content.Context;

import com.obvivik.tablet.billing.AppInfoController;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.ContextBurgerEvent;
import com.obvivik.tablet.billing.CrashlyticsManager;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.PhoneRepInitializer;
import com.appsflyer.AppsFlyerLib;
import com.avast.android.burger.Burger;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.feed.FeedInitializer;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngineInitializer;
import com.avast.android.mobilesecurity.shepherd2.Shepherd2Manager;

import dagger.Lazy;

import javax.inject.Inject;

public final class ConsentUpdater {

    private final Context context;
    private final AntiVirusEngineInitializer engineInitializer;
    private final Lazy<AppInfoController> lazyConsentManager;
    private final Lazy<Burger> lazyBurger;
    private final EventBus eventBus;
    private final ProductLicenseManager productLicenseManager;
    private final Lazy<PhoneRepInitializer> lazyConsentsClient;
    private final AppSettings appSettings;
    private final Lazy<FeedInitializer> lazyFeedInitializer;
    private final Shepherd2Manager shepherdDispatcher;
    private final CrashlyticsManager crashlyticsManager;


    /**
     * Only stores references and resolves no Lazy, so building a ConsentUpdater does not create
     * the consent manager, Burger, consents client or feed initializer.
     */
    @Inject
    public ConsentUpdater(
            @Application Context context,
            AntiVirusEngineInitializer engineInitializer,
            Lazy<AppInfoController> consentManager,
            Lazy<Burger> burger,
            EventBus eventBus,
            ProductLicenseManager productLicenseManager,
            Lazy<PhoneRepInitializer> lazyConsentsClient,
            AppSettings appSettings,
            Lazy<FeedInitializer> feedInitializer,
            Shepherd2Manager shepherdDispatcher,
            CrashlyticsManager crashlyticsManager) {
        this.eventBus = eventBus;
        this.context = context;
        this.lazyConsentManager = consentManager;
        this.lazyBurger = burger;
        this.productLicenseManager = productLicenseManager;
        this.lazyConsentsClient = lazyConsentsClient;
        this.engineInitializer = engineInitializer;
        this.appSettings = appSettings;
        this.lazyFeedInitializer = feedInitializer;
        this.shepherdDispatcher = shepherdDispatcher;
        this.crashlyticsManager = crashlyticsManager;
    }

    /**
     * After the engine update this posts StatsChangedEvent on the bus. Unlike the other consent
     * setters, it does not sync the license manager.
     */
    public void setCommunityIqConsent(boolean value) {
        FeatureTags.gdpr.debug("Community IQ switched to " + value);

        // update Community IQ choice in app settings
        appSettings.getEngineSettings().setCommunityIqEnabled(value);

        // Change Community IQ choice in engine.
        engineInitializer.updateScanReporting();

        eventBus.post(new com.avast.android.mobilesecurity.stats.StatsChangedEvent());
    }

    public void setProductDevelopmentConsent(boolean value) {
        FeatureTags.gdpr.debug("Product development consent switched to " + value);

        appSettings.getConsentSettings().setProductDevelopmentEnabled(Boolean.valueOf(value));

        // The consents client is refreshed only after the new value has been written to settings.
        lazyConsentsClient.get().refresh();

        shepherdDispatcher.setProductDevelopmentResearchEnabled(value);

        lazyConsentManager.get().applyTrackingState();

        // sync returns early unless the subscription is licensed and a product license exists, so
        // for other users this last step does nothing.
        productLicenseManager.sync();
    }

    public void set3rdPartyAnalyticsConsent(boolean value) {
        FeatureTags.gdpr.debug("3rd party analytics consent switched to " + value);

        appSettings.getConsentSettings().setThirdPartyAnalyticsEnabled(value);

        // Maps the switch to the integer state carried by ContextBurgerEvent: true gives 2 and
        // false gives 1.
        int newState = value ? 2 : 1;

        ContextBurgerEvent contextBurgEvent = new ContextBurgerEvent(context, newState);

        // Resolving lazyBurger here is the first point at which the Burger instance may be
        // created.
        lazyBurger.get().addEvent(contextBurgEvent);

        engineInitializer.setWebLoggingEnabled(value);

        // apply the tracking changes
        lazyConsentManager.get().applyTrackingState();

        crashlyticsManager.setCrashReportingEnabled(value);

        // start/stop tracking for AppsFlyer
        final AppsFlyerLib af = AppsFlyerLib.getInstance();
        // The instance comes from the static getInstance() on every call. Enabling makes one of two
        // calls depending on isTrackingStopped(), one of which takes the application object from
        // MobileSecurityApplication instead of the context. Disabling always makes a single call.
        if (value) {
            if (af.isTrackingStopped()) {
                af.stopTracking(false, context);
            } else {
                af.startTracking(MobileSecurityApplication.getApplication(context));
            }
        } else {
            af.stopTracking(true, context);
        }

        shepherdDispatcher.setThirdPartyAnalyticsEnabled(Boolean.valueOf(value));

        productLicenseManager.sync();

    }

    /**
     * Only forwards to the feed initializer. Nothing is stored in AppSettings and no license sync
     * follows.
     */
    public void setFeedConsent(boolean value) {
        lazyFeedInitializer.get().setConsentGranted(value);
    }

    /**
     * Any result other than 2 refreshes scan reporting and posts StatsChangedEvent. The consents
     * client is refreshed for every result, including 2.
     */
    public void onFreeLicenseConsentsUpdated(int result) {
        if (result != 2) {
            engineInitializer.updateScanReporting();
            eventBus.post(new com.avast.android.mobilesecurity.stats.StatsChangedEvent());

            FeatureTags.gdpr.debug("User consents updated for free license.");
        }

        lazyConsentsClient.get().refresh();
    }
}
