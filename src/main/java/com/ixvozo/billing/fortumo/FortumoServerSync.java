/*
 * Implements a BaseTask around a Fortumo payment code and optional subscription type kept in the
 * billing SharedPreferences. handleMessage takes a new code from a message Bundle and saves it,
 * execute reloads a saved code so the task proceeds only when one exists, toJson builds the
 * request from the fields those two loaded, and handleResult removes both values once the server
 * reply is not an error.
 */
package com.ixvozo.billing.fortumo;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.request.BaseTask;
import com.ixvozo.toolkit.request.CommClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is responsible for sending the Fortumo paymentCode to our GAE. The paymentCode is kept in our SharedPrefs
 * until the server confirms it.
 */
public class FortumoServerSync extends BaseTask {

    // payment code received from Fortumo Android libary
    String paymentCode;
    // subscription type of the purchase ("P" or "S")
    String subscriptionType;

    @Override
    public boolean execute(Context context) {
        boolean executeTask = false;
        SharedPreferences preferences = context.getSharedPreferences("billing",
                Activity.MODE_PRIVATE);
        // toJson sends whatever the latest execute or handleMessage loaded into these fields, so
        // one of them must run before it.
        paymentCode = preferences.getString(FortumoPrefs.KEY_PAYMENT_CODE, null);
        subscriptionType = preferences.getString(FortumoPrefs.KEY_SUBSCRIPTION_TYPE, null);
        // if paymentCode is saved in the sharedPrefs than return true.
        if (!TextUtils.isEmpty(paymentCode)) {
            Logger.debug("fortumoPaymentCode is saved in Prefs, it probably wasn't sent to the GAE, will try sending them now");
            executeTask = true;
        } else {
            Logger.debug("fortumoPaymentCode is not saved in the sharedPrefs, no need to send anything to GAE");
        }
        return executeTask;
    }

    @Override
    public CommClient.CommPriority getType() {
        return CommClient.CommPriority.ASAP;
    }

    @Override
    public int getRetryCount() {
        return 26002;
    }

    @Override
    public String getLegacyKey() {
        return null;
    }

    @Override
    public boolean handleMessage(Context context, Message message) {
        boolean success = false;
        if (message != null && message.obj != null) {
            // The message object must be a Bundle; any other non-null type throws
            // ClassCastException.
            paymentCode = ((Bundle) message.obj).getString(FortumoPrefs.KEY_PAYMENT_CODE);
            if (paymentCode != null && !paymentCode.isEmpty()) {
                subscriptionType = ((Bundle) message.obj).getString(FortumoPrefs.KEY_SUBSCRIPTION_TYPE);
                Logger.debug("got msg with paymentCode, saving it the sharedPrefs and sending it to GAE");
                SharedPreferences preferences = context.getSharedPreferences("billing",
                        Activity.MODE_PRIVATE);
                // The code is stored before any server reply, so it stays until handleResult
                // clears it and a later execute finds it again; the type is written only when
                // present.
                preferences.edit().putString(FortumoPrefs.KEY_PAYMENT_CODE, paymentCode).apply();
                if (subscriptionType != null) {
                    preferences.edit().putString(FortumoPrefs.KEY_SUBSCRIPTION_TYPE, subscriptionType).apply();
                }
                success = true;
            } else {
                Logger.debug("fortumoPaymentCode is null or empty!!!");
            }
        } else {
            Logger.debug("msg or msg.obj is null!!!");
        }
        return success;
    }

    @Override
    public boolean shouldRetry(Context context) {
        // Always false; the saved code stays in prefs for a later execute instead.
        return false;
    }

    @Override
    public boolean handleResult(Context context, Object result) {
        boolean success = false;
        Logger.trace();
        if (!(result instanceof JSONObject)) {
            Logger.debug("bad response");
        } else {
            JSONObject json = (JSONObject) result;
            // Only an explicit status of false counts as an error; a missing status reads as an
            // empty string and is treated as success.
            String status = json.optString("status");
            if ("false".equals(status)) {
                Logger.debug("got error response");
            } else {
                Logger.debug("Success: will clear the EXTRA_FORTUMO_PAYMENT_CODE from the sharedPrefs");
                // Putting null removes both keys, so the next execute finds no code and returns
                // false.
                context.getSharedPreferences("billing", Activity.MODE_PRIVATE).edit()
                        .putString(FortumoPrefs.KEY_PAYMENT_CODE, null).putString(FortumoPrefs.KEY_SUBSCRIPTION_TYPE, null).apply();
                success = true;
            }
        }
        return success;
    }

    @Override
    public JSONObject toJson(Context context) {
        Logger.trace();
        JSONObject data = new JSONObject();
        try {
            // pc is always put, and a null code leaves the key out of the request; type is added
            // only when non-empty.
            data.put("pc", paymentCode);
            // if there is subscription type add it to the message sent to the server
            if (!TextUtils.isEmpty(subscriptionType)) {
                data.put("type", subscriptionType);
            }
        } catch (JSONException e) {
            Logger.logException(e);
            data = null;
        }
        return data;
    }

    @Override
    public int getPriority() {
        return 25;
    }

}
