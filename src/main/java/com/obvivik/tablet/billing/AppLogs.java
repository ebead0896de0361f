/*
 * The app's shared loggers: the telemetry (burger) side, app locking, and single events.
 */
package com.obvivik.tablet.billing;

public final class AppLogs {

    public static final TaggedLogger log = new TaggedLogger("Burger");

    public static final TaggedLogger logger = new TaggedLogger("AppEvents");

    public static final TaggedLogger APP_LOCKING = new TaggedLogger("AppLocking");

    private AppLogs() {
    }
}
