/*
 * Billing provider whose only change to the base class is its initializer. The base class receives
 * the context, tracker, config and account parameter source unchanged, and createInitializer
 * returns a new BillingSdkInitializer on each call.
 */
package com.avast.android.billing;

import android.content.Context;

import com.obvivik.tablet.billing.BillingInitializer;
import com.avast.android.billing.licensesever.comm.ParamSource;
import com.avast.android.mobilesecurity.burger.BurgerEventSink;

public class BillingProviderImpl extends AbstractBillingProviderImpl {

    public BillingProviderImpl(Context context,
                            BurgerEventSink tracker,
                            BillingConfig config,
                            ParamSource accountParamsSource) {
        super(context, tracker, config, accountParamsSource);
    }

    @Override
    protected BillingInitializer createInitializer() {
        return new BillingSdkInitializer();
    }
}
