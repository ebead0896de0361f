package com.avast.android.shepherd2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The remote configuration last received: values by category and key, the version, the groups
 * the client belongs to and the A/B tests it takes part in. Listeners hear of each new
 * configuration and of failed downloads.
 */
public final class Shepherd2Config {

    public interface OnConfigChangedListener {
        void onConfigChanged(Shepherd2Config config);

        void onConfigFailed(Exception e, String message);
    }

    private static final List<OnConfigChangedListener> listeners = new CopyOnWriteArrayList<>();

    private final JSONObject json;

    Shepherd2Config(JSONObject json) {
        this.json = json;
    }

    static Shepherd2Config empty() {
        return new Shepherd2Config(new JSONObject());
    }

    static Shepherd2Config parse(String text) throws JSONException {
        return new Shepherd2Config(new JSONObject(text));
    }

    String toJson() {
        return json.toString();
    }

    public static void addOnConfigChangedListener(OnConfigChangedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    static void notifyChanged(Shepherd2Config config) {
        for (OnConfigChangedListener listener : listeners) {
            listener.onConfigChanged(config);
        }
    }

    static void notifyFailed(Exception e, String message) {
        for (OnConfigChangedListener listener : listeners) {
            listener.onConfigFailed(e, message);
        }
    }

    private JSONObject category(String category) {
        JSONObject config = json.optJSONObject("config");
        return config == null ? null : config.optJSONObject(category);
    }

    public boolean getBoolean(String category, String key, boolean defaultValue) {
        JSONObject values = category(category);
        return values == null ? defaultValue : values.optBoolean(key, defaultValue);
    }

    public int getInt(String category, String key, int defaultValue) {
        JSONObject values = category(category);
        return values == null ? defaultValue : values.optInt(key, defaultValue);
    }

    public long getLong(String category, String key, long defaultValue) {
        JSONObject values = category(category);
        return values == null ? defaultValue : values.optLong(key, defaultValue);
    }

    public String getString(String category, String key, String defaultValue) {
        JSONObject values = category(category);
        return values == null || !values.has(key) ? defaultValue : values.optString(key, defaultValue);
    }

    public int getVersion() {
        return json.optInt("version", 0);
    }

    /**
     * The groups, comma separated.
     */
    public String getGroups() {
        JSONArray groups = json.optJSONArray("groups");
        StringBuilder result = new StringBuilder();
        for (int i = 0; groups != null && i < groups.length(); i++) {
            if (i > 0) {
                result.append(',');
            }
            result.append(groups.optString(i));
        }
        return result.toString();
    }

    /**
     * The A/B tests as "test:variant" pairs, comma separated.
     */
    public String getActiveTests() {
        StringBuilder tests = new StringBuilder();
        JSONObject values = json.optJSONObject("tests");
        if (values != null) {
            Iterator<String> names = values.keys();
            while (names.hasNext()) {
                String name = names.next();
                if (tests.length() > 0) {
                    tests.append(',');
                }
                tests.append(name).append(':').append(values.optString(name));
            }
        }
        return tests.toString();
    }

    public String[] getStringArray(String category, String key, String[] defaultValue) {
        JSONObject values = category(category);
        JSONArray array = values == null ? null : values.optJSONArray(key);
        if (array == null) {
            return defaultValue;
        }
        String[] result = new String[array.length()];
        for (int i = 0; i < result.length; i++) {
            Object item = array.opt(i);
            result[i] = item instanceof String ? (String) item : String.valueOf(item);
        }
        return result;
    }

    /**
     * Every value as "category.key" to value, or null when the configuration holds none.
     */
    public Map<String, Object> getConfigValues() {
        JSONObject config = json.optJSONObject("config");
        if (config == null || config.length() == 0) {
            return null;
        }
        Map<String, Object> values = new LinkedHashMap<>();
        List<String> categories = new ArrayList<>();
        Iterator<String> names = config.keys();
        while (names.hasNext()) {
            categories.add(names.next());
        }
        Collections.sort(categories);
        for (String category : categories) {
            JSONObject entries = config.optJSONObject(category);
            if (entries == null) {
                continue;
            }
            Iterator<String> keys = entries.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                values.put(category + "." + key, entries.opt(key));
            }
        }
        return values;
    }
}
