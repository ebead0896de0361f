/*
 * Turns each object handed to dispatch into a Bundle (toBundle, written by the subclass), keeps
 * the latest one for getBundle and passes it to the listener, if one is set.
 */
package com.avast.android.listener;

import android.os.Bundle;

public abstract class BundleDispatcher {

    private BundleCallback listener;
    private Bundle bundle;

    protected abstract Bundle toBundle(Object object);

    public void dispatch(Object object) {
        Bundle result = toBundle(object);
        BundleCallback current;
        synchronized (this) {
            bundle = result;
            current = listener;
        }
        if (current != null) {
            current.onResult(result);
        }
    }

    public synchronized void setListener(BundleCallback listener) {
        this.listener = listener;
    }

    public synchronized Bundle getBundle() {
        return bundle;
    }
}
