/*
 * How a feature task ended; subclasses carry what it produced.
 */
package com.avast.android.mobilesecurity.service.feature;

public class FeatureResult {
    private final boolean successful;

    public FeatureResult(boolean successful) {
        this.successful = successful;
    }

    public boolean isSuccessful() {
        return successful;
    }
}
