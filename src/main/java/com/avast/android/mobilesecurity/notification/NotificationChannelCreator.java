/*
 * Registers the app's notification channels with the NotificationCenter. After that, the object
 * registers itself on the event bus. createChannels is the only entry point, and on Android
 * versions older than O it does nothing at all, not even the event bus registration. Each channel
 * comes from a create method that reads its name and description from string resources and passes
 * them to buildChannel. All channels share the same light and vibration settings, so the ID, the
 * text and the importance level are the only things that differ.
 */
package com.avast.android.mobilesecurity.notification;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.EventBus;
import com.avast.android.dagger.Application;
import com.avast.android.notification.NotificationCenter;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Creates all the notification channels utilised in the app. Only has an effect on API>=26.
 */
@Singleton
@TargetApi(Build.VERSION_CODES.O)
public class NotificationChannelCreator {

    /**
     * Application context, used only to look up the string resources for channel names and
     * descriptions.
     */
    private final Context context;
    /**
     * Receives every channel built here.
     */
    private final NotificationCenter notificationManager;
    /**
     * Used only for the register call at the end of createChannels.
     */
    private final EventBus eventBus;

    @Inject
    public NotificationChannelCreator(@Application Context context, NotificationCenter notificationManager,
                                      EventBus eventBus) {
        this.context = context;
        this.notificationManager = notificationManager;
        this.eventBus = eventBus;
    }

    /**
     * All ten channels are created before the object registers on the event bus. Calling this
     * again registers the channels and the listener once more, since there is no guard.
     */
    public void createChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createPersistentChannel();
            createPrivacyChannel();
            createSecurityChannel();
            createFeatureActivationChannel();
            createDiscountsChannel();
            createPerformanceChannel();
            createHiddenChannel();
            createDataUsageChannel();
            createDataUsageStickyChannel();
            createCommonChannel();
            eventBus.register(this);
        }
    }

    /**
     * Persistent channel at IMPORTANCE_MIN, the level at which Android posts silently and shows no
     * status bar icon.
     */
    private void createPersistentChannel() {
        // channel name
        final CharSequence channelName = context.getString(R.string.notification_channel_name_persistent);
        // channel description
        final String channelDescription = context.getString(R.string.notification_channel_description_persistent);
        // create notification channel
        final NotificationChannel channel = buildChannel("channel_id_persistent",
                channelName,
                channelDescription,
                NotificationManager.IMPORTANCE_MIN);
        notificationManager.createChannel(channel);
    }

    /**
     * Privacy channel at IMPORTANCE_LOW, so its notifications are shown but make no sound.
     */
    private void createPrivacyChannel() {
        // channel name
        final CharSequence channelName = context.getString(R.string.notification_channel_name_privacy);
        // channel description
        final String channelDescription = context.getString(R.string.notification_channel_description_privacy);
        // create notification channel
        final NotificationChannel channel = buildChannel("channel_id_privacy",
                channelName,
                channelDescription,
                NotificationManager.IMPORTANCE_LOW);
        notificationManager.createChannel(channel);
    }

    /**
     * Security channel at IMPORTANCE_HIGH, the only high level here; such notifications make a
     * sound and may appear as heads-up.
     */
    private void createSecurityChannel() {
        // channel name
        final CharSequence channelName = context.getString(R.string.notification_channel_name_security);
        // channel description
        final String channelDescription = context.getString(R.string.notification_channel_description_security);
        // create notification channel
        final NotificationChannel channel = buildChannel("channel_id_security",
                channelName,
                channelDescription,
                NotificationManager.IMPORTANCE_HIGH);
        notificationManager.createChannel(channel);
    }

    /**
     * Feature activation channel at IMPORTANCE_LOW.
     */
    private void createFeatureActivationChannel() {
        // channel name
        final CharSequence channelName = context.getString(R.string.notification_channel_name_feature_activation);
        // channel description
        final String channelDescription = context.getString(R.string.notification_channel_description_feature_activation);
        // create notification channel
        final NotificationChannel channel = buildChannel("channel_id_feature_activation",
                channelName,
                channelDescription,
                NotificationManager.IMPORTANCE_LOW);
        notificationManager.createChannel(channel);
    }

    /**
     * Discounts and promos channel at IMPORTANCE_DEFAULT, which makes a sound but does not pop up.
     */
    private void createDiscountsChannel() {
        // channel name
        final CharSequence channelName = context.getString(R.string.notification_channel_name_discounts_and_promos);
        // channel description
        final String channelDescription = context.getString(R.string.notification_channel_description_discounts_and_promos);
        // create notification channel
        final NotificationChannel channel = buildChannel("channel_id_discounts_and_promos",
                channelName,
                channelDescription,
                NotificationManager.IMPORTANCE_DEFAULT);
        notificationManager.createChannel(channel);
    }

    /**
     * Performance channel at IMPORTANCE_LOW.
     */
    private void createPerformanceChannel() {
        // channel name
        final CharSequence channelName = context.getString(R.string.notification_channel_name_performance);
        // channel description
        final String channelDescription = context.getString(R.string.notification_channel_description_performance);
        // create notification channel
        final NotificationChannel channel = buildChannel("channel_id_performance",
                channelName,
                channelDescription,
                NotificationManager.IMPORTANCE_LOW);
        notificationManager.createChannel(channel);
    }

    /**
     * Hidden channel at IMPORTANCE_NONE. Android does not show notifications posted on a channel
     * at this level.
     */
    private void createHiddenChannel() {
        // channel name
        final CharSequence channelName = context.getString(R.string.notification_channel_name_hidden);
        // channel description
        final String channelDescription = context.getString(R.string.notification_channel_description_hidden);
        // create notification channel
        final NotificationChannel channel = buildChannel("channel_id_hidden",
                channelName,
                channelDescription,
                NotificationManager.IMPORTANCE_NONE);
        notificationManager.createChannel(channel);
    }

    /**
     * Data usage channel at IMPORTANCE_LOW. Its ID, "data_usage", lacks the channel_id_ prefix,
     * and anything that posts to it must use this exact string.
     */
    private void createDataUsageChannel() {
        // channel name
        final CharSequence channelName = context.getString(R.string.notification_channel_name_data_usage);
        // channel description
        final String channelDescription = context.getString(R.string.notification_channel_description_data_usage);
        // create notification channel
        final NotificationChannel channel = buildChannel("data_usage",
                channelName,
                channelDescription,
                NotificationManager.IMPORTANCE_LOW);
        notificationManager.createChannel(channel);
    }

    /**
     * Sticky data usage channel at IMPORTANCE_MIN. Its ID is "data_usage_sticky", also without the
     * prefix.
     */
    private void createDataUsageStickyChannel() {
        // channel name
        final CharSequence channelName = context.getString(R.string.notification_channel_name_data_usage_perm);
        // channel description
        final String channelDescription = context.getString(R.string.notification_channel_description_data_usage_perm);
        // create notification channel
        final NotificationChannel channel = buildChannel("data_usage_sticky",
                channelName,
                channelDescription,
                NotificationManager.IMPORTANCE_MIN);
        notificationManager.createChannel(channel);
    }

    /**
     * Common channel at IMPORTANCE_LOW; it is the last channel created before the event bus
     * registration.
     */
    private void createCommonChannel() {
        // channel name
        final CharSequence channelName = context.getString(R.string.notification_channel_name_common);
        // channel description
        final String channelDescription = context.getString(R.string.notification_channel_description_common);
        // create notification channel
        final NotificationChannel channel = buildChannel("channel_id_common",
                channelName,
                channelDescription,
                NotificationManager.IMPORTANCE_LOW);
        notificationManager.createChannel(channel);
    }

    /**
     * Every channel gets the same settings: lights on in red, vibration on, and the same one-value
     * pattern. Only the ID, name, description and importance come from the caller.
     */
    private NotificationChannel buildChannel(String channelId, CharSequence channelName, String channelDescription,
                                             int channelImportance) {
        final NotificationChannel channel = new NotificationChannel(channelId, channelName, channelImportance);
        channel.setDescription(channelDescription);
        channel.enableLights(true);
        channel.setLightColor(Color.RED);
        channel.enableVibration(true);
        channel.setVibrationPattern(new long[]{500});
        return channel;
    }
}
