/*
 * Keeps one factory instance, returned by getInstance, whose get and create build a new
 * PurchaseResultChecker with no dependencies on every call.
 */
package com.obvivik.tablet.billing;

import dagger.internal.Factory;

/**
 * Factory for {@link PurchaseResultChecker} constructed with Dagger2.
 */
public final class PurchaseResultCheckerFactory implements Factory<PurchaseResultChecker> {
    private static final PurchaseResultCheckerFactory INSTANCE = new PurchaseResultCheckerFactory();

    @Override
    public PurchaseResultChecker get() {
        return create();
    }

    public PurchaseResultChecker create() {
        return new PurchaseResultChecker();
    }

    public static PurchaseResultCheckerFactory getInstance() {
        return INSTANCE;
    }
}
