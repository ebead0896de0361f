/*
 * Collects text, icons, colors, pending intents and tracking screen names through chained setters.
 * build() checks them in validate(), renders a compact RemoteViews and an expanded one chosen by
 * layoutStyle, and passes both with the click intents to a TrackedNotification.Builder. Each
 * clickable view is registered with its intent and a screen tracking name, which is why the intent
 * setters take both. Setters only store values, except the text ...ResId setters, which resolve
 * strings through the context at once. All rules on which fields must be set are enforced only
 * when build() runs.
 */
package com.avast.android.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.app.NotificationCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.obvivik.tablet.billing.NotificationBitmaps;
import com.obvivik.tablet.billing.WearNotificationExtender;
import com.avast.android.notification.safeguard.SafeGuardInfo;

/**
 * Custom notification builder. Create a builder via its constructor, set the attributes you want for your
 * notification in a chain and call <code>build()</code> at the end to create the notification.
 */
public class NotificationBuilder {

    /**
     * The context used to create the notification's UI
     */
    private Context context;

    /**
     * The resources used instead of the context
     */
    private Resources resources;

    /**
     * The screen tracking name for SafeGuard
     */
    private String screenTrackingName;

    /**
     * The notification's title
     */
    private String title;

    /**
     * The notification's subtitle shown in the notification's cozy content when the notification is not extended
     */
    private String subtitle;

    /**
     * The notification's subtitle shown in the notification's extended content
     */
    private String expandedSubtitle;

    /**
     * The text shown when the notification pops up in the notification bar
     */
    private String tickerText;

    /**
     * The text displayed on the notification's action button
     */
    private String actionButtonText;

    /**
     * The text displayed on the notification's action button in the notification's extended content
     */
    private String expandedActionButtonText;

    /**
     * The large icon displayed on the left in the notification's layout
     */
    private Bitmap largeIconBitmap;

    /**
     * Passed to NotificationBitmaps together with the large-icon bitmap, or alone when building
     * from a resource; zero when never set.
     */
    private int largeIconResId;

    /**
     * If the small icon should be displayed
     */
    private boolean displaySmallIcon = false;

    /**
     * The small icon displayed on the left in the notification's layout belonging to a problem
     */
    private Integer smallIconResId;

    /**
     * The small icon displayed on the left in the notification's layout if we have bitmap instead of resource
     */
    private Bitmap smallIconBitmap;

    /**
     * The style of the expanded custom layout: 1 default, 2 with a settings button, 3 with a big image
     */
    private int layoutStyle = 1;

    /**
     * The drawable used instead of the large icon
     */
    private Drawable largeIconDrawable;

    /**
     * Zero counts as unset. A non-zero value makes build() create the large icon from the resource
     * with this color, unless a drawable or bitmap was given.
     */
    private int iconBackgroundColor;

    /**
     * The color of the small icon
     */
    private Integer smallIconColor;

    /**
     * Resource id of the settings button icon on the right side of the expanded cozy layout
     */
    private int settingsIconResId;

    /**
     * Bitmap of the settings button icon on the right side of the expanded cozy layout
     */
    private Bitmap settingsIconBitmap;

    /**
     * The background color of the settings button
     */
    private Integer settingsBackgroundColor;

    /**
     * The big image shown in the expanded layout
     */
    private Bitmap bigImage;

    /**
     * The intent which is called when the notification is tapped. This intent will be called on the whole
     * notification except when the action or settings button is tapped.
     */
    private PendingIntent notificationTapIntent;

    /**
     * The screen tracking name used when the notification is tapped
     */
    private String notificationTapScreenName;

    /**
     * The intent which is called for the action button on the notification
     */
    private PendingIntent actionButtonIntent;

    /**
     * The screen tracking name used when the action button is tapped
     */
    private String actionButtonScreenName;

    /**
     * The intent for the settings button on the notification
     */
    private PendingIntent settingsIntent;

    /**
     * The screen tracking name used when the settings button is tapped
     */
    private String settingsScreenName;

    /**
     * The intent for the big image on the notification
     */
    private PendingIntent bigImageIntent;

    /**
     * The intent which is called when the notification is deleted
     */
    private PendingIntent deleteIntent;

    /**
     * The screen tracking name used when the big image is tapped
     */
    private String bigImageScreenName;
    /**
     * The notification ID
     */
    private Integer notificationId;

    /**
     * The container background color
     */
    private Integer containerBackgroundColor;

    /**
     * The button background color
     */
    private Integer buttonBackgroundColor;

    /**
     * Safeguard information to pass to creator function.
     */
    private SafeGuardInfo safeGuardInfo;

    private NotificationCompat.Style style;

    /**
     * Passed unchanged to the TrackedNotification builder; false unless setOngoing is called.
     */
    private boolean ongoing;

    /**
     * Passed to the TrackedNotification builder on every build, even when it is still null.
     */
    private String group;

    /**
     * The context and screen tracking name are stored unchecked; validate() rejects null for
     * either. The int id is boxed into the Integer field.
     */
    public NotificationBuilder(Context context, String screenTrackingName, int notificationId, SafeGuardInfo safeGuardInfo) {
        this.context = context;
        this.screenTrackingName = screenTrackingName;
        this.notificationId = notificationId;
        this.safeGuardInfo = safeGuardInfo;
    }

    public NotificationBuilder setGroup(String group) {
        this.group = group;
        return this;
    }

    public NotificationBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Resolves the string immediately through the context, so a later change of resources does not
     * update the stored title.
     */
    public NotificationBuilder setTitleResId(int resId) {
        this.title = context.getString(resId);
        return this;
    }

    public NotificationBuilder setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public NotificationBuilder setSubtitleResId(int resId) {
        this.subtitle = context.getString(resId);
        return this;
    }

    /**
     * When left empty, build() copies the compact subtitle into this field, and that copy stays
     * for later builds.
     */
    public NotificationBuilder setExpandedSubtitle(String expandedSubtitle) {
        this.expandedSubtitle = expandedSubtitle;
        return this;
    }

    public NotificationBuilder setTickerText(String text) {
        tickerText = text;
        return this;
    }

    public NotificationBuilder setTickerTextResId(int resId) {
        tickerText = context.getString(resId);
        return this;
    }

    public NotificationBuilder setStyle(NotificationCompat.Style style) {
        this.style = style;
        return this;
    }

    public NotificationBuilder setOngoing(boolean ongoing) {
        this.ongoing = ongoing;
        return this;
    }

    public NotificationBuilder setActionButtonText(String actionButtonText) {
        this.actionButtonText = actionButtonText;
        return this;
    }

    public NotificationBuilder setActionButtonTextResId(int resId) {
        this.actionButtonText = context.getString(resId);
        return this;
    }

    /**
     * When empty, build() falls back to actionButtonText for the expanded layout and writes it
     * into this field.
     */
    public NotificationBuilder setExpandedActionButtonText(String expandedActionButtonText) {
        this.expandedActionButtonText = expandedActionButtonText;
        return this;
    }

    public NotificationBuilder setLargeIcon(Bitmap largeIconBitmap) {
        this.largeIconBitmap = largeIconBitmap;
        return this;
    }

    public NotificationBuilder setIconBackgroundColor(int iconBackgroundColor) {
        this.iconBackgroundColor = iconBackgroundColor;
        return this;
    }

    /**
     * Sets the drawable as the large icon. Important: The drawable should be convertible to a bitmap
     *
     * @param largeIconDrawable The drawable which will be the large icon
     * @return Returns the notification builder
     */
    public NotificationBuilder setLargeIconDrawable(Drawable largeIconDrawable) {
        // Takes priority over both the large-icon bitmap and the resource id when build() chooses
        // the large icon.
        this.largeIconDrawable = largeIconDrawable;
        return this;
    }

    public NotificationBuilder setLargeIconResId(int largeIconResId) {
        this.largeIconResId = largeIconResId;
        return this;
    }

    /**
     * Must agree with the small icon setters: validate() throws if an icon is set while this is
     * false, or if this is true and no icon is set.
     */
    public NotificationBuilder setDisplaySmallIcon(boolean display) {
        this.displaySmallIcon = display;
        return this;
    }

    /**
     * Used only when no small-icon bitmap is set, since build() prefers the bitmap.
     */
    public NotificationBuilder setSmallIconResId(Integer smallIconResId) {
        this.smallIconResId = smallIconResId;
        return this;
    }

    public NotificationBuilder setSmallIconBitmap(Bitmap smallIconBitmap) {
        this.smallIconBitmap = smallIconBitmap;
        return this;
    }

    /**
     * Stored boxed, so an unset color reaches NotificationBitmaps as null.
     */
    public NotificationBuilder setSmallIconColor(int smallIconColor) {
        this.smallIconColor = smallIconColor;
        return this;
    }

    /**
     * Zero is treated as unset, so build() never applies a zero color to the button container.
     */
    public NotificationBuilder setButtonBackgroundColor(int buttonBackgroundColor) {
        this.buttonBackgroundColor = buttonBackgroundColor;
        return this;
    }

    /**
     * Important: Use <code>setLayoutStyle()</code> instead.
     *
     * @param display <code>True</code> if you want to show the settings custom layout,
     *                <code>False</code> for the default one
     * @return returns the notification builder
     */
    @Deprecated
    public NotificationBuilder setSettingsLayoutEnabled(boolean display) {
        // Switches between style 2 and style 1 only, so calling it after setLayoutStyle(3)
        // discards the big-image style.
        if (display) {
            this.layoutStyle = 2;
        } else {
            this.layoutStyle = 1;
        }
        return this;
    }

    /**
     * The style of the custom expanded layout
     *
     * @param layoutStyle 1 for the default style, 2 for the settings style, 3 for the big image style
     * @return returns the notification builder
     */
    public NotificationBuilder setLayoutStyle(int layoutStyle) {
        // Not range-checked here; build() uses the default expanded layout for any value other
        // than 1, 2 or 3.
        this.layoutStyle = layoutStyle;
        return this;
    }

    /**
     * Applied only when layoutStyle is 2, and replaced by settingsIconResId when that is non-zero.
     */
    public NotificationBuilder setSettingsIconBitmap(Bitmap settingsIconBitmap) {
        this.settingsIconBitmap = settingsIconBitmap;
        return this;
    }

    /**
     * Drawn only when layoutStyle is 3; other styles ignore it.
     */
    public NotificationBuilder setBigImage(Bitmap bigImage) {
        this.bigImage = bigImage;
        return this;
    }

    public NotificationBuilder setSettingsBackgroundColor(int settingsBackgroundColor) {
        this.settingsBackgroundColor = settingsBackgroundColor;
        return this;
    }

    /**
     * Both values are required: validate() throws if either is null. They also serve as the action
     * button's fallback.
     */
    public NotificationBuilder setNotificationTapIntent(PendingIntent intent, String screenTrackingName) {
        this.notificationTapIntent = intent;
        this.notificationTapScreenName = screenTrackingName;
        return this;
    }

    /**
     * Optional. When an intent is given, validate() requires the screen name too; without an
     * intent the action button uses the tap intent.
     */
    public NotificationBuilder setActionButtonIntent(PendingIntent intent, String screenTrackingName) {
        this.actionButtonIntent = intent;
        this.actionButtonScreenName = screenTrackingName;
        return this;
    }

    /**
     * Required when layoutStyle is 2. With any other style the intent is still registered,
     * provided both values are non-null.
     */
    public NotificationBuilder setSettingsIntent(PendingIntent intent, String screenTrackingName) {
        this.settingsIntent = intent;
        this.settingsScreenName = screenTrackingName;
        return this;
    }

    public NotificationBuilder setDeleteIntent(PendingIntent intent) {
        this.deleteIntent = intent;
        return this;
    }

    /**
     * Zero is skipped for both layouts, but any non-null value, zero included, is still passed to
     * setColor.
     */
    public NotificationBuilder setContainerBackgroundColor(int containerBackgroundColor) {
        this.containerBackgroundColor = containerBackgroundColor;
        return this;
    }

    /**
     * Steps run in a fixed order: validate, choose bitmaps, fill the compact layout, fill the
     * expanded layout, register click targets, then set builder flags. validate() must come first
     * because later steps call Html.fromHtml on title and subtitle and rely on the tap intent
     * being present.
     */
    public TrackedNotification build() {
        // Throws IllegalStateException before any bitmap or view is created, so an invalid builder
        // allocates nothing.
        validate();

        TrackedNotification.Builder builder = new TrackedNotification.Builder(notificationId, screenTrackingName, safeGuardInfo);

        builder.setGroup(group);

        Bitmap largeIcon;
        // Sources are tried in a fixed order, and the first one present wins: drawable, then
        // bitmap with resource id, then resources, then a non-zero icon background color, then the
        // resource id alone.
        if (largeIconDrawable != null) {
            largeIcon = NotificationBitmaps.drawableToBitmap(largeIconDrawable);
        } else if (largeIconBitmap != null) {
            largeIcon = NotificationBitmaps.buildLargeIcon(context,
                    iconBackgroundColor,
                    largeIconBitmap);
        } else if (resources != null) {
            largeIcon = NotificationBitmaps.decodeResource(resources,
                    largeIconResId);
        } else if (iconBackgroundColor != 0) {
            // Reached only when no drawable, bitmap or resources are set and iconBackgroundColor
            // is non-zero.
            largeIcon = NotificationBitmaps.buildLargeIconFromResource(context,
                    iconBackgroundColor,
                    largeIconResId);
        } else {
            largeIcon = NotificationBitmaps.buildLargeIconFromResource(context,
                    iconBackgroundColor,
                    largeIconResId);
        }

        // Build the cozy layout
        RemoteViews smallLayout = new RemoteViews(context.getPackageName(), R.layout.custom_notification);

        // Kept outside the if so the expanded layout below can reuse the same bitmap instead of
        // building it twice.
        Bitmap smallIcon = null;
        if (displaySmallIcon) {
            // A bitmap is preferred over a resource id. validate() has already ensured that at
            // least one of them is set here.
            if (smallIconBitmap != null) {
                smallIcon = NotificationBitmaps.buildSmallIcon(context,
                        smallIconColor,
                        smallIconBitmap);
            } else {
                smallIcon = NotificationBitmaps.buildSmallIconFromResource(context,
                        smallIconColor,
                        smallIconResId);
            }
            // The problem icon view is made visible only when the small icon is enabled, so by
            // default it keeps the layout's own visibility.
            smallLayout.setViewVisibility(R.id.custom_ntf_small_icon_problem, View.VISIBLE);
            smallLayout.setImageViewBitmap(R.id.custom_ntf_small_icon_problem,
                    smallIcon);
        }

        smallLayout.setImageViewBitmap(R.id.custom_ntf_large_icon,
                largeIcon);
        // Title and subtitle are parsed as HTML, so markup such as bold tags is rendered and
        // literal angle brackets need escaping.
        smallLayout.setTextViewText(R.id.custom_ntf_title,
                Html.fromHtml(title));
        smallLayout.setTextViewText(R.id.custom_ntf_subtitle,
                Html.fromHtml(subtitle));

        // An empty or null button text hides the whole button container instead of showing an
        // empty button.
        if (!TextUtils.isEmpty(actionButtonText)) {
            smallLayout.setTextViewText(R.id.custom_ntf_action_button,
                    Html.fromHtml(actionButtonText));
        } else {
            smallLayout.setViewVisibility(R.id.custom_ntf_button_container,
                    View.GONE);
        }

        // Both the null and zero checks are needed, because the field is boxed and zero is treated
        // as unset.
        if (buttonBackgroundColor != null && buttonBackgroundColor != 0) {
            smallLayout.setInt(R.id.custom_ntf_button_container,
                    "setBackgroundColor",
                    buttonBackgroundColor);
        }

        // Now build the extended layout
        RemoteViews bigLayout = null;

        // Choosing the expanded layout by style: 1 is default, 2 adds a settings button, 3 adds a
        // big image. For example, a layoutStyle of 7 falls to the default case.
        switch (layoutStyle) {
            case 1: // default
                bigLayout = new RemoteViews(context.getPackageName(), R.layout.custom_notification_expanded);
                break;
            case 2: // settings
                bigLayout = new RemoteViews(context.getPackageName(), R.layout.custom_notification_expanded_settings);
                break;
            case 3: // big image
                bigLayout = new RemoteViews(context.getPackageName(), R.layout.custom_notification_expanded_big_image);
                break;
            default:
                bigLayout = new RemoteViews(context.getPackageName(), R.layout.custom_notification_expanded);
                break;
        }

        // Repeats the compact layout's icon, title and subtitle steps for the expanded layout,
        // because each RemoteViews keeps its own state.
        if (displaySmallIcon) {
            bigLayout.setViewVisibility(R.id.custom_ntf_small_icon_problem, View.VISIBLE);
            bigLayout.setImageViewBitmap(R.id.custom_ntf_small_icon_problem, smallIcon);
        }
        bigLayout.setImageViewBitmap(R.id.custom_ntf_large_icon, largeIcon);
        bigLayout.setTextViewText(R.id.custom_ntf_title, Html.fromHtml(title));
        // The expanded subtitle falls back to the compact one when empty, so the expanded view
        // never shows a blank subtitle; subtitle is non-null after validate().
        if (TextUtils.isEmpty(expandedSubtitle)) {
            expandedSubtitle = subtitle;
        }
        bigLayout.setTextViewText(R.id.custom_ntf_subtitle, Html.fromHtml(expandedSubtitle));

        // Same fallback for the button text. If both texts are empty, the expanded button
        // container is hidden as well.
        if (TextUtils.isEmpty(expandedActionButtonText)) {
            expandedActionButtonText = actionButtonText;
        }
        if (!TextUtils.isEmpty(expandedActionButtonText)) {
            bigLayout.setTextViewText(R.id.custom_ntf_action_button, Html.fromHtml(expandedActionButtonText));
        } else {
            bigLayout.setViewVisibility(R.id.custom_ntf_button_container, View.GONE);
        }

        if (buttonBackgroundColor != null && buttonBackgroundColor != 0) {
            bigLayout.setInt(R.id.custom_ntf_button_container, "setBackgroundColor", buttonBackgroundColor);
        }

        // Apply settings button icon and color
        if (layoutStyle == 2) {
            // A bitmap is applied first, so a non-zero resource id set afterwards replaces it.
            if (settingsIconBitmap != null) {
                bigLayout.setImageViewBitmap(R.id.custom_ntf_button_settings, settingsIconBitmap);
            }
            if (settingsIconResId != 0) {
                bigLayout.setImageViewResource(R.id.custom_ntf_button_settings, settingsIconResId);
            }
            // Zero is skipped, leaving the layout's own settings background in place.
            if (settingsBackgroundColor != null && settingsBackgroundColor != 0) {
                bigLayout.setInt(R.id.custom_ntf_button_settings_container, "setBackgroundColor", settingsBackgroundColor);
            }
        }

        // Apply the big image
        if (layoutStyle == 3 && bigImage != null) {
            // With style 3 and no bitmap, the layout's own image view content is left as is.
            bigLayout.setImageViewBitmap(R.id.custom_ntf_big_image, bigImage);
        }

        // Apply background color of the container
        if (containerBackgroundColor != null && containerBackgroundColor != 0) {
            // The same color goes to both layouts so the compact and expanded views match.
            smallLayout.setInt(R.id.custom_ntf_container, "setBackgroundColor", containerBackgroundColor);
            bigLayout.setInt(R.id.custom_ntf_container, "setBackgroundColor", containerBackgroundColor);
        }

        // Apply the actions. The tap intent is set on the whole container.
        builder.setViewIntent(R.id.custom_ntf_container,
                notificationTapIntent,
                notificationTapScreenName);

        // The action button is always given a target: its own intent when set, otherwise the same
        // tap intent as the container.
        if (actionButtonIntent == null) {
            // Overwrite the default action with the action button. The notificationTapIntent cannot be null due to the checks in the code above.
            builder.setViewIntent(R.id.custom_ntf_action_button, notificationTapIntent, notificationTapScreenName);
        } else {
            // The screen name falls back to the tap screen name when none was given for the action
            // button.
            String finalActionButtonTrackingScreen = actionButtonScreenName != null ? actionButtonScreenName : notificationTapScreenName;
            // Use the action button's own intent
            builder.setViewIntent(R.id.custom_ntf_action_button, actionButtonIntent, finalActionButtonTrackingScreen);
        }

        // Set the settings button action
        if (settingsIntent != null && settingsScreenName != null) {
            // Registered only when both values are present; with layout styles other than 2 the
            // view may not exist, and the registration is still made.
            builder.setViewIntent(R.id.custom_ntf_button_settings,
                    settingsIntent,
                    settingsScreenName);
        }
        // Set the big image action
        if (bigImageIntent != null && bigImageScreenName != null) {
            // Needs both the big-image intent and its screen name, otherwise the image keeps only
            // the container's tap target.
            builder.setViewIntent(R.id.custom_ntf_big_image,
                    bigImageIntent,
                    bigImageScreenName);
        }


        // Optional extras: the delete intent, ticker and style are passed on only when set, so the
        // TrackedNotification builder keeps its own defaults otherwise.
        if (deleteIntent != null) {
            builder.setDeleteIntent(deleteIntent);
        }
        if (tickerText != null) {
            builder.setTicker((CharSequence) tickerText);
        }
        if (style != null) {
            builder.setStyle(style);
        }

        // Ongoing is always passed, so the default false is applied explicitly.
        builder.setOngoing(ongoing);
        builder.setContentView(smallLayout);
        builder.setBigContentView(bigLayout);

        // Only null is checked here, so a zero container color still sets the notification color
        // although the layouts above skip it.
        if (containerBackgroundColor != null) {
            builder.setColor(containerBackgroundColor);
        }

        // extend with Android Wear background
        WearNotificationExtender.extendWithWearBackground(context, builder);

        // We set this to true so the notification disappears when its contentIntent is invoked
        builder.setAutoCancel(true);
        // Alert only once so the user isn't annoyed when the notification pops up again
        builder.setOnlyAlertOnce(true);

        // Every call builds new bitmaps and RemoteViews from the current fields, so the builder
        // can be reused; the subtitle and button-text fallbacks written into the fields persist.
        return builder.build();
    }

    /**
     * Checks the rules in a fixed order and throws IllegalStateException at the first one broken.
     * For example, layoutStyle 2 with a settings intent but no settings screen name fails at the
     * settings check, even if the tap intent is also missing.
     */
    private void validate() throws IllegalStateException {
        if (context == null) {
            throw new IllegalStateException("Context must be defined! Define it in the constructor.");
        }
        if (screenTrackingName == null) {
            throw new IllegalStateException("ScreenTrackingName must be defined. Define it in the constructor.");
        }
        if (title == null) {
            throw new IllegalStateException("Notification's title must be defined. Use setTitle().");
        }
        if (subtitle == null) {
            throw new IllegalStateException("Notification's subtitle must be defined. Use setSubtitle().");
        }
        // The small icon flag and the small icon values must agree in both directions: an icon
        // without the flag is rejected here, and the flag without an icon is rejected next.
        if (!displaySmallIcon && (smallIconResId != null || smallIconBitmap != null)) {
            throw new IllegalStateException("Enable displaying the small icon by setDisplaySmallIcon() before setting the small icon");
        }
        if (displaySmallIcon && smallIconResId == null && smallIconBitmap == null) {
            throw new IllegalStateException("Set the small icon  if the small icon is enabled. Use setSmallIconResId() or setSmallIconBitmat");
        }
        // The settings style needs both its intent and its screen name, since build() registers
        // the settings button only when both exist.
        if (layoutStyle == 2 && (settingsIntent == null || settingsScreenName == null)) {
            throw new IllegalStateException("Set the intent if the settings icon is enabled. Use setSettingsIntent()");
        }
        // The tap intent is required in every case because build() binds it to the whole container
        // and may reuse it for the action button.
        if (notificationTapIntent == null || notificationTapScreenName == null) {
            throw new IllegalStateException("Notification tapped Intent and the screen tracking name must be defined. Use setNotificationTapIntent().");
        }
        // An action intent without a screen name is rejected, while a screen name without an
        // intent is allowed and ignored.
        if (actionButtonIntent != null && actionButtonScreenName == null) {
            throw new IllegalStateException("Action button Intent and the screen tracking name must be defined. Use setActionButtonIntentScreenTrackingName().");
        }
    }
}
