/*
 * Immutable holder of a key ID, the key and its expiry, created by registration and kept by
 * AuthKeyStorage.
 */
package com.obvivik.tablet.billing;

public class AuthKey {

    private final com.google.protobuf.ByteString authKeyId;

    private final com.google.protobuf.ByteString authKey;

    /**
     * Milliseconds since the epoch, compared with System.currentTimeMillis().
     */
    private final long expiresAt;

    public AuthKey(com.google.protobuf.ByteString authKeyId, com.google.protobuf.ByteString authKey, long expiresAt) {
        this.authKeyId = authKeyId;
        this.authKey = authKey;
        this.expiresAt = expiresAt;
    }

    public com.google.protobuf.ByteString getAuthKeyId() {
        return authKeyId;
    }

    public com.google.protobuf.ByteString getAuthKey() {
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
