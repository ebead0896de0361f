/*
 * Toolkit request task that syncs feeds and cards with the server, sending only the stored version
 * under "cver". handleResult reads the version, cards and feeds from the response and saves the
 * version. When both arrays are non-empty, it sends them to the feed module (id 43000) as command
 * 43001, where FeedModule stores them. It returns true only on that path; a response that is not a
 * JSON object, lacks one of the keys or has an empty array returns false.
 */
package com.ixvozo.feed.cards;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.ixvozo.toolkit.ServiceMessenger;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.request.BaseTask;
import com.ixvozo.toolkit.request.CommClientType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedSyncClient extends BaseTask {

	public FeedSyncClient() { }

	@Override
	public boolean canRun(Context context) {
		return true;
	}

	@Override
	public CommClientType.CommPriority getType() {
		return CommClientType.CommPriority.ASAP;
	}
	
	@Override
	public int getRetryCount() {
		return 43002;
	}
	
	@Override
	public void prepare(Context context) {
		super.prepare(context);
		Logger.log(getClass().toString() + ": callFinishedNoChange");
	}
	
	@Override
	public boolean execute(Context context) {
		return false;
	}

	@Override
	public boolean shouldRetry(Context context) {
		return false;
	}

	@Override
	public JSONObject toJson(Context context) {
		JSONObject json = new JSONObject();

		try {
			// Any failure is only logged, leaving an empty request object.
			json.put(FeedPrefs.versionKey, FeedPrefs.getVersion(context));
		}catch(Exception e) {
			Logger.logException(e);
		}
		
		return json;
	}

	@Override
	public boolean handleMessage(Context context, Message msg) {
		return true;
	}

	@Override
	public String getLegacyKey() {
		return null;
	}

	@Override
	public int getPriority() {
		return 26;
	}

	@Override
	public boolean handleResult(Context context, Object result) {

		if (result instanceof JSONObject) {
			// A false or missing "status" is only logged, and the payload is still processed.
			if(!((JSONObject) result).optBoolean("status", false)) {
				Logger.error("operation failed with bad response from server");
			}
			try {
				// The version is stored only once both arrays are read, but before they are checked
				// for emptiness, so it is kept even when the method then returns false.
				int version = ((JSONObject) result).getInt(FeedPrefs.versionKey);
				
				JSONArray cards = ((JSONObject) result).getJSONArray(FeedManager.cardsKey);	
				JSONArray feeds = ((JSONObject) result).getJSONArray(FeedManager.feedsKey);
				FeedPrefs.setVersion(context, version);
				
				// If either array is empty, nothing is forwarded, so the stored feeds and cards
				// stay as they are.
				if (cards.length() < 1 || feeds.length() < 1) return false;
				
				Bundle data = new Bundle();
				data.putString("feeds", feeds.toString());
				data.putString("cards", cards.toString());
				ServiceMessenger.sendMessage(context, 43000, 43001, data);
				
			} catch (JSONException e) {
				e.printStackTrace();
				return false;
			}
		} else {
			Logger.error("response from server is not JSONObject!");
			return false;
		}

		return true;
	}

}
