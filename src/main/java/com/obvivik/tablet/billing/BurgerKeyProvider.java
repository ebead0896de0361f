/*
 * Reads the key once at construction from the injected config's k() and returns that same string
 * on every call.
 */
package com.obvivik.tablet.billing;

import javax.inject.Inject;

public final class BurgerKeyProvider implements KeyProvider {

    private final String key;

    @Override
    public String getKey() {
        return key;
    }

    @Inject
    public BurgerKeyProvider(com.avast.android.burger.b config) {
        key = config.k();
    }
}
