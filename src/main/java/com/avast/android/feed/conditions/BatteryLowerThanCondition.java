/*
 * Compares the battery level from the battery status provider against the configured value, with
 * OperatorLessThan as the default operator. The provider is fetched once from the params component
 * in the constructor, so it is fixed for this object. isLate returns true.
 */
package com.avast.android.feed.conditions;

import com.obvivik.tablet.billing.BatteryStatusProvider;
import com.avast.android.feed.conditions.operators.Operator;
import com.avast.android.feed.conditions.operators.OperatorLessThan;
import com.avast.android.feed.internal.dagger.DaggerHolder;
import com.avast.android.feed.internal.device.di.ParamsComponentHolder;

import javax.inject.Inject;

public class BatteryLowerThanCondition extends AbstractCardCondition {

    private BatteryStatusProvider batteryStatus;

    @Inject
    transient
    ParamsComponentHolder mParamsComponentHolder;

    public BatteryLowerThanCondition() {
        DaggerHolder.get().inject(this);
        // Relies on inject having set mParamsComponentHolder on the line above. Without it, this
        // dereference would fail during construction.
        batteryStatus = mParamsComponentHolder.getComponent().getBatteryStatusProvider();
    }

    @Override
    protected Object getDeviceValue(String cardId) {
        return batteryStatus.getBatteryLevel();
    }

    @Override
    protected Object getDefaultValue() {
        // Used only when "value" is empty, so the default comparison is the battery level against
        // 0.
        return 0;
    }

    @Override
    public Operator getDefaultOperator() {
        return new OperatorLessThan();
    }

    @Override
    public boolean isLate() {
        return true;
    }
}
