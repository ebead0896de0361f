package com.avast.analytics.proto.blob.mobilepurchaseflow;

import com.squareup.wire.WireEnum;

/**
 * Where a purchase flow was started, as reported with purchase-flow telemetry.
 */
public final class Origin {

    private Origin() {
    }

    public enum OriginType implements WireEnum {
        OTHER(0);

        private final int value;

        OriginType(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }
    }
}
