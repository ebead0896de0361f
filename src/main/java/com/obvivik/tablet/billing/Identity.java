package com.obvivik.tablet.billing;

/**
 * One identity the licence backend can find licences by: an account ticket, an e-mail or a
 * wallet key.
 */
public abstract class Identity {

    /**
     * Who vouches for the identity.
     */
    public enum Provider {
        AVAST, GMAIL, WK
    }

    private final Provider provider;
    private final String value;

    protected Identity(Provider provider, String value) {
        this.provider = provider;
        this.value = value;
    }

    public Provider getProvider() {
        return provider;
    }

    public String getValue() {
        return value;
    }
}
