package com.ixvozo.toolkit.license.keycheck;

/**
 * The licence types a key's type field selects. Its content is the key issuer's knowledge and is
 * not known here: it is empty, so any type value is refused (LicenseException 999).
 */
class LicenseTypeTable {

    static class Entry {
        LicenseEnums.LicenseType licenseType;
        LicenseEnums.ExtensionType extensionType;
        boolean perpetual;
    }

    static final Entry[] entries = new Entry[0];
    static final int count = 0;
}
