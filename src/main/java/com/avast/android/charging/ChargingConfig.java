/*
 * What the app hands the charging library at start: the application context, the callback
 * that receives the library's events, the feed tool for the screen's feed and the telemetry client.
 */
package com.avast.android.charging;

import android.content.Context;

import com.avast.android.burger.Burger;

public final class ChargingConfig {

    private final Context context;
    private final Charging.Callback callback;
    private final FeedTool feedTool;
    private final Burger burger;

    private ChargingConfig(Builder builder) {
        this.context = builder.context;
        this.callback = builder.callback;
        this.feedTool = builder.feedTool;
        this.burger = builder.burger;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Context getContext() {
        return context;
    }

    public Charging.Callback getCallback() {
        return callback;
    }

    public FeedTool getFeedTool() {
        return feedTool;
    }

    public Burger getBurger() {
        return burger;
    }

    public static final class Builder {
        private Context context;
        private Charging.Callback callback;
        private FeedTool feedTool;
        private Burger burger;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setCallback(Charging.Callback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setFeedTool(FeedTool feedTool) {
            this.feedTool = feedTool;
            return this;
        }

        public Builder setBurger(Burger burger) {
            this.burger = burger;
            return this;
        }

        public ChargingConfig build() {
            if (context == null || callback == null) {
                throw new IllegalStateException("Charging needs a context and a callback.");
            }
            return new ChargingConfig(this);
        }
    }
}
