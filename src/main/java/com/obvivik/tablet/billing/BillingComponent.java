/*
 * Declares the Dagger component that assembles the billing object graph from eight modules and
 * fills a BillingCore with its dependencies. The generated DaggerBillingComponent implements it,
 * and BillingSdk keeps the one instance that callers use.
 */
package com.obvivik.tablet.billing;

import com.avast.android.sdk.billing.internal.core.BillingCore;
import com.avast.android.sdk.billing.internal.dagger.module.AlphaModule;
import com.avast.android.sdk.billing.internal.dagger.module.BackendModule;
import com.avast.android.sdk.billing.internal.dagger.module.BillingModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Singleton scope ties each scoped binding to one component instance, so a component built by a
 * later init call gets its own copies.
 */
@Singleton
@Component(modules = {
        AlphaModule.class,
        BackendModule.class,
        BillingModule.class})
public interface BillingComponent {

    void inject(BillingCore billingCore);
}
