/*
 * Sends licensing and purchase requests to two remote APIs and turns every transport failure into
 * a BackendException. Most methods first ask RequestBuilder for a ClientInfo describing the app,
 * device, identities and cached license, wrap it in a request message, and send it through AldApi
 * or VanheimApi. A successful reply is reported to AldTracker and returned unchanged. A
 * RetrofitError is logged, mapped by BackendExceptionMapper, reported as a failure with the same
 * tracking context, and then thrown. StoreResolver and PurchaseMapper are used only for purchase
 * reports and restores, and the class keeps no per-call state, so the methods can be called in any
 * order.
 */
package com.obvivik.tablet.billing;

import android.text.TextUtils;

import com.obvivik.tablet.billing.LicenseProtos3.PaymentProvider;
import com.obvivik.tablet.billing.LicenseMessages.ActivationRequest;
import com.obvivik.tablet.billing.LicenseMessages.ActivationResponse;
import com.obvivik.tablet.billing.LicenseProtos4.ConnectRequest;
import com.obvivik.tablet.billing.LicenseProtos4.InfoMessage;
import com.obvivik.tablet.billing.LicenseProtos4.LegacyLicenseMessage;
import com.obvivik.tablet.billing.LicenseProtos4.LicenseList;
import com.obvivik.tablet.billing.LicenseProtos4.TrialInfo;
import com.obvivik.tablet.billing.LicenseProtos4.ClientInfoMessage;
import com.obvivik.tablet.billing.LicenseMessages2.MappedLicenseRequest;
import com.obvivik.tablet.billing.LicenseMessages2.MappedLicenseResponse;
import com.obvivik.tablet.billing.LicenseMessages2.OfferList;
import com.obvivik.tablet.billing.LicenseMessages2.OfferPurchase;
import com.obvivik.tablet.billing.LicenseMessages2.PurchaseLicense;
import com.obvivik.tablet.billing.LicenseMessages2.SignedPurchase;
import com.avast.android.sdk.billing.internal.api.AldApi;
import com.avast.android.sdk.billing.internal.api.VanheimApi;
import com.avast.android.sdk.billing.internal.server.exception.BackendException;
import com.avast.android.sdk.billing.model.LegacyVoucherType;
import com.avast.android.sdk.billing.model.License;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit.RetrofitError;

/**
 * Scoped as a single shared instance; every field is final and set once by the constructor.
 */
@Singleton
public class BackendCommunicator {
    /**
     * Both APIs are held as Lazy, so no client object is created until a method first calls get().
     * The factory wraps them with DoubleCheck.lazy, which returns the same instance on every later
     * get().
     */
    private final Lazy<VanheimApi> vanheimApi;
    private final Lazy<AldApi> aldApi;
    private final RequestBuilder requestBuilder;
    private final StoreResolver storeResolver;
    private final PurchaseMapper purchaseMapper;
    /**
     * Each RetrofitError caught below passes through this mapper exactly once, and the resulting
     * exception is both tracked and thrown.
     */
    private final BackendExceptionMapper errorMapper;
    private final AldTracker tracker;

    @Inject
    public BackendCommunicator(Lazy<VanheimApi> vanheimApi, Lazy<AldApi> aldApi, RequestBuilder requestBuilder, StoreResolver storeResolver, PurchaseMapper purchaseMapper,
                               BackendExceptionMapper errorMapper, AldTracker tracker) {
        this.vanheimApi = vanheimApi;
        this.aldApi = aldApi;
        this.requestBuilder = requestBuilder;
        this.storeResolver = storeResolver;
        this.purchaseMapper = purchaseMapper;
        this.errorMapper = errorMapper;
        this.tracker = tracker;
    }

    /**
     * Asks AldApi to discover licenses for the given identities and always sets the trial-required
     * flag. Success is tracked only after discoverLicense returns. Only RetrofitError is caught,
     * so any other runtime exception passes through without being mapped or tracked.
     */
    public LicenseProtos4.LicenseListReply discoverLicense2(Iterable<Identity> identities,License cachedLicense, BillingRequestTracker trackingContext) throws BackendException {
        TrialInfo.Builder builder = TrialInfo.newBuilder()
                .setClientInfo(requestBuilder.buildRequest(identities,cachedLicense)).setTrialRequired(true);

        try {
            LicenseProtos4.LicenseListReply reply = aldApi.get().discoverLicense(builder.build());
            tracker.trackDiscoverLicense(trackingContext);
            return reply;
        } catch (RetrofitError e) {
            BillingLog.log.debug("AldCommunicator: discoverLicense failed: " + e.getMessage());
            // Mapping comes before tracking so that the failure record carries the message of the
            // same exception object that is then thrown.
            BackendException be = errorMapper.toBackendException(e);
            tracker.trackDiscoverLicenseFailure(trackingContext, be);
            throw be;
        }
    }

    /**
     * Redeems a legacy voucher. The same legacyLicenseId is sent either as an activation code or
     * as a license number, depending on voucherType.
     */
    public LicenseList useLegacy2(String legacyLicenseId, LegacyVoucherType voucherType, Iterable<Identity> identities, License cachedLicense, BillingRequestTracker trackingContext) throws BackendException {
        LegacyLicenseMessage.Builder builder = LegacyLicenseMessage.newBuilder()
                .setClientInfo(requestBuilder.buildRequest(identities, cachedLicense));
        // A null voucherType throws NullPointerException here, before any network call. Any
        // constant other than AVAST or AVG leaves both lists empty, and the request goes out with
        // client info only. For example, AVG with id X puts X only in the AVG license number list.
        switch (voucherType) {
            case AVAST:
                builder.addLegacyActivationCode(legacyLicenseId);
                break;
            case AVG:
                builder.addLicenseNumber(legacyLicenseId);
        }

        try {
            LicenseProtos4.LicenseList licenseList = aldApi.get().useLegacy(builder.build());
            tracker.trackUseLegacy(trackingContext);
            return licenseList;
        } catch (RetrofitError e) {
            BillingLog.log.debug("AldCommunicator: useLegacy failed: " + e.getMessage());
            BackendException be = errorMapper.toBackendException(e);
            tracker.trackUseLegacyFailure(trackingContext, be);
            throw be;
        }
    }

    /**
     * Activates a code without any client info; the request carries only licenseId. Failures are
     * mapped and tracked but, unlike the other calls here, are not written to BillingLog.
     */
    public ActivationResponse activateCode2(String licenseId, BillingRequestTracker trackingContext) throws BackendException {
        ActivationRequest request = ActivationRequest.newBuilder()
                .setCode(licenseId)
                .build();

        try {
            LicenseMessages.ActivationResponse response = aldApi.get().activateCode(request);
            tracker.trackActivateCode(trackingContext);
            return response;
        } catch (RetrofitError e) {
            BackendException be = errorMapper.toBackendException(e);
            tracker.trackActivateCodeFailure(trackingContext, be);
            throw be;
        }
    }

    /**
     * Sends a ClientExpiry message built from the current client info to AldApi and returns the
     * resulting LicenseMessage. Success and failure are tracked as SWITCH_TO_FREE.
     */
    public LicenseProtos4.LicenseMessage switchToFree2(Iterable<Identity> identities, License cachedLicense, BillingRequestTracker trackingContext) throws BackendException {
        LicenseProtos4.ClientExpiry.Builder builder = LicenseProtos4.ClientExpiry.newBuilder()
                .setClientInfo(requestBuilder.buildRequest(identities,cachedLicense));

        try {
            LicenseProtos4.LicenseMessage licenseMessage = aldApi.get().switchToFree(builder.build());
            tracker.trackSwitchToFree(trackingContext);
            return licenseMessage;
        } catch (RetrofitError e) {
            BillingLog.log.debug("AldCommunicator: switchToFree failed: " + e.getMessage());
            BackendException be = errorMapper.toBackendException(e);
            tracker.trackSwitchToFreeFailure(trackingContext, be);
            throw be;
        }
    }

    /**
     * Fetches the offer list from VanheimApi, not AldApi. Success and failure still go through
     * AldTracker as GET_OFFERS.
     */
    public OfferList getOffers2(Iterable<Identity> identities, License cachedLicense, BillingRequestTracker trackingContext) throws BackendException {
        ClientInfoMessage.Builder builder = ClientInfoMessage.newBuilder()
                .setClientInfo(requestBuilder.buildRequest(identities, cachedLicense));

        try {
            OfferList offerList = vanheimApi.get().getOffers(builder.build());
            tracker.trackGetOffers(trackingContext);
            return offerList;
        } catch (RetrofitError e) {
            BillingLog.log.debug("VanheimCommunicator: getOffers failed: " + e.getMessage());
            BackendException be = errorMapper.toBackendException(e);
            tracker.trackGetOffersFailure(trackingContext, be);
            throw be;
        }

    }

    /**
     * Reports a completed store purchase to VanheimApi and returns the mapped license response.
     * Each optional string is added only when it is non-null, and providerOrderId is also skipped
     * when it is empty.
     */
    public MappedLicenseResponse reportInAppPurchase2(String storeCode, String offerId, String providerOfferId, String providerOrderId, String signature, String token,
                                                      String signedData, Identity requestIdentity, Iterable<Identity> identities, License cachedLicense, BillingRequestTracker trackingContext)
            throws BackendException {
        // toStore uses PaymentProvider.valueOf, so storeCode must match an enum constant name
        // exactly. A null or unknown code throws before the try block and is therefore neither
        // mapped nor tracked.
        PaymentProvider storeProviderCode = storeResolver.toStore(storeCode);
        SignedPurchase.SignedPurchaseBuilder signedPurchase = null;
        // Signed purchase data is built only for GOOGLE_PLAY; for any other provider the
        // signature, token and signedData arguments are ignored. Example: GOOGLE_PLAY with a null
        // token yields signed data that holds only the signature and signedData.
        if (storeProviderCode == PaymentProvider.GOOGLE_PLAY) {
            signedPurchase = SignedPurchase.newBuilder();
            if (!(signature == null)) {
                signedPurchase.setSignature(signature);
            }
            if (!(token == null)) {
                signedPurchase.setToken(token);
            }
            if (!(signedData == null)) {
                signedPurchase.setSignedData(signedData);
            }
        }
        LicenseProtos3.Identity identity = null;
        // The optional request identity is mapped on its own into the purchase message. The
        // identities list is separate and always goes into the client info.
        if (requestIdentity != null) {
            identity = purchaseMapper.map(requestIdentity);
        }
        OfferPurchase.OfferPurchaseBuilder builder = OfferPurchase.newBuilder()
                .setClientInfo(requestBuilder.buildRequest(identities, cachedLicense))
                .setPaymentProvider(storeProviderCode);
        if (!(offerId == null)) {
            builder.setOfferId(offerId);
        }
        if (!(providerOfferId == null)) {
            builder.setProviderOfferId(providerOfferId);
        }
        // TextUtils.isEmpty treats both null and an empty string as empty, so an empty order id is
        // left out rather than sent.
        if (!(TextUtils.isEmpty(providerOrderId))) {
            builder.setProviderOrderId(providerOrderId);
        }
        if (signedPurchase != null) {
            builder.setGooglePlayLicenseData(signedPurchase.build());
        }
        if (identity != null) {
            builder.setLicenseIdentity(identity);
        }

        try {
            MappedLicenseResponse mappedLicenseResponse = vanheimApi.get().reportInAppPurchase(builder.build());
            tracker.trackReportPurchase(trackingContext);
            return mappedLicenseResponse;
        } catch (RetrofitError e) {
            BillingLog.log.debug("VanheimCommunicator: reportInAppPurchase failed: " + e.getMessage());
            BackendException be = errorMapper.toBackendException(e);
            tracker.trackReportPurchaseFailure(trackingContext, be);
            throw be;
        }

    }

    /**
     * Restores an earlier purchase. It builds the same store and signed-purchase data as
     * reportInAppPurchase2 but carries no offerId and no license identity, and it returns a
     * MappedLicenseRequest.
     */
    public MappedLicenseRequest restoreInAppPurchase2(String storeCode, String providerOfferId, String providerOrderId, String signature, String token, String signedData,
                                                      Iterable<Identity> identities, License cachedLicense, BillingRequestTracker trackingContext) throws BackendException {
        // The same valueOf rule applies here: an unmatched storeCode throws outside the try block
        // and is not tracked.
        PaymentProvider storeProviderCode = storeResolver.toStore(storeCode);
        SignedPurchase.SignedPurchaseBuilder signedPurchase = null;
        if (storeProviderCode == PaymentProvider.GOOGLE_PLAY) {
            signedPurchase = SignedPurchase.newBuilder();
            if (!(signature == null)) {
                signedPurchase.setSignature(signature);
            }
            if (!(token == null)) {
                signedPurchase.setToken(token);
            }
            if (!(signedData == null)) {
                signedPurchase.setSignedData(signedData);
            }
        }
        PurchaseLicense.PurchaseLicenseBuilder builder = PurchaseLicense.newBuilder()
                .setClientInfo(requestBuilder.buildRequest(identities, cachedLicense))
                .setPaymentProvider(storeProviderCode);
        if (!(providerOfferId == null)) {
            builder.setProviderOfferId(providerOfferId);
        }
        if (!(TextUtils.isEmpty(providerOrderId))) {
            builder.setProviderOrderId(providerOrderId);
        }
        if (signedPurchase != null) {
            builder.setGooglePlayLicenseData(signedPurchase.build());
        }

        try {
            MappedLicenseRequest mappedLicenseRequest = vanheimApi.get().restoreInAppPurchase(builder.build());
            tracker.trackRestorePurchase(trackingContext);
            return mappedLicenseRequest;
        } catch (RetrofitError e) {
            BillingLog.log.debug("VanheimCommunicator: restoreInAppPurchase failed: " + e.getMessage());
            BackendException be = errorMapper.toBackendException(e);
            tracker.trackRestorePurchaseFailure(trackingContext, be);
            throw be;
        }

    }

    /**
     * Requests license information through VanheimApi. Success and failure are reported as
     * LICENSE_INFO.
     */
    public InfoMessage licenseInfo2(Iterable<Identity> identities, License cachedLicense, BillingRequestTracker trackingContext) throws BackendException {
        ClientInfoMessage.Builder builder = ClientInfoMessage.newBuilder()
                .setClientInfo(requestBuilder.buildRequest(identities,cachedLicense));

        try {
            InfoMessage infoMessage = vanheimApi.get().licenseInfo(builder.build());
            tracker.trackLicenseInfo(trackingContext);
            return infoMessage;
        } catch (RetrofitError e) {
            BillingLog.log.debug("VanheimCommunicator: licenseInfo failed: " + e.getMessage());
            BackendException be = errorMapper.toBackendException(e);
            tracker.trackLicenseInfoFailure(trackingContext, be);
            throw be;
        }
    }

    /**
     * Links a license ticket to a wallet key through AldApi. This method takes no tracking
     * context, so neither success nor failure reaches AldTracker. A RetrofitError is still logged
     * and mapped before it is thrown.
     */
    public LicenseProtos4.ConnectResult connectLicense2(String licenseTicket, String walletKey) throws BackendException {
        ConnectRequest.Builder builder = ConnectRequest.newBuilder()
                .setLicenseTicket(licenseTicket)
                .setWalletKey(walletKey);

        try {
            LicenseProtos4.ConnectResult result = aldApi.get().connectLicense(builder.build());

            return result;
        } catch (RetrofitError e) {
            BillingLog.log.debug("BackendCommunicator: connectLicense failed: " + e.getMessage());
            throw errorMapper.toBackendException(e);
        }
    }

}
