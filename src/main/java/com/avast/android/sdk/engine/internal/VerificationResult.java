/*
 * Whether a downloaded VPS file may be installed, and the version it carries.
 */
package com.avast.android.sdk.engine.internal;

public class VerificationResult {

    private final boolean valid;

    private final String version;

    VerificationResult(boolean valid, String version) {
        this.valid = valid;
        this.version = version;
    }

    public boolean isValid() {
        return valid;
    }

    public String getVersion() {
        return version;
    }
}
