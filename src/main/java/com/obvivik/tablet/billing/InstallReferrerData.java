/*
 * Wraps a Bundle and reads the install referrer and its click and install-begin timestamps by
 * fixed string keys.
 */
package com.obvivik.tablet.billing;

import android.os.Bundle;

public class InstallReferrerData {

    private final Bundle bundle;

    public InstallReferrerData(final Bundle bundle) {
        this.bundle = bundle;
    }

    public String getInstallReferrer() {
        return bundle.getString("install_referrer");
    }

    public long getReferrerClickTimestampSeconds() {
        // A missing key reads as 0, since Bundle.getLong returns 0 by default.
        return bundle.getLong("referrer_click_timestamp_seconds");
    }

    public long getInstallBeginTimestampSeconds() {
        return bundle.getLong("install_begin_timestamp_seconds");
    }
}
