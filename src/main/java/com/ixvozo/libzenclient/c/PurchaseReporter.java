package com.ixvozo.libzenclient.c;

import android.content.Context;

import com.ixvozo.toolkit.log2.Logger;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

/**
 * Reports one in-app purchase to the account cloud's purchase endpoint (ZenGmsInfo.endpoint).
 */
public class PurchaseReporter {

    private final Context context;
    private final String endpoint;
    private final String appKey;

    public PurchaseReporter(Context context, String endpoint, String appKey) {
        this.context = context;
        this.endpoint = endpoint;
        this.appKey = appKey;
    }

    /** The server's answer, or null if it could not be reached. */
    public HttpResponse sendPurchase(String transactionId, String productId, String purchaseToken, String iceId) {
        if (endpoint == null) {
            return null;
        }
        try {
            JSONObject body = new JSONObject();
            body.put("transactionId", transactionId);
            body.put("productId", productId);
            body.put("purchaseToken", purchaseToken);
            body.put("iceId", iceId);
            body.put("package", context.getPackageName());
            HttpPost post = new HttpPost(endpoint);
            post.setHeader("X-App-Key", appKey);
            StringEntity entity = new StringEntity(body.toString(), "UTF-8");
            entity.setContentType("application/json");
            post.setEntity(entity);
            return new DefaultHttpClient().execute(post);
        } catch (Exception e) {
            Logger.logException(e);
            return null;
        }
    }
}
