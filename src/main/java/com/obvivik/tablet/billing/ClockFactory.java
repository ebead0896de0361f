/*
 * Dagger factory for the battery saver's Clock.
 */
package com.obvivik.tablet.billing;

import dagger.internal.Factory;

public enum ClockFactory implements Factory<Clock> {
    INSTANCE;

    @Override
    public Clock get() {
        return new Clock();
    }

    public static Factory<Clock> create() {
        return INSTANCE;
    }
}
