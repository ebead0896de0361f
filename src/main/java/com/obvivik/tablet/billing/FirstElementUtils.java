/*
 * The first element of a collection, or null when it has none.
 */
package com.obvivik.tablet.billing;

import java.util.Collection;
import java.util.Iterator;

public final class FirstElementUtils {

    private FirstElementUtils() {
    }

    public static <T> T firstOrNull(Collection<T> collection) {
        if (collection == null) {
            return null;
        }
        Iterator<T> iterator = collection.iterator();
        return iterator.hasNext() ? iterator.next() : null;
    }
}
