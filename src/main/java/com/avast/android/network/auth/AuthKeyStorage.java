package com.avast.android.network.auth;

import java.io.IOException;

/**
 * Storage which is used to persist the auth key.
 * Key is needed for making requests, is provided by server.
 */
public interface AuthKeyStorage {

    /**
     * Loads a key.
     */
    AuthKey load() throws IOException;

    /**
     * Saves key.
     */
    void save(AuthKey key) throws IOException;

    /**
     * Get time remaining until the auth key expires. Returns a negative number if
     * key is already expired.
     *
     * @return number of milliseconds remaining
     */
    long getRemainingTime() throws IOException;
}
