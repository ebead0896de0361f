/*
 * What the app hands the charging library at start: the application context and the callback
 * that receives the library's events.
 */
package com.avast.android.charging;

import android.content.Context;

public final class ChargingConfig {

    private final Context context;
    private final Charging.Callback callback;

    private ChargingConfig(Builder builder) {
        this.context = builder.context;
        this.callback = builder.callback;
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

    public static final class Builder {
        private Context context;
        private Charging.Callback callback;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setCallback(Charging.Callback callback) {
            this.callback = callback;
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
