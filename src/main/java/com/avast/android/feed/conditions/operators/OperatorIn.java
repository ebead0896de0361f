package com.avast.android.feed.conditions.operators;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

/**
 * True when a device value is one of the values (given as a collection, or as comma-separated
 * text).
 */
public class OperatorIn extends Operator implements CollectionOperator {

    private final Class<?> collectionType;

    public OperatorIn(Class<?> collectionType) {
        this.collectionType = collectionType;
    }

    @Override
    public Class<?> getCollectionType() {
        return collectionType;
    }

    @Override
    public <T> boolean eval(Collection<T> deviceValues, Collection<T> values) {
        return !Collections.disjoint(deviceValues, values);
    }

    @Override
    public boolean eval(Object deviceValue, Object value) {
        Collection<?> values = value instanceof Collection ? (Collection<?>) value
                : value == null ? Collections.emptyList() : Arrays.asList(TextUtils.split(String.valueOf(value), ","));
        Collection<?> deviceValues = deviceValue instanceof Collection ? (Collection<?>) deviceValue
                : Collections.singletonList(deviceValue == null ? null : String.valueOf(deviceValue));
        return !Collections.disjoint(deviceValues, values);
    }

    @Override
    public boolean evalUnknownType(Object deviceValue, String value) {
        return eval(deviceValue, value);
    }

    @Override
    protected boolean compared(int comparison) {
        return comparison == 0;
    }
}
