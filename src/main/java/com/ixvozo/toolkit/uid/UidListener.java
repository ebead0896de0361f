package com.ixvozo.toolkit.uid;

/**
 * Told by UidManager when this install's ids change. Each listener overrides only the call it
 * needs.
 */
public interface UidListener {

    /** The install's UID exists now (first start) or was read back. */
    default void onUidReady() {
    }

    /** The UID was created or replaced. */
    default void onUidChanged() {
    }

    /** The analytics GUID was created. */
    default void onGuidCreated() {
    }
}
