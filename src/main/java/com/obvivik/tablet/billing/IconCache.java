/*
 * Keeps loaded icons by key for the life of its owner; safe to use from several threads.
 */
package com.obvivik.tablet.billing;

import java.util.concurrent.ConcurrentHashMap;

public class IconCache<K, V> {

    private final ConcurrentHashMap<K, V> icons = new ConcurrentHashMap<>();

    public boolean containsKey(K key) {
        return icons.containsKey(key);
    }

    public V get(K key) {
        return icons.get(key);
    }

    public void put(K key, V icon) {
        icons.put(key, icon);
    }
}
