package com.ixvozo.toolkit.license.keycheck;

/**
 * A licence key that failed the check; code says which step refused it (2 unknown key type,
 * 3 malformed key, 999 a field or checksum out of range).
 */
public class LicenseException extends Exception {

    public final long code;

    public LicenseException(long code) {
        super("license key refused: " + code);
        this.code = code;
    }
}
