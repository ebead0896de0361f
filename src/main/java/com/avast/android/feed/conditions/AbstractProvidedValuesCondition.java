/*
 * Tests whether the string values stored under a subclass-chosen key in the values provider are
 * in, or not in, the comma-separated list from the "value" field. evaluate accepts only In or
 * NotIn operators whose collection type is String and returns false for anything else. The stored
 * list is filtered to strings and compared with the split configured list, or with an empty list
 * when no value is configured. Any Throwable is logged and yields false.
 */
package com.avast.android.feed.conditions;

import android.text.TextUtils;

import com.obvivik.tablet.billing.AppLogger;
import com.avast.android.feed.conditions.operators.CollectionOperator;
import com.avast.android.feed.conditions.operators.Operator;
import com.avast.android.feed.conditions.operators.OperatorIn;
import com.avast.android.feed.conditions.operators.OperatorNotIn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Abstract condition ensures using remote config for condition value. This condition is about
 * string
 * values provided from specific places. They doesn't have to contain comma's but they could.
 */
public abstract class AbstractProvidedValuesCondition extends AbstractCardCondition {

    @Override
    public boolean evaluate(String cardId) {
        try {
            Operator operator = getOperator();
            // Both the operator class and its String element type are checked, because the cast to
            // CollectionOperator and the List<String> arguments below rely on them. For example,
            // an In operator over integers is rejected here.
            final boolean supportedOperator = (operator instanceof OperatorNotIn && String.class
                            .equals(((OperatorNotIn) operator).getCollectionType()))
                    || (operator instanceof OperatorIn &&
                            String.class.equals(((OperatorIn) operator).getCollectionType()));

            if (!supportedOperator) {
                return false;
            }
            CollectionOperator collectionOperator = (CollectionOperator) operator;
            if (isValueFromRemoteConfig()) {
                return collectionOperator.eval(getProvidedValues(), getRemoteValues());
            }
            // Reached only when "value" is empty, so the provided values are compared against an
            // empty list.
            return collectionOperator.eval(getProvidedValues(), getEmptyValues());
        } catch (Throwable e) {
            AppLogger.logError(e, "Can't evaluate condition \"" + mOperatorAsString +
                    ":" + mValueAsString + "\" for card " + cardId + ". Defaulting to false.");
        }
        return false;
    }

    private List<String> getEmptyValues() {
        return Collections.emptyList();
    }

    @Override
    protected Object getDefaultValue() {
        return getEmptyValues();
    }

    @Override
    protected Object getDeviceValue(String cardId) {
        return getDefaultValue();
    }

    protected List<String> getRemoteValues() {
        // Splits on commas without trimming, so "a, b" gives "a" and " b", and " b" will not match
        // a stored "b".
        return Arrays.asList(TextUtils.split(mValueAsString, ","));
    }

    @Override
    protected boolean isValueFromRemoteConfig() {
        // Unlike the base check, this needs no !{key} form. A plain list such as "a,b" takes the
        // comparison path in evaluate.
        return !TextUtils.isEmpty(mValueAsString) && TextUtils.split(mValueAsString, ",").length > 0;
    }

    private Collection<String> getProvidedValues() {
        final String valuesKey = getValuesKey();
        // A missing key and a null list both give an empty collection rather than an error.
        if (!mValuesProvider.hasValue(valuesKey)) {
            return Collections.emptyList();
        }
        List<String> providedValues;
        List<Object> list = mValuesProvider.getList(valuesKey);
        if (list == null) {
            return Collections.emptyList();
        } else {
            providedValues = new ArrayList<>(list.size());
        }

        // Elements that are not strings are dropped, so a stored list ["a", 5] is compared as
        // ["a"].
        for (Object o : list) {
            if (o instanceof String) {
                providedValues.add((String) o);
            }
        }
        return providedValues;
    }

    /**
     * @return Key to access to remote config value containing elements in condition
     */
    abstract protected String getValuesKey();
}
