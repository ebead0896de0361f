/*
 * Keeps byte arrays under string keys and compares a candidate array with a stored one element by
 * element.
 */
package com.obvivik.tablet.billing;

import java.util.HashMap;

public class ByteMapStore {

    /**
     * Arrays are stored by reference, so later changes the caller makes to an array show through
     * get and matches.
     */
    private HashMap<String, byte[]> entries = new HashMap<String, byte[]>();

    public void put(String key, byte[] value) {
        entries.put(key, value);
    }

    public byte[] get(String key) {
        return entries.get(key);
    }

    public boolean matches(String key, byte[] value) {
        byte[] entry;
        entry = entries.get(key);

        // A missing key, a null candidate or a different length all give false, and two empty
        // arrays match.
        if (entry == null || value == null || entry.length != value.length) return false;

        for (int i = 0; i < entry.length; i++) if (entry[i] != value[i]) return false;

        return true;
    }
}
