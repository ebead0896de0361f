/*
 * What kind of threat a detection is, read from the tag at the end of its name ("[Trj]", "[PUP]",
 * ...). Stored by its type code.
 */
package com.avast.android.sdk.engine;

public enum DetectionType {
    UNKNOWN(0, null),
    TROJAN(1, "[Trj]"),
    SPYWARE(2, "[Spy]"),
    ADWARE(3, "[Adw]"),
    PUP(4, "[PUP]"),
    EXPLOIT(5, "[Expl]"),
    TEST(6, "[Tst]");

    private final int type;
    private final String tag;

    DetectionType(int type, String tag) {
        this.type = type;
        this.tag = tag;
    }

    public int getType() {
        return type;
    }

    public static DetectionType get(int type) {
        for (DetectionType value : values()) {
            if (value.type == type) {
                return value;
            }
        }
        return null;
    }

    /**
     * The type a detection name carries in its tag; UNKNOWN when it has none we know.
     */
    public static DetectionType fromName(String virusName) {
        if (virusName != null) {
            String upper = virusName.toUpperCase();
            for (DetectionType value : values()) {
                if (value.tag != null && upper.endsWith(value.tag.toUpperCase())) {
                    return value;
                }
            }
        }
        return UNKNOWN;
    }
}
