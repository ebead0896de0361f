package com.avast.android.push.api;

import com.avast.push.proto.RegistrationRequest;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.POST;

/**
 * The push server's registration call.
 */
public interface PushApi {

    @POST("/v1/registration/gcm")
    Response registerGcm(@Body RegistrationRequest request);
}
