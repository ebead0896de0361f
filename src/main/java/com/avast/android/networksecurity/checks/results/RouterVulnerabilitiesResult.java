/*
 * Immutable result of the router vulnerability check: the two-argument constructor records the
 * verdict of a local scan, and the single-argument constructor keeps only a Payload.Issue state
 * with localScanPerformed false.
 */
package com.avast.android.networksecurity.checks.results;

import com.avast.android.networksecurity.lansec.Payload;

public final class RouterVulnerabilitiesResult {

    private final Payload.Issue lanSecState;

    private final boolean localScanPerformed;
    private final boolean routerVulnerable;

    public RouterVulnerabilitiesResult(boolean routerVulnerable, Payload.Issue lanSecState) {
        this.routerVulnerable = routerVulnerable;
        this.lanSecState = lanSecState;
        localScanPerformed = true;
    }

    /**
     * Without a local scan, routerVulnerable is forced to false, so false means "not vulnerable"
     * only when isLocalScanPerformed is true.
     */
    public RouterVulnerabilitiesResult(Payload.Issue lanSecState) {
        this.lanSecState = lanSecState;
        localScanPerformed = false;
        routerVulnerable = false;
    }

    /**
     * Returns the same flag as isRouterVulnerable.
     */
    public boolean isRom0() {
        return routerVulnerable;
    }

    public boolean isRouterVulnerable() {
        return routerVulnerable;
    }

    public Payload.Issue getLanSecState() {
        return lanSecState;
    }

    public boolean isLocalScanPerformed() {
        return localScanPerformed;
    }
}
