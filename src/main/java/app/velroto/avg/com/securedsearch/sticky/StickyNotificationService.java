/*
 * Keeps a persistent notification on screen that opens SearchActivity when tapped. enableService
 * starts the service, and every start command rebuilds and posts the notification under one fixed
 * ID, so repeated starts replace it instead of stacking. disableService stops the service and
 * removes the notification by that same ID.
 */
package app.velroto.avg.com.securedsearch.sticky;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import app.velroto.avg.com.securedsearch.R;
import app.velroto.avg.com.securedsearch.SearchActivity;

public class StickyNotificationService extends Service {

    public static final int NOTIFICATION_ID = 10000;

    public static void enableService(Context context) {
        context.startService(new Intent(context, StickyNotificationService.class));
    }

    public static void disableService(Context context) {
        context.stopService(new Intent(context, StickyNotificationService.class));
        NotificationManager notificationManager =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(NOTIFICATION_ID);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, not bind to it.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        makeNotification(this);
        // If the system kills the service, it restarts it and redelivers the last intent, which
        // posts the notification again.
        return START_REDELIVER_INTENT;
    }

    private void makeNotification(Context context) {
        // Intent is for launching an activity when user clicks on the notification.
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("TRIGGERED_SOURCE", "CallToAction");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The request code is the current time cast to int, which keeps only the low 32 bits of
        // the millisecond count.
        PendingIntent pendingIntent = PendingIntent.getActivity(
            context,
            (int) System.currentTimeMillis(), // give it a different id each time
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT); // flag that makes sure latest intent will be used

        Notification.Builder builder = new Notification.Builder(context)
            .setContent(new RemoteViews(getPackageName(), R.layout.secured_search_sticky_notification))
            .setSmallIcon(R.drawable.ss_ninja_white)
            .setContentIntent(pendingIntent)
            .setPriority(Notification.PRIORITY_MAX);

        Notification notification;

        // Added to keep the notification persistent.
        builder.setOngoing(true);

        // build() is available from API 16; older releases only offer getNotification().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notification = builder.build();
        } else {
            notification = builder.getNotification();
        }

        // These flags are set on the built notification as well as through setOngoing, so the user
        // cannot swipe it away or clear it.
        notification.flags |= Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT;

        NotificationManager notificationManager =
            (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(NOTIFICATION_ID, notification);
    }

}
