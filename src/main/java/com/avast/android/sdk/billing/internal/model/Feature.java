package com.avast.android.sdk.billing.internal.model;

/**
 * One feature a licence grants, with the time (ms) until which it is granted.
 */
public class Feature {

    private final String key;
    private final long expiration;

    public Feature(String key, long expiration) {
        this.key = key;
        this.expiration = expiration;
    }

    public String getKey() {
        return key;
    }

    public long getExpiration() {
        return expiration;
    }
}
