/*
 * What the app's screens ask of the billing layer: the provider whose license and listeners they
 * watch (getMenu), the intents that lead to the subscription settings, and the purchase screen and
 * purchase notification for one origin. The license questions about a subscription (alpha, ice,
 * billed by the store) are answered from the provider's current license.
 */
package com.avast.android.mobilesecurity.billing;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.avast.android.billing.ui.PurchaseScreenConfig;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.obvivik.tablet.billing.AbstractBillingProvider;

import java.util.List;

public interface BillingScreenApi {

    AbstractBillingProvider<?, ?, ?, ?, ?> getMenu();

    List<Intent> getSettingsIntents(Context context);

    void showPurchaseScreen(FragmentActivity activity, PurchaseScreenConfig config);

    void showPurchaseNotification(String purchaseId, int origin, String itemKey, String sku);

    boolean isBilledByGoogle(String subscriptionId);

    boolean isAlphaSubscription(LicenseStatus licenseStatus);

    boolean isAlphaOrIce(LicenseStatus licenseStatus);
}
