package com.obvivik.tablet.billing;

/**
 * When the anti-theft reactions (lock, siren, camera trap) may run: ALWAYS lets them run without
 * the device being marked as lost first.
 */
public enum TheftPolicy {
    ALWAYS
}
