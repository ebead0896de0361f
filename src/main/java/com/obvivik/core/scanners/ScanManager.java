package com.obvivik.core.scanners;

/**
 * The scan manager's categories: what a ScanSession walks.
 */
public final class ScanManager {

    public enum ScanCategory {
        PACKAGES, FILES, SETTINGS, PRIVACY, OPTIMIZATION
    }

    private ScanManager() {
    }
}
