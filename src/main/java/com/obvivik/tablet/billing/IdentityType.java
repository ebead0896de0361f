/*
 * Enumerates account identity providers with the fixed integer codes 0 to 3.
 */
package com.obvivik.tablet.billing;

import android.util.SparseArray;

public enum  IdentityType {
    AVAST(0),
    GOOGLE(1),
    FACEBOOK(2),
    ZEN(3);

    private static final SparseArray<IdentityType> sMap = new SparseArray(values().length);
    private final int mValue;

    static {
        for (IdentityType identityType : values()) {
            sMap.put(identityType.getValue(), identityType);
        }
    }

    private IdentityType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    /**
     * Looks up a code through the static map. A code with no constant, such as 7, gives null.
     */
    public static IdentityType find(int value) {
        return sMap.get(value);
    }
}
