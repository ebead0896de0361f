/*
 * Posted on the bus when something counted in the protection statistics changed (a shield was
 * turned on or off, ...), so the statistics are read again.
 */
package com.avast.android.mobilesecurity.stats;

public class StatsChangedEvent {

    private final boolean shieldsChanged;

    public StatsChangedEvent() {
        this(false);
    }

    public StatsChangedEvent(boolean shieldsChanged) {
        this.shieldsChanged = shieldsChanged;
    }

    public boolean isShieldsChanged() {
        return shieldsChanged;
    }
}
