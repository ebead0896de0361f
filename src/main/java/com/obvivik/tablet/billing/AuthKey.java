/*
 * Immutable holder of a key ID, the key and its expiry, created by registration and kept by
 * AuthKeyStorage.
 */
package com.obvivik.tablet.billing;

public class AuthKey {

    private final com.google.protobuf.c authKeyId;

    private final com.google.protobuf.c authKey;

    /**
     * Milliseconds since the epoch, compared with System.currentTimeMillis().
     */
    private final long expiresAt;

    public AuthKey(com.google.protobuf.c authKeyId, com.google.protobuf.c authKey, long expiresAt) {
        this.authKeyId = authKeyId;
        this.authKey = authKey;
        this.expiresAt = expiresAt;
    }

    public com.google.protobuf.c getAuthKeyId() {
        return authKeyId;
    }

    public com.google.protobuf.c getAuthKey() {
        return authKey;
    }

    public long getExpiresAt() {
        return expiresAt;
    }

    public boolean isExpired() {
        // Only a strictly earlier expiry counts as expired; equality is still valid.
        return expiresAt < System.currentTimeMillis();
    }
}
