/*
 * Event carrying whether power saving was switched on (true) or off; toString renders it as
 * "PowerSaveStateChangedEvent{mActivated=true}".
 */
package com.obvivik.tablet.billing;

public final class PowerSaveStateChangedEvent {
    public PowerSaveStateChangedEvent(boolean activated) {
        mActivated = activated;
    }

    private final boolean mActivated;

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PowerSaveStateChangedEvent{");
        sb.append("mActivated=").append(mActivated);
        sb.append('}');
        return sb.toString();
    }
}
