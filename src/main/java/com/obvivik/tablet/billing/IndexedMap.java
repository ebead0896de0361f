/*
 * A map whose entries are also reached by index (keyAt, valueAt): the support library's ArrayMap
 * under the name the dashboard tiles and motion specs use.
 */
package com.obvivik.tablet.billing;

import android.support.v4.util.ArrayMap;

public class IndexedMap<K, V> extends ArrayMap<K, V> {
}
