package com.obvivik.tablet.billing;

/**
 * A wallet key as an identity.
 */
public class WkIdentity extends Identity {

    public WkIdentity(String walletKey) {
        super(Provider.WK, walletKey);
    }
}
