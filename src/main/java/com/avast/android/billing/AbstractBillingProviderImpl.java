/*
 * Connects the generic billing provider API to a set of injected billing, license-server, account
 * and tracking objects. The constructor builds and publishes the dependency graph, starts the
 * billing controller with this object as its listener, and asks the license server for a license
 * when it is enabled. It then registers for purchase and connect callbacks and schedules the
 * license and offer refresh jobs. Every feature or license read checks whether the current license
 * has changed and, if so, runs onLicenseChanged, which notifies UI listeners only when the stored
 * license was actually updated. Purchase, state and error callbacks are passed on to the base
 * class notify methods.
 */
package com.avast.android.billing;

import android.content.Context;
import android.os.Bundle;

import com.obvivik.tablet.billing.BillingEventDispatcher;
import com.obvivik.tablet.billing.AvastAvgBillingLog;
import com.obvivik.tablet.billing.BillingAccountManager;
import com.obvivik.tablet.billing.AbstractBillingProvider;
import com.obvivik.tablet.billing.BillingTrackerImpl;
import com.obvivik.tablet.billing.BillingUtils;
import com.obvivik.tablet.billing.ConnectLicenseListener;
import com.obvivik.tablet.billing.LicenseState;
import com.obvivik.tablet.billing.ProductInfo;
import com.obvivik.tablet.billing.PurchaseListener;
import com.obvivik.tablet.billing.PurchaseSuccessEvent;
import com.obvivik.tablet.billing.Sku;
import com.obvivik.tablet.billing.StateListener;
import com.avast.android.billing.dagger.BillingComponent;
import com.avast.android.billing.dagger.BillingModule;
import com.avast.android.billing.dagger.ComponentHolder;
import com.avast.android.billing.dagger.DaggerBillingComponent;
import com.avast.android.billing.dagger.LibModule;
import com.avast.android.billing.dagger.SettingsModule;
import com.avast.android.billing.licensesever.comm.ParamSource;
import com.avast.android.billing.ui.ExitOverlayConfig;
import com.avast.android.billing.ui.ExitOverlayScreenTheme;
import com.avast.android.billing.ui.PurchaseScreenConfig;
import com.avast.android.billing.ui.PurchaseScreenTheme;
import com.avast.android.mobilesecurity.burger.BurgerEventSink;

import javax.inject.Inject;
import javax.inject.Provider;

public abstract class AbstractBillingProviderImpl extends AbstractBillingProvider<Sku, PurchaseScreenConfig, PurchaseScreenTheme, ExitOverlayConfig, ExitOverlayScreenTheme>
        implements ConnectLicenseListener, StateListener, PurchaseListener, PurchaseResultHandler {

    /**
     * Kept after construction because the feature lookup and the isPro/isTrial checks read
     * isUseLicenseServer on every call.
     */
    private final BillingConfig config;

    @Inject
    BillingController mAlphaBilling;

    @Inject
    LicenseManager2 mLicensingServerProvider;

    @Inject
    com.evernote.android.job.JobManager mJobManager;

    @Inject
    BillingEventDispatcher mTrackingProxy;

    @Inject
    Provider<BillingTrackerImpl> mBillingTrackerProvider;

    @Inject
    LicenseRestorer mRestoreLicenseManager;

    @Inject
    LicenseManager mLicenseManager;

    @Inject
    BillingAccountManager mAccountManager;

    public AbstractBillingProviderImpl(
            Context context,
            BurgerEventSink billingSdk,
            BillingConfig config,
            ParamSource paramSource) {

        // Dagger
        initDagger(context, billingSdk, config);

        // Every m-prefixed field used from here on is only set by initDagger above, so that call
        // has to stay the first step of the constructor.
        this.config = config;
        // Init billing sdk lib
        mAlphaBilling.initialize(config, this, this);

        // Use license server if enabled
        if (config.isUseLicenseServer()) {
            // Runs only when the config enables the license server; this instance is passed along
            // as the callback target.
            mLicensingServerProvider.initialize(config, this, paramSource);
        }

        // Purchase results come back through onSuccess/onError, and account-connect results
        // through onLicenseConnected/onConnectFailed below.
        mAccountManager.addPurchaseListener(this);
        mAccountManager.addConnectLicenseListener(this);

        // Job to refresh license
        LicenseRefreshJob.scheduleDefault();

        // Job to refresh offers
        OffersRefreshJob.scheduleDefault();

        // When the controller reports that a refresh is due, the same restore that onResume starts
        // runs at once instead of waiting for the scheduled LicenseRefreshJob.
        if (mAlphaBilling.isLicenseRefreshRequired2()) {
            onResume();
        }
    }

    /**
     * The component is stored in ComponentHolder before this object is injected; the refresh jobs
     * read it from there and reschedule themselves while it is still null.
     */
    private void initDagger(Context context, BurgerEventSink billingSdk, BillingConfig config) {
        BillingComponent component = DaggerBillingComponent.builder()
                .setLibModule(new LibModule(context, config, this))
                .setSettingsModule(new SettingsModule())
                .setBillingModule(new BillingModule(billingSdk,
                        createInitializer()))
                .build();

        ComponentHolder.setComponent(component);
        ComponentHolder.getComponent().inject(this);
        // Only checked when the JVM runs with assertions enabled; otherwise a missing job manager
        // goes unnoticed here.
        assert mJobManager != null;
    }

    @Override
    public LicenseState findFeature(String s) {
        return findFeature2(s);
    }

    /**
     * Asks the billing controller first and falls back to the license server only when that
     * returned null and the server is enabled. The result can therefore still be null. The
     * license-change check runs on every lookup, even when a feature was found, and each detected
     * change gets a new random flow id.
     */
    public Feature2 findFeature2(String s) {
        Feature2 f = mAlphaBilling.getFeature(s);

        // Fall back to license server
        if (config.isUseLicenseServer() && f == null) {
            f = mLicensingServerProvider.getFeature(s);
        }

        if (mLicenseManager.hasChanged((LicenseInfo2) mLicenseManager.getCurrentLicense())) {
            AvastAvgBillingLog.log.debug("Detected license change during feature retrieval.");
            onLicenseChanged(BillingUtils.randomUuid());
        }

        return f;
    }

    /**
     * Returns the license object read before onLicenseChanged runs, not a fresh read taken after
     * the update.
     */
    public LicenseInfo2 getStateListeners() {
        LicenseInfo2 info = (LicenseInfo2) mLicenseManager.getCurrentLicense();

        // Check for license changes
        if (mLicenseManager.hasChanged(info)) {
            AvastAvgBillingLog.log.debug("Detected license change during license retrieval.");
            onLicenseChanged(BillingUtils.randomUuid());
        }

        return info;
    }

    /**
     * The purchase screen gets the license with its product infos resolved, while the exit overlay
     * below gets the plain license from getStateListeners.
     */
    @Override
    public ProductInfo getPurchaseScreenConfig() {
        return getUiListeners();
    }

    @Override
    public ProductInfo getExitOverlayConfig() {
        return getStateListeners();
    }

    public LicenseInfo2 getUiListeners() {
        LicenseInfo2 info = getStateListeners();
        return mLicenseManager.resolveProductInfos(info);
    }

    /**
     * True when either the base class or, with the license server enabled, the server reports a
     * pro feature; isTrial below follows the same rule.
     */
    @Override
    public boolean isPro() {
        return super.isPro() || (config.isUseLicenseServer() && mLicensingServerProvider.hasProFeature());
    }

    @Override
    public boolean isTrial() {
        return super.isTrial() || (config.isUseLicenseServer() && mLicensingServerProvider.hasTrialFeature());
    }

    /**
     * The billing SDK says when the licence is due for a refresh.
     */
    @Override
    public boolean isLicenseRefreshing() {
        return mAlphaBilling.isLicenseRefreshRequired2();
    }

    @Override
    public void onSkuSelected(Sku sku) {
        // Only OffersConfig SKUs can be bought; any other Sku is logged and dropped, and no
        // listener is notified.
        if (!(sku instanceof OffersConfig)) {
            AvastAvgBillingLog.log.error("Purchase is not possible; Used wrong ISku implementation for Northwind/Contoso.");
            return;
        }

        final OffersConfig offersConfig = (OffersConfig) sku;

        // A tracker is taken from the provider for each purchase and gets the SKU before it is
        // handed to startPurchase.
        BillingTrackerImpl billingTracker = mBillingTrackerProvider.get();
        billingTracker.setSku(offersConfig.getSku());

        mAlphaBilling.startPurchase(offersConfig, new com.avast.android.campaigns.PurchaseProgressListener() {

            // Volatile because it is written in onSessionId and read in onPurchaseSuccess, which
            // may be called on different threads. It is still null if success is reported before a
            // session id arrives.
            private volatile String sessionId;

            @Override
            public void onSessionId(String sessionId) {
                // purchase sessionId
                this.sessionId = sessionId;
            }

            @Override
            public void onPurchaseStarted(String str) {
            }

            @Override
            public void onPurchaseSuccessful(com.avast.android.campaigns.PurchaseEventBuilder purchaseEventBuilder) {
                // Dispatch general purchase event
                mTrackingProxy.dispatch(new PurchaseSuccessEvent(offersConfig,
                        purchaseEventBuilder, sessionId));

                // Listeners are told the state is cleared only after the success event has been
                // dispatched; cancel and start callbacks cause no notification at all.
                notifyStateCleared();
            }

            @Override
            public void onPurchaseCancelled() {
            }

            @Override
            public void onPurchaseError(com.avast.android.campaigns.PurchaseEventBuilder purchaseEventBuilder, String error) {
                // A purchase error reaches listeners only as a state-change message carrying the
                // error text.
                notifyStateChanged(error);
            }
        }, billingTracker, true);
    }

    @Override
    public void onResume() {
        // Each call starts a restore with a new random flow id and this object as its listener.
        mRestoreLicenseManager.restoreLicenseTask(BillingUtils.randomUuid(), this, null);
    }

    @Override
    public void onPause() {
        mAlphaBilling.unlinkWalletKey(BillingUtils.randomUuid(), mBillingTrackerProvider.get());
    }

    @Override
    public void showPurchaseScreen(android.support.v4.app.FragmentActivity fragmentManager, PurchaseScreenConfig config) {
        mAlphaBilling.launchUpgrade(fragmentManager, config);
    }

    @Override
    public void initExitOverlay(Context context, ExitOverlayConfig config, Bundle purchaseScreenInfoBundle) {
        mAlphaBilling.launchExitOverlay(context, config, purchaseScreenInfoBundle);
    }

    @Override
    public void onLicenseChanged(String flow) {
        // Make sure license refresh is scheduled
        mLicenseManager.scheduleRefresh();

        // The refresh is scheduled on every change, but UI listeners hear about it only when
        // updateLicense reports true.
        if (mLicenseManager.updateLicense(flow)) {
            notifyUiReady();
        }

    }

    @Override
    public void onStateCleared() {
        // Listeners are notified before the account is cleared, so they run while the account data
        // still exists.
        notifyStateCleared();

        mAccountManager.clearAccount();
    }

    /**
     * @param message description of the current action
     */
    @Override
    public void onStateChanged(String message) {
        notifyStateChanged(message);
    }

    @Override
    public void onSuccess() {
        // Success is reported first, then UI readiness, so listeners see the purchase before any
        // UI refresh.
        notifyPurchaseSuccess();

        notifyUiReady();
    }

    @Override
    public void onError(int billingError, String message) {
        notifyPurchaseError(billingError, message);
    }

    @Override
    public void onLicenseConnected() {
        AvastAvgBillingLog.log.info("License successfully connected to account.");
    }

    @Override
    public void onLicenseConnectFailed(int errorCode, String message) {
        AvastAvgBillingLog.log.info("License connect failed! Error: " + message);
    }

}
