/*
 * Derives license state from the billing screen's menu, and falls back to a locally stored trial
 * expiry when billing reports no trial. initialize records the current license type and registers
 * for UI and state callbacks. Each onUiReady then recomputes the type and starts a background
 * fetch of order ids. Only if the type changed does it store the current SKU title and post a
 * LicenseChangedEvent carrying the type and product ids. startListening attaches a purchase
 * listener, and its onSuccess or onError posts a RestoreLicenseEvent and detaches the listener
 * again.
 */
package com.avast.android.mobilesecurity.subscription;

import android.os.AsyncTask;

import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.LicenseChangedEvent;
import com.obvivik.tablet.billing.LicenseState;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.ProductInfo;
import com.obvivik.tablet.billing.ProductItem;
import com.obvivik.tablet.billing.PurchaseListener;
import com.obvivik.tablet.billing.RestoreLicenseEvent;
import com.obvivik.tablet.billing.StateListener;
import android.support.v4.util.ArraySet;
import com.avast.android.mobilesecurity.billing.BillingScreenApi;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class LicenseHelper implements StateListener, PurchaseListener, LicenseStatus {

    private final EventBus eventBus;

    private final BillingScreenApi billingManager;

    private final Lazy<AppSettings> licenseStore;

    /**
     * Type seen at the last initialize or changed onUiReady, compared with the fresh type to
     * suppress duplicate LicenseChangedEvents; -1 lies outside getLicenseType's 0 to 5 range.
     */
    private int lastLicenseType = -1;

    /**
     * Set by startListening and cleared only when onSuccess or onError reports a restore result.
     */
    private boolean listening;

    @Inject
    public LicenseHelper(BillingScreenApi billingManager,
                         EventBus eventBus,
                         Lazy<AppSettings> licenseStore) {
        this.licenseStore = licenseStore;
        this.billingManager = billingManager;
        this.eventBus = eventBus;
    }

    @Override
    public void initialize() {
        lastLicenseType = getLicenseType();
        billingManager.getMenu().addUiListener(this);
        billingManager.getMenu().addStateListener(this);
    }

    @Override
    public boolean isLicensed() {
        return billingManager.getMenu().isPro();
    }

    @Override
    public boolean isSecureVpnAndroid() {
        // Product checks require an overall license first, so a valid product entry alone never
        // counts when the menu reports unlicensed.
        return isLicensed() && hasProductLicense("SecureVpn/securevpn/android");
    }

    @Override
    public boolean isSecureVpn() {
        return isLicensed() && hasProductLicense("SecureVpn/securevpn");
    }

    @Override
    public boolean hasSecureVpn() {
        return isSecureVpnAndroid() || isSecureVpn();
    }


    @Override
    public boolean isGclnPro() {
        return isLicensed() && hasProductLicense("gcln/pro/android");
    }

    private boolean hasProductLicense(String purchaseId) {
        // True only if the menu has an entry for this purchase id and that entry reports itself
        // valid; a missing entry counts as no license.
        final LicenseState license = billingManager.getMenu().findFeature(purchaseId);
        return license != null && license.isValid();
    }

    @Override
    public boolean isInTrial() {
        // Precedence makes this: menu trial OR (not licensed AND stored trial expiry in the
        // future), so the stored expiry is consulted only when the menu reports no license.
        return billingManager.getMenu().isTrial() || !isLicensed() && licenseStore.get().getLicenseStore().getTrialExpiry() > System.currentTimeMillis();
    }

    @Override
    public boolean hasAccess() {
        return billingManager.getMenu().isPro() || isInTrial();
    }

    @Override
    public boolean isExpired() {
        // Exact negation of hasAccess: expired means neither licensed nor in trial.
        return !billingManager.getMenu().isPro() && !isInTrial();
    }

    @Override
    public int getTrialDaysLeft() {
        // Prefers the billing trial license and falls back to the stored expiry without one; an
        // expiry 36 hours ahead gives toDays(129,600,000 ms) = 1, because whole days truncate.
        final LicenseState license = billingManager.getMenu().findFeature("feature.trial");
        if (license == null) {
            final long expiryTime = licenseStore.get().getLicenseStore().getTrialExpiry();
            final long now = System.currentTimeMillis();
            if (expiryTime > now) {
                return (int) TimeUnit.MILLISECONDS.toDays(expiryTime - now);
            } else  {
                return 0;
            }
        }
        // Unlike the fallback branch, this result is not clamped at 0, so a billing expiry more
        // than a day past yields a negative count.
        return (int) TimeUnit.MILLISECONDS.toDays(license.getExpiryTime() - System.currentTimeMillis());
    }

    @Override
    public boolean isTrialAvailable() {
        // Only an expired user qualifies, and only if a pro or trial license entry exists or any
        // trial expiry was ever stored.
        return isExpired() && (billingManager.getMenu().findFeature("feature.pro") != null
                || billingManager.getMenu().findFeature("feature.trial") != null
                || licenseStore.get().getLicenseStore().getTrialExpiry() > 0);
    }

    @Override
    public ProductInfo getLicenseInfo() {
        return billingManager.getMenu().getExitOverlayConfig();
    }

    @Override
    public ProductInfo getPurchaseInfo() {
        return billingManager.getMenu().getPurchaseScreenConfig();
    }

    @Override
    public List<String> getProductIds() {
        final ProductInfo licenseInfo = getLicenseInfo();
        // A licensed user whose license info lists no features is reported as owning the default
        // gavp/pro/android product.
        if (isLicensed() && (licenseInfo == null || licenseInfo.getFeatures() == null || licenseInfo.getFeatures().isEmpty())) {
            return Collections.singletonList("gavp/pro/android");
        }
        if (licenseInfo != null) {
            final Collection<String> features = licenseInfo.getFeatures();
            if (features != null) {
                // Copied into a new ArrayList, so callers can modify the result without touching
                // the ProductInfo collection.
                return new ArrayList<>(features);
            }
        }
        return Collections.emptyList();
    }

    @Override
    public void startListening() {
        // The purchase listener is registered before listening starts, and onSuccess or onError
        // removes it again.
        billingManager.getMenu().addPurchaseListener(this);
        billingManager.getMenu().onResume();
        listening = true;
    }

    @Override
    public void stopListening() {
        billingManager.getMenu().onPause();
    }

    @Override
    public void onStateChanged(String s) {
    }

    @Override
    public void onStateCleared() {
    }

    @Override
    public void onUiReady() {
        final int licenseType = getLicenseType();
        FeatureTags.billing.log("[Licence helper] Licence state changed. New licence type = " + licenseType);
        // The order-id fetch runs on every UI-ready callback before the change check, so stored
        // order ids refresh even when the type is unchanged.
        new OrderIdsFetchTask(licenseStore.get(), billingManager).execute();
        if (licenseType == lastLicenseType) {
            FeatureTags.billing.log("[Licence helper] Licence state changed. Licence type same as the last one.");
            return;
        }
        lastLicenseType = licenseType;
        final ProductInfo previousSKU = getLicenseInfo();
        // An SKU titled "expired" is never stored, so it cannot overwrite the last saved SKU.
        if (previousSKU != null && !"expired".equals(previousSKU.getTitle())) {
            licenseStore.get().getLicenseStore().storeSku(previousSKU.getTitle());
        }
        FeatureTags.billing.log("[Licence helper] Licence state changed. Notifying subscribers.");
        // Subscribers receive the new type together with the product ids as computed at this
        // moment.
        eventBus.post(new LicenseChangedEvent(licenseType, getProductIds()));
    }

    /**
     * @return licence type sent with {@link com.obvivik.tablet.billing.LicenseChangedEvent}:
     * 5 = GCLN Pro, 4 = SecureVPN, 3 = SecureVPN Android, 2 = licensed, 1 = trial, 0 = expired.
     */
    @Override
    public int getLicenseType() {
        // Starts at 2, so a licensed user holding none of the three product licenses stays at 2;
        // checks run highest first, so GCLN Pro wins over SecureVPN.
        int result = 2;
        if (isLicensed()) {
            if (isGclnPro()) {
                result = 5;
            } else if (isSecureVpn()) {
                result = 4;
            } else if (isSecureVpnAndroid()) {
                result = 3;
            }
        } else if (isInTrial()) {
            result = 1;
        } else {
            result = 0;
        }
        return result;
    }

    @Override
    public String getLicenseToken() {
        final ProductInfo licenseInfo = getLicenseInfo();
        // The token is read from the ProductInfo price field, and is null when no license info
        // exists.
        return licenseInfo != null ? licenseInfo.getPrice() : null;
    }

    @Override
    public void onSuccess() {
        // Each restore reports once: the result is posted, then the listener is detached and the
        // flag cleared, so a new attempt needs another startListening.
        eventBus.post(new RestoreLicenseEvent(true));
        billingManager.getMenu().removePurchaseListener(this);
        listening = false;
    }

    @Override
    public void onError(int i, String s) {
        eventBus.post(new RestoreLicenseEvent(false));
        billingManager.getMenu().removePurchaseListener(this);
        listening = false;
    }

    @Override
    public boolean isListening() {
        return listening;
    }

    /**
     * The billing provider forgets the account's licence ticket and tells its listeners the licence
     * state was cleared (the provider is itself told through StateListener.onStateCleared).
     */
    @Override
    public void unlinkLicense() {
        final Object menu = billingManager.getMenu();
        if (menu instanceof StateListener) {
            ((StateListener) menu).onStateCleared();
        }
    }

    /**
     * Base priority is 0; SettingsLicenseHelper returns 100.
     */
    public int getLicensePriority() {
        return 0;
    }

    /**
     * Reads purchase info off the main thread, then in onPostExecute, back on the main thread,
     * saves each item's action as an order id.
     */
    private static class OrderIdsFetchTask extends AsyncTask<Void, Void, ProductInfo> {

        private final AppSettings licenseStore;

        private final BillingScreenApi billingManager;

        public OrderIdsFetchTask(AppSettings licenseStore, BillingScreenApi billingManager) {
            this.licenseStore = licenseStore;
            this.billingManager = billingManager;
        }

        @Override
        protected ProductInfo doInBackground(Void... params) {
            return fetchLicenseInfo(params);
        }

        @Override
        protected void onPostExecute(ProductInfo productInfo) {
            storeOrderIds(productInfo);
        }

        protected ProductInfo fetchLicenseInfo(Void... params) {
            return billingManager.getMenu().getPurchaseScreenConfig();
        }

        protected void storeOrderIds(ProductInfo licenseInfo) {
            // Each missing or empty level logs and returns, leaving the previously stored order
            // ids untouched.
            if (licenseInfo == null) {
                FeatureTags.billing.log("GetOrderIdsAsyncTask licenseInfo null");
                return;
            }
            final List<ProductItem> productInfos = licenseInfo.getItems();
            if (productInfos == null) {
                FeatureTags.billing.log("GetOrderIdsAsyncTask ProductInfo null");
                return;
            }
            if (productInfos.isEmpty()) {
                FeatureTags.billing.log("GetOrderIdsAsyncTask empty productInfos list");
                return;
            }
            // Collected into a Set, so repeated actions from several items are saved once.
            final Set<String> orderIds = new ArraySet<>();
            for (ProductItem productInfo : productInfos) {
                final String orderId = productInfo.getAction();
                FeatureTags.billing.log("GetOrderIdsAsyncTask adding order ID: " + orderId);
                orderIds.add(orderId);
            }
            licenseStore.getLicenseStore().storeOrderIds(orderIds);
        }
    }
}
