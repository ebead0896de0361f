package com.ixvozo.toolkit.license.keycheck;

/**
 * The check code of a key part. Its computation is the key issuer's knowledge and is not known
 * here; it is never reached, since no key form is recognised (LicenseKeyParser).
 */
class KeyChecksum {

    static int codeOf(LicenseEnums.ProductType type, String checkKey) {
        throw new IllegalStateException("licence key form unknown");
    }
}
