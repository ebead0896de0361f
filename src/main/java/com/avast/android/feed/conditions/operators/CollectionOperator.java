package com.avast.android.feed.conditions.operators;

import java.util.Collection;

/**
 * An operator over sets of values: the device's values against the card definition's.
 */
public interface CollectionOperator {

    <T> boolean eval(Collection<T> deviceValues, Collection<T> values);

    Class<?> getCollectionType();
}
