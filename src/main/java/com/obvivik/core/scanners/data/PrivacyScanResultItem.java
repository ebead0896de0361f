package com.obvivik.core.scanners.data;

/**
 * A privacy scan finding: which kind of private data a clean-up addresses.
 */
public class PrivacyScanResultItem {

    /** The kinds of private data the privacy clean-ups clear (names are the analytics labels). */
    public enum ScannedPrivacy {
        browsingHistory
    }
}
