package com.avast.analytics.proto.blob.notification;

import com.squareup.wire.WireEnum;

/**
 * Where a notification came from, as reported with notification telemetry.
 */
public enum NotificationSource implements WireEnum {
    LOCAL(1);

    private final int value;

    NotificationSource(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
