/*
 * Declares a Retrofit interface whose single POST call sends a session-details request and returns
 * the parsed response synchronously.
 */
package com.avast.android.lib.ipinfo.internal.sessionIp;

import com.obvivik.tablet.billing.SessionDirectorProto;

import retrofit.http.Body;
import retrofit.http.POST;

public interface SessionDirectorApi {
    @POST("/v1/getSessionDetails")
    SessionDirectorProto.SessionDetailsResponse getSessionDetails(@Body SessionDirectorProto.SessionDetailsRequest request);
}
