/*
 * Collects string name/value pairs in three separate, insertion-ordered lists: plain pairs,
 * extras, and keys without a value. Each add method appends a new KeyValue, so duplicates are kept
 * and later entries never replace earlier ones. The getters return the live lists, so changes made
 * through them show up in this holder.
 */
package com.obvivik.tablet.billing;

import java.util.ArrayList;
import java.util.List;

/**
 * A holder of several lists of key-value pairs that can be filled with data later.
 */
public class KeyValueLists {
    /**
     * Key value POJO.
     */
    public static class KeyValue {
        /**
         * Set only by the constructor and with no setters, so a KeyValue never changes after
         * creation; either field may be null.
         */
        private String name;
        private String value;

        public KeyValue(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }

    private final List<KeyValue> pairs = new ArrayList<>();
    private final List<KeyValue> extras = new ArrayList<>();
    private final List<KeyValue> keys = new ArrayList<>();

    /**
     * Add a key-value pair.
     *
     * @param key   Name of the value.
     * @param value Value itself.
     */
    public void addPair(String key, String value) {
        pairs.add(new KeyValue(key, value));
    }

    /**
     * Add a key-extra pair.
     *
     * @param key   Name of the value.
     * @param value Value itself.
     */
    public void addExtra(String key, String value) {
        extras.add(new KeyValue(key, value));
    }

    /**
     * Add a key-only pair.
     *
     * @param key Name of the value to use as a key only.
     */
    public void addKey(String key) {
        // Key-only entries store a null value, so readers of getKeys should use only getName.
        keys.add(new KeyValue(key, null));
    }

    /**
     * Read the key-value pairs.
     *
     * @return The list of key-value pairs.
     */
    public List<KeyValue> getPairs() {
        return pairs;
    }

    /**
     * Read the extras, i.e. key-extra pairs.
     *
     * @return The list of key-value extras.
     */
    public List<KeyValue> getExtras() {
        return extras;
    }

    /**
     * Read the keys, i.e. key-only pairs.
     *
     * @return The list of key-only pairs.
     */
    public List<KeyValue> getKeys() {
        return keys;
    }

}
