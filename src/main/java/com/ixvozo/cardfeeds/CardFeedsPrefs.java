/*
 * Stores the card and feed JSON arrays and a cards version in one private SharedPreferences file,
 * writing each change synchronously with commit.
 */
package com.ixvozo.cardfeeds;

import android.content.Context;
import android.content.SharedPreferences;

public class CardFeedsPrefs {

	static public String prefsName = "cardfeedsprefs";

	static private String cardsKey = "cards";
	static private String feedsKey = "feeds";
	static public String versionKey = "cver";

	/**
	 * Returned as the default for missing cards or feeds, and compared by identity in
	 * CardFeedsHandler to detect that no cards were stored.
	 */
	static public String emptyJson = "[]";

	public static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences(prefsName, 0);
	}

	public static void saveCardsVersion(Context context, int value) {
		getPrefs(context).edit().putInt(versionKey, value).commit();
	}

	public static void saveCards(Context context, String value) {
		getPrefs(context).edit().putString(cardsKey, value).commit();
	}

	public static String getCards(Context context) {
		return getPrefs(context).getString(cardsKey, emptyJson);
	}

	public static void saveFeeds(Context context, String value) {
		getPrefs(context).edit().putString(feedsKey, value).commit();
	}

	public static String getFeeds(Context context) {
		return getPrefs(context).getString(feedsKey, emptyJson);
	}

	public static int getCardsVersion(Context context) {
		// Falls back to 1 before any version has been saved.
		return getPrefs(context).getInt(versionKey, 1);
	}

}
