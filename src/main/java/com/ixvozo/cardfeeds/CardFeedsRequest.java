/*
 * One-shot module, never recurring or retried, that requests cards and feeds. prepareRequest sets
 * requestInfo from the common parameters and builds a body carrying the stored cards version.
 * handleResponse stores the returned version and forwards non-empty cards and feeds arrays to
 * feature 43000 as message 43001, where CardFeedsHandler saves them.
 */
package com.ixvozo.cardfeeds;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.ixvozo.toolkit.AnalyticsBridge;
import com.ixvozo.toolkit.comm.Module;
import com.ixvozo.toolkit.comm.RequestParams;
import com.ixvozo.toolkit.comm.priority.RequestPriority;
import com.ixvozo.toolkit.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CardFeedsRequest extends Module {

	@Override
	public RequestPriority getPriority() {
		return RequestPriority.ASAP;
	}

	@Override
	public int getRequestType() {
		return 26;
	}

	@Override
	public String getServerUrl() {
		return null;
	}

	@Override
	public int getMessageId() {
		return 43002;
	}

	@Override
	public boolean isEnabled(Context context) {
		return true;
	}

	@Override
	public boolean handleMessage(Context context, Message msg) {
		return true;
	}

	@Override
	public boolean prepareRequest(Context context, JSONArray responseArr) {
		Logger.log(": starting to make request");

		boolean bSuccess = false;
		JSONObject tParams = new JSONObject();
		// If filling fails, no body is built and false is returned.
		bSuccess = RequestParams.fill(context, tParams, true, true, true, false, false, false, true);

		if (bSuccess) {
			try {

				JSONObject tBody = new JSONObject();

				// The body holds only the current cards version, which is 1 before any has been
				// saved.
				tBody.put(CardFeedsPrefs.versionKey, CardFeedsPrefs.getCardsVersion(context));
				this.requestInfo = tParams;
				this.request = tBody;

			} catch (Exception ex) {
				// not sending the message
				bSuccess = false;
				Logger.error(ex);
			}
		}
		return bSuccess;
	}

	@Override
	public boolean handleResponse(Context context, Object oResponse) {

		boolean ok = false;
		if (oResponse instanceof JSONObject) {
			JSONObject tObjResponse = ((JSONObject) oResponse);
			ok = true;
			// A false or missing status is only logged; processing continues and ok stays true.
			boolean jsonStatus = tObjResponse.optBoolean("status", false);
			if (!jsonStatus) {
				Logger.error("operation failed with bad response from server");
			}

			JSONObject response = (JSONObject) oResponse;
			try {

				int custVersion = response.getInt(CardFeedsPrefs.versionKey);
				// The version is saved before the arrays are checked, so it is kept even when an
				// empty array then makes the method return false.
				CardFeedsPrefs.saveCardsVersion(context, custVersion);
				JSONArray cards = response.getJSONArray(CardFeedsStore.cardsKey);
				JSONArray feeds = response.getJSONArray(CardFeedsStore.feedsKey);

				if (cards.length() < 1 || feeds.length() < 1) {
					return false;
				}

				
				Bundle bundle = new Bundle();
				bundle.putString("feeds", feeds.toString());
				bundle.putString("cards", cards.toString());

				AnalyticsBridge.sendMessage(context, 43000, 43001, bundle);
			} catch (JSONException e) {

				// A missing or mistyped key ends up here, and the method still returns true.
				e.printStackTrace();
			}

		} else {
			Logger.error("response from server is not JSONObject!");
		}

		return ok;
	}

	@Override
	public void onCallFinishedNoChange(Context context) {
		super.onCallFinishedNoChange(context);
		Logger.log(getClass() + ": callFinishedNoChange");
	}

	@Override
	public boolean isRecurring(Context context) {
		return false;
	}

	@Override
	public boolean shouldRetry(Context context) {
		return false;
	}

}
