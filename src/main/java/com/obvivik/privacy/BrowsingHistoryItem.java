/*
 * Monitored item of type 1 that posts a notification offering to clear browsing history once the
 * user has left Chrome, Google search and the Play Store. PrivacyMonitor polls shouldMonitor at
 * the interval from getIntervalMs, calls trigger once it returns true, and then drops the item.
 * trigger builds the notification text from ItemCounter's count, records the notification date,
 * shows it, logs an analytics event and pre-caches two ad placements.
 */
package com.obvivik.privacy;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.obvivik.PrivacySettings;
import com.obvivik.applocker.ForegroundAppTracker;
import com.obvivik.applocker.ProccessManager;
import com.obvivik.common.R;
import com.obvivik.core.history.ItemCounter;
import com.obvivik.privacy.MonitoredItemFactory.MonitoredItem;
import com.obvivik.ui.AntivirusLandingActivity;
import com.obvivik.ui.privacy.PrivacyDialogActivity;
import com.ixvozo.toolkit.analytics.AnalyticsHelper;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.ui.ads.facebookcache.AdCache;
import com.ixvozo.ui.general.utils.NotificationBuilder;

public class BrowsingHistoryItem implements MonitoredItem {

    Context context = null;

    public BrowsingHistoryItem(Context context) {
        this.context = context;
    }

    @Override
    public long getIntervalMs() {
        // PrivacyMonitor takes the smallest interval among its items as its tick period, so this
        // item is polled every 500 ms.
        return 500;
    }

    @Override
    public boolean shouldMonitor() {
        boolean result = false;
        final ForegroundAppTracker.ForegroundApp foregroundApp = ForegroundAppTracker.getForegroundApp(context);
        // The result stays false while no foreground app or process name is known, or while one of
        // the three listed packages is in front.
        if (foregroundApp != null && ForegroundAppTracker.getForegroundApp(context).getProcessName() != null) {
            if (foregroundApp.getProcessName().equals("com.android.chrome") || foregroundApp.getProcessName().equals("com.google.android.googlequicksearchbox:search") || foregroundApp.getProcessName().equals("com.android.vending")) {
                Logger.log("Chrome App is in foreground");
            } else {
                String currentTaskStackName = ProccessManager.getTopTaskName();
                // A null top-task name counts as empty, which does not contain Chrome, so the item
                // fires.
                currentTaskStackName = currentTaskStackName == null ? ("") : currentTaskStackName;
                // deal with current top task being Chrome
                result = !currentTaskStackName.contains("com.android.chrome");
            }
        }
        return result;
    }

    private static boolean notificationShown = false;

    @Override
    public void trigger() {
        int notificationNum = ItemCounter.getInstance(context).getCount();
        int signalNum = notificationNum;

        // The count is shown rounded down to a multiple of ten, with 5 used below ten. For
        // example, a count of 7 shows 5, 10 shows 10 and 37 shows 30.
        if (notificationNum < 10)
            signalNum = 5;
        else
            signalNum = (notificationNum / 10) * 10;


        // TimeframePrompt reads the browsing-feature notification date when deciding whether
        // enough hours have passed for another prompt.
        PrivacySettings.getInstance(context).touchBrowsingFeatureNotificationDate();

        Intent notificationIntent = new Intent(context, PrivacyDialogActivity.class);
        notificationIntent.setAction("EXTRA_NOTIFICATION_FROM_BROSWING_HISTORY_CLEAN");

        // FLAG_UPDATE_CURRENT with request code 0 means each trigger replaces the extras of the
        // same pending intent rather than creating a new one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Resources res = context.getResources();
        String text = context.getString(R.string.clear_browsing_history_notification_body_prefix)
                + " "
                + signalNum + " " + context.getString(R.string.clear_browsing_history_notification_body);

        String mainFragmentPlaceHolderClass = "MAIN_FRAGMENT_PLACEHOLDER";

        NotificationBuilder notif = new NotificationBuilder(context, 4001);

        notif.setSubText(context.getString(R.string.clear_browsing_history_notification_title));
        notif.setTitle(context.getString(R.string.clear_browsing_history_notification_title));
        notif.setText(text);
        notif.setIconRes(R.drawable.exclamation_mark_notification_sml);
        notif.setLargeIconRes(R.drawable.avg_symbol_notification_icon);
        notif.setLogoBackground(res.getColor(R.color.avg_notification_logo_background));
        // The back stack opens AntivirusLandingActivity with the placeholder and
        // PrivacyDialogActivity's class name as its navigation entries.
        notif.setNavigation(AntivirusLandingActivity.class,
                new String[]{mainFragmentPlaceHolderClass, PrivacyDialogActivity.class.getName()});
        notif.setContentIntent(pendingIntent);

        notif.show();
        AnalyticsHelper.trackEvent(context, "notification", "privacy_browsing_history", "shown", 0);

        // pre-cache ads for the privacy status and app wall placements
        AdCache.getInstance().prepareAds(context.getApplicationContext(), "privacy_status_1", null);
        AdCache.getInstance().prepareAds(context.getApplicationContext(), "app_wall_1", null);
    }

    @Override
    public int getType() {
        // This must equal the case in MonitoredItemFactory and the type passed to PrivacyMonitor's
        // stop event.
        return 1;
    }
}
