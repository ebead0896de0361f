/*
 * Holds one shared logger tagged "Campaigns:" for this package.
 */
package com.avast.android.campaigns;

import com.obvivik.tablet.billing.TaggedLogger;

public class CampaignsLog {
    public static TaggedLogger log = new TaggedLogger("Campaigns:");
}
