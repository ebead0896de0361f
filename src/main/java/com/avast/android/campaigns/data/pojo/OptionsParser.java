/*
 * Reads a messaging's options (JSON as sent in the campaign definitions); missing or unreadable
 * options give the defaults.
 */
package com.avast.android.campaigns.data.pojo;

import android.text.TextUtils;

import com.avast.android.campaigns.CampaignsLog;
import com.avast.android.campaigns.data.pojo.options.MessagingOptions;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class OptionsParser {

    private OptionsParser() {
    }

    public static MessagingOptions parse(String options) {
        if (TextUtils.isEmpty(options)) {
            return new MessagingOptions();
        }
        try {
            MessagingOptions parsed = new Gson().fromJson(options, MessagingOptions.class);
            return parsed != null ? parsed : new MessagingOptions();
        } catch (JsonSyntaxException e) {
            CampaignsLog.log.warn("Unreadable messaging options: " + options);
            return new MessagingOptions();
        }
    }
}
