package com.obvivik.core.scanners;

/**
 * The kinds of scan a provider feeds.
 */
public final class Scan {

    public enum Type {
        FILES, PRIVACY, SETTINGS, OPTIMIZATION
    }

    private Scan() {
    }
}
