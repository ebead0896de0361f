package com.avast.android.feed.conditions.toolkit;

import com.avast.android.feed.ToolkitValuesProvider;
import com.avast.android.feed.conditions.AbstractCardCondition;
import com.avast.android.feed.conditions.operators.Operator;
import com.avast.android.feed.conditions.operators.OperatorEquals;
import com.avast.android.feed.internal.dagger.DaggerHolder;

import javax.inject.Inject;

/**
 * A condition on a device value the toolkit values provider gives; compared with "==" unless the
 * card names an operator.
 */
public abstract class BaseToolkitCondition extends AbstractCardCondition {

    @Inject
    transient ToolkitValuesProvider mToolkitValuesProvider;

    public BaseToolkitCondition() {
        if (DaggerHolder.get() != null) {
            DaggerHolder.get().inject(this);
        }
    }

    @Override
    protected Object getDefaultValue() {
        return null;
    }

    @Override
    protected Operator getDefaultOperator() {
        return new OperatorEquals();
    }
}
