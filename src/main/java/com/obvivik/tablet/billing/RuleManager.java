package com.obvivik.tablet.billing;

import java.util.Collections;
import java.util.List;

/**
 * The anti-theft's link to the user's online account (the accounts the device is connected to).
 * The account server cannot be reached from this build: no account is linked.
 */
public class RuleManager {

    /** The connection to the account server runs. */
    public boolean isActive() {
        return false;
    }

    /** The e-mail addresses of the linked accounts. */
    public List<String> getEntries() {
        return Collections.emptyList();
    }
}
