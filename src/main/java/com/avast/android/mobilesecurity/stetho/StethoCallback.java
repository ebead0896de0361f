/*
 * Single-method callback through which StethoEvent values are delivered to an
 * implementation.
 */
package com.avast.android.mobilesecurity.stetho;

import com.obvivik.tablet.billing.StethoEvent;

/**
 * Interface to handle Stetho events.
 */
public interface StethoCallback {
    void onStethoEvent(StethoEvent stethoEvent);
}
