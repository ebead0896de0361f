/*
 * A key with its value (a targeting constraint under its name).
 */
package com.obvivik.tablet.billing;

public final class KeyValuePair<K, V> {

    private final K key;
    private final V value;

    public KeyValuePair(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public K getKey() {
        return key;
    }

    public V getValue() {
        return value;
    }
}
