/*
 * Collects notification settings in its own fields and applies them to the
 * NotificationCompat.Builder base only when build runs. build first resolves the tap intent. It
 * then writes title, text, ticker, icons, styles, priority, the delete intent, actions and
 * progress to the base, and builds the Notification. Finally it sets lights and flags and, when a
 * background color or button text is present, swaps in custom RemoteViews layouts. The overridden
 * base setters route into the same fields, so every value is applied at build time. Building may
 * fetch images over the network, which is why notifyAsync runs it on a new thread.
 */
package com.ixvozo.toolkit.ads.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import com.ixvozo.libtoolkit.R;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.network.ConnectionFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NotificationBuilder extends NotificationCompat.Builder implements NotificationOptions {
    /**
     * A boolean extra set to true on the chain intent that resolveContentIntent builds.
     */
    private String navigationExtraKey = "external_navigation";

    private String bigText;
    private String bigTitle;
    /**
     * Zero means unset, in which case build keeps the base builder's own time.
     */
    private long when;

    private Class<? extends AppCompatActivity> activityClass;
    /**
     * Chain ids placed in the activity intent under chainExtraKey. The list stays null unless
     * setChain receives at least one id.
     */
    private ArrayList<String> chainKeys;

    private String iconUrl;
    /**
     * android's sym_def_app_icon marks the default and small icons as unset. buildRemoteViews sets
     * defaultIconRes to null once a downloaded icon is shown.
     */
    private Integer defaultIconRes;
    private String pictureUrl;

    private Context context;
    private String chainExtraKey = "CHAIN_NAVIGATION_KEY";
    private String ticker;
    private CharSequence title;
    private CharSequence text;
    private CharSequence expandedText;
    private Intent intent;
    private int notificationId;
    private Bitmap largeIcon;
    private Bundle extras;
    /**
     * Values of zero or less give FLAG_AUTO_CANCEL at build time. A positive value replaces the
     * notification's flags entirely.
     */
    private int flags;
    private PendingIntent contentIntent;
    private List<NotificationCompat.Action> actions;
    private int progress;
    private int max;
    private boolean indeterminate;
    private int smallIconRes;
    private Integer customColor;
    /**
     * -1 means unset. The two Set flags below record a hex color that parses to -1: "#FFFFFF"
     * becomes 0xFFFFFFFF, which is -1 as an int.
     */
    private int backgroundColor;
    private int buttonColor;
    private boolean backgroundColorSet;
    private boolean buttonColorSet;
    /**
     * Never null, because it starts empty and setButtonText stores only non-empty text. A
     * non-empty value shows the button and switches the notification to custom views.
     */
    private CharSequence buttonText;
    private CharSequence expandedButtonText;
    /**
     * Set by either expanded-text setter, and required before the expanded custom layout is built.
     */
    private boolean expandedViewEnabled;
    private int smallCornerVisibility;
    private Bitmap appIconBitmap;

    // Template Stage
    public NotificationBuilder(Context context, int notificationId) {
        // Every field first gets its unset marker. The id and the application context are stored
        // last, and the context is used for resources, intents and the package name.
        super(context);
        this.ticker = "";
        this.title = "";
        this.text = "";
        this.expandedText = "";
        this.buttonText = "";
        this.expandedButtonText = "";
        this.defaultIconRes = android.R.drawable.sym_def_app_icon;
        this.notificationId = 0;
        this.extras = new Bundle();
        this.flags = -1;
        this.intentFlags = -1;
        this.contentIntent = null;
        this.actions = new ArrayList<>();
        this.progress = 0;
        this.max = 0;
        this.indeterminate = false;
        this.smallIconRes = android.R.drawable.sym_def_app_icon;
        this.customColor = null;
        this.backgroundColor = -1;
        this.buttonColor = -1;
        this.expandedViewEnabled = false;
        this.smallCornerVisibility = View.GONE;
        this.appIconBitmap = null;

        this.notificationId = notificationId;
        this.context = context.getApplicationContext();
    }

    /**
     * These base-builder overrides store the value in this class's fields, so build applies it
     * together with everything else.
     */
    @Override
    public NotificationCompat.Builder addAction(NotificationCompat.Action action) {
        return addActionItem(action);
    }

    @Override
    public NotificationCompat.Builder addExtras(Bundle bundle) {
        return appendExtras(bundle);
    }

    @Override
    public NotificationCompat.Builder setColor(int color) {
        return setCustomColor(color);
    }

    @Override
    public NotificationCompat.Builder setLargeIcon(Bitmap bitmap) {
        return setLargeIconBitmap(bitmap);
    }

    /**
     * The base signature orders the arguments (max, progress), while setProgressValues takes
     * (progress, max). applyContent restores the base order.
     */
    @Override
    public NotificationCompat.Builder setProgress(int max, int progress, boolean indeterminate) {
        return setProgressValues(progress, max, indeterminate);
    }

    @Override
    public NotificationCompat.Builder setSmallIcon(int icon) {
        return setSmallIconRes(icon);
    }

    @Override
    public NotificationCompat.Builder setWhen(long when) {
        return setWhenValue(when);
    }

    // Builder Stage
    public NotificationBuilder setTickerText(String tickerText) {
        this.ticker = tickerText;
        return this;
    }

    @Override
    public NotificationBuilder setTitleRes(int titleStringRes) {
        return setTitle(context.getString(titleStringRes));
    }

    /**
     * Null or empty titles are ignored and the previous title stays, which starts as an empty
     * string.
     */
    public NotificationBuilder setTitle(CharSequence title) {
        if (!TextUtils.isEmpty(title)) {
            this.title = title;
        }
        return this;
    }

    public NotificationBuilder setTitleHtml(String html) {
        if (!TextUtils.isEmpty(html)) {
            setTitle(Html.fromHtml(html));
        }
        return this;
    }

    public NotificationBuilder setText(CharSequence text) {
        if (text != null && !(text.length() == 0)) {
            this.text = text;
        }
        return this;
    }

    public NotificationBuilder setTextHtml(String html) {
        if (!TextUtils.isEmpty(html)) {
            setText(Html.fromHtml(html));
        }
        return this;
    }

    /**
     * A null or empty value falls back to the text set so far, so setText must be called first.
     * Either way the expanded layout is enabled.
     */
    public NotificationBuilder setExpandedText(CharSequence expandedText) {
        this.expandedText = (expandedText != null && !(expandedText.length() == 0)) ? expandedText : this.text;
        this.expandedViewEnabled = true;
        return this;
    }

    public NotificationBuilder setExpandedTextHtml(String expandedTextHtml) {
        if (!TextUtils.isEmpty(expandedTextHtml)) {
            setExpandedText(Html.fromHtml(expandedTextHtml));
        }
        return this;
    }

    public NotificationBuilder setButtonText(CharSequence buttonText) {
        if (buttonText != null && !(buttonText.length() == 0)) {
            this.buttonText = buttonText;
        }
        return this;
    }

    public NotificationBuilder setButtonTextHtml(String buttonTextHtml) {
        if (!TextUtils.isEmpty(buttonTextHtml)) {
            setButtonText(Html.fromHtml(buttonTextHtml));
        }
        return this;
    }

    /**
     * Stored even when null or empty, in which case buildRemoteViews falls back to buttonText.
     * This setter also enables the expanded layout.
     */
    public NotificationBuilder setExpandedButtonText(CharSequence expandedButtonText) {
        this.expandedButtonText = expandedButtonText;
        this.expandedViewEnabled = true;
        return this;
    }

    public NotificationBuilder setExpandedButtonTextHtml(String expandedButtonTextHtml) {
        if (!TextUtils.isEmpty(expandedButtonTextHtml)) {
            setExpandedButtonText(Html.fromHtml(expandedButtonTextHtml));
        }
        return this;
    }

    public NotificationBuilder setBigText(String bigText) {
        this.bigText = bigText;
        return this;
    }

    public NotificationBuilder setTickerRes(int tickerRes) {
        this.ticker = context.getString(tickerRes);
        return this;
    }

    public NotificationBuilder setTextRes(int textRes) {
        return setText(context.getString(textRes));
    }

    public NotificationBuilder setIntent(Intent intent) {
        this.intent = intent;
        return this;
    }

    public NotificationBuilder setDefaultIconRes(int defaultIconRes) {
        this.defaultIconRes = defaultIconRes;
        return this;
    }

    public NotificationBuilder setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        return this;
    }

    @Override
    public NotificationBuilder setSmallIconRes(int smallIconRes) {
        this.smallIconRes = smallIconRes;
        return this;
    }

    /**
     * Decodes the resource at once and replaces any large-icon bitmap set earlier.
     */
    public NotificationBuilder setLargeIconRes(int largeIconRes) {
        this.largeIcon = BitmapFactory.decodeResource(context.getResources(), largeIconRes);
        return this;
    }

    public NotificationBuilder setLargeIconBitmap(Bitmap largeIcon) {
        this.largeIcon = largeIcon;
        return this;
    }

    public NotificationBuilder setAppIconBitmap(Bitmap appIconBitmap) {
        this.appIconBitmap = appIconBitmap;
        return this;
    }

    /**
     * The Integer is unboxed, so passing null throws NullPointerException.
     */
    public NotificationBuilder setDefaultIconResBoxed(Integer defaultIconRes) {
        return setDefaultIconRes(defaultIconRes);
    }

    public NotificationBuilder setCustomColor(int customColor) {
        this.customColor = customColor;
        return this;
    }

    public NotificationBuilder setPictureUrl(String pictureUrl){
        this.pictureUrl = pictureUrl;
        return this;
    }

    /**
     * A null or empty id list leaves chainKeys unchanged. No chain intent is built until some ids
     * have been given.
     */
    public NotificationBuilder setChain(Class<? extends AppCompatActivity> activityClass, String... chainIds) {
        this.activityClass = activityClass;
        if (chainIds != null && chainIds.length > 0) {
            chainKeys = new ArrayList<>(Arrays.asList(chainIds));
        }
        return this;
    }

    public NotificationBuilder setFlags(int flags) {
        this.flags = flags;
        return this;
    }

    private int intentFlags;

    /**
     * -1 leaves the intent's flags untouched in resolveContentIntent. On a chain intent, any value
     * of zero or less becomes NEW_TASK | CLEAR_TOP.
     */
    public NotificationBuilder setIntentFlags(int flags) {
        this.intentFlags = flags;
        return this;
    }

    // Extras Stage
    public NotificationBuilder appendExtras(Bundle deepExtras) {
        // putAll merges, so a later bundle overwrites earlier keys. Extras reach both the content
        // intent and the delete intent, so they must be added before build.
        extras.putAll(deepExtras);
        return this;
    }

    // Building State
    public NotificationBuilder setClickIntent(PendingIntent clickIntent) {
        // A click intent set here takes priority over setIntent and setChain, and
        // resolveContentIntent leaves it as it is.
        this.contentIntent = clickIntent;
        return this;
    }

    public NotificationBuilder addActionItem(NotificationCompat.Action action) {
        this.actions.add(action);
        return this;
    }

    public NotificationBuilder setWhenValue(long when){
        this.when = when;
        return this;
    }

    public NotificationBuilder setProgressValues(int progress, int max, boolean indeterminate) {
        this.progress = progress;
        this.max = max;
        this.indeterminate = indeterminate;
        return this;
    }

    public void notifyAsync(){
        // The new thread runs the whole build, including any downloads, and posts the result under
        // notificationId.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                NotificationManagerCompat.from(context).notify(notificationId, NotificationBuilder.this.build());
            }
        });
        thread.start();
    }

    @Override
    public Notification build() {
        // Must run before applyContent, which hands contentIntent to the base builder.
        resolveContentIntent();

        applyContent();

        Notification notification = super.build();

        // Flags and custom layouts are written onto the finished Notification object, after the
        // base builder is done.
        return prepareNotification(notification);
    }

    private Notification prepareNotification(Notification notification) {
        /* Lights */
        notification.defaults |= Notification.DEFAULT_LIGHTS;
        // Assigned rather than OR-ed, so any flags the base build produced are replaced.
        if (flags > 0) {
            notification.flags = flags;
        } else {
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        }

        // Custom layouts replace the standard content whenever a background color or button text
        // is present.
        if(hasCustomView()){
            applyCustomViews(notification);
        }

        return notification;
    }

    /**
     * A picture style replaces any big-text style, because only the last setStyle call counts.
     */
    private void applyContent() {
        super.setContentTitle(title);
        super.setContentText(text);

        super.setTicker(ticker);
        applyIcons();

        if (bigText != null) {
            NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
            style.setBigContentTitle(bigTitle);
            style.bigText(bigText);
            super.setStyle(style);
        }

        if(!TextUtils.isEmpty(pictureUrl)){
            // The download blocks the calling thread. If it fails, any big-text style already set
            // stays in place.
            Bitmap bitmapDrawable = downloadBitmap(pictureUrl);
            if(bitmapDrawable != null){
                NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                bigPictureStyle.bigPicture(bitmapDrawable);
                bigPictureStyle.setSummaryText(text);
                super.setStyle(bigPictureStyle);
            }
        }

        setPriority(NotificationCompat.PRIORITY_MAX);

        if(when != 0){
            super.setWhen(when);
        }

        if(contentIntent != null){
            super.setContentIntent(contentIntent);
        }


        // A delete intent is always attached so DismissReceiver learns when the notification is
        // dismissed.
        super.setDeleteIntent(createDeleteIntent(extras));

        for(NotificationCompat.Action action : actions){
            super.addAction(action);
        }

        super.setProgress(max, progress, indeterminate);
    }

    /**
     * Pre-Honeycomb devices get only the library icon and skip the large icon and color.
     */
    private void applyIcons() {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB){
            super.setSmallIcon(R.drawable.avg_icon);
            return;
        }
        // The default icon is used unless it is null or the sentinel. A set smallIconRes then
        // overrides it and also sets largeIcon, which may be null. Because buildRemoteViews can
        // null defaultIconRes, a second build skips this step.
        if(defaultIconRes != null && defaultIconRes != android.R.drawable.sym_def_app_icon){
            super.setSmallIcon(defaultIconRes);
        }
        if(smallIconRes != android.R.drawable.sym_def_app_icon){
            super.setSmallIcon(smallIconRes);
            super.setLargeIcon(largeIcon);
        }
        // With custom views, the URL icon is drawn inside the RemoteViews instead of being set as
        // the large icon.
        if (iconUrl != null && iconUrl.length() > 0 && !hasCustomView()) {
            final Bitmap bitmapDrawable = downloadBitmap(iconUrl);
            if (bitmapDrawable != null) {
                super.setLargeIcon(scaleIcon(bitmapDrawable));
            }
        }

        // falls back to grey when no custom color was set
        int color = customColor == null ? 0xFF727272 : customColor;
        super.setColor(color);
    }

    private Bitmap scaleIcon(Bitmap bitmap){
        // 48dp converted to pixels, which is 96 px at a display density of 2.0.
        float logoIconSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, context.getResources().getDisplayMetrics());
        return scaleBitmap(bitmap, logoIconSize);
    }

    /**
     * Fits the bitmap inside a resultSize square and keeps its aspect ratio. A 200x100 bitmap
     * fitted into 96 uses min(0.96, 0.48) = 0.48 and becomes 96x48.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float resultSize){
        float scaledWidth = resultSize / bitmap.getWidth();
        float scaledHeight = resultSize / bitmap.getHeight();
        float minScale = Math.min(scaledHeight, scaledWidth);
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * minScale), Math.round(bitmap.getHeight() * minScale), true);
    }

    /**
     * Any failure, such as a malformed URL, a connection error or an undecodable image, yields
     * null. The stream is closed whenever it was opened, and the call blocks on the network.
     */
    private Bitmap downloadBitmap(String imageUrl){
        Bitmap bitmapDrawable = null;
        InputStream stream = null;
        try {
            URL url = new URL(imageUrl);
            stream = ConnectionFactory.openConnection(url).getInputStream();
            bitmapDrawable = BitmapFactory.decodeStream(stream);
        } catch (Throwable ignore) {
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignore) {
                }
            }
        }

        return bitmapDrawable;
    }

    /**
     * The tap target is chosen in order: an explicit click intent, then the intent from setIntent,
     * then a chain intent built when both activityClass and chainKeys are set.
     */
    private void resolveContentIntent() {
        if(contentIntent == null){
            if(intent == null && activityClass != null && chainKeys != null){
                intent = new Intent(context, activityClass);
                intent.putStringArrayListExtra(chainExtraKey, chainKeys);
                if(intentFlags <= 0){
                    intentFlags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;
                }

                try{
                    intent.putExtra(navigationExtraKey, true);
                }catch(IndexOutOfBoundsException e){
                    Logger.error(e.getMessage());
                }
            }

            if(intent != null){
                // The extras and flags are added even to an intent supplied through setIntent.
                intent.putExtras(extras);
                if(intentFlags != -1){
                    intent.setFlags(intentFlags);
                }
                // Using request code notificationId with FLAG_CANCEL_CURRENT cancels a matching
                // earlier pending intent, so the new extras take effect.
                contentIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            }
        }
    }

    /**
     * buttonText is never null, because setButtonText stores only non-empty values.
     */
    private boolean hasCustomView(){
        return backgroundColor != -1 || backgroundColorSet || buttonText.length() != 0;
    }

    private PendingIntent createDeleteIntent(Bundle extras){
        Intent intent = new Intent(context, DismissReceiver.class);
        if(extras != null){
            intent.putExtras(extras);
        }

        intent.putExtra(DismissReceiver.EXTRA_NOTIFICATION_ID, notificationId);
        intent.setPackage(context.getPackageName());
        // A time-based action makes each delete intent distinct, so FLAG_UPDATE_CURRENT does not
        // merge it with an earlier one that has the same request code.
        intent.setAction(String.valueOf(System.currentTimeMillis()));

        return PendingIntent.getBroadcast(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /** Sets the remote views background color */
    public NotificationBuilder setBackgroundColorRes(int color){
        this.backgroundColor = color;
        return this;
    }

    /**
     * Only a parseable string changes anything. The flag keeps a parsed -1 from reading as unset.
     */
    public NotificationBuilder setBackgroundColorHex(String colorStr){
        if(isValidColor(colorStr)){
            setBackgroundColorRes(Color.parseColor(colorStr));
            backgroundColorSet = true;
        }
        return this;
    }

    /** Sets the remote views button background color overriding the default */
    public NotificationBuilder setButtonColorRes(int color){
        this.buttonColor = color;
        return this;
    }

    public NotificationBuilder setButtonColorHex(String colorStr){
        if(isValidColor(colorStr)){
            setButtonColorRes(Color.parseColor(colorStr));
            buttonColorSet = true;
        }
        return this;
    }

    public NotificationBuilder setSmallCornerVisibility(int visibility){
        smallCornerVisibility = visibility;
        return this;
    }

    /**
     * Null or empty input returns false without logging, while other unparseable strings are
     * logged.
     */
    private boolean isValidColor(String colorStr){
        boolean valid = false;
        if(!TextUtils.isEmpty(colorStr)){
            try {
                Color.parseColor(colorStr);
                valid = true;
            } catch (IllegalArgumentException e) {
                Logger.error("unknown notification background color was requested: " + colorStr);
                Logger.error(e);
            }
        }
        return valid;
    }

    private void applyCustomViews(Notification notification){
        notification.contentView = buildRemoteViews(R.layout.custom_simple_r_notification, false);
        // The expanded layout also requires API 16 or later, where bigContentView is available.
        if(expandedViewEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
            notification.bigContentView = buildRemoteViews(R.layout.custom_expanded_r_notification, true);
        }
    }

    private RemoteViews buildRemoteViews(int layoutRes, boolean expanded){
        RemoteViews views = new RemoteViews(context.getPackageName(), layoutRes);
        views.setTextViewText(R.id.custom_r_notification_title, title);
        // The expanded layout prefers expandedText and falls back to text when that is empty.
        CharSequence textToSet = (expanded && !TextUtils.isEmpty(expandedText)) ? expandedText : text;
        views.setTextViewText(R.id.custom_r_notification_text, textToSet);

        // A downloaded icon replaces the default one. Nulling defaultIconRes then skips the
        // default-icon branch below, for this layout and any later one.
        if (iconUrl != null && iconUrl.length() > 0) {
            final Bitmap bitmapDrawable = downloadBitmap(iconUrl);
            if (bitmapDrawable != null) {
                views.setImageViewBitmap(R.id.custom_r_notification_icon, scaleIcon(bitmapDrawable));
                defaultIconRes = null; /* avoid presenting unwanted notification_icon */
            }
        }

        if(defaultIconRes != null){
            // When an app icon bitmap is given, it is shown in its own view and the default icon
            // view is hidden.
            if(appIconBitmap != null){
                views.setImageViewBitmap(R.id.custom_r_notification_app_icon, appIconBitmap);
                views.setViewVisibility(R.id.custom_r_notification_app_icon, View.VISIBLE);
                views.setViewVisibility(R.id.custom_r_notification_icon, View.GONE);
            } else {
                views.setImageViewResource(R.id.custom_r_notification_icon, defaultIconRes);
                views.setViewVisibility(R.id.custom_r_notification_app_icon, View.GONE);
                views.setViewVisibility(R.id.custom_r_notification_icon, View.VISIBLE);
            }
            views.setViewVisibility(R.id.custom_r_notification_small_corner_icon, smallCornerVisibility);
        }

        if(backgroundColor != -1 || backgroundColorSet){
            // setBackgroundColor is called by name on the root layout view.
            views.setInt(R.id.rich_notification_layout, "setBackgroundColor", backgroundColor);
        }

        // Empty button text hides the button. Otherwise the expanded layout prefers
        // expandedButtonText over buttonText.
        if(0 == buttonText.length()){
            views.setViewVisibility(R.id.custom_r_notification_button, View.GONE);
        } else {
            views.setViewVisibility(R.id.custom_r_notification_button, View.VISIBLE);
            CharSequence textToSetForButton = (expanded && !TextUtils.isEmpty(expandedButtonText)) ? expandedButtonText : buttonText;
            views.setTextViewText(R.id.custom_r_notification_button_text, textToSetForButton);
            if(buttonColor != -1 || buttonColorSet){
                views.setInt(R.id.custom_r_notification_button_bg, "setColorFilter", buttonColor);
            }
        }

        return views;
    }
}
