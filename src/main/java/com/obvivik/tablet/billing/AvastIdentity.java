package com.obvivik.tablet.billing;

/**
 * An account's licence ticket as an identity.
 */
public class AvastIdentity extends Identity {

    public AvastIdentity(String licenseTicket) {
        super(Provider.AVAST, licenseTicket);
    }
}
