package com.obvivik.tablet.billing;

/**
 * Listener of events providing token strings.
 */
public interface TokenListener {
    /**
     * Offer a new token.
     *
     * @param token Offered token string.
     */
    void onToken(String token);
}
