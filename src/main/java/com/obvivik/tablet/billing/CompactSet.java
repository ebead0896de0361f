/*
 * A small set kept in an array list: little memory for a handful of entries, insertion order on
 * iteration.
 */
package com.obvivik.tablet.billing;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CompactSet<E> extends AbstractSet<E> {

    private final List<E> items = new ArrayList<>();

    public CompactSet() {
    }

    @Override
    public boolean add(E e) {
        if (items.contains(e)) {
            return false;
        }
        return items.add(e);
    }

    @Override
    public Iterator<E> iterator() {
        return items.iterator();
    }

    @Override
    public int size() {
        return items.size();
    }
}
