/*
 * What the notification engine is set up with: the app context, the tracking and telemetry it
 * reports to, the app's icon and accent colour, and the user's marketing choice (consentDenied:
 * true when the user refused promotions, false when they agreed, null while nothing is known).
 * Made through Builder; the engine takes a new config through NotificationEngine.updateConfig.
 */
package com.avast.android.notification;

import android.content.Context;

import com.avast.android.burger.Burger;
import com.obvivik.tablet.billing.Ffl2Manager;
import com.obvivik.tablet.billing.Tracker;

public class NotificationConfig {

    private final Context context;
    private final Tracker tracker;
    private final Ffl2Manager ffl2Manager;
    private final Burger burger;
    private final int smallIcon;
    private final int accentColor;
    private final Boolean consentDenied;

    private NotificationConfig(Builder builder) {
        context = builder.context;
        tracker = builder.tracker;
        ffl2Manager = builder.ffl2Manager;
        burger = builder.burger;
        smallIcon = builder.smallIcon;
        accentColor = builder.accentColor;
        consentDenied = builder.consentDenied;
    }

    public Context getContext() {
        return context;
    }

    public Tracker getTracker() {
        return tracker;
    }

    public Ffl2Manager getFfl2Manager() {
        return ffl2Manager;
    }

    public Burger getBurger() {
        return burger;
    }

    public int getSmallIcon() {
        return smallIcon;
    }

    public int getAccentColor() {
        return accentColor;
    }

    /** True when the user refused promotional notifications; null when no choice is known. */
    public Boolean getConsentDenied() {
        return consentDenied;
    }

    public static class Builder {
        private Context context;
        private Tracker tracker;
        private Ffl2Manager ffl2Manager;
        private Burger burger;
        private int smallIcon;
        private int accentColor;
        private Boolean consentDenied;

        public Builder setContext(Context context) {
            this.context = context.getApplicationContext();
            return this;
        }

        public Builder setTracker(Tracker tracker) {
            this.tracker = tracker;
            return this;
        }

        public Builder setFfl2Manager(Ffl2Manager ffl2Manager) {
            this.ffl2Manager = ffl2Manager;
            return this;
        }

        public Builder setBurger(Burger burger) {
            this.burger = burger;
            return this;
        }

        public Builder setSmallIcon(int smallIcon) {
            this.smallIcon = smallIcon;
            return this;
        }

        public Builder setAccentColor(int accentColor) {
            this.accentColor = accentColor;
            return this;
        }

        public Builder setConsentDenied(Boolean consentDenied) {
            this.consentDenied = consentDenied;
            return this;
        }

        /** A config needs the context: the engine posts through it. */
        public NotificationConfig build() {
            if (context == null) {
                throw new IllegalStateException("NotificationConfig needs a context");
            }
            return new NotificationConfig(this);
        }
    }
}
