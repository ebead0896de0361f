package com.avast.android.feed.conditions.operators;

import java.util.Collection;

/**
 * True when no device value is one of the values.
 */
public class OperatorNotIn extends OperatorIn {

    public OperatorNotIn(Class<?> collectionType) {
        super(collectionType);
    }

    @Override
    public <T> boolean eval(Collection<T> deviceValues, Collection<T> values) {
        return !super.eval(deviceValues, values);
    }

    @Override
    public boolean eval(Object deviceValue, Object value) {
        return !super.eval(deviceValue, value);
    }
}
