/*
 * A map whose entries are also reached by index (keyAt, valueAt): the support library's ArrayMap
 * under the name the dashboard tiles and motion specs use.
 */
package com.obvivik.tablet.billing;

import android.support.v4.util.ArrayMap;
import android.support.v4.util.SimpleArrayMap;

public class IndexedMap<K, V> extends ArrayMap<K, V> {

    /**
     * Copies another indexed map (ArrayMap has two putAll overloads that both accept one).
     */
    public void putAll(IndexedMap<? extends K, ? extends V> map) {
        super.putAll((SimpleArrayMap<? extends K, ? extends V>) map);
    }
}
