/*
 * What purchase screens ask of the billing controller: activate a voucher, a legacy voucher or a
 * wallet key, and start a purchase, each as a task that reports to the given listener; plus the
 * licence loader's callbacks (status changed, dismissed, message).
 */
package com.avast.android.billing;

import com.avast.android.billing.tasks.ActivationListener;
import com.avast.android.billing.tasks.AlphaActivateLegacyVoucherAsyncTask;
import com.avast.android.billing.tasks.AlphaActivateVoucherAsyncTask;
import com.avast.android.billing.tasks.AlphaActivateWalletKeyAsyncTask;
import com.avast.android.billing.tasks.PurchaseTask;
import com.avast.android.campaigns.PurchaseListener;
import com.avast.android.sdk.billing.tracking.BillingTracker;

public interface BillingService {

    AlphaActivateVoucherAsyncTask activateVoucher(String email, String code, ActivationListener listener, int message, BillingTracker tracker);

    AlphaActivateLegacyVoucherAsyncTask activateLegacyVoucher(String email, String code, ActivationListener listener, int message, BillingTracker tracker);

    AlphaActivateWalletKeyAsyncTask activateWalletKey(String email, String walletKey, ActivationListener listener, int message, BillingTracker tracker);

    PurchaseTask startPurchase(OffersConfig offersConfig, PurchaseListener purchaseListener, BillingTracker billingTracker, boolean hasOffers);

    void onLicenseStatus(String status);

    void onLicenseDismissed();

    void onLicenseMessage(String message);
}
