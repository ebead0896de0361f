/*
 * The support library's ArrayMap under the name the web shield and the view binder use; it is the
 * same map as IndexedMap, so one can be given where the other is asked for.
 */
package com.obvivik.tablet.billing;

public class CompactMap<K, V> extends IndexedMap<K, V> {
}
