package com.obvivik.core.scanners;

/**
 * The scan categories: what a ScanSession walks.
 */
public final class ScanCategories {

    public enum ScanCategory {
        PACKAGES, FILES, SETTINGS, PRIVACY, OPTIMIZATION
    }

    private ScanCategories() {
    }
}
