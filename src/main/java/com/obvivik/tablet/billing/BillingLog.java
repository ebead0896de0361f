/*
 * Provides the shared Billing-SDK tagged logger used across billing classes.
 */
package com.obvivik.tablet.billing;

public class BillingLog {
    public static final TaggedLogger log = new TaggedLogger("Billing-SDK");
}
