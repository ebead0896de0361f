/*
 * Builds sets in argument order.
 */
package com.obvivik.tablet.billing;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class CollectionUtils {

    private CollectionUtils() {
    }

    @SafeVarargs
    public static <E> Set<E> setOf(E e1, E e2, E e3, E e4, E e5, E e6, E... others) {
        Set<E> set = new LinkedHashSet<>();
        set.add(e1);
        set.add(e2);
        set.add(e3);
        set.add(e4);
        set.add(e5);
        set.add(e6);
        Collections.addAll(set, others);
        return set;
    }
}
