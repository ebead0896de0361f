/*
 * Read access to stored configurations by numeric id: typed lookups with defaults, and copying one
 * config into SharedPreferences.
 */
package com.ixvozo.toolkit.config;

import android.content.SharedPreferences;

import java.util.Map;

public interface ConfigSnapshot {

	String getString(int id, String key, String defVal);

	Map<String, Object> loadInto(int id, SharedPreferences prefs);

	Map<String, Object> getMap(int id, String key,
			Map<String, Object> defVal);

	boolean getBoolean(int id, String key, boolean defVal);

	Map<String, Object> getAll(int id);

}
