/*
 * Pairs a License with a success flag; the constructor sets both, and the class only reads them
 * afterwards.
 */
package com.ixvozo.toolkit.license;

public class LicenseResult {

    private License license;
    private boolean success;

    public LicenseResult(License license, boolean success) {
        // Stored as given without checks, so a null license can come with either flag value.
        this.license = license;
        this.success = success;
    }

    public License getLicense() {
        return license;
    }

    public boolean isSuccess() {
        return success;
    }
}
