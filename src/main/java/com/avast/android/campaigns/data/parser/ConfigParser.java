/*
 * Parses the campaign definitions (the CampaignDefinitions JSON of the remote config) into
 * campaigns and messagings; unreadable definitions give null.
 */
package com.avast.android.campaigns.data.parser;

import android.text.TextUtils;

import com.avast.android.campaigns.CampaignsLog;
import com.avast.android.campaigns.data.pojo.ParsedConfig;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class ConfigParser {

    private final Gson gson;

    public ConfigParser(Gson gson) {
        this.gson = gson;
    }

    public ParsedConfig parse(String campaignDefinitions) {
        if (TextUtils.isEmpty(campaignDefinitions)) {
            return null;
        }
        try {
            return gson.fromJson(campaignDefinitions, ParsedConfig.class);
        } catch (JsonSyntaxException e) {
            CampaignsLog.log.error(e, "Unreadable campaign definitions");
            return null;
        }
    }
}
