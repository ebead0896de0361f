/*
 * Static accessors over one private SharedPreferences file that holds the feed feature's state:
 * the raw cards and feeds JSON strings, the saved feed-to-ad-key map, the dismissed-card map, a
 * sync version and a timestamp. The two maps are stored as Gson JSON strings and read back with
 * explicit generic types. Every setter uses commit, so the write is finished when it returns.
 */
package com.ixvozo.feed.cards;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class FeedPrefs {

	public static String prefsName = "cardfeedsprefs";
	private static String cardsKey = "cards";
	private static String feedsKey = "feeds";
	private static String placementIdsKey = "feeds_placement_ids";
	private static String dismissedListKey = "cards_dismissed_list";
	private static String timeStampKey = "time_stamp";
	
	/**
	 * Generic types for Gson, needed because a plain HashMap class would lose the key and value
	 * types.
	 */
	private final static Type placementIdsType = new TypeToken<HashMap<String, List<String>>>(){}.getType();
	private final static Type dismissedListType = new TypeToken<HashMap<Integer, Pair<Long, Integer>>>(){}.getType();

	/**
	 * Also the key under which FeedSyncClient sends and reads the version, so the prefs key and
	 * the wire key change together.
	 */
	public static String versionKey = "cver";
	
	public static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
	}
	/**
	 * Default for missing cards or feeds, so parsing an absent value yields no cards or feeds.
	 */
	public static String emptyJsonArray = "[]";
	
	public static String getCards(Context context) {
		return getPrefs(context).getString(cardsKey, emptyJsonArray);
	}
	
	public static String getFeeds(Context context) {
		return getPrefs(context).getString(feedsKey, emptyJsonArray);
	}
	
	/**
	 * Returns null when nothing has been saved, since Gson gives null for a null string; callers
	 * check for that.
	 */
	public static HashMap<String, List<String>> getPlacementIds(Context context) {
		return (new Gson()).fromJson(getPrefs(context).getString(placementIdsKey, null), placementIdsType);
	}
	
	public static HashMap<Integer, Pair<Long, Integer>> getDismissedList(Context context) {
		return (new Gson()).fromJson(getPrefs(context).getString(dismissedListKey, null), dismissedListType);
	}
	
	public static void setCards(Context context, String cards) {
		getPrefs(context).edit().putString(cardsKey, cards).commit();
	}
	
	public static void setFeeds(Context context, String feeds) {
		getPrefs(context).edit().putString(feedsKey, feeds).commit();
	}
	
	public static void setPlacementIds(Context context, HashMap<String, List<String>> data) {
		getPrefs(context).edit().putString(placementIdsKey, (new Gson()).toJson(data)).commit();
	}
	
	public static void setDismissedList(Context context, HashMap<Integer, Pair<Long, Integer>> data) {
		getPrefs(context).edit().putString(dismissedListKey, (new Gson()).toJson(data)).commit();
	}
	
	public static int getVersion(Context context) {
		// Defaults to 1 before any sync has stored a version.
		return getPrefs(context).getInt(versionKey, 1);
	}
	
	public static void setVersion(Context context, int version) {
		getPrefs(context).edit().putInt(versionKey, version).commit();
	}
	public static void setTimeStamp(Context context, long ts) {
		getPrefs(context).edit().putLong(timeStampKey, ts).commit();
	}
	
	public static long getTimeStamp(Context context) {
		return getPrefs(context).getLong(timeStampKey, 0);
	}
}
