/*
 * Fills the fourteen @Inject fields of a BillingCore from matching providers. injectMembers is the
 * MembersInjector entry point and delegates to injectAll. injectAll calls get once on each
 * provider per injection and assigns each result through a public static setter. The setters can
 * write BillingCore's package-private fields because both classes share a package. Code that must
 * swap a single dependency on an existing instance can call a setter directly, without running the
 * other providers.
 */
package com.avast.android.sdk.billing.internal.core;

import com.obvivik.tablet.billing.SdkConfigHolder;
import com.obvivik.tablet.billing.LicenseCache;
import com.obvivik.tablet.billing.BillingRepository;
import com.obvivik.tablet.billing.OfferManager;
import com.obvivik.tablet.billing.ProductPurchaser;
import com.obvivik.tablet.billing.LegacyVoucherRedeemer;
import com.obvivik.tablet.billing.VoucherRedeemer;
import com.obvivik.tablet.billing.LicenseFinder;
import com.obvivik.tablet.billing.BillingManager;
import com.obvivik.tablet.billing.OwnedProductsLoader;
import com.obvivik.tablet.billing.WalletKeyStore;
import com.obvivik.tablet.billing.WalletKeyRedeemer;
import com.obvivik.tablet.billing.LicenseConnector;
import com.obvivik.tablet.billing.FeatureProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillingCoreMembersInjector implements MembersInjector<BillingCore> {

    /**
     * injectAll calls get on every provider field, so all fourteen must be non-null before
     * injection runs, or it fails with a NullPointerException partway through.
     */
    private Provider<SdkConfigHolder> configProviderProvider;
    private Provider<LicenseCache> licenseManagerProvider;
    private Provider<BillingRepository> refreshLicenseManagerProvider;
    private Provider<OfferManager> offerManagerProvider;
    private Provider<ProductPurchaser> purchaseManagerProvider;
    private Provider<LegacyVoucherRedeemer> legacyVoucherManagerProvider;
    private Provider<VoucherRedeemer> voucherManagerProvider;
    private Provider<LicenseFinder> findLicenseManagerProvider;
    private Provider<BillingManager> freeManagerProvider;
    private Provider<OwnedProductsLoader> ownedProductsManagerProvider;
    private Provider<WalletKeyStore> walletKeyManagerProvider;
    private Provider<WalletKeyRedeemer> walletKeyActivationManagerProvider;
    private Provider<LicenseConnector> connectLicenseManagerProvider;
    private Provider<FeatureProvider> licenseFormatUpdateHelperProvider;

    /**
     * Keeps no state of its own between calls; each injection re-reads every provider.
     */
    @Override
    public void injectMembers(BillingCore instance) {
        injectAll(instance);
    }

    public void injectAll(BillingCore instance) {
        // Assignments run in field-declaration order, and a provider that throws leaves the fields
        // after it unset. Whether get returns a fresh or a shared object depends on the provider's
        // binding, not on this class.
        setConfigProvider(instance, configProviderProvider.get());
        setLicenseManager(instance, licenseManagerProvider.get());
        setRefreshLicenseManager(instance, refreshLicenseManagerProvider.get());
        setOfferManager(instance, offerManagerProvider.get());
        setPurchaseManager(instance, purchaseManagerProvider.get());
        setLegacyVoucherManager(instance, legacyVoucherManagerProvider.get());
        setVoucherManager(instance, voucherManagerProvider.get());
        setFindLicenseManager(instance, findLicenseManagerProvider.get());
        setFreeManager(instance, freeManagerProvider.get());
        setOwnedProductsManager(instance, ownedProductsManagerProvider.get());
        setWalletKeyManager(instance, walletKeyManagerProvider.get());
        setWalletKeyActivationManager(instance, walletKeyActivationManagerProvider.get());
        setConnectLicenseManager(instance, connectLicenseManagerProvider.get());
        setLicenseFormatUpdateHelper(instance, licenseFormatUpdateHelperProvider.get());
    }

    /**
     * Public and static, so one field can be replaced on an existing instance; no null check is
     * made, so null is stored as given.
     */
    public static void setConfigProvider(BillingCore instance, SdkConfigHolder configProvider) {
        instance.mConfigProvider = configProvider;
    }

    public static void setLicenseManager(BillingCore instance, LicenseCache licenseManager) {
        instance.mLicenseManager = licenseManager;
    }

    public static void setRefreshLicenseManager(BillingCore instance, BillingRepository refreshLicenseManager) {
        instance.mRefreshLicenseManager = refreshLicenseManager;
    }

    public static void setOfferManager(BillingCore instance, OfferManager offerManager) {
        instance.mOfferManager = offerManager;
    }

    public static void setPurchaseManager(BillingCore instance, ProductPurchaser purchaseManager) {
        instance.mPurchaseManager = purchaseManager;
    }

    public static void setLegacyVoucherManager(BillingCore instance, LegacyVoucherRedeemer legacyVoucherManager) {
        instance.mLegacyVoucherManager = legacyVoucherManager;
    }

    public static void setVoucherManager(BillingCore instance, VoucherRedeemer voucherManager) {
        instance.mVoucherManager = voucherManager;
    }

    public static void setFindLicenseManager(BillingCore instance, LicenseFinder findLicenseManager) {
        instance.mFindLicenseManager = findLicenseManager;
    }

    /**
     * The value set here is what BillingCore.activateFree delegates to.
     */
    public static void setFreeManager(BillingCore instance, BillingManager freeManager) {
        instance.mFreeManager = freeManager;
    }

    public static void setOwnedProductsManager(BillingCore instance, OwnedProductsLoader ownedProductsManager) {
        instance.mOwnedProductsManager = ownedProductsManager;
    }

    /**
     * Replacing this changes which wallet key BillingCore.refreshLicense reads on its next call.
     */
    public static void setWalletKeyManager(BillingCore instance, WalletKeyStore walletKeyManager) {
        instance.mWalletKeyManager = walletKeyManager;
    }

    public static void setWalletKeyActivationManager(BillingCore instance, WalletKeyRedeemer walletKeyActivationManager) {
        instance.mWalletKeyActivationManager = walletKeyActivationManager;
    }

    public static void setConnectLicenseManager(BillingCore instance, LicenseConnector connectLicenseManager) {
        instance.mConnectLicenseManager = connectLicenseManager;
    }

    /**
     * The value set here receives the current license whenever BillingCore.updateLicenseFormat
     * runs.
     */
    public static void setLicenseFormatUpdateHelper(BillingCore instance, FeatureProvider licenseFormatUpdateHelper) {
        instance.mLicenseFormatUpdateHelper = licenseFormatUpdateHelper;
    }
}
