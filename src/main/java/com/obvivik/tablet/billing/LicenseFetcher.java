/*
 * Loads licenses from the backend for activation requests, makes one backend load per distinct
 * wallet key and then applies each request's additional license info to the license it names.
 * fetchLicense wraps a single request and delegates to fetchLicenses, while fetchLicensesForSku
 * calls LicenseLoader directly. LicenseDetailsUpdater changes the returned License objects in
 * place, so callers receive licenses that are already updated. findLicenseById is a linear lookup
 * that callers can run on any returned list.
 */
package com.obvivik.tablet.billing;

import android.text.TextUtils;

import com.avast.android.sdk.billing.internal.server.exception.BackendException;
import com.avast.android.sdk.billing.model.License;
import com.avast.android.sdk.billing.tracking.BillingTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Takes care of fetching list of licenses from backend, updating license details and returning desired license from the list.
 */
@Singleton
public class LicenseFetcher {

    private final LicenseLoader licenseLoader;
    private final LicenseDetailsUpdater licenseDetailsUpdater;

    @Inject
    LicenseFetcher(LicenseLoader licenseLoader, LicenseDetailsUpdater licenseDetailsUpdater) {

        this.licenseLoader = licenseLoader;
        this.licenseDetailsUpdater = licenseDetailsUpdater;
    }

    /**
     * Loads licenses from backend for a single activation request.
     *
     * @return Found licenses.
     * @see com.obvivik.tablet.billing.LicenseProtos3.License
     */
    public List<License> fetchLicense(LicenseProtos3.License request, BillingTracker tracker) throws BackendException {
        // Capacity is one because exactly one request is wrapped. The batch path still does the
        // key deduplication and the info updates.
        List<LicenseProtos3.License> licenseRequests = new ArrayList<LicenseProtos3.License>(1);
        licenseRequests.add(request);
        return fetchLicenses(licenseRequests, tracker);
    }

    /**
     * Loads licenses for the wallet keys of all requests and applies the additional license info of the requests.
     *
     * @return Found licenses, empty when there are no requests.
     * @throws BackendException
     * @see com.obvivik.tablet.billing.LicenseProtos3.License
     */
    public List<License> fetchLicenses(List<LicenseProtos3.License> requests, BillingTracker tracker) throws BackendException {
        // Returns before any backend call. The result is a new mutable empty list, not the shared
        // immutable one, so callers can add to it.
        if (requests.isEmpty()) {
            return new ArrayList<License>(Collections.<License>emptyList());
        }

        // The set removes duplicate keys, so requests (K1,L1), (K1,L2) and (K2,L3) lead to only
        // two loadLicenses calls, one for K1 and one for K2.
        Set<String> walletKeys = new HashSet<String>();
        Set<String> licenseIds = new HashSet<String>();
        for (LicenseProtos3.License request : requests) {
            String walletKey, licenseId;
            walletKey = request.getWalletKey();
            licenseId = request.getContainerId();

            walletKeys.add(walletKey);
            licenseIds.add(licenseId);
        }

        List<License> foundLicenses = new ArrayList<License>();
        // Any BackendException from one load aborts the whole call and discards the licenses
        // already loaded for other keys. Keys follow HashSet iteration order, so the order of the
        // results is not fixed.
        for (String walletKey : walletKeys) {
            List<License> retrievedLicenses = licenseLoader.loadLicenses(walletKey, tracker);
            foundLicenses.addAll(retrievedLicenses);
        }

        // Runs only after every load finishes, so each license can be matched against every
        // request, whichever key returned it.
        applyLicenseUpdates(foundLicenses, requests);
        return foundLicenses;
    }

    /**
     * Loads all licenses for the given key.
     *
     * @return list of found licenses
     * @throws BackendException
     */
    public List<License> fetchLicensesForSku(String sku, BillingTracker tracker) throws BackendException {
        // Passes the sku to the same loader call that fetchLicenses uses with wallet keys, and
        // applies no additional info.
        return licenseLoader.loadLicenses(sku, tracker);
    }

    /**
     * Returns the first license whose id equals licenseId, or null if none does. TextUtils.equals
     * treats two nulls as equal, so a null licenseId matches a license whose id is null.
     */
    public License findLicenseById(List<License> licenses, String licenseId) {
        for (License license : licenses) {
            if (TextUtils.equals(license.getLicenseId(), licenseId)) {
                return license;
            }
        }
        return null;
    }

    /**
     * Compares every license with every request. The break stops at the first request that has
     * additional info and a matching container id, so later requests for the same id are ignored.
     * Requests without additional info never apply.
     */
    private void applyLicenseUpdates(List<License> licenses, List<LicenseProtos3.License> requests) {
        for (License license : licenses) {
            for (LicenseProtos3.License request : requests) {
                if (request.hasLicenseAdditionalInfo() && TextUtils.equals(license.getLicenseId(), request.getContainerId())) {
                    licenseDetailsUpdater.applyAdditionalInfo(license, request.getLicenseAdditionalInfo());
                    break;
                }
            }
        }
    }
}
