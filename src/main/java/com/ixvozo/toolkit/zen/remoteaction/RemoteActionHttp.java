/*
 * Holds the HTTP calls of the remote-action exchange: one GET that fetches pending actions, and
 * two POSTs that report an action as started or finished. Each builds a URL under
 * /action/zen/{account}/device/{device}/app/{app} and sends Host, versioned media-type and ZenAuth
 * token headers through HttpClientHelper.sendRequest. Each maps the outcome to LoginError: a null
 * response gives CONNECTION_ERROR, status 200 gives SUCCESS, and any other code gives
 * DEFAULT_ERROR.
 */
package com.ixvozo.toolkit.zen.remoteaction;

import android.content.Context;

import com.ixvozo.toolkit.comm.HttpClientHelper;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.zen.GsonFactory;
import com.ixvozo.toolkit.zen.pojo.RemoteInProgressAction;
import com.ixvozo.toolkit.zen.session.BaseRemoteAction;

import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.util.EntityUtils;

public class RemoteActionHttp extends BaseRemoteAction {

	/**
	 * Returns an ActionResponse whose body is set only when the status is 200 and the entity could
	 * be read; in every other case the body stays null.
	 */
	static ActionResponse fetchRemoteActions(Context ctx, String authToken, String accountId, String deviceId,
			String reportBuilderID) {
		String resBody = null;
		ActionResponse resp = new ActionResponse();
		// With account "a1", device "d1" and app "r1", this gives the base URL followed by
		// /action/zen/a1/device/d1/app/r1; the IDs are concatenated without escaping.
		final String url = getBaseUrl(ctx) + "/action/zen/" + accountId + "/device/" + deviceId + "/app/"
				+ reportBuilderID;
		final Header[] headers = new Header[] { new BasicHeader("Host", getHost(ctx)),
				new BasicHeader("Accept", "application/vnd.avg.zen-v1.2+json; charset=utf-8"),
				new BasicHeader("Authorization", String.format("ZenAuth token=\"%s\"", authToken)) };

		HttpResponse httpRes = HttpClientHelper.sendRequest(ctx, url, HttpMethod.GET, null, headers,
				"getAppRemoteActions");
		// A null response is mapped to CONNECTION_ERROR without reading any status line.
		if (httpRes == null) {
			Logger.error("Failed getting remote actions");
			resp.status = LoginError.CONNECTION_ERROR;
		} else {

			int responseCode = httpRes.getStatusLine().getStatusCode();
			if (responseCode == HttpStatus.SC_OK) {
				try {
					// If reading fails, body stays null and status is CONNECTION_ERROR.
					resBody = EntityUtils.toString(httpRes.getEntity(), "UTF-8");
					resp.status = LoginError.SUCCESS;

				} catch (IOException e) {
					Logger.error("Unsupported encoding exception throws for UTF-8 ");
					resp.status = LoginError.CONNECTION_ERROR;
				}
				// This is assigned after the try, so a failed read leaves body null rather than
				// holding partial text.
				resp.body = resBody;

			} else {
				Logger.error("Failed getting remote actions. got response code: " + responseCode);
				resp.status = LoginError.DEFAULT_ERROR;
			}

		}
		return resp;
	}
	
	
	/**
	 * Posts the RemoteInProgressAction as JSON to the app URL with /start appended; the reply body
	 * is not read, only its status code.
	 */
	static LoginError reportActionInProgress(Context ctx, String authToken, String accountId, String deviceId,
			String reportBuilderID, RemoteInProgressAction request) {
		LoginError ret;
		
		final String url = getBaseUrl(ctx) + "/action/zen/" + accountId + "/device/" + deviceId + "/app/"
				+ reportBuilderID + "/start";
		final Header[] headers = new Header[] { new BasicHeader("Host", getHost(ctx)),
				new BasicHeader("Content-Type", "application/vnd.avg.zen-v1.2+json; charset=utf-8"),
				new BasicHeader("Accept", "text/vnd.avg.zen-v1.2+plain; charset=utf-8"),
				new BasicHeader("Authorization", String.format("ZenAuth token=\"%s\"", authToken)) };
		
		// Serializes with the Gson setup from GsonFactory before wrapping the text in a UTF-8
		// entity.
		String reqBodyTxt = GsonFactory.createGson().create().toJson(request);
		StringEntity reqBodyEntity = null;
		try {
			reqBodyEntity = new StringEntity(reqBodyTxt, "UTF-8");
		} catch (java.nio.charset.UnsupportedCharsetException e) {
			Logger.error("Unsupported encoding exception throws for UTF-8");
		}
		
		HttpResponse httpRes = HttpClientHelper.sendRequest(ctx, url, HttpMethod.POST, reqBodyEntity, headers,
				"reportRemoteActionInProgress");
		if (httpRes == null) {
			Logger.error("Failed reportRemoteActionInProgress");
			ret = LoginError.CONNECTION_ERROR;
		} else {

			int responseCode = httpRes.getStatusLine().getStatusCode();
			if (responseCode == HttpStatus.SC_OK) {
				ret = LoginError.SUCCESS;

			} else {
				Logger.error("Failed reportRemoteActionInProgress. got response code: " + responseCode);
				ret = LoginError.DEFAULT_ERROR;
			}

		}
		return ret;
	}
	
	/**
	 * Same request shape as reportActionInProgress, but it posts the serialized report to /result,
	 * and its log messages and request name use removeRemoteAction.
	 */
	static LoginError reportActionResult(Context ctx, String authToken, String accountId, String deviceId,
			String reportBuilderID, Serializable report) {
		LoginError ret;
		final String url = getBaseUrl(ctx) + "/action/zen/" + accountId + "/device/" + deviceId + "/app/"
				+ reportBuilderID + "/result";
		final Header[] headers = new Header[] { new BasicHeader("Host", getHost(ctx)),
				new BasicHeader("Content-Type", "application/vnd.avg.zen-v1.2+json; charset=utf-8"),
				new BasicHeader("Accept", "text/vnd.avg.zen-v1.2+plain; charset=utf-8"),
				new BasicHeader("Authorization", String.format("ZenAuth token=\"%s\"", authToken)) };
		
		String reqBodyTxt = GsonFactory.createGson().create().toJson(report);
		StringEntity reqBodyEntity = null;
		try {
			reqBodyEntity = new StringEntity(reqBodyTxt, "UTF-8");
		} catch (java.nio.charset.UnsupportedCharsetException e) {
			Logger.error("Unsupported encoding exception throws for UTF-8 ");
		}
		
		HttpResponse httpRes = HttpClientHelper.sendRequest(ctx, url, HttpMethod.POST, reqBodyEntity, headers,
				"removeRemoteAction");
		if (httpRes == null) {
			Logger.error("Failed removeRemoteAction");
			ret = LoginError.CONNECTION_ERROR;
		} else {

			int responseCode = httpRes.getStatusLine().getStatusCode();
			if (responseCode == HttpStatus.SC_OK) {
				ret = LoginError.SUCCESS;

			} else {
				Logger.error("Failed removeRemoteAction. got response code: " + responseCode);
				ret = LoginError.DEFAULT_ERROR;
			}

		}
		return ret;
	}
}
