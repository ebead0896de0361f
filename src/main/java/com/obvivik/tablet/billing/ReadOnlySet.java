/*
 * A set that cannot be changed once built: a Builder collects the elements, build() freezes them.
 */
package com.obvivik.tablet.billing;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ReadOnlySet<T> {

    private final Set<T> mItems;

    private ReadOnlySet(Set<T> items) {
        mItems = Collections.unmodifiableSet(items);
    }

    public boolean contains(T item) {
        return mItems.contains(item);
    }

    public static final class Builder<T> {
        private final Set<T> mItems = new HashSet<>();

        public Builder<T> addAll(T[] items) {
            Collections.addAll(mItems, items);
            return this;
        }

        public ReadOnlySet<T> build() {
            return new ReadOnlySet<>(new HashSet<>(mItems));
        }
    }
}
