package com.avast.android.mobilesecurity.tracking;

import com.obvivik.tablet.billing.TrackingEvent;

/**
 * The screen names and account events the anti-theft and app-lock setup screens track.
 */
public final class TrackingEvents {

    private TrackingEvents() {
    }

    public enum ScreenName {
        THEFTIE_CHECK("theftie_check"),
        PERMISSIONS_RUNTIME("permissions_runtime"),
        PERMISSIONS_OVERLAY("permissions_overlay"),
        PERMISSIONS_WRITE("permissions_write"),
        PERMISSIONS_DEVICE_ADMIN("permissions_device_admin"),
        PERMISSIONS_USAGE("permissions_usage"),
        PIN_FINISH("pin_finish"),
        FRIEND_NUMBER("friend_number"),
        WEB_CONTROL("web_control"),
        WEB_ACTIVATION("web_activation");

        private final String id;

        ScreenName(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    public enum AccountEvent {
        ACTIVATION_PERMISSIONS_COMPLETE("activation_permissions_complete"),
        ACTIVATION_PIN_COMPLETE("activation_pin_complete"),
        ACTIVATION_PATTERN_COMPLETE("activation_pattern_complete"),
        ACTIVATION_ACCOUNT_COMPLETE("activation_account_complete"),
        ONBOARDING_MY_AVAST_CONNECTED("onboarding_account_connected");

        private final TrackingEvent event;

        AccountEvent(String action) {
            this.event = new AccountTrackingEvent(action);
        }

        public TrackingEvent getEvent() {
            return event;
        }
    }

    private static final class AccountTrackingEvent extends TrackingEvent {

        AccountTrackingEvent(String action) {
            super("account", action);
        }
    }
}
