/*
 * Builds intents and pending intents for navigation inside the app. createIntent returns either a
 * plain intent for the requested Activity class or, on large tablets, a right-pane intent from
 * MainActivityV2. It adds NEW_TASK when the context is not an Activity. The pending-intent methods
 * wrap one or many intents in a TaskStackBuilder, passing the type argument as the request code.
 */
package com.avast.android.mobilesecurity.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.TaskStackBuilder;

import com.avast.android.mobilesecurity.app.main.MainActivityV2;

import java.util.List;

public class IntentFactory {

    public static Intent createIntent(Context context, Class clazz, int rightPane, Bundle extras) {
        // Defaults withClearedTask to true; that flag matters only on the large-tablet path.
        return createIntent(context, clazz, rightPane, extras, true);
    }

    public static Intent createIntent(Context context, Class clazz, int rightPane, Bundle extras, boolean withClearedTask) {
        Intent intent;
        if (DeviceUtils.isLargeTablet(context)) {
            // On large tablets clazz is ignored; rightPane, extras and withClearedTask are passed
            // to MainActivityV2 instead.
            intent = MainActivityV2.createRightPaneIntent(context, rightPane, extras, withClearedTask);
        } else {
            intent = new Intent(context, clazz);
            if (extras != null) {
                intent.putExtras(extras);
            }
        }

        // On non-Activity context, make sure avoid Exception like:
        //   'Calling startActivity() from outside of an Activity context requires the FLAG_ACTIVITY_NEW_TASK flag.'
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        return intent;
    }

    public static PendingIntent createPendingIntent(Context context, Intent intent) {
        return createPendingIntent(0, context, intent);
    }

    public static PendingIntent createPendingIntent(int type, Context context, Intent intent) {
        final TaskStackBuilder stackBuilder = TaskStackBuilder
                .create(context);
        stackBuilder.addNextIntentWithParentStack(intent);

        // FLAG_UPDATE_CURRENT keeps an existing matching PendingIntent but replaces its extras
        // with this intent's.
        return stackBuilder.getPendingIntent(type, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static PendingIntent createPendingIntents(int type, Context context, List<Intent> intents) {
        return createPendingIntents(type, context, intents, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static PendingIntent createPendingIntents(int type, Context context, List<Intent> intents, int flag) {
        final TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        for (Intent intent : intents) {
            // Null entries are skipped, so a list with gaps still builds a stack from the
            // remaining intents, in list order.
            if (intent != null) {
                stackBuilder.addNextIntent(intent);
            }
        }

        return stackBuilder.getPendingIntent(type, flag);
    }

    /**
     * Same as createPendingIntents, under the name some notification builders use.
     */
    public static PendingIntent createActivitiesPendingIntent(int type, Context context, List<Intent> intents) {
        return createPendingIntents(type, context, intents);
    }
}
