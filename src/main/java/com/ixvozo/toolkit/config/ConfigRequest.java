/*
 * Builds and handles the module request that fetches remote configuration. handleMessage must run
 * first to store the client versions, request id and protocol version taken from a Bundle.
 * buildRequest then fills request info, hashes it, and sends the versions only under protocol 2
 * when that hash equals the stored id. handleResponse forwards a successful JSON answer, tagged
 * with the same hash, through AnalyticsBridge under 39001, while onError reports 39002.
 */
package com.ixvozo.toolkit.config;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.ixvozo.toolkit.AnalyticsBridge;
import com.ixvozo.toolkit.comm.Module;
import com.ixvozo.toolkit.comm.RequestInfo;
import com.ixvozo.toolkit.comm.types.RequestPriority;
import com.ixvozo.toolkit.logging.Logger;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigRequest extends Module {
    private HashMap<String, Integer> clientVersions;
    private String requestId;
    private int protocolVersion;
    private String requestHash;

    @Override
    public int getModuleId() {
        return 39000;
    }

    @Override
    public boolean isDue(Context c) {
        return false;
    }

    @Override
    public boolean buildRequest(Context c, JSONArray arr) {
        boolean res = false;

        JSONObject info = new JSONObject();
        if(!RequestInfo.fill(c, info))
            return res;

        try {
            JSONObject pl = new JSONObject();

            // The hash of the filled info is kept in requestHash so handleResponse can tag the
            // returned config with it.
            String digest = org.apache.commons.codec.digest.DigestUtils.md5Hex(info.toString().getBytes());
            requestHash = digest;
            // The stored request id is the hash recorded when a config was last saved, so cver
            // goes out only if the request info hashes the same as then. Otherwise only pver is
            // sent.
            if (protocolVersion == 2 && requestHash.equals(requestId))
                pl.put("cver", new JSONObject(clientVersions));
            pl.put("pver", 2);

            res = true;
            this.request = pl;
            this.info = info;
        } catch (JSONException e) {
            Logger.error(e);
        }

        return res;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean handleMessage(Context c, Message m) {
        boolean res = false;

        Bundle b = (Bundle)m.obj;
        String newRequestId = b.getString("lreq");
        int pver = b.getInt("lpvr", -1);
        HashMap<String, Integer> versions = (HashMap<String, Integer>) b.getSerializable("__SAD");

        // All three values must be present; otherwise the earlier state is kept and false is
        // returned.
        if (    (versions != null && newRequestId != null && pver != -1)){

            clientVersions = versions;
            this.requestId = newRequestId;
            protocolVersion = pver;
            res = true;
        }

        return res;
    }

    @Override
    public boolean isEnabled(Context c) {
        return false;
    }

    @Override
    public boolean shouldRetry(Context c) {
        return false;
    }

    @Override
    public int getRequestCode() {
        return 22;
    }

    @Override
    public RequestPriority getPriority() {
        return RequestPriority.ASAP;
    }

    @Override
    public void onError(Context c) {
        AnalyticsBridge.send(c, 39000, 39002, null);

    }

    @Override
    public String getUrl() {
        return null;
    }

    @Override
    public boolean handleResponse(Context c, Object response) {
        boolean res = false;

        if (response instanceof JSONObject) {
            JSONObject json = (JSONObject) response;
            // An ERROR status counts as handled only when retry is false or absent; a true retry
            // flag makes this return false.
            if ( "ERROR".equals(json.optString("status")) ) {
                // should we retry?
                if (!json.optBoolean("retry")) {
                    res = true;
                }
            } else {
                Bundle payload = new Bundle();
                payload.putString("lreq", requestHash);
                payload.putString("conf", json.toString());

                AnalyticsBridge.send(c, 39000, 39001, payload);

                res = true;
            }
        }

        return res;
    }
}
