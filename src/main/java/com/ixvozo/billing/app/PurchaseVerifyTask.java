/*
 * Sends a purchase's details to the server as a verification request through the Module framework.
 * setBundleFromMessage must run first, because buildJsonBody reads the stored Bundle to fill the
 * inherited jsonBody with six fields. isOkResponse then accepts only a reply whose text is OK. The
 * request goes out at ASAP priority, without login and without retries.
 */
package com.ixvozo.billing.app;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.ixvozo.toolkit.comm.Module;
import com.ixvozo.toolkit.comm.request.RequestPriority;
import com.ixvozo.toolkit.logger.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Verifies client's Google purchase on the server.
 */
public class PurchaseVerifyTask extends Module {

    /**
     * Set by setBundleFromMessage and read by buildJsonBody; it stays null until a message whose
     * obj is a Bundle arrives.
     */
    private Bundle bundle;

    @Override
    public boolean setBundleFromMessage(Context context, Message message) {
        bundle = (Bundle) message.obj;
        return bundle != null;
    }

    @Override
    public boolean isOkResponse(Context context, Object result) {
        Logger.log("result: " + result);

        // String.valueOf turns a null result into the text null, which fails; trimming lets a
        // reply padded with spaces or a newline pass, while the case-sensitive comparison rejects
        // lowercase ok.
        return String.valueOf(result).trim().equals("OK");
    }

    @Override
    public boolean buildJsonBody(Context context, JSONArray optionalJsonArray) {
        String uMail = bundle.getString("uMail");
        String plId = bundle.getString("plId");
        String pkg = bundle.getString("pkg");
        String sid = bundle.getString("sid");
        String tkn = bundle.getString("tkn");
        Long ts = bundle.getLong("ts");
        JSONObject jsonObject = null;

        try {
            jsonObject = new JSONObject();
            jsonObject.put("uMail", uMail);
            jsonObject.put("plId", plId);
            jsonObject.put("pkg", pkg);
            jsonObject.put("sid", sid);
            jsonObject.put("tkn", tkn);
            jsonObject.put("ts", ts);
            jsonBody = jsonObject;
        } catch (JSONException e) {
            Logger.error(e);
        }
        return jsonObject != null;
    }

    @Override
    public int getRequestId() {
        return 26003;
    }

    @Override
    public String getPath() {
        return null;
    }

    @Override
    public RequestPriority getPriority() {
        return RequestPriority.ASAP;
    }

    @Override
    public boolean shouldRetry(Context context) {
        return false;
    }

    @Override
    public int getRetryCount() {
        return 27 ;
    }

    @Override
    public boolean requiresLogin(Context context) {
        return false;
    }
}
