/*
 * Extra keys for a notification's campaign id and action.
 */
package com.ixvozo.salesforcecloud;

public class SalesForceConstants {

    public static final String SF_ACTION = "SF_ACTION";
    public static final String SF_CAMPAIGN_ID = "SF_CAMPAIGN_ID";
}
