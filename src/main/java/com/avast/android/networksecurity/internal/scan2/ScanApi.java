/*
 * Declares two blocking Retrofit calls that POST a scan request or a store request and return the
 * matching response, throwing RetrofitError on network, HTTP or conversion failure.
 */
package com.avast.android.networksecurity.internal.scan2;

import com.avast.proto.scan.ScanProto.ScanRequest;
import com.avast.proto.scan.ScanProto.ScanResponse;
import com.avast.proto.scan.ScanProto.StoreRequest;
import com.avast.proto.scan.ScanProto.StoreResponse;

import retrofit.RetrofitError;
import retrofit.http.Body;
import retrofit.http.POST;

public interface ScanApi {

    @POST("/scan/get")
    ScanResponse getScan(@Body ScanRequest request) throws RetrofitError;

    @POST("/scan/store")
    StoreResponse storeScan(@Body StoreRequest request) throws RetrofitError;
}
