package com.ixvozo.toolkit.license;

import android.content.Context;

import com.ixvozo.toolkit.log2.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * Asks the licence server (the address stored as the licence server name) for the device's
 * current licence. A refused or failed request throws LicenseFetchException; an answer gives the
 * licence key (newLicense), its signed extra data (exception, applied as the licence extra) and
 * the whole answer (responseData).
 */
public class LicenseFetcher {

	public static class LicenseFetchException extends Exception {
		/** True for an answer the server gives on purpose (a refusal), false for a fault. */
		public final boolean expected;

		LicenseFetchException(String message, boolean expected) {
			super(message);
			this.expected = expected;
		}
	}

	public String newLicense;
	public String exception;
	public JSONObject responseData;

	private final String deviceId;
	private final Runnable successCallback;
	private final Runnable failureCallback;
	private final List<LicenseParamSource> params;
	private final DeviceIdProvider storage;
	private String checkResult;

	public LicenseFetcher(Context context, String deviceId, Runnable successCallback, Runnable failureCallback,
			List<LicenseParamSource> params) {
		this.deviceId = deviceId;
		this.successCallback = successCallback;
		this.failureCallback = failureCallback;
		this.params = params;
		this.storage = new DeviceIdProvider(context);
	}

	public void setCheckResult(String checkResult) {
		this.checkResult = checkResult;
	}

	public void fetch(Context context, License current) throws LicenseFetchException {
		try {
			JSONObject request = new JSONObject();
			request.put("uid", deviceId);
			request.put("key", storage.getLicenseKey());
			request.put("vid", storage.getVendorId());
			if (current != null) {
				request.put("type", current.licenseType.name());
			}
			if (checkResult != null) {
				request.put("chk", checkResult);
			}
			for (LicenseParamSource source : params) {
				for (Map.Entry<String, String> entry : source.getParams().entrySet()) {
					request.put(entry.getKey(), entry.getValue());
				}
			}
			JSONObject answer = post(storage.getLicenseServerName(), request);
			responseData = answer;
			newLicense = answer.optString("license", null);
			exception = answer.optString("extra", null);
		} catch (LicenseFetchException e) {
			runCallback(failureCallback);
			throw e;
		} catch (Exception e) {
			runCallback(failureCallback);
			throw new LicenseFetchException(e.toString(), false);
		}
		runCallback(successCallback);
	}

	private static JSONObject post(String server, JSONObject request) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(server).openConnection();
		try {
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(15000);
			connection.setRequestProperty("Content-Type", "application/json");
			OutputStream out = connection.getOutputStream();
			out.write(request.toString().getBytes("UTF-8"));
			out.close();
			int code = connection.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				Logger.log("licence server answered " + code);
				throw new LicenseFetchException("licence server answered " + code, code == HttpURLConnection.HTTP_FORBIDDEN);
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				body.write(buffer, 0, n);
			}
			in.close();
			try {
				return new JSONObject(body.toString("UTF-8"));
			} catch (JSONException e) {
				throw new LicenseFetchException("bad licence answer", false);
			}
		} finally {
			connection.disconnect();
		}
	}

	private static void runCallback(Runnable callback) {
		if (callback != null) {
			callback.run();
		}
	}
}
