/*
 * The app's billing screen API over the billing provider: the provider itself (getMenu), the
 * intents to the subscription settings, the purchase screen, a direct purchase of one SKU, and
 * the licence questions answered from the current licence (its store and its type: ALPHA for a
 * licence of the billing backend, ICE for one of the licence server).
 */
package com.avast.android.mobilesecurity.billing;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.obvivik.tablet.billing.ProductInfo;
import com.avast.android.billing.BillingProviderImpl;
import com.avast.android.billing.LicenseInfo2;
import com.avast.android.billing.OffersConfig;
import com.avast.android.billing.ui.PurchaseScreenConfig;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;

import java.util.Collections;
import java.util.List;

public class BillingScreenApiImpl implements BillingScreenApi {

    /**
     * The subscription settings screen of the activity router.
     */
    private static final int SUBSCRIPTION_SETTINGS = 37;

    private final BillingProviderImpl billingProvider;

    public BillingScreenApiImpl(BillingProviderImpl billingProvider) {
        this.billingProvider = billingProvider;
    }

    @Override
    public BillingProviderImpl getMenu() {
        return billingProvider;
    }

    @Override
    public List<Intent> getSettingsIntents(Context context) {
        return Collections.singletonList(new ActivityRouter().createIntent(context, SUBSCRIPTION_SETTINGS, null, false));
    }

    @Override
    public void showPurchaseScreen(FragmentActivity activity, PurchaseScreenConfig config) {
        billingProvider.showPurchaseScreen(activity, config);
    }

    /**
     * Buys the SKU straight away, in a purchase session of the given id.
     */
    @Override
    public void showPurchaseNotification(String purchaseId, int origin, String itemKey, String sku) {
        billingProvider.onSkuSelected(OffersConfig.builder()
                .setSku(sku)
                .setOrigin(itemKey)
                .setOriginType(origin)
                .setSessionId(purchaseId)
                .build());
    }

    @Override
    public boolean isBilledByGoogle(String subscriptionId) {
        LicenseInfo2 license = billingProvider.getStateListeners();
        return license != null && "GOOGLE_PLAY".equals(license.getStore());
    }

    @Override
    public boolean isAlphaSubscription(LicenseStatus licenseStatus) {
        return "ALPHA".equals(getLicenseType(licenseStatus));
    }

    @Override
    public boolean isAlphaOrIce(LicenseStatus licenseStatus) {
        String type = getLicenseType(licenseStatus);
        return "ALPHA".equals(type) || "ICE".equals(type);
    }

    private static String getLicenseType(LicenseStatus licenseStatus) {
        ProductInfo info = licenseStatus.getLicenseInfo();
        return info instanceof LicenseInfo2 ? ((LicenseInfo2) info).getLicenseType() : null;
    }
}
