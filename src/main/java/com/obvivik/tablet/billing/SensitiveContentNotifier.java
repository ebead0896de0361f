/*
 * Decides whether to show a notification when browsed URLs fall in certain categories, and builds
 * that notification. handleSensitiveContent runs a chain of checks against counters kept in the
 * notification settings, and if all pass it calls postNotification. postNotification switches to
 * the main thread and shows the notification only when the VPN feature flag is on and the VPN is
 * down. Showing it updates the shown count and last-shown time, which feed the next round of
 * checks. A connectivity event takes the same main-thread path directly.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import com.obvivik.tablet.R;
import com.avast.analytics.proto.blob.notification.NotificationSource;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.avast.android.mobilesecurity.app.sensitivewebcontent.SensitiveWebContentInterstitialActivity;
import com.avast.android.mobilesecurity.app.settings.SettingsRealtimeProtectionNotificationActivity;
import com.avast.android.mobilesecurity.util.DeviceUtils;
import com.avast.android.mobilesecurity.util.IntentFactory;
import com.avast.android.mobilesecurity.util.WifiNetworkUtils;
import com.avast.android.mobilesecurity.vpn.VpnStateChecker;
import com.avast.android.notification.StandardNotification;
import com.avast.android.notification.NotificationCenter;
import com.avast.android.notification.safeguard.SafeGuardInfo;
import com.avast.android.notification.safeguard.SafeGuardType;
import com.avast.android.urlinfo.UrlInfoResult;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Shows the sensitive content notification according to its display rules.
 */
@Singleton
public class SensitiveContentNotifier {

    /**
     * One day, 86,400,000 ms, is the least gap between two notifications from
     * handleSensitiveContent.
     */
    private static final long NOTIFICATION_INTERVAL_MILLIS = TimeUnit.DAYS.toMillis(1);

    private final Context context;
    private final AppSettings settings;
    private final EventBus bus;
    private final NotificationCenter notificationManager;
    private final Boolean vpnEnabled;
    private boolean registeredOnBus;

    @Inject
    public SensitiveContentNotifier(@Application Context context, AppSettings settings, EventBus bus,
            NotificationCenter notificationManager, @Named("vpn_enabled_flag") Boolean vpnEnabled) {
        this.context = context;
        this.settings = settings;
        this.bus = bus;
        this.notificationManager = notificationManager;
        this.vpnEnabled = vpnEnabled;
    }

    @Subscribe
    public void onConnectivityChanged(ConnectionState state) {
        // Any mobile or Wi-Fi connection calls postNotification directly, so the content,
        // cooldown, count and setting checks in handleSensitiveContent are not applied on this
        // path.
        if (WifiNetworkUtils.isMobileNetworkConnected(context, false) || WifiNetworkUtils.isWifiConnected(context)) {
            postNotification();
        }
    }

    /**
     * Checks run in a fixed order, and the first failing one logs and returns: content, cooldown,
     * shown count, then the user setting.
     */
    public void handleSensitiveContent(List<UrlInfoResult> urlInfoList) {
        FeatureTags.shield.debug("Sensitive content triggered...");
        if (!containsSensitiveContent(urlInfoList)) {
            FeatureTags.shield.debug("Sensitive content: No sensitive content found");
            return;
        }
        if (!isCooldownElapsed()) {
            FeatureTags.shield.debug("Sensitive content: Notification was shown recently");
            return;
        }
        final int shown = settings.getNotificationSettings().getSensitiveContentNotificationCount();
        // With five or more already shown, the user setting is also switched off. Because this
        // check comes before the setting check, a count of 5 ends here even while the setting is
        // still on.
        if (shown >= 5) {
            FeatureTags.shield.debug("Sensitive content: Too many notifications was shown (" + shown + " of 5)");
            settings.getNotificationSettings().setSensitiveContentNotificationEnabled(false);
            return;
        }
        if (!settings.getNotificationSettings().isSensitiveContentNotificationEnabled()) {
            FeatureTags.shield.debug("Sensitive content: Notification is disabled by settings.");
            return;
        }
        postNotification();
    }

    private void postNotification() {
        // Work is posted to the main looper, so the caller returns at once and the VPN check runs
        // later on the main thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Only handled when the VPN feature is enabled
                if (vpnEnabled) {
                    // The notification appears only while the VPN is down; with the VPN up, this
                    // pass shows nothing.
                    if (!VpnStateChecker.isVpnUp()) {
                        // VPN is not up, proceed to show the notification
                        showNotification(context);
                        if (registeredOnBus) {
                            bus.unregister(SensitiveContentNotifier.this);
                            registeredOnBus = false;
                        }

                    } else if (!registeredOnBus) {
                        bus.register(SensitiveContentNotifier.this);
                        registeredOnBus = true;
                    }
                }
            }
        });
    }

    /**
     * Only the first UrlInfo is examined, and it counts as sensitive when any of its category ids
     * is 1 or 2. For categories [7, 2], id 7 matches no case and id 2 returns true. A null or
     * empty list, or a first entry with no categories, returns false.
     */
    private boolean containsSensitiveContent(List<UrlInfoResult> urlInfoList) {
        if (urlInfoList == null || urlInfoList.isEmpty() || urlInfoList.get(0).categories == null || urlInfoList.get(0).categories.isEmpty()) {
            return false;
        }
        for (UrlInfoResult.CategoryId categoryId : urlInfoList.get(0).categories) {
            switch (categoryId.getId()) {
                case 1:
                    return true;
                case 2:
                    return true;
            }
        }
        return false;
    }
    private boolean isCooldownElapsed() {
        // Strict comparison: with the last shown time at 1,000 ms, this is true only once the
        // clock passes 86,401,000 ms, so exactly one day later still counts as cooling down.
        return settings.getNotificationSettings().getSensitiveContentNotificationLastShownTime() + NOTIFICATION_INTERVAL_MILLIS < System.currentTimeMillis();
    }

    private void showNotification(Context context) {
        if (context == null) {
            return;
        }

        // Counters are updated before the notification is built, so the count and cooldown advance
        // even if building returns null.
        settings.getNotificationSettings().incrementSensitiveContentNotificationCount();
        settings.getNotificationSettings().updateSensitiveContentNotificationLastShownTime();

        final StandardNotification notification = buildNotification(context);
        if (notification != null) {
            // Trigger notification:
            notificationManager.show(4444, R.id.notification_sensitive_content_trigger, notification);
        }


    }

    /**
     * Public builder that showNotification uses; it returns the built object without showing it.
     * The SafeGuardInfo marks the notification as local with MUST_BE_DELIVERED priority.
     */
    public StandardNotification buildNotification(Context context) {
        com.avast.android.notification.NotificationBuilder builder = new com.avast.android.notification.NotificationBuilder(
                context,
                "sensitive_content_notification_a",
                R.drawable.ic_visible_white_24_px,
                new SafeGuardInfo(
                        NotificationSource.LOCAL,
                        SafeGuardType.MUST_BE_DELIVERED,
                        false,
                        null,
                        null
                )
        );

        // Screens for the settings action: the main screen first except on large tablets, then the
        // notification settings screen last.
        List<Intent> intents = new LinkedList<>();
        if (!DeviceUtils.isLargeTablet(context)) {
            intents.add(MainActivityV2.createIntent(context));
        }
        intents.add(SettingsRealtimeProtectionNotificationActivity.createIntent(context));

        // The action button and a tap on the body both open the sensitive web content interstitial
        // with request code 15. The settings action uses the intent list above under the regular
        // request code.
        builder
                .setGroup("channel_id_discounts_and_promos")
                .setTitleResId(R.string.sl_promo_notification_title_a)
                .setTickerTextResId(R.string.sl_promo_notification_title_a)
                .setSubtitleResId(R.string.sl_promo_notification_text_a)
                .setStyle(new android.support.v4.app.NotificationCompat.BigTextStyle().bigText(context.getString(R.string.sl_promo_notification_text_a)))
                .setLargeIconResId(R.drawable.ic_visible_white_24_px)
                .setIconBackgroundColor(ContextCompat.getColor(context, R.color.main_accent))
                .setDisplaySmallIcon(true)
                .setSmallIconResId(R.drawable.ic_notification_white)
                .setSmallIconColor(ContextCompat.getColor(context, R.color.ui_grey_dark))
                .setActionButtonTextResId(R.string.sl_promo_notification_button_text)
                .setButtonBackgroundColor(ContextCompat.getColor(context, R.color.bg_button_green))
                .setActionButtonIntent(
                        IntentFactory.createPendingIntent(15, context, SensitiveWebContentInterstitialActivity.createIntent(context)),
                        "sensitive_content_notification"
                )
                .setNotificationTapIntent(
                        IntentFactory.createPendingIntent(15, context, SensitiveWebContentInterstitialActivity.createIntent(context)),
                        "sensitive_content_notification"
                )
                .setSettingsBackgroundColor(ContextCompat.getColor(context, R.color.bg_button_green))
                .setSettingsIntent(IntentFactory.createPendingIntents(R.integer.request_code_regular_notification, context, intents),
                        "sensitive_content_notification_settings")
                .setSettingsLayoutEnabled(true);

        return builder.build();
    }
}
