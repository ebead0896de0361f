package com.avast.android.auth;

/**
 * Read-only pair of an integer minimum and maximum.
 */
public class Bounds {

    private int min;

    private int max;

    /**
     * @return the min
     */
    public int getMin() {
        return min;
    }

    /**
     * @return the max
     */
    public int getMax() {
        return max;
    }
}
