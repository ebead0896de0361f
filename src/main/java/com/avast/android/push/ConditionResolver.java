package com.avast.android.push;

import com.obvivik.tablet.billing.ComparisonOperator;
import com.obvivik.tablet.billing.ValueHolder;

/**
 * API for resolving conditions.
 */
public interface ConditionResolver {

    /**
     * Called when a condition needs to be resolved.
     */
    boolean resolve(ComparisonOperator operator, ValueHolder value);
}
