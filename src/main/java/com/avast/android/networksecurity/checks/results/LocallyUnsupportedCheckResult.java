/*
 * Immutable wrapper that holds only a Payload.Issue state; NetworkScannerResult uses it for checks
 * that carry no locally computed data.
 */
package com.avast.android.networksecurity.checks.results;

import com.avast.android.networksecurity.lansec.Payload;

public final class LocallyUnsupportedCheckResult {

    private final Payload.Issue lanSecState;

    public LocallyUnsupportedCheckResult(Payload.Issue issueState) {
        lanSecState = issueState;
    }

    public Payload.Issue getLanSecState() {
        return lanSecState;
    }
}
