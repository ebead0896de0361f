/*
 * The brand an account belongs to, as the identity service numbers it.
 */
package com.avast.id.proto;

import com.squareup.wire.WireEnum;

public enum Brand implements WireEnum {
    AVAST(0),
    AVG(1),
    HMA(2);

    private final int value;

    Brand(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
