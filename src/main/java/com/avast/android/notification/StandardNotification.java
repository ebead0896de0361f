/*
 * A notification built with StandardNotification.Builder: a small icon, the name it is tracked
 * under, and the attributes set on the builder.
 */
package com.avast.android.notification;

import com.avast.android.notification.safeguard.SafeGuardInfo;

public class StandardNotification extends AppNotification {

    protected StandardNotification(AppNotification.Builder<?> builder) {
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
        public StandardNotification build() {
            return new StandardNotification(this);
        }
    }
}
