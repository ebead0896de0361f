package com.ixvozo.libzenclient.auth;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;
import com.ixvozo.libzenclient.ReportBuilder;
import com.ixvozo.libzenclient.ZenClient;
import com.ixvozo.libzenclient.ZenGsonFactory;
import com.ixvozo.libzenclient.accountmanager.AccountDataStore;
import com.ixvozo.toolkit.ServiceMessenger;
import com.ixvozo.toolkit.log2.Logger;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

/**
 * The device's side of the ZEN (remote management) service: keeps the login data of an account
 * (with the app's system account, AccountDataStore) and talks to the ZEN server. The server's address is a setting (system property
 * "ixvozo.zen.server") that points at this machine; every call answers with the server's HTTP
 * status mapped to an AuthStatus.
 */
public class AuthResult {

    public enum AuthStatus {
        SUCCESS, CONNECTION_ERROR, DATA_ERROR, UNAUTHORIZED, VERIFICATION_ERROR, DEFAULT_ERROR
    }

    /** One answer of the server: its status and, on success, its body. */
    public static class Result {
        public AuthStatus status = AuthStatus.DEFAULT_ERROR;
        public String body;
    }

    /** The login data keys of an account. */
    static final String[] LOGIN_KEYS = {"zen_id", "admin_token", "device_id", "device_token", "login_name",
            "ua_id", "ua_hash", "ua_user_name", "joined_zen_id", "joined_login_name", "joined_device_id",
            "joined_device_token"};

    public static String getServerUrl() {
        return System.getProperty("ixvozo.zen.server", "http://localhost:8094/zen");
    }

    protected static String getBaseUrl(Context context) {
        return getServerUrl();
    }

    /** The server's host name (with its port), for the Host header. */
    protected static String getHost(Context context) {
        java.net.URI uri = java.net.URI.create(getServerUrl());
        return uri.getPort() == -1 ? uri.getHost() : uri.getHost() + ":" + uri.getPort();
    }

    // --- login data ---------------------------------------------------------------------------

    /** Stores the login data with the app's system account; null clears it. */
    public static void setLoginData(Context context, Bundle data) {
        for (String key : LOGIN_KEYS) {
            String value = data != null ? data.getString(key) : null;
            if (data == null || value != null) {
                AccountDataStore.putAccountData(context, key, value);
            }
        }
    }

    public static void setLoggedIn(Context context, boolean loggedIn) {
        ZenClient.setConnectedToZen(context, loggedIn);
        if (!loggedIn) {
            ZenClient.clearZenFlags(context);
        }
    }

    // --- reports through the ZEN feature (23000) ----------------------------------------------

    /** Has the ZEN feature send its reports now (command 23002). */
    public static void triggerReports(Context context, String trigger) {
        Bundle data = new Bundle();
        data.putString("extra_trigger", trigger);
        ServiceMessenger.sendMessage(context, 23000, 23002, data);
    }

    public static void notifyChange(Context context, String trigger) {
        triggerReports(context, trigger);
    }

    public static void report(Context context, String trigger) {
        triggerReports(context, trigger);
    }

    // --- server calls ---------------------------------------------------------------------------

    /** Logs the user account (token of a created account) in to ZEN, registering this device if asked. */
    public static HttpResponse uaRequest(Context context, String uaToken, boolean register, ReportBuilder reportBuilder, String trigger) {
        JSONObject body = new JSONObject();
        try {
            body.put("token", uaToken);
            body.put("register", register);
            body.put("trigger", trigger);
            if (reportBuilder != null) {
                body.put("applicationId", reportBuilder.getApplicationID());
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        return post("/ua/login", null, body.toString());
    }

    /** Accepts a ZEN invitation for this device (the join screen's code). */
    public static HttpResponse joinNetwork(Context context, String inviteCode) {
        JSONObject body = new JSONObject();
        try {
            body.put("code", inviteCode);
            body.put("deviceName", android.os.Build.MODEL);
        } catch (Exception e) {
            Logger.logException(e);
        }
        return post("/invitations/" + inviteCode + "/join", null, body.toString());
    }

    public static HttpResponse postReport(Context context, ReportBuilder reporter, String trigger, String appId) {
        return post("/devices/" + ZenClient.getDeviceId(context) + "/reports?trigger=" + trigger + "&app=" + appId,
                ZenClient.getAuthToken(context), reportJson(context, reporter));
    }

    public static AuthStatus sendReport(Context context, ReportBuilder reporter, String trigger) {
        return statusOf(postReport(context, reporter, trigger, reporter.getApplicationID()));
    }

    public static AuthStatus sendFeature(Context context, String trigger, ReportBuilder reporter) {
        return statusOf(post("/devices/" + ZenClient.getDeviceId(context) + "/alive?trigger=" + trigger,
                ZenClient.getAuthToken(context), reportJson(context, reporter)));
    }

    /** Registers this device's push token with ZEN. */
    public static AuthStatus register(Context context, String appId, String gcmToken) {
        JSONObject body = new JSONObject();
        try {
            body.put("applicationId", appId);
            body.put("gcmToken", gcmToken);
        } catch (Exception e) {
            Logger.logException(e);
        }
        return statusOf(post("/devices/" + ZenClient.getDeviceId(context) + "/confs", ZenClient.getAuthToken(context), body.toString()));
    }

    /** Removes this device from the account's network. */
    public static AuthStatus logout(Context context, String accountId) {
        return statusOf(post("/accounts/" + accountId + "/devices/" + ZenClient.getDeviceId(context) + "/logout",
                ZenClient.getAuthToken(context), "{}"));
    }

    private static String reportJson(Context context, ReportBuilder reporter) {
        Gson gson = ZenGsonFactory.buildGson().create();
        return gson.toJson(reporter != null ? reporter.prepareReports(context) : new Object[0]);
    }

    protected static HttpResponse post(String path, String token, String body) {
        try {
            HttpPost post = new HttpPost(getServerUrl() + path);
            if (token != null) {
                post.setHeader("Authorization", "Bearer " + token);
            }
            StringEntity entity = new StringEntity(body, "UTF-8");
            entity.setContentType("application/json");
            post.setEntity(entity);
            return new DefaultHttpClient().execute(post);
        } catch (Exception e) {
            Logger.logException(e);
            return null;
        }
    }

    static AuthStatus statusOf(HttpResponse response) {
        if (response == null) {
            return AuthStatus.CONNECTION_ERROR;
        }
        int code = response.getStatusLine().getStatusCode();
        if (code == 200 || code == 201 || code == 204) {
            return AuthStatus.SUCCESS;
        } else if (code == 401 || code == 403) {
            return AuthStatus.UNAUTHORIZED;
        } else if (code == 412) {
            return AuthStatus.VERIFICATION_ERROR;
        }
        return AuthStatus.DEFAULT_ERROR;
    }
}
