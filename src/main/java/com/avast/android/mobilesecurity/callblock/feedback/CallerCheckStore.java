/*
 * Holds the caller-check bookkeeping shared by the receiver, the service and the dialog. Dialog
 * timestamps (overall and per number), per-number replied flags and the unknown-caller counter
 * persist in private preferences. Server check results live only in a static in-memory map from
 * number to CallerCheckAction. Dates are saved as millisecond values joined by ";", oldest first,
 * and trimmed to a limit given by the caller.
 */
package com.avast.android.mobilesecurity.callblock.feedback;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class CallerCheckStore {

	private static String PREFS_NAME = "caller_check_store";
	private static String KEY_LAST_DIALOG_DATES = "last_dialog_dates";
	private static String KEY_ALREADY_REPLIED = "already_replied";
	private static String KEY_UNKNOWN_CALLERS_COUNT = "unknown_callers_count_key";

	private static String DATE_SEPARATOR = ";";
	private static Map<String, CallerCheckAction> checkResults = new HashMap<String, CallerCheckAction>();

	public static int getUnknownCallersCount(Context context) {
		return getPrefs(context).getInt(KEY_UNKNOWN_CALLERS_COUNT, 0);
	}

	public static void incrementUnknownCallersCount(Context context, int oneOutOf) {
		// A zero divisor returns early, which keeps the modulo below from throwing
		// ArithmeticException. Example: oneOutOf 5 and a stored 4 saves (4 + 1) % 5 = 0.
		if(oneOutOf == 0) {
			return;
		}

		int current = getUnknownCallersCount(context);
		int incremented = (current + 1) % oneOutOf;

		SharedPreferences.Editor editor = getPrefs(context).edit();
		editor.putInt(KEY_UNKNOWN_CALLERS_COUNT, incremented);
		editor.apply();
	}

	public static void putCheckResult(CallerCheckAction action, String number) {
		checkResults.put(number, action);
	}

	/**
	 * The entry is removed, so each result is used only once. A number that was never stored, or
	 * that maps to null, gives NOT_CHECKED.
	 */
	public static CallerCheckAction popCheckResult(String number) {
		if (!checkResults.containsKey(number)) {
			return CallerCheckAction.NOT_CHECKED;
		}

		CallerCheckAction result = checkResults.remove(number);
		return result == null ? CallerCheckAction.NOT_CHECKED : result;
	}

	public static List<Date> getLastDialogDates(Context context) {
		return readDates(context, KEY_LAST_DIALOG_DATES);
	}

	public static List<Date> getNumberDialogDates(Context context, String number) {
		return readDates(context, lastDialogKey(number));
	}

	public static void recordDialogShown(Context context, String number, int globalLimit, int numberLimit) {
		Date now = new Date();
		saveDates(context, KEY_LAST_DIALOG_DATES, now, globalLimit);
		saveDates(context, lastDialogKey(number), now, numberLimit);
	}

	public static boolean wasAlreadyReplied(Context context, String number) {
		return getPrefs(context).getBoolean(alreadyRepliedKey(number), false);
	}

	public static void markAlreadyReplied(Context context, String number) {
		SharedPreferences.Editor editor = getPrefs(context).edit();
		editor.putBoolean(alreadyRepliedKey(number), true);
		editor.remove(lastDialogKey(number)); // we don't need the dates anymore, it's already stored as a simple boolean
		editor.apply();
	}

	/**
	 * A missing or empty value gives an empty list. Parts that are not valid longs are skipped, so
	 * one bad entry does not discard the rest.
	 */
	private static List<Date> readDates(Context context, String key) {
		List<Date> result = new LinkedList<Date>();
		String series = getPrefs(context).getString(key, "");
		if (series.isEmpty()) {
			return result;
		}

		String[] dates = series.split(DATE_SEPARATOR);
		for (String dateStr : dates) {
			try {
				long millis = Long.parseLong(dateStr);
				Date date = new Date(millis);
				result.add(date);
			} catch (NumberFormatException ex) {
				// swallow
			}
		}

		return result;
	}

	/**
	 * With limit 1 and one stored date, difference is 1 - 1 + 1 = 1, so the old date is dropped
	 * and only the new one is written. The list never exceeds itemsLimit dates.
	 */
	private static void saveDates(Context context, String key, Date value, int itemsLimit) {
		List<Date> previous = readDates(context, key);
		if (previous.size() >= itemsLimit) {
			int difference = previous.size() - itemsLimit + 1; // make at least one free position which recently added item will occupy
			while (difference > 0) {
				previous.remove(0); // remove the oldest
				difference--;
			}
		}

		previous.add(value);

		StringBuilder builder = new StringBuilder();
		// The first date is taken off the list before the loop, so separators fall only between
		// values, as in "1000;2000".
		builder.append(previous.remove(0).getTime());
		for (Date date : previous) {
			builder.append(DATE_SEPARATOR + date.getTime());
		}

		SharedPreferences.Editor editor = getPrefs(context).edit();
		editor.putString(key, builder.toString());
		editor.apply();
	}

	private static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * The raw number is appended to the base key, so differently formatted versions of one number
	 * get separate entries.
	 */
	private static String lastDialogKey(String number) {
		return KEY_LAST_DIALOG_DATES + "_" + number;
	}

	private static String alreadyRepliedKey(String number) {
		return KEY_ALREADY_REPLIED + "_" + number;
	}
}
