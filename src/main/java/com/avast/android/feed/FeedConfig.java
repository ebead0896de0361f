package com.avast.android.feed;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

/**
 * What the feed library needs from the app: its context, the feed server (a setting: the
 * "feed_server_url" resource unless the app gives another), the card variables ("${name}" in card
 * texts) and the bus that card events go to.
 */
public class FeedConfig {

    private final Context context;
    private final String serverUrl;
    private final ValuesProvider cardVariables;
    private final EventBus bus;
    private final String guid;

    private FeedConfig(Builder builder) {
        context = builder.context.getApplicationContext() != null ? builder.context.getApplicationContext() : builder.context;
        serverUrl = builder.serverUrl != null ? builder.serverUrl : context.getString(R.string.feed_server_url);
        cardVariables = builder.cardVariables;
        bus = builder.bus != null ? builder.bus : EventBus.getDefault();
        guid = builder.guid;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public Context getContext() {
        return context;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public ValuesProvider getCardVariables() {
        return cardVariables;
    }

    public EventBus getBus() {
        return bus;
    }

    public String getGuid() {
        return guid;
    }

    public static final class Builder {
        private Context context;
        private String serverUrl;
        private ValuesProvider cardVariables;
        private EventBus bus;
        private String guid;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setServerUrl(String serverUrl) {
            this.serverUrl = serverUrl;
            return this;
        }

        public Builder setCardVariables(ValuesProvider cardVariables) {
            this.cardVariables = cardVariables;
            return this;
        }

        public Builder setBus(EventBus bus) {
            this.bus = bus;
            return this;
        }

        public Builder setGuid(String guid) {
            this.guid = guid;
            return this;
        }

        public FeedConfig build() {
            if (context == null) {
                throw new IllegalArgumentException("Feed needs a context");
            }
            return new FeedConfig(this);
        }
    }
}
