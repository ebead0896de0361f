package com.obvivik.tablet.billing;

import com.avast.android.sdk.billing.internal.server.exception.BackendException;
import com.avast.android.sdk.billing.model.License;
import com.avast.android.sdk.billing.model.LicenseFactory;
import com.avast.android.sdk.billing.model.LicenseInfo;
import com.avast.android.sdk.billing.model.Period;
import com.avast.android.sdk.billing.tracking.BillingTracker;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Fills in a licence's info (mode, paid and trial periods, payment provider) from the licence
 * server, and keeps that info as stored text.
 */
public class LicenseDetailsUpdater {

    private static final Gson GSON = new Gson();

    private final BackendCommunicator backend;
    private final WalletKeyStore walletKeyStore;
    private final LicenseCache licenseCache;

    public LicenseDetailsUpdater(BackendCommunicator backend, WalletKeyStore walletKeyStore, LicenseCache licenseCache) {
        this.backend = backend;
        this.walletKeyStore = walletKeyStore;
        this.licenseCache = licenseCache;
    }

    /**
     * Asks the licence server for the info of the licence, with this device's wallet key
     * identities, and sets it on the licence. A reply without info leaves the licence as it was;
     * a failed request throws.
     */
    public void fetchLicenseInfo(License license, BillingTracker tracker) throws BackendException {
        LicenseProtos4.InfoMessage reply = backend.licenseInfo2(walletKeyStore.getWalletKeyItems(), license,
                new BillingRequestTracker(tracker, walletKeyStore.getWalletKey(), licenseCache.getLicense()));
        if (reply.hasInfo()) {
            applyAdditionalInfo(license, reply.getInfo());
        }
    }

    /**
     * Fills in the info of a licence offered to the licence picker, by the same request.
     */
    public void updateLicenseInfo(License license, BillingTracker tracker) throws BackendException {
        fetchLicenseInfo(license, tracker);
    }

    /**
     * Sets the info the server sent along with a licence. Unset periods are NONE, unknown modes
     * and providers UNKNOWN.
     */
    public void applyAdditionalInfo(License license, LicenseProtos3.LicenseAdditionalInfo info) {
        LicenseInfo.LicenseMode mode = LicenseInfo.LicenseMode.UNKNOWN;
        if (info.hasCurrentMode()) {
            switch (info.getCurrentMode()) {
                case FREE:
                    mode = LicenseInfo.LicenseMode.FREE;
                    break;
                case PAID:
                    mode = LicenseInfo.LicenseMode.PAID;
                    break;
                case TRIAL:
                    mode = LicenseInfo.LicenseMode.TRIAL;
                    break;
                case GRACE:
                    mode = LicenseInfo.LicenseMode.GRACE;
                    break;
                default:
                    break;
            }
        }
        Period paid = info.hasPeriod() ? LicensePeriodParser.parse(info.getPeriod()) : Period.NONE;
        Period trial = info.hasTrialPeriod() ? LicensePeriodParser.parse(info.getTrialPeriod()) : Period.NONE;
        LicenseInfo.PaymentProvider provider = LicenseInfo.PaymentProvider.UNKNOWN;
        if (info.hasPaymentProvider()) {
            switch (info.getPaymentProvider()) {
                case INTERNAL:
                    provider = LicenseInfo.PaymentProvider.INTERNAL;
                    break;
                case INTERNAL_TEST:
                    provider = LicenseInfo.PaymentProvider.INTERNAL_TEST;
                    break;
                case GOOGLE_PLAY:
                    provider = LicenseInfo.PaymentProvider.GOOGLE_PLAY;
                    break;
                case APPLE_STORE_IOS:
                    provider = LicenseInfo.PaymentProvider.APPLE_STORE;
                    break;
                case APPLE_STORE_MAC:
                    provider = LicenseInfo.PaymentProvider.APPLE_STORE_MAC;
                    break;
                case DIGITAL_RIVER:
                    provider = LicenseInfo.PaymentProvider.DIGITAL_RIVER;
                    break;
                case CLEVER_BRIDGE:
                    provider = LicenseInfo.PaymentProvider.CLEVER_BRIDGE;
                    break;
                case NEXWAY:
                    provider = LicenseInfo.PaymentProvider.NEXWAY;
                    break;
                case FORTUMO:
                    provider = LicenseInfo.PaymentProvider.FORTUMO;
                    break;
                default:
                    break;
            }
        }
        LicenseFactory.updateLicenseInfo(license, new LicenseInfo(mode, paid, trial, provider));
    }

    /**
     * A null info gives null.
     */
    public static String serialize(LicenseInfo licenseInfo) {
        return licenseInfo == null ? null : GSON.toJson(licenseInfo);
    }

    /**
     * Null, empty or unreadable text gives null.
     */
    public static LicenseInfo deserialize(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, LicenseInfo.class);
        } catch (JsonParseException e) {
            BillingLog.log.warn(e, "License info is in wrong format");
            return null;
        }
    }
}
