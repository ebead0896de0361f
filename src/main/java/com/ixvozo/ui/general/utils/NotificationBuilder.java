package com.ixvozo.ui.general.utils;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.utils.AndroidUtils;
import com.ixvozo.ui.general.R;
import com.ixvozo.ui.general.base.BaseNavigationActivity;
import com.ixvozo.ui.general.components.NotificationDismissedReceiver;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Wrapper class to create/build notifications.
 */

public class NotificationBuilder {

    private Context context;
    private CharSequence title = "";
    private CharSequence text = "";
    private int smallIcon = android.R.drawable.sym_def_app_icon;
    private int notificationId = 0;
    private Bundle extras = new Bundle();
    /**
     * -1 means unset. In show(), any value of 0 or less falls back to FLAG_AUTO_CANCEL.
     */
    private int flags = -1;
    /**
     * -1 means unset. The default is filled in only when the intent is built from targetClass and
     * navigationKeys.
     */
    private int intentFlags = -1;
    private PendingIntent contentIntent = null;
    private List<NotificationCompat.Action> actions = new ArrayList<NotificationCompat.Action>();
    private int ledOnMs = 0;
    private int ledOffMs = 0;
    private boolean ledEnabled = false;

    private long whenMillis;
    private Class<? extends BaseNavigationActivity> targetClass;
    private ArrayList<String> navigationKeys;
    private Intent navigationIntent;
    private String subText = "";
    /**
     * The default resource means "not set". The large icon is applied only once this is changed.
     */
    private int iconResource = android.R.drawable.sym_def_app_icon;
    private String summaryText;
    private String bigTitle;
    private String imageUrl;
    private int logoBackground = R.color.avg_notification_logo_background;
    private Bitmap largeIconBitmap;

    // fields for custom notification view
    private int backgroundColor = -1;
    /**
     * Null keeps the icon from the custom layout.
     */
    private Integer iconResId = null;

    /**
     * create a new NotificationBuilder
     * 
     * @param context
     * @param id
     *            a unique (per-app) notification ID
     */
    public NotificationBuilder(Context context, int id) {
        notificationId = id;
        // Keep the application context, so the builder does not hold on to the caller's activity.
        this.context = context.getApplicationContext();
    }

    /**
     * set the notification sub text
     * 
     * @param subTextRes
     * @return this
     */
    public NotificationBuilder setSubTextRes(int subTextRes) {
        subText = context.getString(subTextRes);
        return this;
    }

    public NotificationBuilder setLights(int ledOnMs, int ledOffMs, boolean ledEnabled) {
        this.ledOnMs = ledOnMs;
        this.ledOffMs = ledOffMs;
        this.ledEnabled = ledEnabled;
        return this;
    }

    /**
     * set notification time to show int time stamp
     * 
     * @param when
     * @return this
     */
    public NotificationBuilder setWhen(long when) {
        whenMillis = when;
        return this;
    }

    /**
     * The content intent to launch activity
     * 
     * @param content
     * @return this
     */
    public NotificationBuilder setContentIntent(PendingIntent content) {
        contentIntent = content;
        return this;
    }

    /**
     * set the intent to launch when no content intent was given
     * 
     * @param intent
     * @return this
     */
    public NotificationBuilder setNavigationIntent(Intent intent) {
        navigationIntent = intent;
        return this;
    }

    /**
     * add more extras to intent
     * 
     * @param moreExtras
     * @return this
     */
    public NotificationBuilder addExtras(Bundle moreExtras) {
        // Later keys overwrite earlier ones. The same extras go into both the content intent and
        // the dismiss intent.
        extras.putAll(moreExtras);
        return this;
    }

    /**
     * add action to notification
     * 
     * @param action
     *            action to add
     * @return this
     */
    public NotificationBuilder addAction(NotificationCompat.Action action) {
        actions.add(action);
        return this;
    }

    /**
     * set Notification title
     * 
     * @param title
     * @return this
     */
    public NotificationBuilder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    /**
     * Adds intent for launch of notification
     * 
     * @param targetClass
     *            the class that will be activated wen notification will
     *            activated
     * @param keys
     *            keys for navigation
     */
    public NotificationBuilder setNavigation(Class<? extends BaseNavigationActivity> targetClass, String... keys) {
        this.targetClass = targetClass;
        // With no keys, any earlier keys stay. show() builds an intent only when both targetClass
        // and keys are set.
        if (keys != null && keys.length > 0) {
            this.navigationKeys = new ArrayList<String>(Arrays.asList(keys));
        }

        return this;
    }

    /**
     * set the resource ID of the icon that will be used for this notification,
     * if any
     * 
     * @param _iconResId
     *            the resource ID of the icon
     * @return this
     */
    public NotificationBuilder setIconResId(Integer _iconResId) {
        iconResId = _iconResId;
        return this;
    }

    /**
     * set notification subtext
     * 
     * @param subText
     * @return this
     */
    public NotificationBuilder setSubText(String subText) {
        this.subText = subText;
        return this;
    }

    /**
     * fire the notification
     */
    @SuppressWarnings("deprecation")
    public void show() {
        // Precedence: an explicit content intent, then the navigation intent, then an intent built
        // from targetClass plus keys.
        if (contentIntent == null) {
            if (navigationIntent == null) {
                // try to create navigation intent
                if ((targetClass != null) && (navigationKeys != null)) {
                    navigationIntent = new Intent(context, targetClass);
                    navigationIntent.putStringArrayListExtra("CHAIN_NAVIGATION_KEY", navigationKeys);
                    if (intentFlags <= 0) {
                        // default flag selection
                        intentFlags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;
                    }

                    // mark this navigation as external for UI logic
                    navigationIntent.putExtra("external_navigation", true);
                } else {
                    Logger.error("Given notification doesn't have specified Pending Intent");
                }
            }

            if (navigationIntent != null) {
                // Extras are added at show() time, so extras added after setNavigationIntent still
                // reach the intent.
                navigationIntent.putExtras(extras);
                if (intentFlags != -1) {
                    navigationIntent.setFlags(intentFlags);
                }
                // The request code is the notification ID, so each ID has its own PendingIntent.
                // FLAG_CANCEL_CURRENT replaces an existing one, so new extras take effect.
                contentIntent = PendingIntent.getActivity(context, notificationId, navigationIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT);
            }

        }
        NotificationCompat.Builder n = new NotificationCompat.Builder(context);
        n.setContentTitle(title);
        n.setContentText(text);
        n.setSubText(subText);
        // Before Honeycomb the app icon is always used, and the icon, small icon and logo
        // background settings are ignored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            n.setSmallIcon(R.drawable.avg_icon);
        } else {
            n.setSmallIcon(R.drawable.avg_icon);
            // setLargeIconRes has no effect unless setIconRes has also set a non-default icon.
            if (this.iconResource != android.R.drawable.sym_def_app_icon) {
                n.setLargeIcon(largeIconBitmap); // this only makes sense if
                                      // iconResource has a valid
                                      // value
                n.setSmallIcon(this.iconResource);
            }
            if (this.smallIcon != android.R.drawable.sym_def_app_icon) {
                n.setSmallIcon(this.smallIcon);
            }

            n.setColor(ContextCompat.getColor(context, logoBackground));
        }

        // The big-text style is used whenever summaryText is set.
        if (summaryText != null) {
            NotificationCompat.BigTextStyle s = new NotificationCompat.BigTextStyle();
            s.setBigContentTitle(bigTitle);
            s.bigText(summaryText);
            n.setStyle(s);
        }

        // The download runs on the calling thread and show() waits for it. Any failure, including
        // a malformed URL, is logged, and the notification is shown without a picture.
        if (!TextUtils.isEmpty(imageUrl)) {
            Bitmap image = null;
            try {
                InputStream in = AndroidUtils.getWebInputSteam(new URL(imageUrl)).getInputStream();
                try {
                    image = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            } catch (Throwable t) {
                Logger.log("Failed to create Image from URL. URL=" + imageUrl);
            }

            if (image != null) {
                NotificationCompat.BigPictureStyle pictureStyle = new NotificationCompat.BigPictureStyle();
                pictureStyle.bigPicture(image);
                pictureStyle.setSummaryText(text);
                n.setStyle(pictureStyle);
            }
        }

        // maximum priority
        n.setPriority(NotificationCompat.PRIORITY_MAX);
        // 0 means no timestamp was set.
        if (whenMillis != 0) {
            n.setWhen(whenMillis);
        }

        if (contentIntent != null) {
            n.setContentIntent(contentIntent);
        }

        // add dismiss intent to detect the dismiss event
        n.setDeleteIntent(createDismissIntent(extras));

        for (NotificationCompat.Action action : actions) {
            n.addAction(action);
        }

        if (ledEnabled) {
            n.setLights(Notification.COLOR_DEFAULT, ledOnMs, ledOffMs);
        }

        Notification notification = n.build();
        // The OR keeps any defaults the builder already set.
        notification.defaults |= Notification.DEFAULT_LIGHTS;

        // A positive value replaces all flags except the show-lights flag, so FLAG_AUTO_CANCEL is
        // lost unless the caller includes it.
        int builtFlags = notification.flags & Notification.FLAG_SHOW_LIGHTS;
        if (flags > 0) {
            notification.flags = flags | builtFlags;
        } else {
            notification.flags = Notification.FLAG_AUTO_CANCEL | builtFlags;
        }

        // The custom view is applied after building, so it overrides the content view the builder
        // produced.
        if (hasBackgroundColor()) {
            // if we have custom background - define a custom view for the
            // notification
            Logger.log("building custom rich notification. Background color request detected");
            applyCustomView(notification);
        }

        // Posting with an ID that is already showing replaces that notification.
        NotificationManagerCompat.from(context).notify(notificationId, notification);
    }

    private void applyCustomView(Notification notification) {

        // this is the root layout for the custom (non-default) notification
        // view.
        String customPackageName = context.getPackageName();
        RemoteViews remoteViews = new RemoteViews(customPackageName, R.layout.custom_simple_r_notification);
        remoteViews.setTextViewText(R.id.custom_r_notification_title, title);
        remoteViews.setTextViewText(R.id.custom_r_notification_text, text); // message
                                                                            // body
                                                                            // content
        remoteViews.setInt(R.id.simple_r_notification_layout, "setBackgroundColor", backgroundColor);

        if (iconResId != null) {
            remoteViews.setImageViewResource(R.id.custom_r_notification_icon, iconResId);
        }

        // now put our custom remote view instead of the default view for this
        // notification
        notification.contentView = remoteViews;

        // bigContentView exists only from Jelly Bean. Clearing it stops the expanded form from
        // showing the default layout instead of the custom one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // we need to clear the big view as well
            if (notification.bigContentView != null) {
                Logger.log("clearing bigContentView");
                notification.bigContentView = null;
            }

        }

    }

    /**
     * create a pending intent to be called on get dismiss event
     * 
     * @param extras
     * @return the dismiss pending intent
     */
    private PendingIntent createDismissIntent(Bundle extras) {
        // add dismiss intent to detect the dismiss event
        Intent dismissedIntent = new Intent(context, NotificationDismissedReceiver.class);
        if (extras != null) {
            // add any needed extras
            dismissedIntent.putExtras(extras);
        }
        // add notification id to broadcast
        dismissedIntent.putExtra("extra_notification_id", notificationId);
        // FLAG_UPDATE_CURRENT keeps any existing PendingIntent for this ID but refreshes its
        // extras.
        PendingIntent dismissPendingIntent = PendingIntent.getBroadcast(context, notificationId, dismissedIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        return dismissPendingIntent;
    }

    /**
     * set notification title
     * 
     * @param title
     * @return this
     */
    public NotificationBuilder setTitleRes(int title) {
        this.title = context.getString(title);
        return this;
    }

    /**
     * 
     * @param text
     * @return this
     */
    public NotificationBuilder setText(CharSequence text) {
        this.text = text;
        return this;
    }

    /**
     * Set summary text for notification which have image
     * 
     * @param summary
     * @return this
     */
    public NotificationBuilder setSummary(String summary) {
        this.summaryText = summary;
        return this;
    }

    /**
     * Image URL for images notification
     * 
     * @param url
     * @return this
     */
    public NotificationBuilder setImageUrl(String url) {
        this.imageUrl = url;
        return this;
    }

    /**
     * 
     * @param text
     * @return this
     */
    public NotificationBuilder setTextRes(int text) {
        this.text = context.getString(text);
        return this;
    }

    /**
     * set small icon resource
     * 
     * @param i
     * @return this
     */
    public NotificationBuilder setSmallIcon(int i) {
        smallIcon = i;
        return this;
    }

    /**
     * set the icon resource of this notification
     * 
     * @param i
     *            the ID of the res. like the R.drawable.avg_icon
     * @return this
     */
    public NotificationBuilder setIconRes(int i) {
        iconResource = i;
        return this;
    }

    /**
     * use this method if the notification icon (not the logo) need to be
     * changed to a non default one
     * 
     * @param i
     *            id of the icon resource
     * @return this
     */
    public NotificationBuilder setLargeIconRes(int i) {
        // The resource is decoded right away, when this is called, not in show().
        largeIconBitmap = BitmapFactory.decodeResource(context.getResources(), i);
        return this;
    }

    /**
     * set Logo background color
     * 
     * @param r
     * @return this
     */
    public NotificationBuilder setLogoBackground(int r) {
        logoBackground = r;
        return this;
    }

    /**
     * set Notification flags
     * 
     * @param i
     *            corresponding flag
     * @return this
     */
    public NotificationBuilder setFlags(int i) {
        flags = i;
        return this;
    }

    /**
     * set Intent flags
     * 
     * @param flags
     *            corresponding flag
     * @return this
     */
    public NotificationBuilder setIntentFlags(int flags) {
        intentFlags = flags;
        return this;
    }

    /**
     * set the background color to apply to all following notifications from
     * this builder.<br/>
     * default - use system default
     * 
     * @param backGround
     *            - the background color. default will disable this and use
     *            system default
     * @return -this instance of the builder. this way you can chain additional
     *         methods
     */
    public NotificationBuilder setBackgroundColor(int backGround) {
        backgroundColor = backGround;
        return this;
    }

    /**
     * determine whether this notification has defined a custom background
     * color.<br/>
     * if yes, a custom view will replace the default view
     * 
     * @return returns true if the custom view should be applied, false
     *         otherwize
     */
    private boolean hasBackgroundColor() {
        // Only the -1 sentinel disables the custom view. Every other int, including 0, enables it.
        return backgroundColor == -1 ? false : true;
    }

}
