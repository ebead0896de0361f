/*
 * Finds the licence of an account or store: an identity provider's identities are looked up on
 * the backend; a store's purchases are restored there. The licences found are loaded, one is
 * picked, its info filled in, and it is cached.
 */
package com.obvivik.tablet.billing;

import com.avast.android.sdk.billing.exception.BillingFindLicenseException;
import com.avast.android.sdk.billing.exception.BillingNetworkException;
import com.avast.android.sdk.billing.exception.BillingStoreProviderException;
import com.avast.android.sdk.billing.interfaces.BillingProvider;
import com.avast.android.sdk.billing.interfaces.store.PurchaseInfoRequest;
import com.avast.android.sdk.billing.interfaces.store.StoreDetailsResult;
import com.avast.android.sdk.billing.interfaces.store.StoreProvider;
import com.avast.android.sdk.billing.internal.core.provider.ProviderRegistry;
import com.avast.android.sdk.billing.internal.core.provider.StoreResultValidator;
import com.avast.android.sdk.billing.internal.server.exception.BackendException;
import com.avast.android.sdk.billing.internal.server.exception.NetworkBackendException;
import com.avast.android.sdk.billing.model.License;
import com.avast.android.sdk.billing.tracking.BillingTracker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LicenseFinder {

    private final ProviderRegistry providerRegistry;
    private final BackendCommunicator api;
    private final StoreResultValidator storeResultValidator;
    private final StoreResultChecker storeResultChecker;
    private final WalletKeyStore walletKeyStore;
    private final LicenseCache cache;
    private final LicenseChooser licenseChooser;
    private final LicenseFetcher licenseFetcher;
    private final LicenseDetailsUpdater licenseDetailsUpdater;

    @Inject
    public LicenseFinder(ProviderRegistry providerRegistry, BackendCommunicator api, StoreResultValidator storeResultValidator,
                         StoreResultChecker storeResultChecker, WalletKeyStore walletKeyStore, LicenseCache cache,
                         LicenseChooser licenseChooser, LicenseFetcher licenseFetcher, LicenseDetailsUpdater licenseDetailsUpdater) {
        this.providerRegistry = providerRegistry;
        this.api = api;
        this.storeResultValidator = storeResultValidator;
        this.storeResultChecker = storeResultChecker;
        this.walletKeyStore = walletKeyStore;
        this.cache = cache;
        this.licenseChooser = licenseChooser;
        this.licenseFetcher = licenseFetcher;
        this.licenseDetailsUpdater = licenseDetailsUpdater;
    }

    public License findLicense(String accountIdentity, BillingTracker tracker)
            throws BillingNetworkException, BillingStoreProviderException, BillingFindLicenseException {
        BillingProvider provider = providerRegistry.getProvider(accountIdentity);
        if (provider == null) {
            throw new BillingStoreProviderException(BillingStoreProviderException.ErrorCode.NOT_FOUND_STORE_PROVIDER, accountIdentity);
        }
        BillingRequestTracker context = new BillingRequestTracker(tracker, walletKeyStore.getWalletKey(), cache.getLicense());
        License license;
        try {
            List<LicenseProtos3.License> found = new ArrayList<LicenseProtos3.License>();
            if (provider instanceof IdentityProvider) {
                Collection<Identity> identities = ((IdentityProvider) provider).getIdentities();
                found.addAll(api.discoverLicense2(identities, cache.getLicense(), context).getLicensesList());
            } else if (provider instanceof StoreProvider) {
                StoreDetailsResult purchases = ((StoreProvider) provider).getPurchaseInfo(new PurchaseInfoRequest(true));
                storeResultValidator.validate(purchases);
                storeResultChecker.checkResult(purchases);
                for (PurchaseDetails purchase : purchases.getDetails().values()) {
                    LicenseMessages2.MappedLicenseRequest restored = api.restoreInAppPurchase2(provider.getName(),
                            purchase.getAppSku(), purchase.getOrderId(), purchase.getSignature(), purchase.getToken(),
                            purchase.getOriginalJson(), walletKeyStore.getWalletKeyItems(), cache.getLicense(), context);
                    if (restored.hasMappedLicense()) {
                        found.add(restored.getMappedLicense());
                    }
                }
            }
            license = licenseChooser.pickLicense(licenseFetcher.fetchLicenses(found, tracker), tracker);
            if (license != null && license.getLicenseInfo() == null) {
                licenseDetailsUpdater.fetchLicenseInfo(license, tracker);
            }
        } catch (NetworkBackendException e) {
            throw new BillingNetworkException(e.getMessage());
        } catch (BillingStoreProviderException | BillingFindLicenseException e) {
            throw e;
        } catch (Exception e) {
            throw new BillingFindLicenseException(BillingFindLicenseException.ErrorCode.GENERAL_FIND_LICENSE_ERROR, e.getMessage());
        }
        if (license != null) {
            cache.setLicense(license);
        }
        return license;
    }
}
