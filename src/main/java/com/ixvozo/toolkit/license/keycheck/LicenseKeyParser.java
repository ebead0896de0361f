package com.ixvozo.toolkit.license.keycheck;

/**
 * Reads the parts of a licence key. Which key forms (generations) exist, and how their
 * characters map to values, is the key issuer's knowledge and is not known here: no form is
 * recognised, so every key is refused (LicenseVerifier throws LicenseException 2) and the parts
 * below are never reached with a key.
 */
class LicenseKeyParser {

    /** The key's generation; k[0] may be normalised. Unknown for every key here. */
    static LicenseEnums.ProductType detectProductType(String[] k, boolean strict) {
        return LicenseEnums.ProductType.LIC_AVG_UNKNOWN;
    }

    static String formatKey(LicenseEnums.ProductType type, String key) {
        throw new IllegalStateException("licence key form unknown");
    }

    static void splitPrefix(LicenseEnums.ProductType type, String key, String separator, String[] out) {
        throw new IllegalStateException("licence key form unknown");
    }

    static void splitSuffix(LicenseEnums.ProductType type, String key, String separator, String[] out) {
        throw new IllegalStateException("licence key form unknown");
    }

    static String extractField(String[] key, int index) {
        throw new IllegalStateException("licence key form unknown");
    }

    static String extractTrailingField(String[] key) {
        throw new IllegalStateException("licence key form unknown");
    }

    static char takeChar(String[] key) {
        throw new IllegalStateException("licence key form unknown");
    }

    static byte charToValue(LicenseEnums.ProductType type, char c) {
        throw new IllegalStateException("licence key form unknown");
    }
}
