// Stands in for the SecureLine VPN SDK's OptimalLocationMode: how the optimal location is picked.
package com.avast.android.sdk.secureline.model;

public class OptimalLocationMode {

    public static final int MODE_CLOSEST = 0;

    private final int mode;

    public OptimalLocationMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
