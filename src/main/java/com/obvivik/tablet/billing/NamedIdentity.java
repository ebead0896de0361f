package com.obvivik.tablet.billing;

/**
 * An e-mail account as an identity: the address and the name (token) that proves it.
 */
public class NamedIdentity extends Identity {

    private final String name;

    public NamedIdentity(String email, String name) {
        super(Provider.GMAIL, email);
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
