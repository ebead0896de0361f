/*
 * Posts one status-bar notification, id 2004, when a pending license change has been recorded.
 * onNewLicense reads the stored change code through LicenseHelper, clears it, maps it to a
 * LicenseChangeType and builds a notification whose title and text depend on that type. Instances
 * are created through Builder; the constructor falls back to the app's launch intent and a default
 * title, and precomputes one text per change type keyed by ordinal. When the code is 1 it also
 * sends an overlay preload message through ServiceMessenger. The other ToolkitFeature callbacks do
 * nothing.
 */
package com.ixvozo.ui.license;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.SparseArray;

import com.ixvozo.toolkit.ServiceMessenger;
import com.ixvozo.toolkit.ToolkitFeature;
import com.ixvozo.toolkit.ads.notification.NotificationTracker;
import com.ixvozo.toolkit.ads.ocm.BaseOverlayManager;
import com.ixvozo.toolkit.config.ConfigSource;
import com.ixvozo.toolkit.license.DeviceIdProvider;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.request.BaseTask;
import com.ixvozo.ui.general.R;

import java.util.List;

public class LicenseChangeNotifier implements ToolkitFeature {
    /**
     * Collects the notifier's inputs; only intent and extras have setters, so the title and
     * message texts stay empty and the notifier falls back to resource strings.
     */
    public static class Builder {
        private final int smallIcon;
        private final Context context;
        private String title;
        private String downgradeMessage;
        private String proMessage;
        private String trialMessage;
        /**
         * Null here makes the notifier use the app's launch intent.
         */
        private Intent intent = null;
        /**
         * Copied into the tap intent; the notifier adds "licenceChanged" to this same Bundle on
         * each notification.
         */
        private Bundle extras;

        public Builder(Context context, int smallIcon) {
            this.context = context;
            this.smallIcon = smallIcon;
            this.proMessage = "";
            this.trialMessage = "";
            this.downgradeMessage = "";
            this.title = "";
            this.extras = new Bundle();
        }

        public Builder setIntent(Intent intent) {
            this.intent = intent;
            return this;
        }

        public Builder setExtras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        public LicenseChangeNotifier build() {
            return new LicenseChangeNotifier(this);
        }
    }

    /**
     * The ordinal of each constant is the key into messages and the value of the "licenceChanged"
     * extra, so reordering constants changes both.
     */
    public enum LicenseChangeType {
        /**
         * ExtendTrial's message resource is a plurals id while the other two are string ids, so
         * callers of getMessageRes must handle it differently.
         */
        ExtendTrial(R.string.upgrade_notification_trail_extended, R.plurals.upgrade_dialog_trial_extend_message),
        Pro(R.string.upgrade_notification_licence_pro, R.string.upgrade_dialog_pro_upgrade_message),
        Downgrade(R.string.upgrade_notification_licence_free, R.string.upgrade_dialog_downgrade_message);
        private final int titleRes;
        private final int messageRes;

        private LicenseChangeType(int titleRes, int messageRes) {
            this.titleRes = titleRes;
            this.messageRes = messageRes;
        }

        public int getTitleRes() {
            return titleRes;
        }

        public int getMessageRes() {
            return messageRes;
        }

    }


    private final Context context;
    private final int smallIcon;
    private final Intent intent;
    private final Bundle extras;
    /**
     * Filled once in the constructor with an entry for all three change types, keyed by ordinal.
     */
    private final SparseArray<String> messages = new SparseArray<String>();
    /**
     * Not final because onNewLicense overwrites it for ExtendTrial and Downgrade; a Pro change
     * keeps whatever the previous call left, for example upgrade_dialog_title after a Downgrade.
     */
    private String title;

    private LicenseChangeNotifier(Builder builder) {
        this.context = builder.context;
        this.smallIcon = builder.smallIcon;
        this.extras = builder.extras;
        // getLaunchIntentForPackage returns null when the package has no launcher activity; on
        // that or an exception the intent stays null and the notification gets no tap action.
        if (builder.intent == null) {
            try {
                builder.setIntent(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
            } catch (Exception e) {
                builder.setIntent(null);
            }
        }
        if (TextUtils.isEmpty(builder.title)) {
            builder.title = context.getString(R.string.upgrade_dialog_title);
        }
        this.title = builder.title;
        this.intent = builder.intent;
        // Must run after context is assigned, since every default text is read from resources.
        initMessages(builder);
    }


    /**
     * For each type, uses the builder's text when non-empty, otherwise the string at that type's
     * title resource.
     */
    private void initMessages(Builder builder) {
        messages.put(
                LicenseChangeType.Pro.ordinal(),
                !TextUtils.isEmpty(builder.proMessage) ? builder.proMessage : context
                        .getString(LicenseChangeType.Pro.getTitleRes()));
        messages.put(
                LicenseChangeType.Downgrade.ordinal(),
                !TextUtils.isEmpty(builder.downgradeMessage) ? builder.downgradeMessage : context
                        .getString(LicenseChangeType.Downgrade.getTitleRes()));
        messages.put(
                LicenseChangeType.ExtendTrial.ordinal(),
                !TextUtils.isEmpty(builder.trialMessage) ? builder.trialMessage : context
                        .getString(LicenseChangeType.ExtendTrial.getTitleRes()));
    }

    @Override
    public void onNewLicense(License avgFeatures, boolean isSecondaryLicense) {
        Logger.logMethodEntry();
        // readRemainingDays gives -1 when nothing valid is stored, and getChangeType returns null
        // for anything outside 1 to 3.
        int daysLeftInt = LicenseHelper.readRemainingDays(context);
        LicenseChangeType changeType = LicenseHelper.getChangeType(daysLeftInt);
        NotificationManager mNotificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancelled first, so even an unsupported change removes the previous license
        // notification.
        mNotificationManager.cancel(2004);

        DeviceIdProvider deviceIdSource = new DeviceIdProvider(context);
        // Cleared before the null check, so each stored change is handled once and an unsupported
        // code is discarded too.
        deviceIdSource.setPendingLicenseChange("");
        if (changeType == null) {
            Logger.warn("unsupported change to license, bailing out");
            return;
        }

        if (messages == null || messages.size() == 0) {
            Logger.warn("messages are not initialized, did you call initMessageSparse?");
            return;
        }

        Logger.debug("got updateReason: " + changeType.name());
        // With all three entries put by the constructor, size is 3 and ordinals 0 to 2 pass this
        // check.
        if (messages.size() <= changeType.ordinal()) {
            Logger.warn("can't retrieve message for " + changeType.name() + ", messagesArray size is: " + messages + ", index is: " + changeType.ordinal());
            return;
        }


        if (changeType == LicenseChangeType.ExtendTrial) {
            title = context.getString(R.string.upgrade_dialog_title_gift);
        } else if (changeType == LicenseChangeType.Downgrade) {
            title = context.getString(R.string.upgrade_dialog_title);
        }


        // Sent before the notification is built, and only for code 1, which is ExtendTrial.
        sendOverlayEvent(daysLeftInt);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(smallIcon)
                .setContentTitle(title)
                .setContentText(messages.get(changeType.ordinal()));

        if (intent != null) {
            // Mutates the shared extras and intent on every call, so the latest change type
            // overwrites the previous one.
            extras.putInt("licenceChanged", changeType.ordinal());
            intent.putExtras(extras);
            // Request code 2004 with FLAG_CANCEL_CURRENT replaces any earlier PendingIntent, so
            // the tap delivers the new extras.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 2004, intent,
                    PendingIntent.FLAG_CANCEL_CURRENT);
            builder.setContentIntent(pendingIntent);
        }
        Notification not = builder.build();
        // Assignment replaces the flags the builder set, leaving only auto-cancel so a tap
        // dismisses the notification.
        not.flags = Notification.FLAG_AUTO_CANCEL;
        mNotificationManager.notify(2004, not);
        NotificationTracker.trackShown(context, "new_lcs_notif");
        Logger.logMethodExit();
    }

    private void sendOverlayEvent(int daysLeftInt) {
        // Message 27000 carries event 100 with the PRE_LOAD load type; nothing is sent for other
        // codes.
        if (daysLeftInt == 1) {
            Bundle data = new Bundle();
            data.putInt("EVENT", 100);
            data.putString("OVERLAY_LOAD_TYPE", BaseOverlayManager.LoadType.PRE_LOAD.name());
            ServiceMessenger.sendMessage(context, 27000, 0, data);
        }
    }

    @Override
    public int getID() {
        // Fixed id under which this feature is registered with the toolkit.
        return 30000;
    }

    /**
     * The remaining callbacks are intentionally empty; this feature reacts only to onNewLicense.
     */
    @Override
    public void setComm(List<Class<? extends BaseTask>> commClients) {
    }

    @Override
    public void onAlarm(Bundle arguments) {
    }

    @Override
    public void onDailyTask(License avgFeatures) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onMessage(Bundle arguments) {
    }

    @Override
    public void onNewApplicationPrefs(ConfigSource newConfig) {
    }

    @Override
    public void onStart(boolean firstTime) {
    }

}
