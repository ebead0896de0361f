/*
 * A notification built with NotificationBuilder2.Builder: a small icon, the name it is tracked
 * under, and the attributes set on the builder.
 */
package com.avast.android.notification;

import com.avast.android.notification.safeguard.SafeGuardInfo;

public class NotificationBuilder2 extends AppNotification {

    protected NotificationBuilder2(AppNotification.Builder<?> builder) {
        super(builder);
    }

    public static class Builder extends AppNotification.Builder<Builder> {

        public Builder(int smallIconResId, String trackingName) {
            super(smallIconResId, trackingName);
        }

        public Builder(int smallIconResId, String trackingName, SafeGuardInfo safeGuardInfo) {
            super(smallIconResId, trackingName, safeGuardInfo);
        }

        @Override
        public NotificationBuilder2 build() {
            return new NotificationBuilder2(this);
        }
    }
}
