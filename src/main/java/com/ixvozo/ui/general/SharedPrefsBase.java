package com.ixvozo.ui.general;

import android.content.SharedPreferences;

/**
 * A base class with helpers to save, load and remove values in Shared Preferences.
 */
public abstract class SharedPrefsBase {

	/**
	 * Null until a subclass assigns it, and every helper dereferences it.
	 */
	protected SharedPreferences prefs = null;
	
	/**
	 * Save an integer value
	 */
	protected void saveInt( String key, int value) {
		// commit writes synchronously and blocks the caller until the write ends. Its success
		// result is ignored here and in the other savers.
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(key, value);
		editor.commit();
	}
	
	/**
	 * Save a long value
	 */
	protected void saveLong( String key, long value) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong(key, value);
		editor.commit();
	}

	/**
	 * Save a string value
	 */
	protected void saveString( String key, String value) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);
		editor.commit();
	}

	/**
	 * Save a boolean value
	 */
	protected void saveBoolean( String key, boolean value) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	/**
	 * Get a stored string value - default is empty
	 */
	protected String loadString(String key) {
		return prefs.getString(key, "");
	}

	/**
	 * Get a stored boolean value - default is false
	 */
	protected boolean loadBoolean(String key) {
		return prefs.getBoolean(key, false);
	}

	/**
	 * Get a stored int value - default is -1
	 */
	protected int loadInt(String key) {
		// The -1 default cannot be told apart from a stored -1; the same holds for loadLong.
		return prefs.getInt(key, -1);
	}

	/**
	 * Get a stored long value - default is -1
	 */
	protected long loadLong(String key) {
		return prefs.getLong(key, -1);
	}

	/**
	 * Remove a stored key
	 */
	public void remove2(String key)
	{
		SharedPreferences.Editor editor = prefs.edit();
		editor.remove(key);
		editor.commit();
	}
}
