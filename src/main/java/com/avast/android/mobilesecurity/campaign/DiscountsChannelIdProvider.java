/*
 * Ignores the requested channel id and always returns the discounts and promos channel id.
 */
package com.avast.android.mobilesecurity.campaign;

public class DiscountsChannelIdProvider implements com.avast.android.campaigns.NotificationChannelIdProvider {

    @Override
    public String getChannelId(String channelId) {
        return "channel_id_discounts_and_promos";
    }

}
