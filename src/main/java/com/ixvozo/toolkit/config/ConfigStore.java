/*
 * Stores feature configuration in the app_config preferences, one entry per numeric feature id.
 * Each entry holds JSON text whose keys map to objects with a "value" and optionally a "label"
 * field. Per-feature server versions are kept in app_config_cvers. applyConfig seeds the store
 * from bundled "feature.key" properties on first install, mergeProperties adds missing bundled
 * keys after an upgrade and applyServerConfig overwrites entries with server data. The typed
 * getters read an entry through getConfigObject and fall back to the caller's default when the
 * feature, key or value is absent.
 */
package com.ixvozo.toolkit.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.util.LruCache;
import android.text.TextUtils;

import com.ixvozo.toolkit.log2.ToolkitLogger;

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

public class ConfigStore implements ConfigSource {

    private Context context;
    /**
     * Consulted before preferences in getConfigObject; entries are keyed by the feature id as
     * text.
     */
    private LruCache<String, JSONObject> cache;

    public ConfigStore(Context context) {
        this.context = context.getApplicationContext();
        cache = new LruCache<String, JSONObject>(10000);
    }

    /**
     * Keys must be digits, a dot, then word characters or hyphens: "12.timeout" passes, while
     * "timeout" and "12.a.b" fail.
     */
    private boolean isValidKey(String key) {
        return !TextUtils.isEmpty(key)
                && Pattern.matches("^([0-9]+)\\.([\\w\\-_]+)$", key);
    }

    /**
     * Collects every invalid key before throwing, then drops the final ", ": keys "a" and "b" give
     * "keys :a, b are invalid", in set order.
     */
    private void validateKeys(Properties properties) {
        boolean valid = true;
        Set<String> keys = properties.stringPropertyNames();
        StringBuilder stringBuilder = new StringBuilder(50);

        stringBuilder.append("keys :");

        for (String key : keys) {
            if (!isValidKey(key)) {
                valid = false;
                stringBuilder.append(key).append(", ");
            }
        }

        if (!valid) {
            stringBuilder.setLength(stringBuilder.length() - 2);
            stringBuilder.append(" are invalid");

            throw new IllegalArgumentException(stringBuilder.toString());
        }
    }

    /**
     * Tries Long, then Float, then Boolean, keeping the text otherwise: "42" gives Long 42, "1.5"
     * Float 1.5 and "true" Boolean, while "TRUE" stays a String because only the first letter may
     * vary in case.
     */
    private Object parseValue(String value) {
        Object result = value;

        result = parseLong(value);
        if (result == null) {
            result = parseFloat(value);
        }
        if (result == null) {
            result = parseBoolean(value);
        }

        if (result == null) {
            result = value;
        }

        return result;
    }

    private Object parseLong(String value) {
        Long parsedValue;
        try {
            parsedValue = Long.parseLong(value);
        } catch(Exception e) {
           parsedValue = null;
        }

        return parsedValue;
    }

    private Object parseFloat(String value) {
        Float parsedValue;
        try {
            parsedValue = Float.parseFloat(value);
        } catch(Exception e) {
            parsedValue = null;
        }

        return parsedValue;
    }

    private Object parseBoolean(String value) {
        return Pattern.matches("([tT]rue|[Ff]alse)", value) ? Boolean.valueOf(value) : null;
    }

    /**
     * On first install the properties are validated, grouped and written wrapped, and both flags
     * are set. On later runs, only a store not yet marked oldStructureHandled is rewritten from
     * its own stored entries; otherwise nothing is written.
     */
    void applyConfig(Properties properties) throws JSONException, IllegalArgumentException {
        SharedPreferences configPrefs =
                context.getSharedPreferences("app_config", 0);
        // first_time_init defaults to true, so an empty preferences file counts as a new install.
        boolean newInstallation = configPrefs.getBoolean("first_time_init", true);

	    // stored configs of the older structure hold unwrapped values, so they are wrapped once
	    int newStructureHandled = configPrefs.getInt("oldStructureHandled", 0);

        if (newInstallation) {
            validateKeys(properties);

            Map<String, JSONObject> configObjects = parseProperties(properties);

	        SharedPreferences.Editor editor = writeConfigs(configPrefs, configObjects);

            editor.putBoolean("first_time_init", false);
	        editor.putInt("oldStructureHandled", 1);

            editor.commit();
        }
	    else if(newStructureHandled != 1) {
		    Map<String, JSONObject> configObjects = readStoredConfigs(configPrefs);

		    SharedPreferences.Editor editor = writeConfigs(configPrefs, configObjects);

		    editor.putInt("oldStructureHandled", 1);

		    editor.commit();
	    }
    }

	private JSONObject parseJson(String object) {
		JSONObject result = null;

		try {
			result = new JSONObject(object);
		} catch (JSONException e) {
			// ignoring this exception
		}

		return result;
	}

	/**
	 * Returns the editor uncommitted, so the caller can add its flags and commit them together
	 * with the configs.
	 */
	private SharedPreferences.Editor writeConfigs(SharedPreferences configPrefs, Map<String, JSONObject> configObjects) {
		SharedPreferences.Editor editor = configPrefs.edit();
		Set<String> keys = configObjects.keySet();
		for(String key : keys) {
			String configJsonString = wrapValues(configObjects.get(key)).toString();
			editor.putString(key, configJsonString);
		}
		return editor;
	}

	private JSONObject wrapValues(JSONObject configObject) {
		JSONObject result = new JSONObject();
		Iterator<String> keys = configObject.keys();

		while(keys.hasNext()) {
			String key = keys.next();
			Object value = configObject.opt(key);

			try {
				result.put(key, wrapValue(value));
			} catch (JSONException e) {
				ToolkitLogger.logError(e);
			}
		}

		return result;
	}

	/**
	 * Example: 5 becomes {"value":5}; text that already parses to an object with a value field is
	 * kept as that object; {"a":1}, which has no value, is wrapped as {"value":{"a":1}}.
	 */
	private JSONObject wrapValue(Object value) throws JSONException {
		JSONObject result = parseJson(String.valueOf(value));

		// not json, or json is not the internal structure but a value
		if (result == null || result.opt("value") == null) {
			result = new JSONObject();
			result.put("value", value);
		}

		return result;
	}

    /**
     * Each key must contain a dot, as validateKeys checks: "12.timeout=30" puts timeout: 30 into
     * the object for feature "12", creating that object on first sight.
     */
    private Map<String, JSONObject> parseProperties(Properties properties) throws JSONException {
        Map<String, JSONObject> result = new HashMap<String, JSONObject>();
        Set<String> keys = properties.stringPropertyNames();

        for (String key : keys) {
            String[] parts = key.split("\\.");
            String featureId = parts[0];
            String configKey = parts[1];

            JSONObject configJson;
            if (result.containsKey(featureId)) {
                configJson = result.get(featureId);
            } else {
                configJson = new JSONObject();
                result.put(featureId, configJson);
            }

            String stringValue = properties.getProperty(key);
            configJson.put(configKey, parseValue(stringValue));
        }

        return result;
    }

	/**
	 * Takes only all-digit keys, so the flag entries are skipped, and drops entries whose text is
	 * not a JSON object.
	 */
	private Map<String, JSONObject> readStoredConfigs(SharedPreferences configPrefs) {
		Map<String, JSONObject> result = new HashMap<String, JSONObject>();

		Map<String, ?> storedConfigs = configPrefs.getAll();
		Iterator<String> keys = storedConfigs.keySet().iterator();

		while(keys.hasNext()) {
			String key = keys.next();

			// only numeric feature ids
			if(key.matches("\\d+")) {
				JSONObject object = parseJson(String.valueOf(storedConfigs.get(key)));
				if(object != null) {
					result.put(key, object);
				}
			}
		}

		return result;
	}

    /**
     * Features with no stored entry are written whole; stored ones gain only the keys they lack,
     * and values already present stay as they are. Only features that gained keys are listed, not
     * newly written ones. A stored entry that fails to parse throws before commit, so nothing is
     * written.
     */
    List<String> mergeProperties(Properties properties) throws JSONException {
        List<String> changedFeatures = new ArrayList<String>();
        SharedPreferences configPrefs =
                context.getSharedPreferences("app_config", 0);
        Map<String, JSONObject> propsFeatureConfigMap = parseProperties(properties);

        //if local pref is empty, add it from properties.
        //otherwise add the keys the local pref is missing.

        SharedPreferences.Editor editor = configPrefs.edit();
        for (String featureId : propsFeatureConfigMap.keySet()) {
            JSONObject propsFeatureConfig = wrapValues(propsFeatureConfigMap.get(featureId));
            String localFeatureConfigString = configPrefs.getString(featureId, null);

            if (localFeatureConfigString == null) {
                // Wrapping again leaves already wrapped entries as they are.
                String value = wrapValues(propsFeatureConfig).toString();
                editor.putString(featureId, value);
            } else {
                JSONObject localFeatureConfig = new JSONObject(localFeatureConfigString);

                if(mergeMissing(localFeatureConfig, propsFeatureConfig)) {
	                changedFeatures.add(featureId);
                }

	            editor.putString(featureId, localFeatureConfig.toString());
            }
        }

        editor.commit();

        return changedFeatures;
    }

	/**
	 * Adds sender keys absent from receiver in place: receiver {"a":1} and sender {"a":2,"b":3}
	 * become {"a":1,"b":3} and return true.
	 */
	private boolean mergeMissing(JSONObject receiver, JSONObject sender) throws JSONException {
		boolean updated = false;
		Iterator<String> senderKeys = sender.keys();

		while (senderKeys.hasNext()) {
			String key = senderKeys.next();
			if (!receiver.has(key)) {
				receiver.putOpt(key, sender.opt(key));
				updated = true;
			}
		}
		return updated;
	}

    /**
     * Replaces whole top-level entries: stored {"a":{"value":1},"b":{"value":2}} with diff
     * {"a":{"value":3}} gives a the value 3 and keeps b.
     */
    private String mergeJson(JSONObject diff, String jsonString) throws JSONException {
        JSONObject json = new JSONObject(jsonString);
        Iterator diffKeys = diff.keys();

        while (diffKeys.hasNext()) {
            String id = (String) diffKeys.next();

            // values from diff replace the stored ones
            json.put(id, diff.get(id));
        }

        return json.toString();
    }


    /**
     * Apply the configuration received from the server.
     *
     * @param cfgJSON may be null
     * @return ids of the received features, or null when cfgJSON is null
     * @throws JSONException
     */
    List<String> applyServerConfig(JSONObject cfgJSON) throws JSONException {
        SharedPreferences appConfigPrefs =
                context.getSharedPreferences("app_config", 0);
        SharedPreferences configVersionsPrefs =
                context.getSharedPreferences("app_config_cvers", 0);
        List<String> changedFeatureIds=null;
        if (cfgJSON != null) {

            SharedPreferences.Editor prefsVersionsEditor = configVersionsPrefs.edit();
            SharedPreferences.Editor appConfigEditor = appConfigPrefs.edit();

            Iterator<String> cfgKeys = cfgJSON.keys();
            changedFeatureIds = new ArrayList<String>(cfgJSON.length());
            while (cfgKeys.hasNext()) {
                String featureId = cfgKeys.next();
                // Every feature must carry a numeric cver and a conf; a missing one throws
                // JSONException before either commit, so no part of the response is stored.
                JSONObject serverFeatureCfg = cfgJSON.getJSONObject(featureId);
                // Ids are listed whether or not their values differ from what was stored.
                changedFeatureIds.add(featureId);

                //Write the Configuration Version
                long version = serverFeatureCfg.getLong("cver");
                prefsVersionsEditor.putLong(featureId, version);

                //Save updated Configuration Value in app_config
                String storedFeatureConfig = appConfigPrefs.getString(featureId, "");

                // With nothing stored, the server conf is kept as sent, without wrapping;
                // otherwise its keys replace the stored ones through mergeJson.
                if (TextUtils.isEmpty(storedFeatureConfig)) {
                    appConfigEditor.putString(featureId, serverFeatureCfg.getString("conf"));
                } else {
	                JSONObject serverValue = serverFeatureCfg.getJSONObject("conf");
	                String merged = mergeJson(serverValue, storedFeatureConfig);
	                appConfigEditor.putString(featureId, merged);
                }

            }

            appConfigEditor.commit();
            prefsVersionsEditor.commit();

        } else {
            ToolkitLogger.logError("got empty json for config");
        }

        return changedFeatureIds;
    }
    @SuppressWarnings("unchecked")
    HashMap<String, Integer> getVersionCodes() {
	    // Versions are written as longs and narrowed to int here; entries that are not numbers are
	    // skipped.
	    SharedPreferences prefs = context.getSharedPreferences("app_config_cvers", 0);
	    HashMap<String, Integer> versionCodes = new HashMap<String, Integer>();
	    for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
		    Object value = entry.getValue();
		    if (value instanceof Number) {
			    versionCodes.put(entry.getKey(), ((Number) value).intValue());
		    }
	    }
	    return versionCodes;
	}

    /**
     * featureId 12 is looked up as "12". A null key returns the whole feature object, any other
     * key the entry object under it, and the result is null when either level is missing or the
     * stored text does not parse.
     */
    private JSONObject getConfigObject(int featureId, String key) {
        SharedPreferences configPrefs =
                context.getSharedPreferences("app_config", 0);

        JSONObject featureConfig = null;

        String strKey = Integer.toString(featureId);
	    featureConfig = cache.get(strKey);

	    if (featureConfig == null) {
	        String featureConfigString = configPrefs.getString(strKey, null);

	        if (featureConfigString != null) {
		        try {
			        featureConfig = new JSONObject(featureConfigString);
		        } catch (JSONException e) {
			        ToolkitLogger.logError(e);
		        }
	        }
		}

	    if(key != null) {
		    featureConfig = featureConfig != null ? featureConfig.optJSONObject(key) : null;
	    }

        return featureConfig;
    }

    @Override
    public int getIntOr(int featureId, String key, int defaultValue) {
        JSONObject config = getConfigObject(featureId, key);
        // optInt coerces, so a stored "5" string still reads as 5; a value that cannot convert
        // gives the default.
        return config != null ? config.optInt("value", defaultValue) : defaultValue;
    }

    @Override
    public long getLongOr(int featureId, String key, long defaultValue) {
        JSONObject config = getConfigObject(featureId, key);
        return config != null ? config.optLong("value", defaultValue) : defaultValue;
    }

    @Override
    public boolean getBooleanOr(int featureId, String key, boolean defaultValue) {
        JSONObject config = getConfigObject(featureId, key);
        return config != null ? config.optBoolean("value", defaultValue) : defaultValue;
    }

    @Override
    public String getStringOr(int featureId, String key, String defaultValue) {
        JSONObject config = getConfigObject(featureId, key);
        return config != null ? config.optString("value", defaultValue) : defaultValue;
    }

	@Override
	public String getString(int featureId, String key) {
		JSONObject config = getConfigObject(featureId, key);
		// Reads the entry's label field, not its value, and returns null when it is absent.
		return config != null ? config.optString("label", null) : null;
	}

	@Override
	public List<String> getStringListOr(int featureId, String key, List<String> defaultValue) {
		JSONObject config = getConfigObject(featureId, key);

		if(config != null) {
			// A value that is not a JSON array keeps the default; elements are turned to text with
			// optString.
			List<String> list = toStringList(config.optJSONArray("value"));
			defaultValue = list != null ? list : defaultValue;
		}

		return defaultValue;
	}

	private List<String> toStringList(JSONArray jsonArray) {
		List<String> list = null;

		if(jsonArray != null) {
			int numOfProperties = jsonArray.length();
			list = new ArrayList<String>(numOfProperties);

			for(int i=0; i<numOfProperties; i++) {
				String value = jsonArray.optString(i);
				list.add(value);
			}
		}

		return list;
	}

	@Override
	public Map<String, Object> getMapOr(int featureId, String key, Map<String, Object> defaultValue) {
		JSONObject config = getConfigObject(featureId, key);

		if(config != null) {
			Map<String, Object> map = toMap(config.optJSONObject("value"));
			defaultValue = map != null ? map : defaultValue;
		}

		return defaultValue;
	}

	/**
	 * Long, Integer, Boolean and Double values are kept as they are, and anything else, such as
	 * nested objects or strings, becomes its text; a null object gives null.
	 */
	private Map<String, Object> toMap(JSONObject jsonObject) {
		Map<String, Object> map = null;

		if(jsonObject != null) {
			int numOfProperties = jsonObject.length();
			map = new HashMap<String, Object>(numOfProperties*2);
			Iterator<String> keys = jsonObject.keys();

			while(keys.hasNext()) {
				String key = keys.next();
				Object value = jsonObject.opt(key);

				if(value != null) {
					if(!(value instanceof Long)
							&& !(value instanceof Integer)
							&& !(value instanceof Boolean)
							&& !(value instanceof Double)) {
						value = value.toString();
					}

					map.put(key, value);
				}
			}
		}

		return map;
	}

	@Override
	public Map<String, Object> getAll(int featureId) {
		// A feature the config does not name has no values: an empty map, not null.
		Map<String, Object> all = importPreferences(featureId, (SharedPreferences) null);
		return all != null ? all : new HashMap<String, Object>();
	}

	/**
	 * Flattens the feature's entries into a map of key to value. When preferences are given, it
	 * also writes each value with the matching typed setter, committing once at the end. Returns
	 * null for an unknown feature, and an entry without a value maps to null.
	 */
	@Override
	public Map<String, Object> importPreferences(int featureId, SharedPreferences preferences) {
		Map<String, Object> map = null;
		JSONObject config = getConfigObject(featureId, null);

		if(config != null) {
			SharedPreferences.Editor editor = preferences != null ? preferences.edit() : null;
			int numOfProperties = config.length();
			map = new HashMap<String, Object>(numOfProperties*2);
			Iterator<String> keys = config.keys();

			while(keys.hasNext()) {
				String key = keys.next();
				JSONObject object = config.optJSONObject(key);
				Object value = object != null ? object.opt("value") : null;

				if(value != null) {
					if (value instanceof Long) {
						if(editor != null) {
							editor.putLong(key, (Long) value);
						}
					} else if (value instanceof Integer) {
						if(editor != null) {
							editor.putInt(key, (Integer) value);
						}
					} else if (value instanceof Boolean) {
						if(editor != null) {
							editor.putBoolean(key, (Boolean) value);
						}
					} else if (value instanceof Double) {
						if(editor != null) {
							// Decimal values read from JSON text are Doubles and are stored as
							// floats: 1.5 is written as 1.5f while the map keeps 1.5.
							editor.putFloat(key, ((Double) value).floatValue());
						}
					} else {
						// The map gets a Map for objects, a List for arrays and text otherwise,
						// while the preferences get the text.
						Object converted;
						if(value instanceof JSONObject) {
							converted = toMap((JSONObject) value);
						} else if(value instanceof  JSONArray) {
							converted = toStringList((JSONArray) value);
						} else {
							converted = value.toString();
						}

						// the preferences keep the original text of the value
						if(editor != null) {
							editor.putString(key, value.toString());
						}
						value = converted;
					}
				}

				map.put(key, value);
			}

			if(editor != null) {
				editor.commit();
			}
		}

		return map;
	}
}
