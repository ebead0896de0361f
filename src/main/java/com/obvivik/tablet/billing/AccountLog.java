/*
 * Holds the shared logger, tagged "avast-account", used by the account classes.
 */
package com.obvivik.tablet.billing;

public class AccountLog {
    public static final TaggedLogger LOG = new TaggedLogger("avast-account");
}
