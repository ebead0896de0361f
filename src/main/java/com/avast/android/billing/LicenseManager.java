/*
 * Decides which license is current, keeps a cached copy in preferences and notifies listeners when
 * that license changes. getCurrentLicense prefers the billing controller's purchase and falls back
 * to the licensing server's license. updateLicense compares the current license with the cached
 * copy and, on a difference, saves it, dispatches a change event and tracks it. scheduleRefresh
 * uses the same current license to decide when LicenseRefreshJob runs next.
 */
package com.avast.android.billing;

import com.obvivik.tablet.billing.BaseEvent;
import com.obvivik.tablet.billing.AvastAvgBillingLog;
import com.obvivik.tablet.billing.BillingPreferences;
import com.obvivik.tablet.billing.BillingEventDispatcher;
import com.obvivik.tablet.billing.BillingUtils;
import com.obvivik.tablet.billing.LicenseChangeBillingEvent;
import com.obvivik.tablet.billing.BillingConfigFactory;
import com.obvivik.tablet.billing.PaymentProvider;
import com.obvivik.tablet.billing.ProductInfo;
import com.obvivik.tablet.billing.ProductItem;
import com.avast.android.sdk.billing.exception.BillingException;
import com.avast.android.sdk.billing.model.OwnedProduct;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the current license, schedules its refresh and reports its changes.
 */
public class LicenseManager {

    private final BillingController alphaBilling;
    private final BillingConfig billingTrackerProvider;
    private final LicenseManager2 licensingServer;
    private final BillingPreferences settings;
    private final BillingEventDispatcher eventBus;

    public LicenseManager(BillingController alphaBilling,
                          BillingConfig billingTrackerProvider,
                          LicenseManager2 licensingServer,
                          BillingPreferences settings,
                          BillingEventDispatcher eventBus) {
        this.alphaBilling = alphaBilling;
        this.billingTrackerProvider = billingTrackerProvider;
        this.licensingServer = licensingServer;
        this.settings = settings;
        this.eventBus = eventBus;
    }

    /**
     * A non-null purchase from the billing controller always wins; the licensing server is
     * consulted only when buildPurchase yields null.
     */
    ProductInfo getCurrentLicense() {
        ProductInfo purchase = BillingConfigFactory.buildPurchase(alphaBilling.getLicense2());
        if (purchase != null) {
            return purchase;
        }

        return BillingConfigFactory.buildIcePurchase(billingTrackerProvider, licensingServer.getLicense());
    }

    /**
     * Only Google Play licenses are enriched; any other store or a null license is returned
     * unchanged. An empty owned-product list also leaves the license as given, as does a
     * BillingException, which is logged first.
     */
    LicenseInfo2 resolveProductInfos(LicenseInfo2 license) {
        if (license != null && PaymentProvider.GOOGLE_PLAY.name().equals(license.getStore())) {
            try {
                List<OwnedProduct> ownedProducts =
                        alphaBilling.getOwnedProducts2(license.getStore());
                if (!ownedProducts.isEmpty()) {
                    List<ProductItem> productsInfo = new ArrayList<>();
                    ProductDetails.Builder productInfoBuilder;
                    for (OwnedProduct ownedProduct : ownedProducts) {
                        // Copies each owned product's store fields into a ProductDetails, one
                        // entry per product, in the same order.
                        productInfoBuilder = ProductDetails.builder()
                                .setTitle(ownedProduct.getStoreTitle())
                                .setDescription(ownedProduct.getStoreDescription())
                                .setSku(ownedProduct.getProviderSku())
                                .setLocalizedPrice(ownedProduct.getStoreLocalizedPrice())
                                .setOrderId(ownedProduct.getStoreOrderId());

                        productsInfo.add(productInfoBuilder.build());
                    }

                    // The copy is built through LicenseInfo2.Builder, so the expiry rule there
                    // applies to it.
                    return license.withProductInfos(productsInfo);
                }
            } catch (BillingException e) {
                AvastAvgBillingLog.log.error("Can't read product infos! Error: " + e.getMessage());
            }
        }
        return license;
    }

    void scheduleRefresh() {
        // Defaults to the controller's TTL and replaces it with the time left until expiration
        // when that is positive. For example, an expiration of now plus 3,600,000 gives 3,600,000,
        // while an expired or absent license keeps the TTL. getPriceMicros holds the expiration,
        // as LicenseInfo2.toString shows.
        long nextCheckTime = alphaBilling.getLicenseTtl();
        ProductInfo license = getCurrentLicense();
        if (license != null) {
            long expiresIn = license.getPriceMicros() - BillingUtils.now();
            if (expiresIn > 0) {
                nextCheckTime = expiresIn;
            }
        }
        LicenseRefreshJob.scheduleNext(nextCheckTime);
    }

    public boolean updateLicense(String reason) {
        // The cast expects getCurrentLicense to yield a LicenseInfo2 or null.
        LicenseInfo2 license = (LicenseInfo2) getCurrentLicense();
        LicenseInfo2 cachedLicense = settings.loadLicenseInfo();

        boolean changed = isDifferent(license, cachedLicense);
        // The license is saved before the event is dispatched, so listeners that reload the cache
        // see the new license.
        if (changed) {
            settings.saveLicenseInfo(license);

            BaseEvent event = LicenseChangeBillingEvent.create(reason, license, cachedLicense);
            AvastAvgBillingLog.log.info("License change event generated: " + event.toString());

            eventBus.dispatch(event);

            // The app's licence-info listener (the Burger config controller) hears the new licence.
            billingTrackerProvider.getBurgerConfigController().onLicenseInfoChanged(license);
        }

        return changed;
    }

    boolean hasChanged(LicenseInfo2 license) {
        return isDifferent(license, settings.loadLicenseInfo());
    }

    private boolean isDifferent(LicenseInfo2 first, LicenseInfo2 second) {
        // Null-aware comparison: two nulls count as the same, a null and a non-null differ, and
        // otherwise equals decides.
        return first != null ? !first.equals(second) : second != null;
    }
}
