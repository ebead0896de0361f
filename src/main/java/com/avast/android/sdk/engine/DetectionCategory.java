/*
 * Whether a detection is malware proper or a potentially unwanted program; stored by its code.
 */
package com.avast.android.sdk.engine;

public enum DetectionCategory {
    UNKNOWN(0),
    MALWARE(1),
    PUP(2);

    private final int category;

    DetectionCategory(int category) {
        this.category = category;
    }

    public int getCategory() {
        return category;
    }

    public static DetectionCategory get(int category) {
        for (DetectionCategory value : values()) {
            if (value.category == category) {
                return value;
            }
        }
        return null;
    }

    public static DetectionCategory fromType(DetectionType type) {
        if (type == null || type == DetectionType.UNKNOWN) {
            return UNKNOWN;
        }
        return type == DetectionType.PUP || type == DetectionType.ADWARE ? PUP : MALWARE;
    }
}
