/*
 * Holds one process-wide BillingComponent in a static field: setComponent fills it once, and
 * getComponent reads it, returning null until it has been set.
 */
package com.avast.android.billing.dagger;

/**
 * Static holder for the billing component, set once.
 */
public class ComponentHolder {

    private ComponentHolder() {
    }

    private static BillingComponent component;

    public static void setComponent(BillingComponent cmp) {
        // A second call throws even when given the same component; a first call with null leaves
        // the field empty, so a later call still succeeds.
        if (component != null) {
            throw new IllegalStateException("ComponentHolder already initialized!");
        }
        synchronized (ComponentHolder.class) {
            ComponentHolder.component = cmp;
        }
    }

    public static BillingComponent getComponent() {
        return component;
    }

}
