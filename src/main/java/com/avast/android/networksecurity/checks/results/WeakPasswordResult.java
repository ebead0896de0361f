/*
 * Immutable result of the weak-password check: the two-argument constructor stores credentials
 * from a local scan, and the single-argument constructor keeps only a Payload.Issue state.
 */
package com.avast.android.networksecurity.checks.results;

import com.avast.android.networksecurity.NetworkHelpers;
import com.avast.android.networksecurity.lansec.Payload;

public final class WeakPasswordResult {

    private final NetworkHelpers.Credentials credentials;
    private final Payload.Issue lanSecState;
    private final boolean localScanPerformed;

    public WeakPasswordResult(NetworkHelpers.Credentials credentials, Payload.Issue lanSecState) {
        this.credentials = credentials;
        this.lanSecState = lanSecState;
        localScanPerformed = true;
    }

    /**
     * Credentials are null here and localScanPerformed is false, so null credentials alone do not
     * tell whether a scan ran.
     */
    public WeakPasswordResult(Payload.Issue lanSecState) {
        this.lanSecState = lanSecState;
        credentials = null;
        localScanPerformed = false;
    }

    public NetworkHelpers.Credentials getCredentials() {
        return credentials;
    }

    public Payload.Issue getLanSecState() {
        return lanSecState;
    }

    public boolean isLocalScanPerformed() {
        return localScanPerformed;
    }
}
