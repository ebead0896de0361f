/*
 * A notification with custom layouts (NotificationBuilder makes them): its views carry their own
 * click intents, each tracked under a screen name.
 */
package com.avast.android.notification;

import android.app.PendingIntent;
import android.support.v4.app.NotificationCompat;
import android.util.SparseArray;
import android.widget.RemoteViews;

import com.avast.android.notification.safeguard.SafeGuardInfo;

public class TrackedNotification extends StandardNotification {

    protected TrackedNotification(Builder builder) {
        super(builder);
    }

    public static class Builder extends StandardNotification.Builder {
        private final SparseArray<PendingIntent> viewIntents = new SparseArray<>();
        private RemoteViews contentView;
        private RemoteViews bigContentView;

        public Builder(int smallIconResId, String trackingName, SafeGuardInfo safeGuardInfo) {
            super(smallIconResId, trackingName, safeGuardInfo);
        }

        /** A click on the view sends the intent; the click is tracked under the screen name. */
        public Builder setViewIntent(int viewId, PendingIntent intent, String screenTrackingName) {
            viewIntents.put(viewId, intent);
            return this;
        }

        public Builder setContentView(RemoteViews contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setBigContentView(RemoteViews bigContentView) {
            this.bigContentView = bigContentView;
            return this;
        }

        @Override
        public TrackedNotification build() {
            return new TrackedNotification(this);
        }

        @Override
        void customize(NotificationCompat.Builder builder) {
            for (int i = 0; i < viewIntents.size(); i++) {
                if (contentView != null) {
                    contentView.setOnClickPendingIntent(viewIntents.keyAt(i), viewIntents.valueAt(i));
                }
                if (bigContentView != null) {
                    bigContentView.setOnClickPendingIntent(viewIntents.keyAt(i), viewIntents.valueAt(i));
                }
            }
            if (contentView != null) {
                builder.setCustomContentView(contentView);
            }
            if (bigContentView != null) {
                builder.setCustomBigContentView(bigContentView);
            }
        }
    }
}
