/*
 * Retrofit declaration of the caller-check endpoint: one POST that sends a protobuf phone-number
 * request and returns its info response.
 */
package com.avast.android.mobilesecurity.callblock.feedback;

import com.obvivik.tablet.billing.CallerCheckProto;

import retrofit.http.Body;
import retrofit.http.POST;

public interface CallerCheckApi {

	@POST("/v1/getPhoneNumberInfo")
	public CallerCheckProto.PhoneNumberInfoResponse getPhoneNumberInfo(@Body CallerCheckProto.PhoneNumberInfoRequest body);

}
