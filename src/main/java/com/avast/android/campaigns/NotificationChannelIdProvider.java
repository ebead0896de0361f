/*
 * Tells the campaigns library which notification channel a campaign notification of the given
 * channel goes to.
 */
package com.avast.android.campaigns;

public interface NotificationChannelIdProvider {

    String getChannelId(String channelId);
}
