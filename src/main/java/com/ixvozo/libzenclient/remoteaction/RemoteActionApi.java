/*
 * Sends three kinds of HTTP request to the Zen cloud for one account, device and application: a
 * GET that lists pending remote actions, a POST to "/start" that reports actions as begun, and a
 * POST to "/result" that reports an action as handled. Each method builds the resource path from
 * getBaseUrl plus the account, device and application ids, attaches Host, Accept and ZenAuth
 * headers, and runs the request through UrlConnectionHttpClient.execute. Each then maps the
 * outcome the same way: no response gives CONNECTION_ERROR, any code other than 200 gives
 * DEFAULT_ERROR, and 200 gives SUCCESS. The methods are static and keep no state; the worker
 * clients in this package call them.
 */
package com.ixvozo.libzenclient.remoteaction;

import android.content.Context;

import com.ixvozo.libzenclient.ZenGsonFactory;
import com.ixvozo.libzenclient.auth.AuthResult;
import com.ixvozo.libzenclient.pojo.RemoteInProgressAction;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.request.UrlConnectionHttpClient;

import java.io.IOException;
import java.io.Serializable;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.util.EntityUtils;

public class RemoteActionApi extends AuthResult {

	/***********************************************************************
	 * RemoteManagerfeature interaction:
	 **********************************************************************/
	/**
	 * Load remote actions. Used by RemoteGetActionsClient.
	 * 
	 * !!!!!!!!!!!!!!!!!!!!!!!!!!!! Must be called from worker thread!
	 * !!!!!!!!!!!!!!!!!!!!!!!!!!!!
	 */
	/* package */
	static Result fetchRemoteActions(Context context, String authToken,
			String accountId, String deviceId, String application) {

		// For accountId "a1", deviceId "d1" and application "app", this yields base +
		// "/action/zen/a1/device/d1/app/app"; the ids are appended as given, with no encoding.
		String wantedResource = getBaseUrl(context) + "/action/zen/"
				+ accountId + "/device/" + deviceId + "/app/" + application;
		// The token is wrapped in quotes, so token abc becomes ZenAuth token="abc".
		Header[] headers = new Header[] {
				new BasicHeader("Host", getHost(context)),
				new BasicHeader("Accept",
						"application/vnd.avg.zen-v1.2+json; charset=utf-8"),
				new BasicHeader("Authorization", String.format(
						"ZenAuth token=\"%s\"", authToken)) };

		// The last argument is a label for this call; a null return is handled below as a
		// connection error.
		HttpResponse httpResponse = UrlConnectionHttpClient.execute(context, wantedResource,
				UrlConnectionHttpClient.HttpMethod.GET, null, headers,
				"getAppRemoteActions");

		Result result = new Result();

		// Keeping "no response" apart from "server refused" lets callers tell a network failure
		// from a rejected request.
		if (httpResponse == null) {
			Logger.error("Failed getting remote actions");
			result.status = AuthStatus.CONNECTION_ERROR;
		} else {
			int responseCode = httpResponse.getStatusLine().getStatusCode();
			// Only exactly 200 counts; a 201 or 204 still ends as DEFAULT_ERROR with no body.
			if (responseCode != HttpStatus.SC_OK) {
				Logger.error("Failed getting remote actions. got response code: "
						+ responseCode);
				result.status = AuthStatus.DEFAULT_ERROR;
			} else {

				String data = null;
				try {
					// The body is decoded as UTF-8; a read failure returns at once with
					// CONNECTION_ERROR and body left unset.
					data = EntityUtils.toString(httpResponse.getEntity(),
							"UTF-8");
				} catch (IOException e) {
					Logger.error("Unsupported encoding exception throws for UTF-8 ");
					result.status = AuthStatus.CONNECTION_ERROR;
					return result;
				}

				result.status = AuthStatus.SUCCESS;
				// The body is set only together with SUCCESS, so callers must check status before
				// reading it.
				result.body = data;
			}
		}
		return result;
	}

	/**
	 * Send echo to the cloud. we've handled the remote action and now the cloud
	 * can remove this remote action.
	 * 
	 * !!!!!!!!!!!!!!!!!!!!!!!!!!!! Must be called from worker thread!
	 * !!!!!!!!!!!!!!!!!!!!!!!!!!!!
	 */
	/* package */static AuthStatus sendRemoteActionResult(Context context,
			String authToken, String accountId, String deviceId,
			String application, Serializable requestBody) {

		// Same path as the fetch, with "/result" appended.
		String wantedResource = getBaseUrl(context) + "/action/zen/"
				+ accountId + "/device/" + deviceId + "/app/" + application
				+ "/result";
		// The request is JSON, but only the response code is examined; the plain-text reply is
		// never read.
		Header[] headers = new Header[] {
				new BasicHeader("Host", getHost(context)),
				new BasicHeader("Content-Type",
						"application/vnd.avg.zen-v1.2+json; charset=utf-8"),
				new BasicHeader("Accept",
						"text/vnd.avg.zen-v1.2+plain; charset=utf-8"),
				new BasicHeader("Authorization", String.format(
						"ZenAuth token=\"%s\"", authToken)) };

		// A new Gson is built on each call to turn the Serializable payload into JSON.
		String requestBodyStr = ZenGsonFactory.buildGson().create()
				.toJson(requestBody);
		Logger.info("removeRemoteAction: " + requestBodyStr);

		StringEntity data = null;
		try {
			// If the charset is rejected, data stays null and the POST is still sent with a null
			// entity.
			data = new StringEntity(requestBodyStr, "UTF-8");
			Logger.info("removeRemoteAction data: " + data);
		} catch (java.nio.charset.UnsupportedCharsetException e) {
			Logger.error("Unsupported encoding exception throws for UTF-8 ");
		}

		HttpResponse httpResponse = UrlConnectionHttpClient.execute(context, wantedResource,
				UrlConnectionHttpClient.HttpMethod.POST, data, headers,
				"removeRemoteAction");

		AuthStatus status;

		// Same status mapping as fetchRemoteActions, but no body is returned.
		if (httpResponse == null) {
			Logger.error("Failed removeRemoteAction");
			status = AuthStatus.CONNECTION_ERROR;
		} else {
			int responseCode = httpResponse.getStatusLine().getStatusCode();
			if (responseCode != HttpStatus.SC_OK) {
				Logger.error("Failed removeRemoteAction. got response code: "
						+ responseCode);
				status = AuthStatus.DEFAULT_ERROR;
			} else {
				// SUCCESS
				Logger.info("removeRemoteAction success");
				status = AuthStatus.SUCCESS;
			}
		}

		return status;
	}

	/**
	 * Reports to the cloud that the remote action has actually started.
	 * 
	 * !!!!!!!!!!!!!!!!!!!!!!!!!!!! Must be called from worker thread!
	 * !!!!!!!!!!!!!!!!!!!!!!!!!!!!
	 */
	/* package */static AuthStatus reportRemoteActionInProgress(Context context,
			String authToken, String accountId, String deviceId,
			String application, RemoteInProgressAction data) {

		// Same path as the fetch, with "/start" appended.
		String wantedResource = getBaseUrl(context) + "/action/zen/"
				+ accountId + "/device/" + deviceId + "/app/" + application
				+ "/start";
		Header[] headers = new Header[] {
				new BasicHeader("Host", getHost(context)),
				new BasicHeader("Content-Type",
						"application/vnd.avg.zen-v1.2+json; charset=utf-8"),
				new BasicHeader("Accept",
						"text/vnd.avg.zen-v1.2+plain; charset=utf-8"),
				new BasicHeader("Authorization", String.format(
						"ZenAuth token=\"%s\"", authToken)) };

		// The RemoteInProgressAction carries the action names and, when present, one app report.
		String dataStr = ZenGsonFactory.buildGson().create().toJson(data);
		Logger.info("reportRemoteActionInProgress: " + dataStr);

		StringEntity dataEntity = null;
		try {
			dataEntity = new StringEntity(dataStr, "UTF-8");
			Logger.info("removeRemoteAction data: " + dataEntity);
		} catch (java.nio.charset.UnsupportedCharsetException e) {
			Logger.error("Unsupported encoding exception throws for UTF-8");
		}

		HttpResponse httpResponse = UrlConnectionHttpClient.execute(context, wantedResource,
				UrlConnectionHttpClient.HttpMethod.POST, dataEntity, headers,
				"reportRemoteActionInProgress");

		AuthStatus status;

		// Null response, non-200 and 200 map to CONNECTION_ERROR, DEFAULT_ERROR and SUCCESS as in
		// the other two calls.
		if (httpResponse == null) {
			Logger.error("Failed reportRemoteActionInProgress");
			status = AuthStatus.CONNECTION_ERROR;
		} else {
			int responseCode = httpResponse.getStatusLine().getStatusCode();
			if (responseCode != HttpStatus.SC_OK) {
				Logger.error("Failed reportRemoteActionInProgress. got response code: "
						+ responseCode);
				status = AuthStatus.DEFAULT_ERROR;
			} else {
				// SUCCESS
				Logger.info("reportRemoteActionInProgress success");
				status = AuthStatus.SUCCESS;
			}
		}

		return status;
	}
}
