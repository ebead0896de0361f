/*
 * Holds the process-wide billing component: init builds it from the application, and getComponent
 * hands it out, failing until init has run.
 */
package com.obvivik.tablet.billing;

import android.app.Application;

import com.avast.android.sdk.billing.internal.dagger.module.BillingModule;

public class BillingSdk {

    private static BillingComponent component;

    public static void init(Application context) {
        // Calling init again replaces the component and its singletons.
        component = DaggerBillingComponent.builder().setBillingModule(new BillingModule(context)).build();
    }

    public static BillingComponent getComponent() {
        if (component == null) {
            throw new IllegalStateException("Not initialized. Call init method first.");
        }
        return component;
    }
}
