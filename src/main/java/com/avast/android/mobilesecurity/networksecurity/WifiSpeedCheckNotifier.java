/*
 * Shows a one-time notification per Wi-Fi network that offers the speed check, driven by
 * connectivity events. onConnectivityChanged calls notifyForNetwork for a connection with a known
 * SSID and cancels the notification on disconnect. notifyForNetwork needs notifications and the
 * feature to be on, no earlier notification for that SSID, stored scan info for the network, and
 * isSpeedCheckEligible to return false. It then shows the notification from buildNotification and
 * marks the SSID. The enabled flag and the notified SSIDs are kept in AppSettings rather than in
 * this object.
 */
package com.avast.android.mobilesecurity.networksecurity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.ConnectionState;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.Subscribe;
import com.avast.analytics.proto.blob.notification.NotificationSource;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.avast.android.mobilesecurity.app.wifispeedcheck.WifiSpeedCheckActivity;
import com.avast.android.mobilesecurity.networksecurity.db.dao.NetworkEventDao;
import com.avast.android.mobilesecurity.networksecurity.db.model.NetworkSecurityScanInfo;
import com.avast.android.mobilesecurity.notification.NotificationDisablerBroadcastReceiver;
import com.avast.android.mobilesecurity.notification.NotificationOpenedBroadcastReceiver;
import com.avast.android.mobilesecurity.util.BuildFlavor;
import com.avast.android.mobilesecurity.util.DeviceUtils;
import com.avast.android.mobilesecurity.util.IntentFactory;
import com.avast.android.mobilesecurity.util.NotificationUtils;
import com.avast.android.mobilesecurity.util.PackageUtils;
import com.avast.android.mobilesecurity.wifispeedcheck.rx.WifiSpeedCheckStateHolder;
import com.avast.android.notification.StandardNotification;
import com.avast.android.notification.NotificationCenter;
import com.avast.android.notification.safeguard.SafeGuardInfo;
import com.avast.android.notification.safeguard.SafeGuardType;

import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WifiSpeedCheckNotifier {

    private final Context context;

    private final NetworkEventDao scanInfoDao;

    private final AppSettings settings;

    private final NotificationCenter notificationManager;

    private final WifiSpeedCheckStateHolder wifiSpeedCheckRx;

    @Inject
    public WifiSpeedCheckNotifier(@Application Context context, NetworkEventDao scanInfoDao, AppSettings settings, NotificationCenter notificationManager, WifiSpeedCheckStateHolder wifiSpeedCheckRx) {
        this.context = context;
        this.scanInfoDao = scanInfoDao;
        this.settings = settings;
        this.notificationManager = notificationManager;
        this.wifiSpeedCheckRx = wifiSpeedCheckRx;
    }

    /**
     * Available in custom builds; otherwise only when one specific other package is not installed.
     */
    public boolean isWifiSpeedCheckAvailable() {
        return BuildFlavor.isCustomBuild() || !PackageUtils.isPackageInstalled(context, "com.avast.android.wfinder");
    }

    public void setWifiSpeedCheckEnabled(boolean enabled) {
        settings.getNetworkSecuritySettings().setSpeedCheckEnabled(enabled);
    }

    public boolean isWifiSpeedCheckEnabled() {
        return settings.getNetworkSecuritySettings().isSpeedCheckEnabled();
    }

    /**
     * Marks an SSID so that notifyForNetwork skips it later; notifyForNetwork makes the same call
     * itself after showing the notification.
     */
    public void markNetworkNotified(String ssid) {
        settings.getNetworkSecuritySettings().markSpeedCheckNotified(ssid);
    }

    /**
     * Uses the same id pair as the show call in notifyForNetwork, so it removes exactly that
     * notification.
     */
    public void cancelNotification() {
        notificationManager.cancel(4444, R.id.notification_wifi_speed_check);
    }

    @Subscribe
    public void onConnectivityChanged(ConnectionState networkInfo) {
        // A connection without an SSID does nothing, so any notification already shown stays up.
        if (networkInfo.isConnected()) {
            final String connectedSSID = networkInfo.getSsid();
            if (connectedSSID != null) {
                notifyForNetwork(connectedSSID);
            }
        } else {
            cancelNotification();
        }
    }

    private void notifyForNetwork(String ssid) {
        NetworkSecurityScanInfo scanInfo = null;
        try {
            // The lookup passes null as the second argument. An SQL error leaves scanInfo null,
            // which only suppresses the notification and does not fail the event handler.
            scanInfo = scanInfoDao.getScanInfo(ssid, null);
        } catch (SQLException e) {
            FeatureTags.networkSecurity.debug("Unable to find scan info. Continue.");
        }

        // Every condition must hold. The SSID is marked only after showing, so a network is
        // notified at most once while its mark stays in settings. Example: first connection to a
        // network that has scan info, with notifications and the feature on and
        // isSpeedCheckEligible false, shows the notification; a later reconnect to it does not.
        if (settings.getNotificationSettings().areNotificationsEnabled()
                && shouldNotify()
                && !settings.getNetworkSecuritySettings().wasSpeedCheckNotified(ssid)
                && scanInfo != null
                && !isSpeedCheckEligible()) {
            notificationManager.show(4444, R.id.notification_wifi_speed_check, buildNotification(context));
            settings.getNetworkSecuritySettings().markSpeedCheckNotified(ssid);
        }
    }

    private boolean shouldNotify() {
        return isWifiSpeedCheckAvailable() && isWifiSpeedCheckEnabled();
    }

    /**
     * Needs no instance state, only the context. Tapping sends a broadcast through
     * NotificationOpenedBroadcastReceiver that carries pending intents for the listed activities,
     * and dismissing sends a broadcast to the notification disabler. Both use the same request
     * code with FLAG_UPDATE_CURRENT, and auto-cancel removes the notification once it is tapped.
     */
    static public StandardNotification buildNotification(Context context) {

        final SafeGuardInfo info = new SafeGuardInfo(NotificationSource.LOCAL, SafeGuardType.SAFE_GUARD, true, null, null);
        final StandardNotification.Builder builder = new StandardNotification.Builder(R.drawable.ic_notification_white,
                "wifi_speed_check", info);
        builder.setChannelId("channel_id_performance");

        final String title = context.getString(R.string.feature_speed_check_notification_title);
        final String text = context.getString(R.string.feature_speed_check_notification_text);
        builder.setTicker((CharSequence) title);
        builder.setTitle(title);
        builder.setText(text);
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(text));

        final List<Intent> itemIntents = new LinkedList<>();
        // On large tablets the list holds only the speed check activity; otherwise the main
        // activity is listed before it.
        if (!DeviceUtils.isLargeTablet(context)) {
            itemIntents.add(MainActivityV2.createIntent(context));
        }
        itemIntents.add(IntentFactory.createIntent(context, WifiSpeedCheckActivity.class, 32, null));

        builder.setContentIntent(PendingIntent.getBroadcast(context, R.integer.request_code_regular_notification,
                NotificationOpenedBroadcastReceiver.createOpenIntent(context, "wifi_speed_check_notification",
                        IntentFactory.createPendingIntents(R.integer.request_code_regular_notification, context, itemIntents)),
                PendingIntent.FLAG_UPDATE_CURRENT));

        builder.setAutoCancel(true);

        final Intent disabler = NotificationDisablerBroadcastReceiver
                .createIntent(context, "wifi_speed_check_notification");
        builder.setDeleteIntent(PendingIntent.getBroadcast(context, R.integer.request_code_regular_notification,
                disabler, PendingIntent.FLAG_UPDATE_CURRENT));

        NotificationUtils.setDefaultLargeIcon(context, builder);
        NotificationUtils.setWearBigPicture(context, builder);

        return builder.build();
    }

    /**
     * True only when the stored connection state is connected with network type 3 or 2 and the
     * speed check state holder reports an active state; both parts are read fresh on each call.
     */
    private boolean isSpeedCheckEligible() {
        int cachedServiceName = settings.getConnectionSettings().getNetworkType();
        boolean connected = settings.getConnectionSettings().isConnected() &&
                (cachedServiceName == 3 || cachedServiceName == 2);
        boolean active = wifiSpeedCheckRx.getState().getValue().isActive();

        return connected && active;
    }
}
