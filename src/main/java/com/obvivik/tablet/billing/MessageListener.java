package com.obvivik.tablet.billing;

/**
 * Listener of events providing message strings.
 */
public interface MessageListener {
    /**
     * Offer a new message.
     *
     * @param message Offered message string.
     */
    void onMessage(String message);
}
