/*
 * Single-method callback through which SettingsStore2.StethoEvent values are delivered to an
 * implementation.
 */
package com.avast.android.mobilesecurity.stetho;

import com.obvivik.tablet.billing.SettingsStore2;

/**
 * Interface to handle Stetho events.
 */
public interface StethoCallback {
    void onStethoEvent(SettingsStore2.StethoEvent stethoEvent);
}
