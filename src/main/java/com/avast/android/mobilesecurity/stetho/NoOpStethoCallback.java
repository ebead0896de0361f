/*
 * Injectable StethoCallback whose onStethoEvent discards every event it receives without reading
 * it.
 */
package com.avast.android.mobilesecurity.stetho;

import com.obvivik.tablet.billing.StethoEvent;

import javax.inject.Inject;

/**
 * Does nothing when Stetho is disabled.
 */
public class NoOpStethoCallback implements StethoCallback {

    @Inject
    public NoOpStethoCallback() {
    }

    /**
     * Intentionally empty, so any event passed here, including null, has no effect.
     */
    @Override
    public void onStethoEvent(StethoEvent stethoEvent) {
        // no op
    }
}
