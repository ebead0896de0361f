/*
 * Retrofit interface posting an Envelope as the request body to /receive3 and returning the raw
 * HTTP Response.
 */
package com.avast.android.burger.internal.backend;

import com.avast.analytics.burger.proto.BurgerProto.Envelope;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.POST;

public interface BackendApi {
	@POST("/receive3")
	Response receive(@Body Envelope envelope);
}
