/*
 * Checks whether any VPN is connected, using the VPN status provider taken once from the params
 * component at construction. The base class compares that boolean through OperatorEquals when no
 * op is given, against false when no value is given. isLate returns true.
 */
package com.avast.android.feed.conditions;

import com.obvivik.tablet.billing.VpnStatusProvider;
import com.avast.android.feed.conditions.operators.Operator;
import com.avast.android.feed.conditions.operators.OperatorEquals;
import com.avast.android.feed.internal.dagger.DaggerHolder;
import com.avast.android.feed.internal.device.di.ParamsComponentHolder;

import javax.inject.Inject;

public class AnyVpnConnectedCondition extends AbstractCardCondition {

    VpnStatusProvider vpnStatus;

    @Inject
    ParamsComponentHolder mParamsComponentHolder;

    public AnyVpnConnectedCondition() {
        DaggerHolder.get().inject(this);
        // Must run after inject, because mParamsComponentHolder is only set by injection. The
        // provider read here is kept for the object's lifetime.
        vpnStatus = mParamsComponentHolder.getComponent().getVpnStatusProvider();
    }

    @Override
    protected Object getDeviceValue(String cardId) {
        return vpnStatus.isVpnConnected();
    }

    @Override
    protected Object getDefaultValue() {
        return false;
    }

    @Override
    protected Operator getDefaultOperator() {
        return new OperatorEquals();
    }

    @Override
    public boolean isLate() {
        return true;
    }
}
