/*
 * One reading of the battery: charge in percent (-1 unknown), plug state, and the time until full
 * in milliseconds (-1 unknown or not charging).
 */
package com.avast.android.charging;

public class BatteryStatus {

    private final int percent;
    private final PlugState plugState;
    private final long timeToFull;

    public BatteryStatus(int percent, PlugState plugState, long timeToFull) {
        this.percent = percent;
        this.plugState = plugState;
        this.timeToFull = timeToFull;
    }

    public int getPercent() {
        return percent;
    }

    public PlugState getPlugState() {
        return plugState;
    }

    public long getTimeToFull() {
        return timeToFull;
    }

    public boolean isPlugged() {
        return plugState.isPlugged();
    }
}
