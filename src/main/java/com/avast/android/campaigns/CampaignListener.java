/*
 * Hears when the set of active campaigns changes (after a config update or a refresh), with the
 * keys of the campaigns now active.
 */
package com.avast.android.campaigns;

import java.util.List;

public interface CampaignListener {

    void onActiveCampaignsChanged(List<CampaignKey> activeCampaigns);
}
