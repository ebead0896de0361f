/*
 * Stores each configuration as one JSON string in the app_config preferences under its numeric id,
 * with client versions kept in app_config_cvers. init seeds the store once from properties keyed
 * id.key. applyUpdates later adds only keys missing from stored configs, and saveConfigs writes
 * server configs over existing ones. Reads go through loadConfig, which parses the stored JSON and
 * hands values out through typed getters, maps, or a target SharedPreferences.
 */
package com.ixvozo.toolkit.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.util.LruCache;
import android.text.TextUtils;

import com.ixvozo.toolkit.logging.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigReader implements ConfigSnapshot {
	private Context context;
	/**
	 * Looked up by string id in loadConfig before the preference string is parsed; built with an
	 * argument of 10 * 1000.
	 */
	private LruCache<String, JSONObject> cache;

	public ConfigReader(Context context) {
		// The application context is kept so the reader does not hold on to whichever component
		// created it.
		this.context = context.getApplicationContext();
		cache = new LruCache<String, JSONObject>(10 * 1000);
	}

	/**
	 * Parses existing and overwrites every top-level key that item has, then returns the merged
	 * string. Keys found only in existing survive, so {a:1,b:2} merged with item {b:3} gives
	 * {a:1,b:3}.
	 */
	private String mergeJson(JSONObject item, String existing) throws JSONException {
		JSONObject existingJ = new JSONObject(existing);
		Iterator<String> iter = item.keys();
		String key;
		while (iter.hasNext()) {
			key = iter.next();
			existingJ.put(key, item.get(key));
		}
		return existingJ.toString();
	}

	/**
	 * Each element becomes a string through optString; a null array yields null rather than an
	 * empty list.
	 */
	private List<String> toList(JSONArray array) {
		if (array == null)
			return null;

		int len = array.length();
		ArrayList<String> res = new ArrayList<String>(len);
		for (int i = 0; i < len; i++) {
			res.add(array.optString(i));
		}

		return res;
	}

	/**
	 * load the relevant config into a json objects
	 *
	 * @param id config id
	 * @return the loaded config mapping
	 */
	private JSONObject loadConfig(int id) {
		SharedPreferences prefs = context.getSharedPreferences("app_config", 0);
		String stringId = Integer.toString(id);

        // On a cache miss the JSON is parsed from preferences. A missing or malformed entry
        // returns null, which every getter treats as a reason to use its default.
        JSONObject res = cache.get(stringId);
        if (res == null) {
            String json; //should be an object (the json)
            json = prefs.getString(stringId, null);
            if (json != null)
                try {
                    res = new JSONObject(json);
                } catch (JSONException e) {
                    Logger.error(e);
                }
        }
		return res;
	}

	/**
	 * A valid key is digits, a dot, then word characters or hyphens, e.g. 12.timeout. Keys such as
	 * timeout or 12.a.b fail.
	 */
	private boolean isValidKey(String key) {
		return !TextUtils.isEmpty(key)
				&& Pattern.matches("^([0-9]+)\\.([\\w\\-_]+)$", key);
	}

	/**
	 * Copies only keys absent from existing, so stored values are never overwritten; returns true
	 * if any key was added.
	 */
	private boolean mergeMissing(JSONObject existing, JSONObject newItem) throws JSONException {
		boolean res = false;

		Iterator<String> iter = newItem.keys();
		String key;
		while(iter.hasNext())
		{
			key = iter.next();
			if (!existing.has(key)) {
				existing.putOpt(key, newItem.opt(key));
				res = true;
			}
		}
		return res;
	}

	/**
	 * Tries long, then float, then boolean, and the first match wins. So "5" becomes Long 5, "2.5"
	 * Float 2.5 and "True" Boolean true, while anything else stays the raw string.
	 */
	private Object parseValue(String rawValue) {
		Object res = rawValue;

		Object t = parseLong(rawValue);
		if (t == null)
			t = parseFloat(rawValue);
		if (t == null)
			t = parseBoolean(rawValue);

		if (t != null)
			res = t;

		return res;
	}

	/**
	 * Long, Integer, Boolean and Double values are kept as they are. Everything else, nested
	 * objects and arrays included, becomes its string form, and null values are skipped.
	 */
	private Map<String, Object> toMap(JSONObject object) {
		if (object == null)
			return null;

		int len = object.length();
		HashMap<String, Object> res = new HashMap<>(len*2);
		Iterator<String> iter = object.keys();
		String key;
		Object value;

		while (iter.hasNext()) {
			key = iter.next();
			value = object.opt(key);
			if (value != null) {
				if (   !(    value instanceof Long
						  || value instanceof Integer
						  || value instanceof Boolean
						  || value instanceof Double
					     )
					)
				{
					value = value.toString();
				}

				res.put(key, value);
			}
		}

		return res;
	}


	/**
	 * Any parse failure, null input included, yields null instead of throwing, which lets
	 * parseValue move on to the next type.
	 */
	private Object parseLong(String rawValue) {
		Long res = null;
		try {
			res = Long.parseLong(rawValue);
		} catch (Exception e) {}
		return res;
	}

	/**
	 * Collects every invalid key before throwing, so one exception lists them all. For keys a and
	 * b.c the message builds as "keys :a, b.c, ", loses its trailing two characters, and ends as
	 * "keys :a, b.c are invalid".
	 */
	private void validateKeys(Properties properties) {
		Set<String> keys = properties.stringPropertyNames();
		StringBuilder sb = new StringBuilder(50);
		sb.append("keys :");
		boolean valid = true;

		for (String key : keys) {
			if (!isValidKey(key)) {
				valid = false;
				sb.append(key).append(", ");
			}
		}

		if (!valid) {
			sb.setLength(sb.length()-2);
			sb.append(" are invalid");

			throw new IllegalArgumentException(sb.toString());
		}
	}

	private Object parseFloat(String rawValue) {
		Float res = null;
		try {
			res = Float.parseFloat(rawValue);
		} catch (Exception e) {
		}
		return res;
	}

	/**
	 * Groups properties by the text before the first dot, so 12.timeout=30 and 12.debug=true
	 * become id 12 mapping to {timeout:30, debug:true}. Every key must contain a dot.
	 */
	private Map<String, JSONObject> parseProperties(Properties properties) throws JSONException {
		Map<String, JSONObject> res = new HashMap<String, JSONObject>();
		Set<String> keys = properties.stringPropertyNames();
		String[] elements;
		String stringId, key;
		JSONObject json;

		for (String k : keys) {
			elements = k.split("\\.");
			stringId = elements[0];
			key = elements[1];

			if (res.containsKey(stringId)) {
				json = res.get(stringId);
			} else {
				json = new JSONObject();
				res.put(stringId, json);
			}

			String rawValue = properties.getProperty(k);
			Object value = parseValue(rawValue);

			json.put(key, value);
		}

		return res;
	}

	private Object parseBoolean(String rawValue) {
		Object res = null;

		// Only the four spellings true, True, false and False match; TRUE stays a string.
		if (Pattern.matches("([tT]rue|[Ff]alse)", rawValue)) {
			res = Boolean.valueOf(rawValue);
		}

		return res;
	}

	/**
	 * A missing config, a missing key, or a value optDouble cannot convert all give defVal.
	 */
	public double getDouble(int id, String key, double defVal) {
		double res = defVal;
		JSONObject configItem = loadConfig(id);
		if (configItem != null) {
			res = configItem.optDouble(key, defVal);
		}
		return res;
	}

	/* (non-Javadoc)
	 * @see com.ixvozo.toolkit.config.ConfigSnapshot#getString(int, java.lang.String, java.lang.String)
	 */
	@Override
	public String getString(int id, String key, String defVal) {
		String res = defVal;
		JSONObject configItem = loadConfig(id);
		if (configItem != null) {
			res = configItem.optString(key, defVal);
		}
		return res;
	}

	/**
	 * Returns a new HashMap holding every entry of app_config_cvers, so callers can change it
	 * without touching preferences.
	 */
	HashMap<String, Integer> loadClientVersions() {
		SharedPreferences prefs = context.getSharedPreferences("app_config_cvers", 0);
		HashMap<String, Integer> res = new HashMap<String, Integer>();

		Map<String, ?> all = prefs.getAll();
		for (Map.Entry<String, ?> entry : all.entrySet()) {
			if (entry.getValue() instanceof Number)
				res.put(entry.getKey(), ((Number)entry.getValue()).intValue());
		}

		return res;
	}

	/**
	 * For each config id in the server JSON, records its cver and stores its conf. A new id takes
	 * conf as sent, while an existing one has conf's top-level keys laid over the stored JSON.
	 * Both editors commit only after the loop, so a JSONException partway through writes nothing.
	 * Returns the ids written, or null when configs is null.
	 */
	List<String> saveConfigs(JSONObject configs) throws JSONException {
		SharedPreferences prefs = context.getSharedPreferences("app_config", 0);
		SharedPreferences versionsPrefs = context.getSharedPreferences("app_config_cvers", 0);
		List<String> res = null;

		if (configs != null) {
			JSONObject item;
			Iterator<String> iter;
			SharedPreferences.Editor versionsEditor = versionsPrefs.edit();
			SharedPreferences.Editor confEditor = prefs.edit();
			String key;
			String oldJson;

			iter = configs.keys();
			res = new ArrayList<String>(configs.length());
			while (iter.hasNext()) {
				key = iter.next(); //confId
				item = configs.getJSONObject(key); //should be an object (the json)
				res.add(key);

				versionsEditor.putLong(key, item.getLong("cver"));


				oldJson = prefs.getString(key, "");
				if(TextUtils.isEmpty(oldJson))
					confEditor.putString(key, item.getString("conf"));
				else
					confEditor.putString(key, mergeJson(item.getJSONObject("conf"), oldJson));
			}
			confEditor.commit();
			versionsEditor.commit();
		} else {
			Logger.error("got empty json for config");
		}

		return res;
	}

	@Override
	public Map<String, Object> loadInto(int id, SharedPreferences target) {
		Map<String, Object> res = null;
		JSONObject config = loadConfig(id);

		if (config != null) {
			SharedPreferences.Editor targetEditor = null;
			if (target != null)
				targetEditor = target.edit();

			Object value;
			Iterator<String> iter = config.keys();
			String key;
			res = new HashMap<String, Object>(config.length() * 2);

			while (iter.hasNext()) {
				key = iter.next();
				value = config.opt(key);
				if (value != null) {
					if (value instanceof Long) {
						if (targetEditor != null)
							targetEditor.putLong(key, (Long)value);
					} else if (value instanceof Integer) {
						if (targetEditor != null)
							targetEditor.putInt(key, (Integer)value);
					} else if (value instanceof Boolean) {
						if (targetEditor != null)
							targetEditor.putBoolean(key, (Boolean)value);
					} else if (value instanceof Double) {
						if (targetEditor != null)
							targetEditor.putFloat(key, ((Double)value).floatValue());
					} else {
						if (targetEditor != null)
							targetEditor.putString(key, value.toString());

						if (value instanceof JSONObject)
							value = toMap((JSONObject)value);
						else if (value instanceof JSONArray)
							value = toList((JSONArray)value);
						else
							value = value.toString();
					}
				}
				res.put(key, value);
			}

			if (targetEditor != null)
				targetEditor.commit();
		}

		return res;
	}

	/* (non-Javadoc)
	 * @see com.ixvozo.toolkit.config.ConfigSnapshot#getMap(int, java.lang.String, java.util.Map)
	 */
	@Override
	public Map<String, Object> getMap(int id, String key,
			Map<String, Object> defMap) {
		// A missing config, a missing key, or a value that is not an object all return defMap.
		Map<String, Object> res = defMap;
		JSONObject config = loadConfig(id);

		if (config != null) {
			res = toMap(config.optJSONObject(key));
			if (res == null)
				res = defMap;
		}

		return res;
	}

	/**
	 * Runs only while first_time_init is unset or true. Validation throws on any bad key before
	 * anything is written; then every parsed config and the cleared flag go out in one commit, so
	 * later calls do nothing.
	 */
	void init(Properties properties) throws JSONException {
		SharedPreferences prefs = context.getSharedPreferences("app_config", 0);
		if (prefs.getBoolean("first_time_init", true)) {
			validateKeys(properties);
			Map<String, JSONObject> configs = parseProperties(properties);
			SharedPreferences.Editor editor = prefs.edit();
			for (String id : configs.keySet()) {
				editor.putString(id, configs.get(id).toString());
			}
			editor.putBoolean("first_time_init", false);
			editor.commit();
		}
	}

	/* (non-Javadoc)
	 * @see com.ixvozo.toolkit.config.ConfigSnapshot#getBoolean(int, java.lang.String, boolean)
	 */
	@Override
	public boolean getBoolean(int id, String key, boolean defVal) {
		boolean res = defVal;
		JSONObject configItem = loadConfig(id);
		if (configItem != null) {
			res = configItem.optBoolean(key, defVal);
		}
		return res;
	}

	/**
	 * Only all-digit keys are config ids, which leaves out first_time_init.
	 */
	ArrayList<String> getStoredKeys() {
		SharedPreferences prefs = context.getSharedPreferences("app_config", 0);
		Set<String> keys = prefs.getAll().keySet();
		Iterator<String> iter = keys.iterator();
		String key;
		ArrayList<String> res = new ArrayList<String>(keys.size());

		while(iter.hasNext()) {
			key = iter.next();
			if (key.matches("\\d+"))
				res.add(key);
		}

		return res;
	}

	/**
	 * Ids not yet stored are saved whole. Existing ids only gain their missing keys, which keeps
	 * values already stored or set by the server. Only existing ids that gained a key are
	 * returned, not ids saved whole.
	 */
	List<String> applyUpdates(Properties properties) throws JSONException {
		List<String> res = new ArrayList<String>();
		SharedPreferences prefs = context.getSharedPreferences("app_config", 0);
		Map<String, JSONObject> configs = parseProperties(properties);
		SharedPreferences.Editor editor = prefs.edit();
		String id;
		JSONObject oldJson;
		JSONObject newJsonItem;
		String oldJsonString;
		boolean fixed;

		for (String key : configs.keySet()) {
			newJsonItem = configs.get(key);
			id = key;
			oldJsonString = prefs.getString(id, null);

			if (oldJsonString == null) {
				editor.putString(id, newJsonItem.toString());
			} else {
				oldJson = new JSONObject(oldJsonString);
				fixed = mergeMissing(oldJson, newJsonItem);
				if (fixed)
					res.add(id);

				editor.putString(id, oldJson.toString());
			}
		}
		editor.commit();

		return res;
	}

	/**
	 * The same as loadInto with no target, so nothing is written.
	 */
	@Override
	public Map<String, Object> getAll(int id) {
		return loadInto(id, null);
	}

}
