/*
 * Checks the number of days between now and the install time reported by the install date
 * provider. That provider is fetched once from the params component in the constructor, when the
 * feed's Dagger holder is set (like the sibling conditions, injection is skipped otherwise). evaluate
 * replaces the base flow entirely: it ignores remote !{key} values and the default operator, and
 * requires an op that maps to one of six equality or ordering operators. It then passes the raw
 * value string to evalUnknownType.
 */
package com.avast.android.feed.conditions;

import com.obvivik.tablet.billing.InstallDateProvider;
import com.obvivik.tablet.billing.DateUtils;
import com.avast.android.feed.conditions.operators.Operator;
import com.avast.android.feed.conditions.operators.OperatorEquals;
import com.avast.android.feed.conditions.operators.OperatorGreaterThan;
import com.avast.android.feed.conditions.operators.OperatorGreaterThanOrEquals;
import com.avast.android.feed.conditions.operators.OperatorLessThan;
import com.avast.android.feed.conditions.operators.OperatorLessThanOrEquals;
import com.avast.android.feed.conditions.operators.OperatorNotEquals;
import com.avast.android.feed.internal.dagger.DaggerHolder;
import com.avast.android.feed.internal.device.di.ParamsComponentHolder;

import javax.inject.Inject;

public class DaysSinceInstallCondition extends AbstractCardCondition {

    private InstallDateProvider installDateProvider;

    @Inject
    ParamsComponentHolder mParamsComponentHolder;

    DaysSinceInstallCondition() {
        if (DaggerHolder.get() != null) {
            DaggerHolder.get().inject(this);
            installDateProvider = mParamsComponentHolder.getComponent().getInstallDateProvider();
        }
    }

    @Override
    protected Object getDeviceValue(String cardId) {
        // DateUtils.daysBetween takes the current time first and the install time second. The base
        // class uses this value only when logging a failure, since evaluate is overridden.
        return DateUtils.daysBetween(System.currentTimeMillis(), installDateProvider.getInstallTime());
    }

    @Override
    protected Object getDefaultValue() {
        return 0;
    }

    @Override
    protected Operator getDefaultOperator() {
        return new OperatorEquals();
    }

    @Override
    public boolean evaluate(String cardId) {
        // No fallback to getDefaultOperator here. If Operator.of gives null, the expression below
        // returns false.
        final Operator operator = Operator.of(mOperatorAsString);
        int daysSinceInstall = DateUtils.daysBetween(System.currentTimeMillis(), installDateProvider.getInstallTime());

        // Only the six equality and ordering operators are accepted. For example, an In operator
        // returns false without evaluating. Unlike the base evaluate, this method has no
        // try/catch, so exceptions reach the caller.
        return operator != null
                && (operator instanceof OperatorEquals
                    || operator instanceof OperatorGreaterThan
                    || operator instanceof OperatorGreaterThanOrEquals
                    || operator instanceof OperatorLessThan
                    || operator instanceof OperatorLessThanOrEquals
                    || operator instanceof OperatorNotEquals)
                && operator.evalUnknownType(daysSinceInstall, mValueAsString);
    }

    @Override
    public boolean isLate() {
        return false;
    }

}
