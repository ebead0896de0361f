package com.obvivik.tablet.billing;

import dagger.internal.Factory;

public final class StoreResultCheckerFactory implements Factory<StoreResultChecker> {
    private static final StoreResultCheckerFactory INSTANCE = new StoreResultCheckerFactory();

    @Override
    public StoreResultChecker get() {
        return new StoreResultChecker();
    }

    public static StoreResultCheckerFactory getInstance() {
        return INSTANCE;
    }
}
