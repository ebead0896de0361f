// Stands in for the push SDK's debug checks: a release build of the SDK is not in debug mode.
package com.renmelia.etpushsdk.util;

public final class DebugChecks {

    private DebugChecks() {
    }

    public static boolean isDebug() {
        return false;
    }
}
