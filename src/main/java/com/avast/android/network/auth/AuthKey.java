/*
 * Immutable auth key: an id, the key bytes and an expiration time compared against
 * System.currentTimeMillis, so it is in epoch milliseconds.
 */
package com.avast.android.network.auth;

import com.google.protobuf.ByteString;

public class AuthKey {
    private final ByteString keyId;
    private final ByteString key;
    private final long expiration;

    public AuthKey(ByteString keyId, ByteString key, long expiration) {
        this.keyId = keyId;
        this.key = key;
        this.expiration = expiration;
    }

    public ByteString getKeyId() {
        return keyId;
    }

    public ByteString getKey() {
        return key;
    }

    public long getExpiration() {
        return expiration;
    }

    /**
     * A key is expired only once the current time is strictly past its expiration. At the exact
     * millisecond it still counts as valid.
     */
    public boolean isExpired() {
        return expiration < System.currentTimeMillis();
    }
}
