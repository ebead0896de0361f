package com.obvivik.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.obvivik.lib.R;
import com.obvivik.libWidget.BaseWidgetProvider;

/**
 * The home-screen widget (program A asks it to refresh: WidgetUpdater). Under program A each update puts program A's
 * job buttons on it (the Widget*Receiver broadcasts); under program B its widget feature draws its cells (the update
 * command of BaseWidgetProvider).
 */
public class AvWidgetProvider extends BaseWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        if (!(context.getApplicationContext() instanceof MobileSecurityApplication)) {
            return;
        }
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.av_widget_bapp);
        button(context, views, R.id.widget_smart_scan_bapp, WidgetSmartScanReceiver.class);
        button(context, views, R.id.widget_cleanup_bapp, WidgetCleanupReceiver.class);
        button(context, views, R.id.widget_task_killer_bapp, WidgetTaskKillerReceiver.class);
        button(context, views, R.id.widget_network_scan_bapp, WidgetNetworkScanReceiver.class);
        appWidgetManager.updateAppWidget(appWidgetIds, views);
    }

    private static void button(Context context, RemoteViews views, int viewId, Class<? extends WidgetBase> receiver) {
        views.setOnClickPendingIntent(viewId, PendingIntent.getBroadcast(context, viewId, new Intent(context, receiver),
                PendingIntent.FLAG_UPDATE_CURRENT));
    }
}
