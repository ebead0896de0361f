package com.avast.android.feed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's values for one feed load (e.g. "key_ams_has_premium" -> true); the feed's custom
 * conditions compare against them.
 */
public class FeedParameters implements ValuesProvider {

    private final Map<String, Object> values;

    public FeedParameters(Map<String, ?> values) {
        this.values = values != null ? new HashMap<String, Object>(values) : new HashMap<String, Object>();
    }

    public Map<String, Object> asMap() {
        return Collections.unmodifiableMap(values);
    }

    @Override
    public boolean hasValue(String key) {
        return values.containsKey(key);
    }

    @Override
    public Object getValue(String key) {
        return values.get(key);
    }

    @Override
    public List<Object> getList(String key) {
        Object value = values.get(key);
        if (value instanceof List) {
            return new ArrayList<Object>((List<?>) value);
        }
        List<Object> list = new ArrayList<>();
        if (value != null) {
            list.add(value);
        }
        return list;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FeedParameters && values.equals(((FeedParameters) o).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
