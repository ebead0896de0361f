/*
 * Array-backed list that doubles its capacity when full.
 */
package com.obvivik.tablet.billing;

import java.util.Arrays;

/**
 * Growable collection of {@link Element}s.
 *
 */
public class ElementList extends Element {

    protected Element[] items = new Element[4];
    protected int size = 0;

    public void add(Element item) {
        // Starting at 4 slots, the fifth add grows the array to 8; clear keeps the array and its
        // old references.
        if ((size + 1) > items.length) {
            items = Arrays.copyOf(items, items.length * 2);
        }

        items[size] = item;
        size++;
    }

    public void clear() {
        size = 0;
    }

}
