/*
 * Holds one process-wide facade over BillingCore, opened by initApp and initSdk and then reached
 * through getInstance. initSdk hands the config to BillingCore once and sets a static flag;
 * getInstance refuses to build the singleton until that flag is set. Every instance method hands
 * its call to the shared core, logs a line before the call, and logs a description of the result
 * after it. Exceptions from the core are not caught, so they pass straight to the caller and the
 * second log line is skipped. Store tokens are written to the log, while voucher codes and wallet
 * keys are not.
 */
package com.avast.android.sdk.billing;

import android.app.Application;

import com.obvivik.tablet.billing.BillingLog;
import com.obvivik.tablet.billing.BillingSdk;
import com.obvivik.tablet.billing.LogFormatter;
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
import com.avast.android.sdk.billing.internal.core.BillingCore;
import com.avast.android.sdk.billing.model.LegacyVoucherType;
import com.avast.android.sdk.billing.model.License;
import com.avast.android.sdk.billing.model.Offer;
import com.avast.android.sdk.billing.model.OwnedProduct;
import com.avast.android.sdk.billing.tracking.BillingTracker;

import java.util.Collection;
import java.util.List;

/**
 * Billing is an entry point to the Billing SDK.
 * <p/>
 * It expects {@link BillingSdkConfig} to be initialised before any other methods are called.
 * An example of proper use can be found below:
 * <p/>
 * <pre>
 * {@code
 * BillingSdkConfig billingConfig = BillingSdkConfig.newBuilder("guid", "version", "antivirus", "ms", userAgent, null, RestAdapter.LogLevel.BASIC)
 *      .setCampaign(false)
 *      .build();
 * Billing.initSdk(billingConfig);
 * }
 * </pre>
 */
public class Billing {

    /**
     * Set to true only as the last step of initSdk, after configure has returned. If configure
     * throws, the flag stays false, so initSdk may be called again and getInstance keeps refusing.
     * It is never reset, so a second successful configuration cannot happen.
     */
    private static boolean initialized = false;
    /**
     * Fetched once in the constructor and shared by all instance methods. These methods add
     * logging around it and, in connectLicense, one null check.
     */
    private final BillingCore core;
    /**
     * Built lazily by getInstance and never replaced once set, so every caller after
     * initialization gets the same object.
     */
    private static Billing instance = null;

    /**
     * Private so that getInstance is the only way to get an instance. Because getInstance checks
     * the flag first, this runs only after initSdk has completed.
     */
    private Billing() {
        core = BillingCore.getInstance();
    }

    public static Billing getInstance() {
        // Checked before the lazy creation, so calling getInstance before initSdk fails every time
        // rather than returning an unconfigured facade.
        if (!initialized) {
            BillingLog.log.warn("Billing getInstance: Not initialized! Call init(...) first.");
            throw new IllegalStateException("Not initialized! Call init(...) first.");
        }
        // Double-checked creation: the outer test avoids taking the lock once the instance exists.
        // The inner test stops two threads that both saw null from each building their own
        // instance.
        if (instance == null) {
            // Locks the same monitor as the static synchronized initApp and initSdk, so creation
            // cannot interleave with those calls.
            synchronized (Billing.class) {
                if (instance == null) {
                    BillingLog.log.info("Creating a new Billing instance.");
                    instance = new Billing();
                }
            }
        }
        return instance;
    }

    /**
     * Initializes the SDK with the application.
     *
     * @param app Application that will be used by the SDK
     */
    public synchronized static void initApp(Application app) {
        // A null app is rejected here, before anything is logged or passed on. initApp has no
        // once-only guard, so each call reaches BillingSdk.init again.
        if (app == null) {
            throw new IllegalArgumentException("The application cannot be null.");
        }
        BillingLog.log.info("Billing initApp called.");

        BillingSdk.init(app);
    }

    /**
     * Configures the SDK; can be called only once.
     *
     * @param config Config that will be used to configure Billing SDK
     */
    public synchronized static void initSdk(BillingSdkConfig config) {
        // Checked before the null test, so a second call fails with IllegalStateException even
        // when its config is null.
        if (initialized) {
            throw new IllegalStateException("Init has been already called!");
        }
        if (config == null) {
            throw new IllegalArgumentException("Config must not be null.");
        }

        BillingLog.log.info("Billing initSdk called.");

        // Configuration is done before the flag is set. A failure here leaves the SDK
        // uninitialized and lets a later initSdk call try again.
        BillingCore.getInstance().configure(config);
        BillingLog.log.info("Billing init done.");
        initialized = true;
    }

    /**
     * Returns the current license.
     *
     * @return {@link License}
     */
    public License getLicense() {
        // Returns whatever the core holds, which may be null. The log line is built from it in
        // either case.
        License license = core.getLicense();
        BillingLog.log.info("Get license. " + LogFormatter.describeLicense(license));
        return license;
    }

    /**
     * Refreshes the active license.
     *
     * @return {@link License}
     * @throws BillingRefreshLicenseException contains the reason.
     */
    public License refreshLicense(BillingTracker billingTracker)
            throws BillingNetworkException, BillingRefreshLicenseException {
        // network, refresh license errors
        BillingLog.log.info("Refresh License");
        // Any network or refresh failure thrown by the core skips the success log and propagates
        // unchanged.
        License license = core.refreshLicense(billingTracker);
        BillingLog.log.debug("Refresh License successful. " + LogFormatter.describeLicense(license));
        return license;
    }

    /**
     * Returns a list of Offer objects or throws an exception.
     *
     * @return list of {@link Offer}
     * @throws BillingOfferException contains the reason.
     */
    public List<Offer> getOffers(BillingTracker billingTracker) throws BillingNetworkException, BillingStoreProviderException, BillingOfferException {
        // network, store errors
        BillingLog.log.info("Get offers.");
        List<Offer> offers = core.getOffers(billingTracker);
        BillingLog.log.debug("Get offers completed. Returning " + LogFormatter.describeList(offers) + " offers.");
        return offers;
    }

    /**
     * Purchase given {@link com.avast.android.sdk.billing.model.Offer}
     *
     * @param offer that will be purchased
     * @return {@link License} if succeeded
     * @throws BillingPurchaseException containing the reason.
     */
    public License purchase(Offer offer, BillingTracker billingTracker) throws BillingNetworkException, BillingStoreProviderException, BillingPurchaseException {
        // network, store errors
        BillingLog.log.info("Purchase offer: " + LogFormatter.describeOffer(offer));
        // Passes null as the replaced products, so this overload is the two-collection purchase
        // with nothing to replace.
        License license = core.purchase(offer, null, billingTracker);
        BillingLog.log.debug("Purchase successful. " + LogFormatter.describeLicense(license));
        return license;
    }

    /**
     * Purchase given {@link com.avast.android.sdk.billing.model.Offer} replacing the given owned products.
     *
     * @param offer      that will be purchased
     * @param oldPackage previously purchased products
     * @throws BillingPurchaseException contains the reason.
     */
    public License purchase(Offer offer, Collection<OwnedProduct> oldPackage, BillingTracker billingTracker) throws BillingNetworkException, BillingStoreProviderException, BillingPurchaseException {
        // network, store errors
        BillingLog.log.info("Purchase offer: " + LogFormatter.describeOffer(offer) + ", replacing: " + LogFormatter.describeOwnedProducts(oldPackage));
        // oldPackage is handed on as given, with no null or empty check here. Empty and null cases
        // are left to the core.
        License license = core.purchase(offer, oldPackage, billingTracker);
        BillingLog.log.debug("Purchase successful. " + LogFormatter.describeLicense(license));
        return license;
    }

    /**
     * Activates a legacy voucher.
     *
     * @param voucherCode legacy voucher code
     * @return {@link License} object, if succeeded
     * @throws BillingLegacyVoucherException containing the reason.
     */
    public License activateLegacyVoucher(String voucherCode, LegacyVoucherType voucherType, BillingTracker billingTracker) throws BillingNetworkException, BillingLegacyVoucherException {
        // voucher & network errors
        BillingLog.log.info("Activate legacy voucher.");
        // Only the fact of the call is logged, not the voucher code, before the code and its type
        // go to the core.
        License license = core.activateLegacyVoucher(voucherCode, voucherType, billingTracker);
        BillingLog.log.debug("Legacy voucher activated. " + LogFormatter.describeLicense(license));
        return license;
    }

    /**
     * Activates a simple voucher.
     *
     * @param voucherCode voucher code
     * @return {@link License} object, if succeeded
     * @throws BillingVoucherException containing the reason.
     */
    public License activateVoucher(String voucherCode, BillingTracker billingTracker) throws BillingNetworkException, BillingVoucherException {
        // voucher & network errors
        BillingLog.log.info("Activate voucher.");
        License license = core.activateVoucher(voucherCode, billingTracker);
        BillingLog.log.debug("Voucher activated. " + LogFormatter.describeLicense(license));
        return license;
    }

    /**
     * Activates a wallet key.
     *
     * @param walletKey key code
     * @return {@link License} object, if succeeded
     * @throws BillingWalletKeyException containing the reason.
     */
    public License activateWalletKey(String walletKey, BillingTracker billingTracker) throws BillingNetworkException, BillingWalletKeyException {
        // key & network errors
        BillingLog.log.info("Activate wallet key.");
        // As with vouchers, the key itself is kept out of the log and only the resulting license
        // is described.
        License license = core.activateWalletKey(walletKey, billingTracker);
        BillingLog.log.debug("Wallet key activated. " + LogFormatter.describeLicense(license));
        return license;
    }

    /**
     * Finds a license through the given store provider.
     *
     * @param token store provider
     * @throws BillingFindLicenseException containing the reason
     * @see com.avast.android.sdk.billing.model.License
     */
    public License findLicense(String token, BillingTracker billingTracker) throws BillingNetworkException, BillingStoreProviderException, BillingFindLicenseException {
        // network, store and find license errors
        BillingLog.log.info("Find License for provider: " + token);
        // Unlike voucher and key activations, the token is written to the info log in plain form
        // above.
        License license = core.findLicense(token, billingTracker);
        BillingLog.log.debug("Find License successful. " + LogFormatter.describeLicense(license));
        return license;
    }

    /**
     * Returns products owned through the given store provider.
     *
     * @param token store provider
     * @return list of {@link OwnedProduct}
     * @throws BillingOwnedProductsException containing the reason.
     */
    public List<OwnedProduct> getOwnedProducts(String token) throws BillingStoreProviderException, BillingOwnedProductsException {
        // store and owned products errors
        BillingLog.log.info("Get owned products for provider: " + token);
        // Takes no tracker and declares no network exception, unlike the other store calls.
        // Failures surface only as store-provider or owned-products exceptions.
        List<OwnedProduct> packages = core.getOwnedProducts(token);
        BillingLog.log.debug("Get owned products completed. Returning " + LogFormatter.describeList(packages) + " products.");
        return packages;
    }

    /**
     * Activates a free license.
     *
     * @throws BillingActivateFreeException
     */
    public License activateFree(BillingTracker billingTracker) throws BillingNetworkException, BillingActivateFreeException {
        BillingLog.log.info("Activate free.");
        // Takes no code or key, only the tracker. The license is whatever the core returns.
        License license = core.activateFree(billingTracker);
        BillingLog.log.debug("Free activated. " + LogFormatter.describeLicense(license));
        return license;
    }

    /**
     * Connects the specified license with a wallet key.
     *
     * @param licenseId the id of the license that we want to add the key to
     * @param walletKey a wallet key value
     * @throws BillingConnectLicenseException if the wallet key is null or connecting fails
     */
    public void connectLicense(String licenseId, String walletKey) throws BillingNetworkException, BillingConnectLicenseException {
        // Only walletKey is checked here. A null walletKey fails with the WALLET_KEY_NULL code
        // without reaching the core, while licenseId goes to the core unchecked.
        if (walletKey == null) {
            throw new BillingConnectLicenseException(BillingConnectLicenseException.ErrorCode.WALLET_KEY_NULL, "Invalid wallet key: null");
        }
        // Nothing is returned or logged on success. Any network or connect failure from the core
        // propagates.
        core.connectLicense(licenseId, walletKey);
    }

    public boolean isLicenseRefreshRequired() {
        // Returns the boolean that core.updateLicenseFormat gives, with no logging or extra
        // checks.
        return core.updateLicenseFormat();
    }
}
