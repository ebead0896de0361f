/*
 * Lists payment providers with fixed wire numbers that getValue returns and fromValue maps back;
 * the adapter uses these numbers, not declaration order.
 */
package com.obvivik.tablet.billing;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum PaymentProvider implements WireEnum {
    UNKNOWN_PAYMENT_PROVIDER(0),
    INTERNAL(1),
    INTERNAL_TEST(2),
    GOOGLE_PLAY(3),
    APPLE_STORE(4),
    /**
     * Declared before DIGITAL_RIVER though its number is 6, so from here on ordinal() and
     * getValue() differ; only getValue is the wire number.
     */
    APPLE_STORE_MAC(6),
    DIGITAL_RIVER(5),
    CLEVER_BRIDGE(7),
    NEXWAY(8),
    FORTUMO(9);

    public static final ProtoAdapter<PaymentProvider> ADAPTER = ProtoAdapter.newEnumAdapter(PaymentProvider.class);
    private final int value;

    private PaymentProvider(int value) {
        this.value = value;
    }

    public static PaymentProvider fromValue(int value) {
        switch (value) {
            case 0: return UNKNOWN_PAYMENT_PROVIDER;
            case 1: return INTERNAL;
            case 2: return INTERNAL_TEST;
            case 3: return GOOGLE_PLAY;
            case 4: return APPLE_STORE;
            case 5: return DIGITAL_RIVER;
            case 6: return APPLE_STORE_MAC;
            case 7: return CLEVER_BRIDGE;
            case 8: return NEXWAY;
            case 9: return FORTUMO;
            // Numbers outside 0 to 9 give null, so a provider number this enum lacks decodes to no
            // constant.
            default: return null;
        }
    }

    @Override public int getValue() {
        return value;
    }
}
