/*
 * Whether the user allowed third-party analytics, as the app-info blobs report it.
 */
package com.avast.analytics.proto.blob.appinfo;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ConsentState implements WireEnum {
    STATE_UNKNOWN(0),
    STATE_GRANTED(1),
    STATE_DECLINED(2);

    public static final ProtoAdapter<ConsentState> ADAPTER = ProtoAdapter.newEnumAdapter(ConsentState.class);

    private final int value;

    ConsentState(int value) {
        this.value = value;
    }

    public static ConsentState fromValue(int value) {
        switch (value) {
            case 0: return STATE_UNKNOWN;
            case 1: return STATE_GRANTED;
            case 2: return STATE_DECLINED;
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
