/*
 * The battery charge as a fraction (0 to 1) of full.
 */
package com.obvivik.tablet.billing;

public class BatteryChargeLevel {

    private final float level;

    public BatteryChargeLevel(float level) {
        this.level = level;
    }

    public float getLevel() {
        return level;
    }
}
