/*
 * Exposes every billing operation through one lazily created shared object. It holds no logic of
 * its own: each public method hands the call to one injected helper and returns that helper's
 * result or lets its exception pass through. Helpers are assigned during construction, so they are
 * all in place by the time getInstance hands the object out. Most operations accept an optional
 * tracker and replace a null one with a no-op tracker before delegating.
 */
package com.avast.android.sdk.billing.internal.core;

import com.obvivik.tablet.billing.SdkConfigHolder;
import com.obvivik.tablet.billing.LicenseConnector;
import com.obvivik.tablet.billing.LicenseFinder;
import com.obvivik.tablet.billing.FeatureProvider;
import com.obvivik.tablet.billing.LicenseCache;
import com.obvivik.tablet.billing.BillingRepository;
import com.obvivik.tablet.billing.OfferManager;
import com.obvivik.tablet.billing.BillingManager;
import com.obvivik.tablet.billing.LegacyVoucherRedeemer;
import com.obvivik.tablet.billing.OwnedProductsLoader;
import com.obvivik.tablet.billing.ProductPurchaser;
import com.obvivik.tablet.billing.VoucherRedeemer;
import com.obvivik.tablet.billing.WalletKeyRedeemer;
import com.obvivik.tablet.billing.WalletKeyStore;
import com.obvivik.tablet.billing.BillingSdk;
import com.obvivik.tablet.billing.NoOpBillingTracker;
import com.avast.android.sdk.billing.BillingSdkConfig;
import com.avast.android.sdk.billing.exception.BillingActivateFreeException;
import com.avast.android.sdk.billing.exception.BillingConnectLicenseException;
import com.avast.android.sdk.billing.exception.BillingFindLicenseException;
import com.avast.android.sdk.billing.exception.BillingLegacyVoucherException;
import com.avast.android.sdk.billing.exception.BillingNetworkException;
import com.avast.android.sdk.billing.exception.BillingOfferException;
import com.avast.android.sdk.billing.exception.BillingOwnedProductsException;
import com.avast.android.sdk.billing.exception.BillingPurchaseException;
import com.avast.android.sdk.billing.exception.BillingRefreshLicenseException;
import com.avast.android.sdk.billing.exception.BillingStoreProviderException;
import com.avast.android.sdk.billing.exception.BillingVoucherException;
import com.avast.android.sdk.billing.exception.BillingWalletKeyException;
import com.avast.android.sdk.billing.model.LegacyVoucherType;
import com.avast.android.sdk.billing.model.License;
import com.avast.android.sdk.billing.model.Offer;
import com.avast.android.sdk.billing.model.OwnedProduct;
import com.avast.android.sdk.billing.tracking.BillingTracker;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton entry point.
 */
@Singleton
public class BillingCore {

    /**
     * Assigned only inside getInstance and never reset here, so one instance serves all later
     * callers.
     */
    private static BillingCore instance;

    @Inject
    SdkConfigHolder mConfigProvider;

    @Inject
    LicenseCache mLicenseManager;

    @Inject
    BillingRepository mRefreshLicenseManager;

    @Inject
    OfferManager mOfferManager;

    @Inject
    ProductPurchaser mPurchaseManager;

    @Inject
    LegacyVoucherRedeemer mLegacyVoucherManager;

    @Inject
    VoucherRedeemer mVoucherManager;

    @Inject
    LicenseFinder mFindLicenseManager;

    @Inject
    BillingManager mFreeManager;

    @Inject
    OwnedProductsLoader mOwnedProductsManager;

    @Inject
    WalletKeyStore mWalletKeyManager;

    @Inject
    WalletKeyRedeemer mWalletKeyActivationManager;

    @Inject
    LicenseConnector mConnectLicenseManager;

    @Inject
    FeatureProvider mLicenseFormatUpdateHelper;

    /**
     * Private, so instances come only from getInstance; BillingComponentHolder must supply its
     * component by the first getInstance call.
     */
    private BillingCore() {
        BillingSdk.getComponent().inject(this);
    }

    /**
     * Uses double-checked locking: the outer test skips the lock once the object exists, and the
     * inner test stops two threads that both saw null from each building an instance.
     */
    public static BillingCore getInstance() {
        if (instance == null) {
            synchronized (BillingCore.class) {
                if (instance == null) {
                    instance = new BillingCore();
                }
            }
        }
        return instance;
    }

    /**
     * Hands the config to the shared holder, replacing whatever it kept; no null check is made
     * here.
     */
    public void configure(BillingSdkConfig config) {
        mConfigProvider.setConfig(config);
    }

    /**
     * Read straight from mLicenseManager; updateLicenseFormat also reads the license through this
     * method.
     */
    public License getLicense() {
        return mLicenseManager.getLicense();
    }

    /**
     * The wallet key comes from mWalletKeyManager at call time, not from the caller, so the
     * refresh uses whatever key that store holds then.
     */
    public License refreshLicense(BillingTracker tracker) throws BillingNetworkException, BillingRefreshLicenseException {

        // A null tracker becomes a NoOpBillingTracker, so the helper always receives a tracker;
        // the same substitution repeats in every tracked method below.
        BillingTracker billingTracker = (tracker == null) ? new NoOpBillingTracker() : tracker;
        return mRefreshLicenseManager.refreshLicense(mWalletKeyManager.getWalletKey(), billingTracker);
    }

    public List<Offer> getOffers(BillingTracker tracker) throws BillingNetworkException,
            BillingStoreProviderException, BillingOfferException {

        BillingTracker billingTracker = (tracker == null) ? new NoOpBillingTracker() : tracker;
        return mOfferManager.getOffers(billingTracker);
    }

    public License purchase(Offer offer, Collection<OwnedProduct> ownedProducts, BillingTracker tracker)
            throws BillingNetworkException, BillingStoreProviderException, BillingPurchaseException {

        BillingTracker billingTracker = (tracker == null) ? new NoOpBillingTracker() : tracker;
        return mPurchaseManager.purchase(offer, ownedProducts, billingTracker);
    }

    public License activateLegacyVoucher(String code, LegacyVoucherType type, BillingTracker tracker)
            throws BillingNetworkException, BillingLegacyVoucherException {

        BillingTracker billingTracker = (tracker == null) ? new NoOpBillingTracker() : tracker;
        return mLegacyVoucherManager.redeem(code, type, billingTracker);
    }

    public License activateVoucher(String voucherCode, BillingTracker tracker)
            throws BillingNetworkException, BillingVoucherException {

        BillingTracker billingTracker = (tracker == null) ? new NoOpBillingTracker() : tracker;
        return mVoucherManager.redeem(voucherCode, billingTracker);
    }

    public License activateWalletKey(String walletKey, BillingTracker tracker)
            throws BillingNetworkException, BillingWalletKeyException {

        BillingTracker billingTracker = (tracker == null) ? new NoOpBillingTracker() : tracker;
        return mWalletKeyActivationManager.redeemWalletKey(walletKey, billingTracker);
    }

    public License findLicense(String accountIdentity, BillingTracker tracker)
            throws BillingNetworkException, BillingStoreProviderException, BillingFindLicenseException {

        BillingTracker billingTracker = (tracker == null) ? new NoOpBillingTracker() : tracker;
        return mFindLicenseManager.findLicense(accountIdentity, billingTracker);
    }

    /**
     * Takes no tracker, unlike its neighbours, and passes the account identity through unchanged.
     */
    public List<OwnedProduct> getOwnedProducts(String accountIdentity)
            throws BillingStoreProviderException, BillingOwnedProductsException {

        return mOwnedProductsManager.getOwnedProducts(accountIdentity);
    }

    public License activateFree(BillingTracker tracker)
            throws BillingNetworkException, BillingActivateFreeException {

        BillingTracker billingTracker = (tracker == null) ? new NoOpBillingTracker() : tracker;
        return mFreeManager.activateFree(billingTracker);
    }

    /**
     * Void and untracked, so success is shown only by the absence of an exception.
     */
    public void connectLicense(String oldWalletKey, String newWalletKey)
            throws BillingNetworkException, BillingConnectLicenseException {

        mConnectLicenseManager.connect(oldWalletKey, newWalletKey);
    }

    /**
     * Fetches the current license first, then passes it to mLicenseFormatUpdateHelper and returns
     * that helper's boolean as is.
     */
    public boolean updateLicenseFormat() {
        return mLicenseFormatUpdateHelper.updateLicenseFormat(getLicense());
    }
}
