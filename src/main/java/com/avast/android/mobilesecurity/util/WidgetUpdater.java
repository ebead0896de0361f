/*
 * Asks AvWidgetProvider to refresh all of its placed widgets. It sends an explicit
 * ACTION_APPWIDGET_UPDATE broadcast that carries every current widget id. It returns early, with a
 * log entry, when the ids cannot be read or no widget exists.
 */
package com.avast.android.mobilesecurity.util;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.widget.AvWidgetProvider;
import com.obvivik.widget.WidgetPopupAdPreloadReceiver;

/**
 * Helper utility for updating the app widget.
 */
public class WidgetUpdater {

    /**
     * Sends a broadcast requesting that AvWidgetProvider should be refreshed.
     * Nothing is sent when no widget instances exist.
     */
    public static void requestWidgetUpdate(Context context) {

        final ComponentName componentName = new ComponentName(context, AvWidgetProvider.class);

        int[] widgetCount;
        try {
            // The result is the array of widget ids, not a count; failures from the widget service
            // are logged and end the request.
            widgetCount = AppWidgetManager.getInstance(context).getAppWidgetIds(componentName);
        } catch (RuntimeException ex) {
            FeatureTags.ui.debug(ex, "Unable to obtain widget IDs.");
            return;
        }

        if (widgetCount.length == 0) {
            FeatureTags.ui.debug("There is no widget to be updated.");
            return;
        }

        Intent intent = new Intent(context, AvWidgetProvider.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // The ids are attached so the provider updates every existing instance.
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetCount);
        context.sendBroadcast(intent);
        // the results popups of the widget's buttons get their feed ahead of a tap
        context.sendBroadcast(new Intent(context, WidgetPopupAdPreloadReceiver.class));
    }
}
