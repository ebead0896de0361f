/*
 * The user's privacy consents as the app reads them: product development (community IQ),
 * third-party analytics and product marketing, each true, false or not yet decided (null), and the
 * ad consent. The consent screens store them through AppSettings.getConsentSettings(), and they
 * are read back from there; ad consent
 * counts as given once the ad-consent dialog was confirmed. A free licence is recorded by the
 * licence code (setFreeLicense). Screens and services ask under several names, listed below the
 * main getters.
 */
package com.avast.android.mobilesecurity.gdpr;

import com.obvivik.tablet.billing.AppInfoController;
import com.obvivik.tablet.billing.AppSettings;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ConsentStateProvider {

    private final Lazy<AppInfoController> appInfoController;
    private final AppSettings settings;
    private volatile Boolean freeLicense;

    @Inject
    public ConsentStateProvider(Lazy<AppInfoController> appInfoController, AppSettings settings) {
        this.appInfoController = appInfoController;
        this.settings = settings;
    }

    public Boolean getProductDevelopmentConsent() {
        return settings.getConsentSettings().getProductDevelopmentConsent();
    }

    public Boolean getThirdPartyAnalyticsConsent() {
        return settings.getConsentSettings().getThirdPartyAnalyticsConsent();
    }

    public Boolean getMarketingConsent() {
        return settings.getConsentSettings().getMarketingConsent();
    }

    /**
     * True once the ad-consent dialog was confirmed (or the consent was stored as given), null
     * while it is still pending.
     */
    public Boolean getAdConsent() {
        if (settings.getGdprSettings().isAdConsentDialogConfirmed() || settings.getConsentSettings().hasAdConsent()) {
            return Boolean.TRUE;
        }
        return null;
    }

    /**
     * The licence is free (ads and ad consent apply); null until the licence code has told.
     */
    public void setFreeLicense(Boolean free) {
        freeLicense = free;
        // Tracking depends on the consents, so the app-info library is told again.
        appInfoController.get().applyTrackingState();
    }

    public Boolean isFreeLicense() {
        return freeLicense;
    }

    /**
     * The consents have been asked for: the EULA (which covers the privacy policy) is accepted.
     */
    public boolean isGdprAccepted() {
        return settings.getAppState().isEulaAccepted();
    }

    /**
     * Whether the consents have been asked for (isGdprAccepted), sent with consent changes.
     */
    public Boolean getGdprState() {
        return isGdprAccepted();
    }

    public boolean isTrackingAllowed() {
        return appInfoController.get().isTrackingAllowed();
    }

    // The same consents under the names their callers use.

    public Boolean isProductDevelopmentAllowed() {
        return getProductDevelopmentConsent();
    }

    public Boolean isProductDevelopmentResearchEnabled() {
        return getProductDevelopmentConsent();
    }

    public Boolean getUsageConsent() {
        return getProductDevelopmentConsent();
    }

    public boolean hasCommunityIqConsent() {
        return Boolean.TRUE.equals(getProductDevelopmentConsent());
    }

    public boolean isConsentGiven() {
        return Boolean.TRUE.equals(getProductDevelopmentConsent());
    }

    /**
     * Crash reports go to a third party: they follow the third-party analytics consent (ConsentUpdater turns
     * CrashlyticsManager on and off with it).
     */
    public boolean isCrashReportingAllowed() {
        return Boolean.TRUE.equals(getThirdPartyAnalyticsConsent());
    }

    public Boolean isThirdPartyAnalyticsEnabled() {
        return getThirdPartyAnalyticsConsent();
    }

    public Boolean getAnalyticsConsent() {
        return getThirdPartyAnalyticsConsent();
    }

    public boolean hasThirdPartyAnalyticsConsent() {
        return Boolean.TRUE.equals(getThirdPartyAnalyticsConsent());
    }

    public boolean hasAnalyticsConsent() {
        return Boolean.TRUE.equals(getThirdPartyAnalyticsConsent());
    }

    public Boolean getProductMarketingConsent() {
        return getMarketingConsent();
    }

    public Boolean getInProductMarketingConsent() {
        return getMarketingConsent();
    }

    public Boolean isSalesOnlineContentEnabled() {
        return getMarketingConsent();
    }

    public Boolean getConsentState() {
        return getMarketingConsent();
    }

    public Boolean getConsent() {
        return getAdConsent();
    }

    public Boolean getAdsConsent() {
        return getAdConsent();
    }
}
