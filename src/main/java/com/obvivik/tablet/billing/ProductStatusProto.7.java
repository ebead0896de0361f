/*
 * Holds one message's status fields, each read through a presence bit in a shared int and a
 * separate value field; the app-name field swaps its String for encoded bytes on first byte
 * access.
 */
package com.obvivik.tablet.billing;

public final class ProductStatusProto {

    public static final class ProductStatus extends
            com.google.protobuf.g implements ProductStatusOrBuilder {
        private static final ProductStatus defaultInstance = new ProductStatus(true);

        /**
         * The has-methods each test one bit of this word (bits 27 and 28 here); the value getters
         * never consult it.
         */
        private int bitField13_;

        /**
         * Stores either a String or the encoded form, so readers must handle both types.
         */
        private java.lang.Object cleanupAppName_;

        // Encodes a String value once and caches the bytes in its place.
        public com.google.protobuf.c getCleanupAppNameBytes() {
            java.lang.Object ref = cleanupAppName_;
            if (ref instanceof String) {
                com.google.protobuf.c b =
                        com.google.protobuf.c.a((String) ref);
                // After this replacement, later calls take the cast branch and return the same
                // cached object.
                cleanupAppName_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        private long timeSinceLastCrossOfferMesage_;

        public boolean hasTimeSinceLastCrossOfferMesage() {
            // 0x08000000 is 1 << 27.
            return ((bitField13_ & 0x08000000) == 0x08000000);
        }

        public long getTimeSinceLastCrossOfferMesage() {
            return timeSinceLastCrossOfferMesage_;
        }

        private long numberOfGeekApps_;

        public boolean hasNumberOfGeekApps() {
            return ((bitField13_ & 0x10000000) == 0x10000000);
        }

        public long getNumberOfGeekApps() {
            return numberOfGeekApps_;
        }

    }

    public interface ProductStatusOrBuilder
            extends com.google.protobuf.n {
    }
}
