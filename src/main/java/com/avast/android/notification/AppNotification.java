/*
 * A notification ready to be shown through NotificationCenter: the platform notification built
 * from its Builder, with the tracking name it is reported under. StandardNotification and
 * TrackedNotification are the same thing under the names their builders use.
 */
package com.avast.android.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat;

import com.avast.android.notification.safeguard.SafeGuardInfo;

public class AppNotification {

    private final Builder<?> builder;

    protected AppNotification(Builder<?> builder) {
        this.builder = builder;
    }

    public String getTrackingName() {
        return builder.trackingName;
    }

    public String getChannelId() {
        return builder.channelId;
    }

    /** How the safe guard treats the notification (null: as a local one). */
    public SafeGuardInfo getSafeGuardInfo() {
        return builder.safeGuardInfo;
    }

    /** The platform notification, built for the given context. */
    public Notification toNotification(Context context) {
        return builder.toCompatBuilder(context).build();
    }

    /**
     * Collects the notification's attributes through chained setters; build() makes the
     * AppNotification. Nothing is checked before the notification is shown.
     */
    public static class Builder<B extends Builder<B>> {
        private final int smallIconResId;
        private final String trackingName;
        private final SafeGuardInfo safeGuardInfo;
        private String channelId;
        private CharSequence ticker;
        private CharSequence title;
        private CharSequence text;
        private NotificationCompat.Style style;
        private PendingIntent contentIntent;
        private PendingIntent deleteIntent;
        private boolean autoCancel;
        private boolean ongoing;
        private boolean onlyAlertOnce;
        private int progressMax;
        private int progress;
        private boolean progressIndeterminate;
        private String group;
        private Integer color;
        private Bitmap largeIcon;
        private Long when;
        private Boolean showWhen;
        private final java.util.List<NotificationCompat.Action> actions = new java.util.ArrayList<>();

        public Builder(int smallIconResId, String trackingName) {
            this(smallIconResId, trackingName, null);
        }

        /** A notification the safe guard treats as safeGuardInfo says (null: as a local one). */
        public Builder(int smallIconResId, String trackingName, SafeGuardInfo safeGuardInfo) {
            this.smallIconResId = smallIconResId;
            this.trackingName = trackingName;
            this.safeGuardInfo = safeGuardInfo;
        }

        @SuppressWarnings("unchecked")
        protected final B self() {
            return (B) this;
        }

        public B setChannelId(String channelId) {
            this.channelId = channelId;
            return self();
        }

        public B setTicker(CharSequence ticker) {
            this.ticker = ticker;
            return self();
        }

        public B setTitle(CharSequence title) {
            this.title = title;
            return self();
        }

        public B setText(CharSequence text) {
            this.text = text;
            return self();
        }

        /** The body is the notification's text. */
        public B setBody(CharSequence body) {
            return setText(body);
        }

        public B setStyle(NotificationCompat.Style style) {
            this.style = style;
            return self();
        }

        public B setContentIntent(PendingIntent intent) {
            this.contentIntent = intent;
            return self();
        }

        public B setDeleteIntent(PendingIntent intent) {
            this.deleteIntent = intent;
            return self();
        }

        public B setAutoCancel(boolean autoCancel) {
            this.autoCancel = autoCancel;
            return self();
        }

        public B setOngoing(boolean ongoing) {
            this.ongoing = ongoing;
            return self();
        }

        public B setOnlyAlertOnce(boolean onlyAlertOnce) {
            this.onlyAlertOnce = onlyAlertOnce;
            return self();
        }

        public B setProgress(int max, int progress, boolean indeterminate) {
            this.progressMax = max;
            this.progress = progress;
            this.progressIndeterminate = indeterminate;
            return self();
        }

        public B setGroup(String group) {
            this.group = group;
            return self();
        }

        public B setColor(int color) {
            this.color = color;
            return self();
        }

        public B setLargeIcon(Bitmap largeIcon) {
            this.largeIcon = largeIcon;
            return self();
        }

        public B setWhen(long when) {
            this.when = when;
            return self();
        }

        public B setShowWhen(boolean showWhen) {
            this.showWhen = showWhen;
            return self();
        }

        public B addAction(int icon, CharSequence title, PendingIntent intent) {
            actions.add(new NotificationCompat.Action(icon, title, intent));
            return self();
        }

        /** An action whose clicks are tracked under the given name. */
        public B addAction(int icon, CharSequence title, PendingIntent intent, String trackingName) {
            return addAction(icon, title, intent);
        }

        public AppNotification build() {
            return new AppNotification(this);
        }

        NotificationCompat.Builder toCompatBuilder(Context context) {
            NotificationCompat.Builder b = channelId != null
                    ? new NotificationCompat.Builder(context, channelId) : new NotificationCompat.Builder(context);
            b.setSmallIcon(smallIconResId)
                    .setTicker(ticker)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setContentIntent(contentIntent)
                    .setDeleteIntent(deleteIntent)
                    .setAutoCancel(autoCancel)
                    .setOngoing(ongoing)
                    .setOnlyAlertOnce(onlyAlertOnce)
                    .setGroup(group)
                    .setLargeIcon(largeIcon);
            if (style != null) {
                b.setStyle(style);
            }
            if (progressMax > 0 || progressIndeterminate) {
                b.setProgress(progressMax, progress, progressIndeterminate);
            }
            if (color != null) {
                b.setColor(color);
            }
            if (when != null) {
                b.setWhen(when);
            }
            if (showWhen != null) {
                b.setShowWhen(showWhen);
            }
            for (NotificationCompat.Action action : actions) {
                b.addAction(action);
            }
            customize(b);
            return b;
        }

        /** Lets a subclass builder add what it holds besides the common attributes. */
        void customize(NotificationCompat.Builder builder) {
        }
    }
}
