/*
 * Runs the account request in the background of a support Loader and keeps its single LoginResult.
 * onStartLoading either sends it again from the cache or sends a new UA request, whose listener is
 * a LoginCallback. The callback runs two stages: a UA response with a token leads to a ZEN
 * registration request, and a valid ZEN response builds the success bundle. Each failure maps an
 * HTTP status to a LoginError. Both paths return to the loader through deliverResult, which caches
 * the result and forwards it only while the loader is started.
 */
package com.ixvozo.ui.general.components;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import java.io.Serializable;
import java.net.HttpURLConnection;

import org.json.JSONArray;
import org.json.JSONObject;

import com.ixvozo.toolkit.account.UaRequestSender;
import com.ixvozo.toolkit.account.UaResponseHandler;
import com.ixvozo.toolkit.analytics.AnalyticsHelper;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.zen.ReportBuilder;
import com.ixvozo.toolkit.zen.ReportHandler;
import com.ixvozo.toolkit.zen.UaRegisterTask;
import com.ixvozo.toolkit.zen.session.BaseRemoteAction.LoginError;
import com.ixvozo.toolkit.zen.session.RemoteActionListener;
import com.ixvozo.toolkit.zen.session.RemoteActionListener.ServiceType;

public class LoginLoader extends Loader<LoginLoader.LoginResult>{
    
    private Context appContext;
    private String email;
    private String password;
    private Bundle loginBroadcastExtra;
    /**
     * The cached result lets a restarted loader, for example after rotation, deliver again without
     * sending a second request.
     */
    private LoginResult result;
    private int position;
    private boolean signup;
    private ReportBuilder reportBuilder;
    private String analyticsLabel;

    public LoginLoader (Context context, String email, String password, int position, boolean signup, Bundle loginBroadcastExtra, ReportBuilder reportBuilder, String analyticsLabel) {
        super(context);
        appContext = context.getApplicationContext();
        this.email = email;
        this.password = password;
        this.position = position;
        this.signup = signup;
        this.loginBroadcastExtra = loginBroadcastExtra;
        this.reportBuilder = reportBuilder;
        this.analyticsLabel = analyticsLabel;
    }
    
    @Override
    public void deliverResult(LoginResult data) {
        // A result that arrives after reset is dropped and not cached.
        if (isReset()) {
            return;
        }

        result = data;

        // When the loader is stopped, the result is only cached. onStartLoading delivers it later.
        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    @Override
    protected void onStartLoading() {
        // A cached result is delivered again instead of repeating the network request.
        if (result != null) {
            deliverResult(result);
        }
        else {
            LoginCallback callback = new LoginCallback(appContext, email, password, reportBuilder, position, signup, loginBroadcastExtra, this, analyticsLabel);
            UaRequestSender.send(appContext, new UaResponseHandler(callback), email, password, signup);
        }
    }
    
    @Override
    protected void onReset() {
        // Clearing the cache means the next start sends a fresh request.
        result = null;
        super.onReset();
    }
    
    /**
     * Handles both stages through onResponseError. The errorType field carries the reason from the
     * parse methods to notifyError.
     */
    public static class LoginCallback implements RemoteActionListener {
        private final ReportBuilder reportBuilder;
        private Context appContext;
        private String loginName;
        private final String password;
        /**
         * Stays CONNECTION_ERROR when the code is -1 or a status the parsers do not map. For
         * example, a UA reply of 500 is reported as a connection error.
         */
        private LoginError errorType = LoginError.CONNECTION_ERROR;
        private LoginLoader loader;
    
        private Bundle loginBroadcastExtra;
        private int position;
        private boolean signup;
        private String uaAccountId, uaHash, uaToken;
    
        private String zenId, deviceId, deviceToken, adminToken;
        private String analyticsLabel;
    
        public LoginCallback(Context context, String loginName, String password, ReportBuilder reportBuilder, int position, boolean signup,
                Bundle onLoginBroadcastExtra, LoginLoader loader, String analyticsLabel) {
            this.appContext = context.getApplicationContext();
            this.loginName = loginName;
            this.password = password;
            this.reportBuilder = reportBuilder;
            this.position = position;
            this.signup = signup;
            this.loginBroadcastExtra = onLoginBroadcastExtra;
            this.loader = loader;
            this.analyticsLabel = analyticsLabel;
        }
    
        private void notifySuccess() {
            Bundle tempBundle = new Bundle();
            // The login name is stored under two keys, "login_name" and "ua_user_name".
            tempBundle.putString("extra_joined", "false");
            tempBundle.putString("zen_id", zenId);
            tempBundle.putString("admin_token", adminToken);
            tempBundle.putString("device_id", deviceId);
            tempBundle.putString("device_token", deviceToken);
            tempBundle.putString("login_name", loginName);
            tempBundle.putString("ua_id", uaAccountId);
            tempBundle.putString("ua_hash", uaHash);
            tempBundle.putString("ua_user_name", loginName);
            tempBundle.putBundle("extra_login_broadcast", loginBroadcastExtra);
            deliverResult(true, LoginError.SUCCESS, tempBundle);

            AnalyticsHelper.trackEvent(appContext, "Login_screen", position == 0 ? "MyAccout_create_button" : "MyAccout_login_button", "Success", 0);

        }

        /**
         * Wraps the outcome with the signup flag so the fragment can choose the right message.
         * Nothing is sent if no loader was given.
         */
        private void deliverResult(boolean success, LoginError error, Bundle data) {
            LoginResult result = new LoginResult(success, error, signup, data);
            if (loader != null) {
                loader.deliverResult(result);
            }
        }

        /**
         * Maps the UA status: 412 becomes VERIFICATION_ERROR, and 401, 404 and 409 become
         * UNAUTHORIZED. 200 and 201 are parsed for the account id, hash and token. It returns true
         * only when all three are read.
         */
        private boolean parseUaResponse(final int responseCode, final String response) {
            boolean res;
            res = false;
    
            if (responseCode == -1) {
                Logger.error("Failed sending create UA request");
            } else {
                Logger.debug("create UA response code: " + responseCode);
                if (responseCode == HttpURLConnection.HTTP_PRECON_FAILED) {
                    errorType = LoginError.VERIFICATION_ERROR;
                } else if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED || responseCode == HttpURLConnection.HTTP_NOT_FOUND
                        || responseCode == HttpURLConnection.HTTP_CONFLICT) {
                    errorType = LoginError.UNAUTHORIZED;
                } else if (responseCode == HttpURLConnection.HTTP_CREATED || responseCode == HttpURLConnection.HTTP_OK) {
                    JSONObject json;
                    try {
                        Logger.debug("CREATE UA RESPONSE received");
                        json = new JSONObject(response);
                        uaAccountId = json.getString("accountId");
                        uaHash = json.getString("hash");
                        uaToken = json.getString("token");
                        res = true;
                    } catch (Exception e) {
                        Logger.error("Error while trying to parse the UA LOGIN response");
                        errorType = LoginError.DATA_ERROR;
                    }
                }
            }
            return res;
        }
    
        private void notifyError(LoginError error) {
            deliverResult(false, error, null);
            // The event label is the analytics label plus "_Error", so "Tap" gives "Tap_Error".
            AnalyticsHelper.trackEvent(appContext, "Login_screen", position == 0 ? "MyAccout_create_button" : "MyAccout_login_button", analyticsLabel + "_Error", 0);
        }
    
        /**
         * Maps the ZEN status: 401 becomes UNAUTHORIZED and 412 becomes VERIFICATION_ERROR. Only
         * 200 is parsed for the ids and tokens.
         */
        private boolean parseZenResponse(final int responseCode, final String response) {
            boolean res;
            res = false;
            if (responseCode == -1) {
                Logger.error("Failed sending create UA request");
            } else {
                Logger.debug("create ZEN response code: " + responseCode);
                if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    errorType = LoginError.UNAUTHORIZED;
                } else if (responseCode == HttpURLConnection.HTTP_PRECON_FAILED) {
                    errorType = LoginError.VERIFICATION_ERROR;
                } else if (responseCode == HttpURLConnection.HTTP_OK) {
                    JSONObject json;
                    try {
                        Logger.debug("CREATE ZEN RESPONSE received");
                        json = new JSONObject(response);
                        zenId = json.getString("id");
                        adminToken = json.getString("token");
                        JSONArray devicesArray = json.getJSONArray("devices");
                        // Only the first device is used. An empty "devices" array throws and is
                        // reported as DATA_ERROR.
                        JSONObject deviceObject = devicesArray.getJSONObject(0);
                        deviceToken = deviceObject.getString("token");
                        deviceId = deviceObject.getString("id");
    
                        res = true;
                    } catch (Exception e) {
                        Logger.error("Error while trying to parse the ZEN LOGIN response");
                        errorType = LoginError.DATA_ERROR;
                    }
                }
            }
            return res;
        }

        @Override
        public void onResponseError(ServiceType serviceType, int responseCode, String errorMsg) {
            // A successful UA stage sends the ZEN request with the UA token and this callback as
            // the listener, so its reply comes back here. Any other service type is treated as the
            // ZEN stage.
            if (serviceType == ServiceType.UA) {
                if (parseUaResponse(responseCode, errorMsg)) {
                    UaRegisterTask.sendUaRequest(appContext, new ReportHandler(this), uaToken, signup, reportBuilder, "loginFragment");
                } else {
                    notifyError(errorType);
                }
            } else {
                if (parseZenResponse(responseCode, errorMsg)) {
                    notifySuccess();
                } else {
                    notifyError(errorType);
                }
            }
        }

        @Override
        public void onStatus(LoginError status) {

        }
    }
    
    /**
     * Carries the outcome, the error kind, the signup flag and the success bundle (null on
     * failure) from the callback to onLoadFinished.
     */
    public static class LoginResult implements Serializable {
        public Bundle data;
        public boolean success;
        public boolean signup;
        public LoginError error;
        
        public LoginResult(boolean success, LoginError error, boolean signup, Bundle data) {
            this.success = success;
            this.error = error;
            this.signup = signup;
            this.data = data;
        }
    }
}
