/*
 * Declares one synchronous POST to the license path: it sends a WalletRequest and returns the
 * parsed LicensingInfo.
 */
package com.avast.android.sdk.billing.internal.api;

import com.obvivik.tablet.billing.LicensingMessages.LicensingInfo;
import com.obvivik.tablet.billing.LicensingMessages.WalletRequest;

import retrofit.http.Body;
import retrofit.http.POST;

public interface LqsApi {

    @POST("/license")
    LicensingInfo license(@Body WalletRequest walletRequest);

}
