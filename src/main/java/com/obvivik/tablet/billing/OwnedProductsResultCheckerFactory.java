/*
 * Gives Dagger one shared factory instance through getInstance. Its get and create each build a
 * new OwnedProductsResultChecker that has no dependencies.
 */
package com.obvivik.tablet.billing;

import dagger.internal.Factory;

/**
 * Factory for {@link OwnedProductsResultChecker} constructed with Dagger2.
 */
public final class OwnedProductsResultCheckerFactory implements Factory<OwnedProductsResultChecker> {
    /**
     * A single instance is enough because the factory has no fields.
     */
    private static final OwnedProductsResultCheckerFactory INSTANCE = new OwnedProductsResultCheckerFactory();

    @Override
    public OwnedProductsResultChecker get() {
        return create();
    }

    public OwnedProductsResultChecker create() {
        return new OwnedProductsResultChecker();
    }

    public static OwnedProductsResultCheckerFactory getInstance() {
        return INSTANCE;
    }
}
