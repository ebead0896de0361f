/*
 * Coordinates license and purchase work over the Billing singleton. First, initialize stores the
 * config, result handler and navigator and starts the license loader. After that, synchronous
 * calls read or refresh the license and fetch offers, owned products and purchases, while async
 * tasks run the voucher, wallet key, connect and purchase flows on executors from the
 * ExecutorProvider. The synchronous Billing calls for offers, owned products, purchases and
 * provider license lookups are serialized through one single-permit semaphore. The purchase and
 * exit-overlay launches remember their screen config in fields that the getters later expose, then
 * either open the native activity directly or decide on a pooled thread.
 */
package com.avast.android.billing;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.obvivik.tablet.billing.BillingInitializer;
import com.obvivik.tablet.billing.AvastAvgBillingLog;
import com.obvivik.tablet.billing.BillingTrackerImpl;
import com.obvivik.tablet.billing.CandidateSelector;
import com.obvivik.tablet.billing.ConnectLicenseListener;
import com.obvivik.tablet.billing.ExecutorProvider;
import com.obvivik.tablet.billing.ScreenMode;
import com.obvivik.tablet.billing.StateListener;
import com.avast.android.billing.tasks.ActivationListener;
import com.avast.android.billing.tasks.AlphaActivateLegacyVoucherAsyncTask;
import com.avast.android.billing.tasks.AlphaActivateVoucherAsyncTask;
import com.avast.android.billing.tasks.AlphaActivateWalletKeyAsyncTask;
import com.avast.android.billing.tasks.AlphaUnlinkWalletKeyAsyncTask;
import com.avast.android.billing.tasks.ConnectLicenseTask;
import com.avast.android.billing.tasks.PurchaseTask;
import com.avast.android.billing.ui.CampaignsPurchaseActivity;
import com.avast.android.billing.ui.ExitOverlayActivity;
import com.avast.android.billing.ui.ExitOverlayConfig;
import com.avast.android.billing.ui.NativeExitOverlayActivity;
import com.avast.android.billing.ui.NativePurchaseActivity;
import com.avast.android.billing.ui.PurchaseScreenConfig;
import com.avast.android.sdk.billing.Billing;
import com.avast.android.sdk.billing.exception.BillingException;
import com.avast.android.sdk.billing.exception.BillingNetworkException;
import com.avast.android.sdk.billing.exception.BillingOfferException;
import com.avast.android.sdk.billing.exception.BillingOwnedProductsException;
import com.avast.android.sdk.billing.exception.BillingPurchaseException;
import com.avast.android.sdk.billing.exception.BillingRefreshLicenseException;
import com.avast.android.sdk.billing.exception.BillingStoreProviderException;
import com.avast.android.sdk.billing.model.License;
import com.avast.android.sdk.billing.model.LicenseInfo;
import com.avast.android.sdk.billing.model.Offer;
import com.avast.android.sdk.billing.model.OwnedProduct;
import com.avast.android.sdk.billing.provider.gplay.GooglePlayProvider;
import com.avast.android.sdk.billing.tracking.BillingTracker;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Semaphore;

import javax.inject.Provider;

public class BillingController implements BillingService {

    /**
     * Enum constant name, used both as the provider argument to findLicense and as part of the
     * debug lock label in refreshLicense.
     */
    private static final String googlePlayProviderName = LicenseInfo.PaymentProvider.GOOGLE_PLAY.name();
    /**
     * Single permit, so at most one guarded Billing call runs at a time across all threads; every
     * acquireLock must be matched by exactly one releaseLock, which the callers ensure with
     * finally blocks or an explicit release before returning.
     */
    private final Semaphore billingLock;

    private final BillingInitializer licenseLoader;
    private final ExecutorProvider executorProvider;
    private final Provider<BillingTrackerImpl> trackingProvider;

    /**
     * Set only by initialize; getFeature, the TTL getters and startLicenseLoad dereference it, so
     * calling them before initialize throws NullPointerException.
     */
    private BillingConfig config;
    /**
     * Receives onLicenseStatus; null until initialize has run.
     */
    private PurchaseResultHandler resultHandler;
    /**
     * Receives onLicenseDismissed as onStateCleared and onLicenseMessage as onStateChanged; null
     * until initialize has run.
     */
    private StateListener navigator;
    /**
     * Volatile so a snapshot written inside getOffers3 is seen by other threads; it holds the last
     * fetched offers together with their fetch time.
     */
    private volatile OffersCache offersCache;
    /**
     * Overwritten on every launchUpgrade call and read back through getPurchaseScreenConfig, so
     * the most recent launch wins.
     */
    private PurchaseScreenConfig purchaseScreenConfig;
    /**
     * Overwritten on every launchExitOverlay call, with the same last-launch-wins behaviour as
     * purchaseScreenConfig.
     */
    private ExitOverlayConfig exitOverlayConfig;

    public BillingController(BillingInitializer licenseLoader, ExecutorProvider executorProvider, Provider<BillingTrackerImpl> trackingProvider) {
        // The no-fairness Semaphore constructor, so threads waiting for the permit may obtain it
        // in any order.
        billingLock = new Semaphore(1);
        this.licenseLoader = licenseLoader;
        this.executorProvider = executorProvider;
        this.trackingProvider = trackingProvider;
    }

    public void initialize(BillingConfig config, PurchaseResultHandler resultHandler, StateListener navigator) {
        this.config = config;
        this.resultHandler = resultHandler;
        this.navigator = navigator;
        // Must come after the assignments above, because startLicenseLoad reads config.
        startLicenseLoad();
    }

    private void startLicenseLoad() {
        GooglePlayProvider.setConfig(com.avast.android.sdk.billing.provider.gplay.GooglePlayConfig.newBuilder().setAppId("obsolete").build());

        // Hands the loader the application, an adapter that exposes config values through the
        // BillingSettings interface, and the stage flag.
        licenseLoader.initialize(config.application(),
                new BillingSettingsAdapter(config),
                config.isUseStage());
    }


    /**
     * Synchronous method.
     */
    Feature2 getFeature(String featureKey) {

        License license = getLicense2();

        // Without a license no feature is reported at all, whatever the key.
        if (license == null) {
            return null;
        }

        // feature.pro is satisfied by any non-empty key in the configured pro list that the
        // license holds as valid; e.g. with the list ["a", "", "b"] and only "b" valid, the empty
        // entry is skipped and a pro feature is returned. When getProFeatures returns null, the
        // key falls through to the last branch instead and is checked directly.
        if ("feature.pro".equals(featureKey) && config.getProFeatures() != null) {
            for (String potentialProKey : config.getProFeatures()) {
                if (!TextUtils.isEmpty(potentialProKey) && license.hasValidFeature(potentialProKey)) {
                    // The returned feature carries the expiration of the whole license, not a
                    // per-feature time.
                    return Feature2.createPro(license.getExpiration(), true);
                }
            }
        } else if ("feature.trial".equals(featureKey)) {
            // A trial requires both a valid trial feature and a license in TRIAL mode; a valid
            // trial feature on a license in any other mode yields null.
            if (license.hasValidFeature(featureKey)
                    && LicenseInfo.LicenseMode.TRIAL == license.getLicenseInfo().getLicenseMode()) {
                return Feature2.createTrial(license.getExpiration(), true);
            }
        } else if (!TextUtils.isEmpty(featureKey) && license.hasValidFeature(featureKey)) {
            // Any other non-empty key is looked up as is; a null or empty key ends at null.
            return Feature2.create(featureKey, license.getExpiration(), true);
        }

        return null;
    }


    /**
     * Synchronous method.
     */
    public License getLicense2() {
        // Not guarded by billingLock, unlike the provider lookups and purchases.
        return Billing.getInstance().getLicense();
    }


    long getLicenseTtl() {
        // The config returns a Long that is auto-unboxed here, so a null TTL would throw
        // NullPointerException.
        return config.getTtlLicense();
    }


    long getOffersTtl() {
        return config.getTtlOffers();
    }

    /**
     * Synchronous method.
     * <p>
     * Refreshes the license, then falls back to the MyAvast account and to Google Play.
     *
     * @return true if a valid license was found, false otherwise
     * @throws Exception if no valid license was found and a refresh failed
     */
    public boolean refreshLicense(BillingTracker tracker) throws Exception {
        // Up to three stages run in order, each only when the earlier ones found no unexpired
        // license: a plain refresh, then a lookup through the AVAST_ACCOUNT provider, then a
        // lookup through Google Play.
        boolean licenseRefreshed = false;
        Billing billing = Billing.getInstance();

        String errorMessage = "";
        try {
            // Runs without billingLock; only the two provider lookups below take the permit.
            License license = billing.refreshLicense(tracker);
            // A returned but already expired license counts as not refreshed, so the fallbacks
            // still run.
            licenseRefreshed = isLicenseValid(license);
        } catch (BillingException e) {
            AvastAvgBillingLog.log.log(e, "Alpha license refresh failed");
            errorMessage = "Alpha license refresh: \"" + e.getMessage() + "\"";

            // The numeric error code is appended only for refresh-specific exceptions; other
            // BillingException types contribute just their message.
            if (e instanceof BillingRefreshLicenseException) {
                BillingRefreshLicenseException renewException = (BillingRefreshLicenseException) e;
                errorMessage += " Error code: " + renewException.getErrorCode().getCode();
            }

        }

        // try to recover from failed refresh.
        if (!licenseRefreshed) {
            try {
                licenseRefreshed = refreshLicenseFrom(tracker, billing,
                        "Billing.refreshLicense.AVAST_ACCOUNT",
                        "AVAST_ACCOUNT");
            } catch (BillingException ex) {
                AvastAvgBillingLog.log.log(ex, "Alpha license my avast account read failed");
                errorMessage += " MyAvast account refresh failed: " + ex.getMessage();
            }
        }

        if (!licenseRefreshed) {
            try {
                licenseRefreshed = refreshLicenseFrom(tracker, billing,
                        "Billing.refreshLicense." + googlePlayProviderName,
                        googlePlayProviderName);
            } catch (BillingException e) {
                AvastAvgBillingLog.log.log(e, "Alpha license restore failed");
                errorMessage += "Google play license refresh failed: " + e.getMessage();
            }
        }

        // True if any stage found a valid license, and false without an exception when no stage
        // threw; otherwise an Exception is thrown whose message collects the text of every stage
        // that failed.
        if (!licenseRefreshed && !TextUtils.isEmpty(errorMessage)) {
            throw new Exception(errorMessage);
        }

        return licenseRefreshed;
    }

    /**
     * Holds billingLock for the whole provider lookup, and lockKey only names the section in debug
     * logs; the finally block releases the permit even when findLicense throws.
     */
    private boolean refreshLicenseFrom(BillingTracker tracker, Billing billing, String lockKey, String provider) throws BillingException {
        acquireLock(lockKey);
        try {
            final License license = billing.findLicense(provider, tracker);
            return isLicenseValid(license);
        } finally {
            releaseLock(lockKey);
        }
    }

    /**
     * Starts new async thread for code activation
     *
     * @param code     Code string
     * @param listener Activation listener
     */
    @Override
    public AlphaActivateVoucherAsyncTask activateVoucher(String email, String code, ActivationListener listener, int message, BillingTracker tracker) {
        // Stays null when code is null or empty. In that case no task starts, and the listener, if
        // present, is told synchronously with "Empty code" and the caller's message id.
        AlphaActivateVoucherAsyncTask activateAsyncTask = null;

        if (!TextUtils.isEmpty(code)) {
            activateAsyncTask = new AlphaActivateVoucherAsyncTask(
                    email,
                    code,
                    listener,
                    message,
                    tracker
            );
            // Runs on the cached pool, so several activations can proceed in parallel; the
            // returned task gives the caller a handle on it.
            activateAsyncTask.executeOnExecutor(executorProvider.getCachedThreadPool());
        } else if (listener != null) {
            listener.onFailure("Empty code", message);
        }

        return activateAsyncTask;
    }

    /**
     * Starts new async thread for legacy code activation.
     *
     * @param code     Code string
     * @param listener Activation listener
     */
    @Override
    public AlphaActivateLegacyVoucherAsyncTask activateLegacyVoucher(String email, String code, ActivationListener listener, int message, BillingTracker tracker) {
        // Same contract as activateVoucher: null and an immediate listener failure for a null or
        // empty code.
        AlphaActivateLegacyVoucherAsyncTask activateAsyncTask = null;

        if (!TextUtils.isEmpty(code)) {

            activateAsyncTask = new AlphaActivateLegacyVoucherAsyncTask(
                    email,
                    code,
                    listener,
                    message,
                    tracker
            );
            // Shares the cached pool with the other activation tasks.
            activateAsyncTask.executeOnExecutor(executorProvider.getCachedThreadPool());
        } else if (listener != null) {
            listener.onFailure("Empty code", message);
        }

        return activateAsyncTask;
    }

    @Override
    public AlphaActivateWalletKeyAsyncTask activateWalletKey(String email, String walletKey, ActivationListener listener, int message, BillingTracker tracker) {
        // Same contract as the voucher methods, but keyed on the wallet key.
        AlphaActivateWalletKeyAsyncTask activateAsyncTask = null;

        if (!TextUtils.isEmpty(walletKey)) {

            activateAsyncTask = new AlphaActivateWalletKeyAsyncTask(
                    email,
                    walletKey,
                    listener,
                    message,
                    tracker
            );
            activateAsyncTask.executeOnExecutor(executorProvider.getCachedThreadPool());
        } else if (listener != null) {
            // The failure text reads "Empty code" even though the empty value here is a wallet
            // key.
            listener.onFailure("Empty code", message);
        }

        return activateAsyncTask;
    }

    public AlphaUnlinkWalletKeyAsyncTask unlinkWalletKey(String email, BillingTracker tracker) {
        // No argument check, unlike the activation methods, so a task is always created and
        // started.
        AlphaUnlinkWalletKeyAsyncTask unlinkWalletKeyAsyncTask = new AlphaUnlinkWalletKeyAsyncTask(
                email,
                tracker
        );
        unlinkWalletKeyAsyncTask.executeOnExecutor(executorProvider.getCachedThreadPool());

        return unlinkWalletKeyAsyncTask;
    }

    /**
     * Starts new async thread for purchase flow.
     */
    @Override
    public PurchaseTask startPurchase(OffersConfig offersConfig, com.avast.android.campaigns.PurchaseListener purchaseListener, BillingTracker billingTracker, boolean hasOffers) {
        // A supplied tracker is cast, so it must be a BillingTrackerImpl or a ClassCastException
        // is thrown; with null, a fresh tracker comes from the injected provider.
        BillingTrackerImpl tracker;
        if (billingTracker == null) {
            tracker = trackingProvider.get();
        } else {
            tracker = (BillingTrackerImpl) billingTracker;
        }

        // The account id is read from the tracker before the task starts.
        PurchaseTask purchaseTask = new PurchaseTask(tracker.getAccountId(), offersConfig, tracker, hasOffers);
        purchaseTask.setListener(purchaseListener);
        // Unlike the other tasks, which use the cached pool, purchases go to the executor from
        // getSingleThreadExecutor.
        purchaseTask.executeOnExecutor(executorProvider.getSingleThreadExecutor());

        return purchaseTask;
    }


    /**
     * Starts new async thread for connecting a license.
     *
     * @param listener Callback listener for connect result; when null, the result is only logged
     */
    public ConnectLicenseTask connectLicense(String licenseId,
                                             String notValidBefore,
                                             ConnectLicenseListener listener) {
        AvastAvgBillingLog.log.log("Connecting license ...");

        // A null listener is replaced with one that only logs, so the task always has a callback
        // to invoke.
        if (listener == null) {
            listener = new ConnectLicenseListener() {
                @Override
                public void onLicenseConnected() {
                    AvastAvgBillingLog.log.log("Connect license successful.");
                }

                @Override
                public void onLicenseConnectFailed(int messageId, String reason) {
                    AvastAvgBillingLog.log.log("Connect license failed: " + reason);
                }
            };
        }

        ConnectLicenseTask connectLicenseTask = new ConnectLicenseTask(licenseId,
                notValidBefore,
                listener);
        connectLicenseTask.executeOnExecutor(executorProvider.getCachedThreadPool());

        return connectLicenseTask;
    }


    /**
     * Synchronous method.
     */
    public boolean isLicenseRefreshRequired2() {
        return Billing.getInstance().isLicenseRefreshRequired();
    }

    public PurchaseScreenConfig getPurchaseScreenConfig() {
        return purchaseScreenConfig;
    }

    public ExitOverlayConfig getExitOverlayConfig() {
        return exitOverlayConfig;
    }


    @Override
    public void onLicenseStatus(String status) {
        // Forwarded unchanged; before initialize the handler is null and this throws
        // NullPointerException.
        resultHandler.onLicenseChanged(status);
    }

    @Override
    public void onLicenseDismissed() {
        navigator.onStateCleared();
    }

    @Override
    public void onLicenseMessage(String message) {
        navigator.onStateChanged(message);
    }

    /**
     * Synchronous method.
     */
    public List<Offer> getOffers3(BillingTracker tracker) throws BillingOfferException, BillingNetworkException, BillingStoreProviderException {

        final long now = System.currentTimeMillis();
        // Both the cache read and the fetch happen under billingLock, so two callers never fetch
        // offers at the same time.
        acquireLock("Billing.getOffers");
        final OffersCache offers = offersCache;
        // The cached list is returned only when a snapshot exists and the comparison with
        // fetchedAt passes. This return sits outside the try block, so the permit is released by
        // hand on this path.
        if (offers != null && now < offers.fetchedAt + getOffersTtl()) {
            AvastAvgBillingLog.log.debug("Billing.getOffers.foundFreshCache");
            releaseLock("Billing.getOffers");
            // return cached
            return offers.offers;
        }

        try {
            // An SDK exception propagates after the finally block releases the permit and leaves
            // the previous cache untouched.
            List<Offer> offers1 = Billing.getInstance().getOffers(tracker);
            // The new snapshot records the time it was built, which is after the fetch returned.
            offersCache = new OffersCache(offers1);
            // return fresh
            return offers1;
        } finally {
            releaseLock("Billing.getOffers");
        }
    }

    /**
     * Synchronous method.
     */
    public List<OwnedProduct> getOwnedProducts2(String providerName) throws BillingStoreProviderException, BillingOwnedProductsException {
        // Serialized with offers, purchases and provider lookups through the same permit.
        acquireLock("Billing.getOwnedProducts");
        try {
            return Billing.getInstance().getOwnedProducts(providerName);
        } finally {
            releaseLock("Billing.getOwnedProducts");
        }
    }

    /**
     * Synchronous method.
     */
    public License purchaseOffer(Offer offer, Collection<OwnedProduct> ownedProducts, BillingTracker tracker)
            throws BillingNetworkException, BillingStoreProviderException, BillingPurchaseException {
        // The permit is held for the entire purchase call, so other guarded calls, including the
        // provider lookups in refreshLicense, wait until it returns or throws.
        acquireLock("Billing.purchase");
        try {
            return Billing.getInstance().purchase(offer, ownedProducts, tracker);
        } finally {
            releaseLock("Billing.purchase");
        }
    }

    void launchUpgrade(final android.support.v4.app.FragmentActivity activity, PurchaseScreenConfig purchaseScreenConfig) {
        AvastAvgBillingLog.log.info("Launching upgrade. Time = %d", System.nanoTime());

        // Stored before branching so that getPurchaseScreenConfig returns this config to whichever
        // screen opens.
        this.purchaseScreenConfig = purchaseScreenConfig;

        // if only native UI is required (forced), just launch it and do not spend time
        // with obtaining and searching for campaign
        if (this.purchaseScreenConfig.isNativeUiForced()) {
            AvastAvgBillingLog.log.info("Calling for native purchase screen [forced].");
            NativePurchaseActivity.launch(activity);
        } else {
            // The campaign check runs off the caller's thread; the lambda captures the activity
            // and launches from the pool thread.
            executorProvider.getCachedThreadPool().execute(() -> launchPurchaseScreen(activity));
        }
    }

    private void launchPurchaseScreen(android.support.v4.app.FragmentActivity activity) {
        // The native screen is the fallback whenever the campaigns check for the configured key
        // returns false.
        if (!com.avast.android.campaigns.Campaigns.isPurchaseScreenReady(purchaseScreenConfig.getCampaignCategory())) {
            AvastAvgBillingLog.log.info("Calling for native purchase screen [campaigns not ready].");
            NativePurchaseActivity.launch(activity);
        } else {
            AvastAvgBillingLog.log.info("Calling for Campaigns purchase screen.");
            CampaignsPurchaseActivity.launch(activity);
        }
    }

    void launchExitOverlay(Context context, ExitOverlayConfig exitOverlayConfig, Bundle bundle) {
        AvastAvgBillingLog.log.info("Launching exit overlay. Time = %d", System.nanoTime());

        // Stored before branching so that getExitOverlayConfig returns this config to the overlay
        // being opened.
        this.exitOverlayConfig = exitOverlayConfig;

        // if only native UI is required (forced), just launch it and do not spend time
        // with obtaining and searching for campaign
        if (this.exitOverlayConfig.isNativeUiForced()) {
            AvastAvgBillingLog.log.info("Calling for native exit overlay");
            NativeExitOverlayActivity.start(context, bundle);
        } else {
            // As on the upgrade path, the native overlay is the fallback: the pooled task asks the
            // campaigns (off the main thread, as they require) whether one has an exit overlay.
            executorProvider.getCachedThreadPool().execute(() -> showCampaignsExitOverlay(context, bundle));
        }
    }

    private static void showCampaignsExitOverlay(Context context, Bundle bundle) {
        if (!com.avast.android.campaigns.Campaigns.hasActiveExitOverlay(bundle)) {
            AvastAvgBillingLog.log.info("Calling for native exit overlay [no campaign overlay].");
            NativeExitOverlayActivity.start(context, bundle);
            return;
        }
        AvastAvgBillingLog.log.info("Calling for campaigns exit overlay");
        ExitOverlayActivity.launch(context, bundle);
    }

    private void acquireLock(String lockName) {
        AvastAvgBillingLog.log.debug(lockName + ".acquire");
        // Uninterruptible, so a thread interrupted while waiting keeps waiting, and its interrupt
        // status is still set once it gets the permit.
        billingLock.acquireUninterruptibly();
        AvastAvgBillingLog.log.debug(lockName + ".acquired");
    }

    private void releaseLock(String lockName) {
        // Semaphore.release adds a permit even when none was taken, so this must follow exactly
        // one acquireLock.
        billingLock.release();
        AvastAvgBillingLog.log.debug(lockName + ".released");
    }

    private static boolean isLicenseValid(License license) {
        // Valid means non-null and expiring no earlier than now in epoch milliseconds; a license
        // that expires at exactly the current millisecond still counts.
        return license != null && license.getExpiration() >= System.currentTimeMillis();
    }

    /**
     * One offers fetch with the wall-clock time it was taken; the list is stored as the SDK
     * returned it.
     */
    private static class OffersCache {
        final long fetchedAt;
        final List<Offer> offers;

        public OffersCache(List<Offer> offers) {
            fetchedAt = System.currentTimeMillis();
            this.offers = offers;
        }
    }

    /**
     * Exposes BillingConfig values through the BillingSettings interface that the license loader
     * reads. Each getter forwards to the config value it is wired to, for example getApiKey to the
     * GUID and getBaseUrl to the edition. isTrackingEnabled and isDebug return constants.
     */
    class BillingSettingsAdapter implements com.obvivik.tablet.billing.BillingConfig {

        private final com.avast.android.billing.BillingConfig config;

        BillingSettingsAdapter(com.avast.android.billing.BillingConfig config) {
            this.config = config;
        }

        @Override
        public String getApiKey() {
            return config.getGuid();
        }

        @Override
        public String getAppId() {
            return config.getVersion();
        }

        @Override
        public String getBaseUrl() {
            return config.getEdition();
        }

        @Override
        public String getPackageName() {
            return config.getFamily();
        }

        @Override
        public String getVersionName() {
            return config.getUserAgentHeader();
        }

        @Override
        public String[] getFeatures() {
            // Builds a new array on every call; a null feature list would throw
            // NullPointerException.
            return config.getFeatures().toArray(new String[0]);
        }

        @Override
        public boolean isTrackingEnabled() {
            return false;
        }

        @Override
        public ScreenMode getScreenMode() {
            return config.getLogLevel();
        }

        @Override
        public boolean isDebug() {
            return true;
        }

        @Override
        public CandidateSelector getSelector() {
            return config.getLicensePicker();
        }

    }
}
