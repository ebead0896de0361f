/*
 * Configuration the app hands to the campaigns library when it starts it; the campaigns are looked
 * up under its app id. It also carries what the library works with: the context, the install's
 * GUID and profile (device hash), option flags, the notification centre and icon for campaign
 * notifications, the HTTP client, the tracking listeners, the Burger sink, the partner id source,
 * the notification channel resolver and the analytics tracker. Built through builder().
 */
package com.obvivik.tablet.billing;

import android.content.Context;

import com.avast.android.campaigns.Keyed;
import com.avast.android.campaigns.NotificationChannelIdProvider;
import com.avast.android.campaigns.Targetable;
import com.avast.android.campaigns.tracking.CampaignTrackingListener;
import com.avast.android.mobilesecurity.burger.BurgerEventSink;
import com.avast.android.notification.NotificationCenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;

public class CampaignsConfig {

    private final int appId;
    private String guid;
    private String profileId;
    private Context context;
    private int options;
    private NotificationCenter notificationCenter;
    private OkHttpClient okHttpClient;
    private int notificationIcon;
    private List<CampaignTrackingListener> trackingListeners = Collections.emptyList();
    private BurgerEventSink burger;
    private Keyed partnerIdProvider;
    private NotificationChannelIdProvider channelIdProvider;
    private Tracker tracker;
    private List<Targetable> targetables = Collections.emptyList();

    public CampaignsConfig(int appId) {
        this.appId = appId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public int getAppId() {
        return appId;
    }

    public String getGuid() {
        return guid;
    }

    public String getProfileId() {
        return profileId;
    }

    public Context getContext() {
        return context;
    }

    public int getOptions() {
        return options;
    }

    public NotificationCenter getNotificationCenter() {
        return notificationCenter;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public int getNotificationIcon() {
        return notificationIcon;
    }

    public List<CampaignTrackingListener> getTrackingListeners() {
        return trackingListeners;
    }

    public BurgerEventSink getBurger() {
        return burger;
    }

    public Keyed getPartnerIdProvider() {
        return partnerIdProvider;
    }

    public NotificationChannelIdProvider getChannelIdProvider() {
        return channelIdProvider;
    }

    public Tracker getTracker() {
        return tracker;
    }

    public List<Targetable> getTargetables() {
        return targetables;
    }

    public static final class Builder {

        private String guid;
        private String profileId;
        private Context context;
        private int options;
        private NotificationCenter notificationCenter;
        private OkHttpClient okHttpClient;
        private Integer appId;
        private int notificationIcon;
        private List<CampaignTrackingListener> trackingListeners = new ArrayList<>();
        private BurgerEventSink burger;
        private Keyed partnerIdProvider;
        private NotificationChannelIdProvider channelIdProvider;
        private Tracker tracker;

        Builder() {
        }

        public Builder setGuid(String guid) {
            this.guid = guid;
            return this;
        }

        public Builder setProfileId(String profileId) {
            this.profileId = profileId;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context.getApplicationContext();
            return this;
        }

        public Builder setOptions(int options) {
            this.options = options;
            return this;
        }

        public Builder setNotificationCenter(NotificationCenter notificationCenter) {
            this.notificationCenter = notificationCenter;
            return this;
        }

        public Builder setOkHttpClient(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return this;
        }

        public Builder setAppId(int appId) {
            this.appId = appId;
            return this;
        }

        public Builder setNotificationIcon(int notificationIcon) {
            this.notificationIcon = notificationIcon;
            return this;
        }

        public Builder setTrackingListeners(List<? extends CampaignTrackingListener> trackingListeners) {
            this.trackingListeners = new ArrayList<>(trackingListeners);
            return this;
        }

        public Builder setBurger(BurgerEventSink burger) {
            this.burger = burger;
            return this;
        }

        public Builder setPartnerIdProvider(Keyed partnerIdProvider) {
            this.partnerIdProvider = partnerIdProvider;
            return this;
        }

        public Builder setChannelIdProvider(NotificationChannelIdProvider channelIdProvider) {
            this.channelIdProvider = channelIdProvider;
            return this;
        }

        public Builder setTracker(Tracker tracker) {
            this.tracker = tracker;
            return this;
        }

        /**
         * The context and the app id are required.
         */
        public CampaignsConfig build() {
            if (context == null || appId == null) {
                throw new IllegalStateException("Campaigns config needs a context and an app id");
            }
            CampaignsConfig config = new CampaignsConfig(appId);
            config.guid = guid;
            config.profileId = profileId;
            config.context = context;
            config.options = options;
            config.notificationCenter = notificationCenter;
            config.okHttpClient = okHttpClient;
            config.notificationIcon = notificationIcon;
            config.trackingListeners = Collections.unmodifiableList(trackingListeners);
            config.burger = burger;
            config.partnerIdProvider = partnerIdProvider;
            config.channelIdProvider = channelIdProvider;
            config.tracker = tracker;
            return config;
        }
    }
}
