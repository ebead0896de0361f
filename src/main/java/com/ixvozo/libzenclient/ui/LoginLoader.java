/*
 * Runs a sign-in as a support Loader. onStartLoading hands a LoginCallback to
 * AccountService.authenticate. The callback parses the UA creation response and then starts a UA
 * request with the returned token. A report of any other kind is parsed as a ZEN response, and the
 * outcome is posted back as a LoginResult through setResult. The loader caches that result, so a
 * later start redelivers it instead of authenticating again, and onReset clears both the cache and
 * the in-flight flag.
 */
package com.ixvozo.libzenclient.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

import com.ixvozo.libzenclient.ReportBuilder;
import com.ixvozo.libzenclient.UaCommClient;
import com.ixvozo.libzenclient.ZenMessageHandler;
import com.ixvozo.libzenclient.auth.AuthResult;
import com.ixvozo.libzenclient.auth.AuthResult.AuthStatus;
import com.ixvozo.libzenclient.auth.StatusListener;
import com.ixvozo.libzenclient.c.AccountService;
import com.ixvozo.libzenclient.c.ResultHandler;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.services.ModuleManager;

/**
 * A class delegating the login operation
 * 
 */
public class LoginLoader extends Loader<LoginLoader.LoginResult> {

	private String loginName;
	private String password;
	private boolean keepSession;
	/**
	 * Cached outcome: while non-null, onStartLoading redelivers it and starts no new request.
	 */
	private LoginLoader.LoginResult result;
	/** True while an authentication started by onStartLoading has not yet produced a result. */
	private boolean loading;
	private Context appContext;
	private Bundle extras;
	private int mode;
	private final ReportBuilder session;
	private String tag;

	public LoginLoader(Context context, String name, String pass, int mode, boolean keepSession, Bundle extras, ReportBuilder session, String tag) {
		super(context);
		appContext = context.getApplicationContext();
		loginName = name;
		password = pass;
		this.mode = mode;
		this.keepSession = keepSession;
		this.extras = extras;
		this.session = session;
		this.tag = tag;
	}

	@Override
	protected void onStartLoading() {
		// The loading flag stops a second authenticate call while one is still pending, for
		// example when the loader is stopped and started again before the callback reports.
		if (result != null) {
			setResult(result);
		} else if (!loading) {
			loading = true;
			LoginCallback loginCallbackHandler = new LoginCallback(appContext, loginName, password, session, mode, keepSession, extras, this,
					tag);
			AccountService.authenticate(appContext, new ResultHandler(loginCallbackHandler), loginName, password, keepSession);
		}
	}

	@Override
	protected void onReset() {
		// clear any previous result data
		result = null;
		// Clearing the flag here lets the next start after a reset issue a fresh authenticate
		// call.
		loading = false;
		super.onReset();
	}

	/**
	 * Results arriving after a reset are dropped. A result arriving while stopped is still cached,
	 * and it is delivered by the next onStartLoading.
	 */
	public void setResult(LoginResult result) {
		if (!isReset()) {
			loading = false;
			this.result = result;
			if (isStarted()) {
				super.deliverResult(result);
			}
		}
	}

	/**
	 * Routed through setResult so that every delivery also updates the cache and the loading flag.
	 */
	@Override
	public void deliverResult(LoginResult data) {
		setResult(data);
	}

	public static class LoginCallback implements StatusListener {

		private int mode;
		private String loginName;
		private String uaId;
		private String uaHash;
		private String uaToken;
		private String zenId;
		private String adminToken;
		private String deviceToken;
		private String deviceId;
		private final String password;
		private boolean keepSession;
		private Context appContext;
		private LoginLoader loader;
		private Bundle extras;
		/**
		 * Shared by both parse methods. It keeps CONNECTION_ERROR when the response code is -1 or
		 * is not one of the mapped codes, so a 500 is reported as a connection error.
		 */
		private AuthStatus errorStatus = AuthResult.AuthStatus.CONNECTION_ERROR;
		private final ReportBuilder session;
		private String screenSource;

		public LoginCallback(Context context, String loginName, String password, ReportBuilder session, int mode, boolean keepSession, Bundle extras,
				LoginLoader loader, String tag) {
			appContext = context.getApplicationContext();
			this.loginName = loginName;
			this.password = password;
			this.session = session;
			this.mode = mode;
			this.keepSession = keepSession;
			this.extras = extras;
			this.loader = loader;
			this.screenSource = tag;
		}

		@Override
		public void reportStatus(AccountKind kind, int responseCode, String responseBody) {
			// A successful UA parse does not finish the login: it chains the UA request, and only
			// the other kind's report ends in success or error.
			if (kind == AccountKind.UA) {
				if (parseCreateUaResponse(responseCode, responseBody)) {
					// start the UA login request following the creation request
					UaCommClient.startUaRequest(appContext, new ZenMessageHandler(this), uaToken, keepSession, session, "loginFragment");
				} else {
					notifyError(errorStatus);
				}
			} else { // ZEN
				if (parseCreateZenResponse(responseCode, responseBody)) {
					notifySuccess();
				} else {
					notifyError(errorStatus);
				}
			}
		}

		@Override
		public void handleResult(AuthStatus result) {
			// intentionally empty
		}

		/**
		 * Returns true only for 200 or 201 with a body holding accountId, hash and token. 412 maps
		 * to VERIFICATION_ERROR, 401, 404 and 409 map to UNAUTHORIZED, and a missing key or bad
		 * JSON maps to DATA_ERROR.
		 */
		private boolean parseCreateUaResponse(int responseCode, String responseBody) {
			boolean result = false;
			if (responseCode == -1) {
				Logger.error("Failed sending create UA request");
			} else {
				Logger.info("create UA response code: " + responseCode);
				if (responseCode == 412) {
					errorStatus = AuthResult.AuthStatus.VERIFICATION_ERROR;
				} else if (responseCode == 401 || responseCode == 404 || responseCode == 409) {
					errorStatus = AuthResult.AuthStatus.UNAUTHORIZED;
				} else if (responseCode == 201 || responseCode == 200) {
					try {
						Logger.info("CREATE UA RESPONSE received");
						JSONObject jsonObject = new JSONObject(responseBody);
						uaId = jsonObject.getString("accountId");
						uaHash = jsonObject.getString("hash");
						// This token is what the chained UA request in reportStatus is started
						// with.
						uaToken = jsonObject.getString("token");
						result = true;
					} catch (Exception ex) {
						Logger.error("Error while trying to parse the UA LOGIN response");
						errorStatus = AuthResult.AuthStatus.DATA_ERROR;
					}
				}
			}
			return result;
		}

		/**
		 * Unlike the UA step, only 200 counts as success here, so a 201 returns false with the
		 * current errorStatus. 404 and 409 are not mapped to UNAUTHORIZED.
		 */
		private boolean parseCreateZenResponse(int responseCode, String responseBody) {
			boolean result = false;
			if (responseCode == -1) {
				Logger.error("Failed sending create UA request");
			} else {
				Logger.info("create ZEN response code: " + responseCode);
				if (responseCode == 401) {
					errorStatus = AuthResult.AuthStatus.UNAUTHORIZED;
				} else if (responseCode == 412) {
					errorStatus = AuthResult.AuthStatus.VERIFICATION_ERROR;
				} else if (responseCode == 200) {
					try {
						Logger.info("CREATE ZEN RESPONSE received");
						JSONObject jsonObject = new JSONObject(responseBody);
						zenId = jsonObject.getString("id");
						adminToken = jsonObject.getString("token");
						// take only the first device
						JSONArray devices = jsonObject.getJSONArray("devices");
						// An empty devices array makes this throw; the catch below then turns it
						// into DATA_ERROR.
						JSONObject firstDevice = devices.getJSONObject(0);
						deviceToken = firstDevice.getString("token");
						deviceId = firstDevice.getString("id");
						result = true;
					} catch (Exception ex) {
						Logger.error("Error while trying to parse the ZEN LOGIN response");
						errorStatus = AuthResult.AuthStatus.DATA_ERROR;
					}
				}
			}
			return result;
		}

		private void notifySuccess() {
			// loginName is stored under both login_name and ua_user_name. The caller's extras are
			// nested unchanged under extra_login_broadcast.
			Bundle extrasBundle = new Bundle();
			extrasBundle.putString("extra_joined", "false");
			extrasBundle.putString("zen_id", zenId);
			extrasBundle.putString("admin_token", adminToken);
			extrasBundle.putString("device_id", deviceId);
			extrasBundle.putString("device_token", deviceToken);
			extrasBundle.putString("login_name", loginName);
			extrasBundle.putString("ua_id", uaId);
			extrasBundle.putString("ua_hash", uaHash);
			extrasBundle.putString("ua_user_name", loginName);
			extrasBundle.putBundle("extra_login_broadcast", extras);

			postResult(true, AuthResult.AuthStatus.SUCCESS, extrasBundle);
			
			// Mode 0 is tracked as the create button, and any other mode as the login button.
			ModuleManager.INSTANCE.getFeatureModule().trackEvent("Login_screen",
					mode == 0 ? "MyAccout_create_button" : "MyAccout_login_button", "Success", 0);

		}

		private void notifyError(AuthStatus errorStatus) {
			postResult(false, errorStatus, null);
			ModuleManager.INSTANCE.getFeatureModule().trackEvent("Login_screen",
					mode == 0 ? "MyAccout_create_button" : "MyAccout_login_button", screenSource + "_Error", 0);
		}

		private void postResult(boolean success, AuthResult.AuthStatus errorStatus, Bundle extrasBundle) {
			// keepSession is passed as loginBroadcast, so the result carries the session flag
			// under that name.
			LoginResult result = new LoginResult(success, errorStatus, keepSession, extrasBundle);
			// Without a loader the result is built and discarded, but the tracking call in the
			// caller still runs.
			if (loader != null) {
				loader.setResult(result);
			}
		}
	}

	/**
	 * On success, error holds SUCCESS and extras holds the bundle from notifySuccess. On failure,
	 * extras is null.
	 */
	public static class LoginResult implements Serializable {
		public boolean success;
		public AuthStatus error;
		public Bundle extras;
		public boolean loginBroadcast;

		public LoginResult(boolean success, AuthStatus error, boolean loginBroadcast, Bundle extras) {
			this.success = success;
			this.error = error;
			this.loginBroadcast = loginBroadcast;
			this.extras = extras;
		}
	}
}
