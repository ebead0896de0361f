package com.ixvozo.toolkit.comm;

import android.content.Context;

import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.zen.remoteaction.HttpMethod;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Sends one HTTP request of the ZEN remote actions and hands back the answer, read completely;
 * null when the server could not be reached.
 */
public class HttpClientHelper {

    public static HttpResponse sendRequest(Context context, String url, HttpMethod method, HttpEntity entity,
                                           Header[] headers, String trigger) {
        try {
            HttpRequestBase request;
            switch (method) {
                case POST:
                    request = new HttpPost(url);
                    break;
                case PUT:
                    request = new HttpPut(url);
                    break;
                case DELETE:
                    request = new HttpDelete(url);
                    break;
                default:
                    request = new HttpGet(url);
                    break;
            }
            if (entity != null && request instanceof HttpEntityEnclosingRequestBase) {
                ((HttpEntityEnclosingRequestBase) request).setEntity(entity);
            }
            if (headers != null) {
                request.setHeaders(headers);
            }
            request.setHeader("X-Trigger", trigger);
            HttpResponse response = new DefaultHttpClient().execute(request);
            if (response.getEntity() != null) {
                response.setEntity(new BufferedHttpEntity(response.getEntity()));
            }
            return response;
        } catch (Exception e) {
            Logger.logException(e);
            return null;
        }
    }
}
