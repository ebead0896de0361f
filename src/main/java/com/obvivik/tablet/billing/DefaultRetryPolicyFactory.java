/*
 * Dagger factory that shares one stateless factory object; every get or newInstance call builds a
 * new DefaultRetryPolicy with its own rules.
 */
package com.obvivik.tablet.billing;

import dagger.internal.Factory;

public final class DefaultRetryPolicyFactory implements Factory {
    private static final DefaultRetryPolicyFactory INSTANCE = new DefaultRetryPolicyFactory();

    @Override
    public Object get() {
        return newInstance();
    }

    public DefaultRetryPolicy newInstance() {
        return new DefaultRetryPolicy();
    }

    public static DefaultRetryPolicyFactory create() {
        return INSTANCE;
    }
}
