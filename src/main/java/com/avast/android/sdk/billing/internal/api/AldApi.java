/*
 * Declares the remote calls for code activation, license connection, legacy license use, switching
 * to free and license discovery. Each method POSTs one request message as the body to a fixed
 * path. With the synchronous Retrofit interface style used here, each call blocks on the calling
 * thread and returns the parsed reply object directly.
 */
package com.avast.android.sdk.billing.internal.api;

import com.obvivik.tablet.billing.LicenseMessages.ActivationRequest;
import com.obvivik.tablet.billing.LicenseMessages.ActivationResponse;
import com.obvivik.tablet.billing.LicenseProtos4.ClientExpiry;
import com.obvivik.tablet.billing.LicenseProtos4.ConnectRequest;
import com.obvivik.tablet.billing.LicenseProtos4.ConnectResult;
import com.obvivik.tablet.billing.LicenseProtos4.LegacyLicenseMessage;
import com.obvivik.tablet.billing.LicenseProtos4.LicenseList;
import com.obvivik.tablet.billing.LicenseProtos4.LicenseListReply;
import com.obvivik.tablet.billing.LicenseProtos4.LicenseMessage;
import com.obvivik.tablet.billing.LicenseProtos4.TrialInfo;

import retrofit.http.Body;
import retrofit.http.POST;

public interface AldApi {

    @POST("/common/v1/ac-vaar/activate")
    ActivationResponse activateCode(@Body ActivationRequest activationRequest);

    @POST("/common/v1/myavast-vaar/connectlicense")
    ConnectResult connectLicense(@Body ConnectRequest connectRequest);

    @POST("/common/v1/device-vaar/uselegacy")
    LicenseList useLegacy(@Body LegacyLicenseMessage legacyLicenseMessage);

    /**
     * Unlike useLegacy, which returns a LicenseList, this returns a single LicenseMessage built
     * from a ClientExpiry body.
     */
    @POST("/common/v1/device-vaar/switchtofree")
    LicenseMessage switchToFree(@Body ClientExpiry clientExpiry);

    @POST("/common/v1/device-vaar/discoverlicense")
    LicenseListReply discoverLicense(@Body TrialInfo trialInfo);

}
