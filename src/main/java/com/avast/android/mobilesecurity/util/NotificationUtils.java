/*
 * Styles notification builders with the app accent color and a wearable background picture, and
 * draws a filled circle behind an icon to make a large-icon bitmap. It also puts a service into or
 * out of the foreground with a fixed notification on Android O and later. The start and stop
 * methods work as a pair: both do nothing below O, and stopServiceInForeground removes the
 * notification posted by startServiceInForeground.
 */
package com.avast.android.mobilesecurity.util;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.ColorResolver;
import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.notification.AppNotification;

/**
 * Helper methods for creating Android notifications.
 */
public class NotificationUtils {

    public static void setDefaultLargeIcon(Context context, AppNotification.Builder notificationBuilder) {
        setLargeIconWithColor(context, notificationBuilder, R.color.main_accent);
    }

    /**
     * Only the notification color is set from resColorId; no icon bitmap is attached.
     */
    public static void setLargeIconWithColor(Context context, AppNotification.Builder notificationBuilder, int resColorId) {
        notificationBuilder.setColor(ColorResolver.getColor(context.getResources(), resColorId));
    }

    public static void setWearBigPicture(Context context, AppNotification.Builder notificationBuilder) {
        final Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.bg_wear);
        // decodeResource can return null, in which case the builder is left without a style.
        if (bitmap != null) {
            final NotificationCompat.BigPictureStyle bigPicStyle = new NotificationCompat.BigPictureStyle();
            bigPicStyle.bigPicture(bitmap);
            notificationBuilder.setStyle(bigPicStyle);
        }
    }

    /**
     * Creates a round icon bitmap with a concrete size (see dimens.xml) and color
     */
    public static Bitmap createCircleIconBitmap(Context context, int resIconId, int resColorId) {
        Paint paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);

        paint.setColor(ContextCompat.getColor(context, resColorId));

        // The circle fills the square bitmap, with a radius of half its side, and the icon is
        // inset by padding on every side. For example, size 64 and padding 12 draw the icon in
        // 12..52, a 40-pixel square.
        int circleSize = context.getResources().getDimensionPixelSize(R.dimen.notification_large_icon_bg_circle_size);
        int circleCenter = circleSize / 2;
        int padding = context.getResources().getDimensionPixelSize(R.dimen.notification_large_icon_padding);

        Bitmap bitmapResult = Bitmap.createBitmap(circleSize, circleSize, Bitmap.Config.ARGB_8888);

        Canvas tempCanvas = new Canvas(bitmapResult);
        tempCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        tempCanvas.drawCircle(circleCenter, circleCenter, circleCenter, paint);

        Drawable dr = ContextCompat.getDrawable(context, resIconId);
        dr.setBounds(padding, padding, circleSize - padding, circleSize - padding);
        dr.draw(tempCanvas);

        return bitmapResult;
    }

    public static void startServiceInForeground(Service service) {

        // Below O the service is not promoted and no notification is posted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        FeatureTags.common.info("Starting " + service.getClass().getSimpleName() + " in foreground.");
        Context context = service.getApplicationContext();

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "channel_id_hidden");
        builder.setSmallIcon(R.drawable.ic_notification_white);
        builder.setTicker(context.getString(R.string.notification_running_title));
        builder.setContentTitle(context.getString(R.string.notification_running_title));
        builder.setContentText(context.getString(R.string.notification_running_text));
        // The tap target is the app's own launcher activity; FLAG_UPDATE_CURRENT makes a later
        // call with request code 1234 update the existing PendingIntent instead of creating
        // another.
        builder.setContentIntent(PendingIntent.getActivity(context, 1234, createLauncherIntent(context), PendingIntent.FLAG_UPDATE_CURRENT));
        builder.setColor(ContextCompat.getColor(context, R.color.main_accent));

        // we need to set a big picture for Android Wear
        final Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.bg_wear);
        if (bitmap != null) {
            final NotificationCompat.BigPictureStyle bigPicStyle = new NotificationCompat.BigPictureStyle();
            bigPicStyle.bigPicture(bitmap);
            builder.setStyle(bigPicStyle);
        }

        Notification notification = builder.build();
        // startForeground posts the notification under id 1112, and a repeat call with the same id
        // replaces it.
        service.startForeground(1112, notification);
    }

    /**
     * Builds a main/launcher intent limited to this app's package. NEW_TASK is needed because the
     * PendingIntent fires from outside any activity, and RESET_TASK_IF_NEEDED lets an existing
     * task be brought forward and reset as if launched from the home screen.
     */
    private static Intent createLauncherIntent(Context context) {
        Intent launcherIntent = new Intent(Intent.ACTION_MAIN);
        launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        launcherIntent.addCategory(Intent.CATEGORY_DEFAULT);
        launcherIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        launcherIntent.setPackage(context.getPackageName());
        return launcherIntent;
    }

    public static void stopServiceInForeground(Service service) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        // Passing true also removes the foreground notification.
        service.stopForeground(true);

        FeatureTags.common.info(service.getClass().getSimpleName() + " removed from foreground.");
    }

    /*
     * The same steps under the names some notification builders use: the large icon in the given
     * or the default accent colour, and the wear background.
     */
    public static void applyColor(Context context, AppNotification.Builder notificationBuilder, int resColorId) {
        setLargeIconWithColor(context, notificationBuilder, resColorId);
    }

    public static void applyDefaultColor(Context context, AppNotification.Builder notificationBuilder) {
        setDefaultLargeIcon(context, notificationBuilder);
    }

    public static void applyCommonOptions(Context context, AppNotification.Builder notificationBuilder) {
        setWearBigPicture(context, notificationBuilder);
    }
}
