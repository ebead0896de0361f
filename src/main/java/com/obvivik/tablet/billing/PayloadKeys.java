/*
 * Keys of the values a call into the VPS bridge carries (VpsBridge.call takes a map from these
 * short ids to values).
 */
package com.obvivik.tablet.billing;

public final class PayloadKeys {

    private PayloadKeys() {
    }

    public enum Common {
        STRUCTURE_VERSION_INT_ID((short) 0x0001),
        CONTEXT_CONTEXT_ID((short) 0x0002),
        CONTEXT_ID_INTEGER_ID((short) 0x0003),
        NETWORK_CONNECTIONS_ENABLED_BOOLEAN_ID((short) 0x0004),
        SDK_API_KEY_STRING_ID((short) 0x0005),
        FILE_PATH_STRING_ID((short) 0x0006);

        private final short id;

        Common(short id) {
            this.id = id;
        }

        public short getId() {
            return id;
        }
    }

    public enum DetectionPrefix {
        DETECTION_PREFIX_GROUP_ENUM_STRING_ID((short) 0x0101);

        private final short id;

        DetectionPrefix(short id) {
            this.id = id;
        }

        public short getId() {
            return id;
        }
    }
}
