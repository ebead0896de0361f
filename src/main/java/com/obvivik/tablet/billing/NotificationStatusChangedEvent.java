/*
 * Immutable event pairing an on/off status with an integer notification type, both set once in the
 * constructor. Subscribers read them through the getters, and toString prints both.
 */
package com.obvivik.tablet.billing;

/**
 * Event fired when the notification status changes.
 */
public class NotificationStatusChangedEvent {
    private final boolean mStatus;
    private final int mNotificationType;

    public NotificationStatusChangedEvent(boolean status, int notificationType) {
        this.mStatus = status;
        this.mNotificationType = notificationType;
    }

    public boolean getStatus() {
        return mStatus;
    }

    public int getNotificationType() {
        return mNotificationType;
    }

    @Override
    public String toString() {
        return "NotificationStatusChangedEvent{" +
                "mStatus=" + mStatus +
                ", mNotificationType=" + mNotificationType +
                '}';
    }
}
