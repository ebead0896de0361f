/*
 * Compares the installed packages returned by the provider, for a null argument, with the
 * configured value through the base class logic, using OperatorEquals as the default operator. The
 * provider and holder are set in the constructor, only when the Dagger holder exists. isLate
 * returns false.
 */
package com.avast.android.feed.conditions;

import com.obvivik.tablet.billing.InstalledPackagesProvider;
import com.avast.android.feed.conditions.operators.Operator;
import com.avast.android.feed.conditions.operators.OperatorEquals;
import com.avast.android.feed.internal.dagger.DaggerHolder;
import com.avast.android.feed.internal.device.di.ParamsComponentHolder;

import javax.inject.Inject;

public class InstalledPackages extends AbstractCardCondition {

    /**
     * Marked transient so Gson skips it when parsing the card JSON. It is filled in the
     * constructor instead.
     */
    transient InstalledPackagesProvider installedPackagesProvider;

    @Inject
    transient
    ParamsComponentHolder mParamsComponentHolder;

    public InstalledPackages() {
        if (DaggerHolder.get() != null) {
            DaggerHolder.get().inject(this);
            installedPackagesProvider = mParamsComponentHolder.getComponent().getInstalledPackagesProvider();
        }
    }

    @Override
    protected Object getDeviceValue(String cardId) {
        return installedPackagesProvider.getInstalledPackages(null);
    }

    @Override
    protected Object getDefaultValue() {
        // Used only when "value" is empty. The packages result is then compared against false.
        return false;
    }

    @Override
    protected Operator getDefaultOperator() {
        return new OperatorEquals();
    }

    @Override
    public boolean isLate() {
        return false;
    }
}
