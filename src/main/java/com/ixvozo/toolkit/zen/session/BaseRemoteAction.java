package com.ixvozo.toolkit.zen.session;

import android.content.Context;
import android.os.Bundle;

import com.ixvozo.libzenclient.auth.AuthResult;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.zen.ReportBuilder;

import org.apache.http.HttpResponse;
import org.json.JSONObject;

/**
 * The ZEN service under the names the toolkit's ZEN code uses: the login data, the user-account
 * login, the reports, and the server's answers (LoginError, ActionResponse). It is AuthResult.
 */
public class BaseRemoteAction extends AuthResult {

    public enum LoginError {
        SUCCESS, CONNECTION_ERROR, DATA_ERROR, UNAUTHORIZED, VERIFICATION_ERROR, DEFAULT_ERROR
    }

    /** One answer of the server: its status and, on success, its body. */
    public static class ActionResponse {
        public LoginError status = LoginError.DEFAULT_ERROR;
        public String body;
    }

    public static void setSessionData(Context context, Bundle data) {
        setLoginData(context, data);
    }

    public static void reportEvent(Context context, String trigger) {
        triggerReports(context, trigger);
    }

    /** The user-account login of AuthResult.uaRequest, for the toolkit's report builder. */
    public static HttpResponse sendRequest(Context context, String uaToken, boolean register, ReportBuilder reportBuilder, String trigger) {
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
}
