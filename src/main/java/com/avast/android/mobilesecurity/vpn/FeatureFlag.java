package com.avast.android.mobilesecurity.vpn;

/**
 * Whether a feature is on in this build.
 */
public interface FeatureFlag {

    boolean isEnabled();
}
