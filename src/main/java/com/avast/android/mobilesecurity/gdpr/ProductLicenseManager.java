/*
 * Keeps the license server's copy of this install's license, product mode, partner id and consents
 * up to date. A MyAvastClient is built once, when first needed. After that, each sync either gives
 * the client a full LicenseRequest or, if it already holds one, writes a fresh ConsentState into
 * the ConsentBundleBuilder that the client was also given. sync is called both by outside callers
 * and by a partner-id callback registered in the constructor. Nothing is sent unless the
 * subscription is licensed and a product license can be derived from it.
 */
package com.avast.android.mobilesecurity.gdpr;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.ProductInfo;
import okhttp3.OkHttpClient;
import com.obvivik.tablet.billing.UnusedHolder;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.billing.BillingScreenApi;
import com.avast.android.mobilesecurity.shepherd2.ShepherdAppProvider;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.util.BuildFlavor;
import com.avast.android.my.AlphaProductLicense;
import com.avast.android.my.HttpClientConfig;
import com.avast.android.my.IceProductLicense;
import com.avast.android.my.LicenseRequest;
import com.avast.android.my.MyAvastClient;
import com.avast.android.my.MyAvastConsents;
import com.avast.android.my.ProductLicense;
import com.avast.android.partner.PartnerIdCallback;
import com.avast.android.partner.PartnerIdProvider;

import dagger.Lazy;

import javax.inject.Named;

public class ProductLicenseManager {
    private final Context context;
    private final EventBus eventBus;
    private final AppSettings appSettings;
    private final OkHttpClient okHttpClient;
    private final Lazy<LicenseStatus> lazySubscription;
    private final Lazy<BillingScreenApi> lazyBilling;
    private final ConsentBundleBuilder consentBundleBuilder;
    /**
     * Source of the three consent flags read by buildConsents.
     */
    private final ConsentStateProvider consents;
    /**
     * Stays null until initLicenseClient runs. clientInitialized records that the client exists,
     * so it is built only once.
     */
    private MyAvastClient licenseClient;
    /**
     * Used until the callback reports another id. A new id is kept even when the sync that follows
     * returns early, so later requests carry it.
     */
    private String partnerId = "avast";
    private boolean clientInitialized;

    public ProductLicenseManager(
            @Application Context context,
            EventBus eventBus,
            AppSettings appSettings,
            @Named("okhttp_client_with_vaar") OkHttpClient okHttpClient,
            Lazy<LicenseStatus> lazySubscription,
            Lazy<BillingScreenApi> lazyBilling,
            ConsentBundleBuilder consentBundleBuilder,
            ConsentStateProvider myAvastConsents) {

        this.context = context;
        this.eventBus = eventBus;
        this.appSettings = appSettings;
        this.okHttpClient = okHttpClient;
        this.lazySubscription = lazySubscription;
        this.lazyBilling = lazyBilling;
        this.consentBundleBuilder = consentBundleBuilder;
        this.consents = myAvastConsents;

        // Once registered, the callback can call sync as soon as the provider reports a partner
        // id, and the callback holds a reference to this manager.
        registerPartnerListener();
    }

    public void sync() {
        ProductLicense productLicense = getProductLicense();

        if (!lazySubscription.get().isLicensed() || productLicense == null) {
            // only Licensed versions have it
            return;
        }

        // The client is created on the first sync that gets past the early return.
        // initLicenseClient also checks the flag itself, so a repeated call does nothing.
        if (!clientInitialized) {
            initLicenseClient();
        }

        // A client built without a license starts with no request, and the first sync that gets
        // this far hands it a complete one. Later syncs only run toBundle, whose return value is
        // not kept here: the changed entries are written into the bundle obtained from
        // getLastBundle.
        if (licenseClient.getLicenseRequest() == null) {
            licenseClient.setLicenseRequest(buildLicenseRequest());
        } else {
             ConsentState consentState = new ConsentState(getSubscriptionType(), buildConsents(), productLicense, partnerId);
            consentBundleBuilder.toBundle(consentState);
        }

        // Posted on every sync that gets past the early return, whichever branch ran.
        eventBus.post(new UnusedHolder());
    }

    public void initLicenseClient() {
        if (clientInitialized) {
            return;
        }

        // The constructor overload depends on whether a product license exists at this moment.
        // Without one, the client starts with no LicenseRequest and sync supplies it later.
        if (getProductLicense() == null) {
            licenseClient = new MyAvastClient(buildClientConfig(), consentBundleBuilder);
        } else {
            licenseClient = new MyAvastClient(buildClientConfig(), buildLicenseRequest(), consentBundleBuilder);
        }

        clientInitialized = true;
    }

    private void registerPartnerListener() {
        // register to PartnerIdProvider
        PartnerIdProvider.getInstance().registerCallback(new PartnerIdCallback() {
            @Override
            public void onPartnerIdChanged(String id) {
                // The id is stored before sync runs, so any request or ConsentState built in that
                // sync carries the new value.
                partnerId = id;
                sync();
            }

            @Override
            public int getThreadMode() {
                return 1;
            }
        });
    }

    /**
     * Chooses between a test and a production backend address based on
     * BuildFlavor.isBackendTest(), and uses the injected okHttpClient for transport.
     */
    private HttpClientConfig buildClientConfig() {
        return HttpClientConfig.builder()
                .setContext(context)
                .withHttpClient(okHttpClient)
                .setBaseUrl(BuildFlavor.isBackendTest() ? "https://my-android-stage.example" : "https://my-android.example")
                .build();
    }

    /**
     * Calls getProductLicense again rather than taking a license argument, so the request reflects
     * the license status at the moment it is built. The app id from the Shepherd app is narrowed
     * to int by the cast.
     */
    private LicenseRequest buildLicenseRequest() {
        ProductLicense productLicense = getProductLicense();

        return LicenseRequest.builder()
                .setGuid(appSettings.getIdentitySettings().getGuid())
                .setAppId((int) ShepherdAppProvider.INSTANCE.getShepherdApp(context).getId())
                .setBrand(BuildFlavor.getBrand().name())
                .setProductMode(getSubscriptionType())
                .setPartnerId(partnerId)
                .setLicense(productLicense)
                .setConsents(buildConsents())
                .build();
    }

    private MyAvastConsents buildConsents() {
        return MyAvastConsents.builder()
                .setProdDev(consents.getProductDevelopmentConsent())
                .set3rdPartyAnalytics(consents.getThirdPartyAnalyticsConsent())
                .setProdMarketing(consents.getProductMarketingConsent())
                .build();
    }

    /**
     * Returns null when there is no license info, or when the subscription is neither alpha nor
     * alpha-or-ice. The alpha check comes first, so a subscription for which both checks are true
     * gets an AlphaProductLicense built from its description and SKU, not an IceProductLicense.
     */
    private ProductLicense getProductLicense() {
        ProductInfo productInfo = lazySubscription.get().getLicenseInfo();

        if (productInfo == null) {
            return null;
        }
        
        if (lazyBilling.get().isAlphaSubscription(lazySubscription.get())) {
            return AlphaProductLicense.create(productInfo.getDescription(), productInfo.getSku());
        } else if (lazyBilling.get().isAlphaOrIce(lazySubscription.get())) {
            return IceProductLicense.create(productInfo.getSku());
        }

        return null;
    }

    /**
     * Licensed gives PAID, while trial and every other case give FREE. Inside sync this runs only
     * after isLicensed has returned true.
     */
    private String getSubscriptionType() {
        LicenseStatus licenseStatus = lazySubscription.get();

        if (licenseStatus.isLicensed()) {
            return "PAID";
        } else if (licenseStatus.isInTrial()) {
            return "FREE";
        }

        return "FREE";
    }
}
