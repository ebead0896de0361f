package com.ixvozo.toolkit.license.keycheck;

/**
 * The bits of a key's body, five per key character. Never filled here, since no key form is
 * recognised (LicenseKeyParser).
 */
class KeyBits {

    KeyBits(LicenseEnums.ProductType type) {
        throw new IllegalStateException("licence key form unknown");
    }

    void append(byte value) {
    }

    void appendAll(KeyBits other) {
    }

    int bitCount() {
        return 0;
    }

    int readBits(int position, int count) {
        return 0;
    }

    void writeBits(int value, int position, int count) {
    }

    char charAt(int index) {
        return 0;
    }
}
