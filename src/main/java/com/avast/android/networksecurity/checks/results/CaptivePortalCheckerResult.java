/*
 * Immutable holder for one boolean that says whether a captive portal was detected, fixed in the
 * constructor.
 */
package com.avast.android.networksecurity.checks.results;

public final class CaptivePortalCheckerResult {

    private final boolean captivePortalActive;

    public CaptivePortalCheckerResult(boolean captivePortalActive) {
        this.captivePortalActive = captivePortalActive;
    }

    public boolean hasCaptivePortalActive() {
        return captivePortalActive;
    }
}
