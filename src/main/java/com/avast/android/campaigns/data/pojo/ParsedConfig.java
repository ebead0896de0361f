/*
 * The campaign definitions as parsed: the campaigns and the messagings.
 */
package com.avast.android.campaigns.data.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ParsedConfig {

    @SerializedName(value = "Campaigns", alternate = {"campaigns"})
    private List<Campaign> campaigns;

    @SerializedName(value = "Messaging", alternate = {"messaging"})
    private List<Messaging> messagings;

    public List<Campaign> getCampaigns() {
        return campaigns != null ? campaigns : new ArrayList<Campaign>();
    }

    public List<Messaging> getMessagings() {
        return messagings != null ? messagings : new ArrayList<Messaging>();
    }
}
