/*
 * Lists license states with the fixed numbers used on the wire; fromValue turns a number back into
 * its constant, and the adapter reads and writes these numbers.
 */
package com.obvivik.tablet.billing;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LicenseMode implements WireEnum {
    UNKNOWN_LICENSE_MODE(0),
    FREE(1),
    PAID(2),
    TRIAL(3),
    GRACE(4);

    public static final ProtoAdapter<LicenseMode> ADAPTER = ProtoAdapter.newEnumAdapter(LicenseMode.class);
    private final int value;

    private LicenseMode(int value) {
        this.value = value;
    }

    public static LicenseMode fromValue(int value) {
        switch (value) {
            case 0: return UNKNOWN_LICENSE_MODE;
            case 1: return FREE;
            case 2: return PAID;
            case 3: return TRIAL;
            case 4: return GRACE;
            // Any number outside 0 to 4 gives null, so callers must handle it.
            default: return null;
        }
    }

    @Override public int getValue() {
        return value;
    }
}
