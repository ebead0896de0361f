/*
 * Holds the one shared TaggedLogger through which billing code logs.
 */
package com.obvivik.tablet.billing;

public class AvastAvgBillingLog {
    public static final TaggedLogger log = new TaggedLogger("AvastAvg");
}
