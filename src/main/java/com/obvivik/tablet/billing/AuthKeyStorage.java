package com.obvivik.tablet.billing;

import java.io.IOException;

/**
 * A storage for saving and loading the auth key.
 */
public interface AuthKeyStorage {
    /**
     * Gets the current auth key
     *
     * @return The current auth key
     * @throws IOException If the auth key cannot be loaded
     */
    AuthKey getAuthKey() throws IOException;

    /**
     * Saves the passed auth key
     *
     * @param authKey A current auth key
     * @throws IOException If the auth key cannot be saved
     */
    void saveAuthKey(AuthKey authKey) throws IOException;

    /**
     * Gets the validity of the current auth key
     *
     * @return The validity left of the current auth key
     * @throws IOException If the validity cannot be found
     */
    long getAuthKeyValidity() throws IOException;
}
