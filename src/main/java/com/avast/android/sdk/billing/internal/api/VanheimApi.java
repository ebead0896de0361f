/*
 * Declares four synchronous POST calls. One, under the common path, fetches license info. The
 * other three, under the android path, fetch offers, report an in-app purchase and restore a
 * purchase. Each sends its request message as the body and returns the parsed reply on the calling
 * thread.
 */
package com.avast.android.sdk.billing.internal.api;

import com.obvivik.tablet.billing.LicenseMessages2.MappedLicenseRequest;
import com.obvivik.tablet.billing.LicenseMessages2.MappedLicenseResponse;
import com.obvivik.tablet.billing.LicenseMessages2.OfferList;
import com.obvivik.tablet.billing.LicenseMessages2.OfferPurchase;
import com.obvivik.tablet.billing.LicenseMessages2.PurchaseLicense;
import com.obvivik.tablet.billing.LicenseProtos4.ClientInfoMessage;
import com.obvivik.tablet.billing.LicenseProtos4.InfoMessage;

import retrofit.http.Body;
import retrofit.http.POST;

public interface VanheimApi {

    @POST("/common/v1/device/licenseInfo")
    InfoMessage licenseInfo(@Body ClientInfoMessage clientInfoMessage);

    @POST("/android/v1/device/getoffers")
    OfferList getOffers(@Body ClientInfoMessage getOffersRequest);

    @POST("/android/v1/device/reportpurchase")
    MappedLicenseResponse reportInAppPurchase(@Body OfferPurchase OfferPurchase);

    /**
     * The reply type here is MappedLicenseRequest, unlike the MappedLicenseResponse that
     * reportInAppPurchase returns.
     */
    @POST("/android/v1/device/restorepurchase")
    MappedLicenseRequest restoreInAppPurchase(@Body PurchaseLicense purchaseLicense);

}
