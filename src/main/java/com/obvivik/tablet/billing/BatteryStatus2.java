/*
 * The battery charge as a fraction (0 to 1) of full.
 */
package com.obvivik.tablet.billing;

public class BatteryStatus2 {

    private final float level;

    public BatteryStatus2(float level) {
        this.level = level;
    }

    public float getLevel() {
        return level;
    }
}
