/*
 * Turns a license response into a recorded purchase: a message with what equal to 200 carries a
 * JSONObject whose lic string, with the store type from the first letter of its market string,
 * goes to PurchaseRecorder, after which an analytics event is sent. Other messages are ignored.
 */
package com.ixvozo.billing.app;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.ixvozo.billing.BillingStore.StoreType;
import com.ixvozo.toolkit.AnalyticsBridge;
import com.ixvozo.toolkit.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class LicenseHandler extends Handler {

    private Context context;

    public LicenseHandler(Context service) {
        this.context = service;
    }

    @Override
    public void handleMessage(Message response) {
        if (response.what == 200) {
            // Response has arrived
            try {
                JSONObject responseObject = (JSONObject) response.obj;
                // getString throws when lic or market is absent, so the catch below skips both the
                // recording and the analytics event.
                String license = responseObject.getString("lic");
                PurchaseRecorder recorder = new PurchaseRecorder(context);
                String market = responseObject.getString("market");
                StoreType type = null;

                if (market != null && market.length() > 0) {
                    char key = market.charAt(0);
                    type = StoreType.fromLetter(key);
                }

                recorder.recordPurchase(license, type);
                AnalyticsBridge.sendMessage(context, 26000, 26002, null);
            } catch (JSONException e) {
                Logger.log("Failed getting license key from JSON object");
            }
        }
    }
}
