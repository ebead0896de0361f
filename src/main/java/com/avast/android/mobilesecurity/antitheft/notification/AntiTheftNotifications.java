/*
 * Builds and cancels three anti-theft notifications: a persistent setup prompt, a notice that
 * anti-theft was deactivated, and a prompt about missing permissions. Each builder wires pending
 * intents to activity back stacks from the private helpers. Those helpers put the main screen
 * first, except on large tablets, and the target screen last. The deactivated and
 * missing-permission notifications are treated as alternatives, so building one cancels the other.
 * The build methods only return the notification and leave showing it to the caller, while the
 * cancel methods call the injected NotificationCenter directly.
 */
package com.avast.android.mobilesecurity.antitheft.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.obvivik.tablet.R;
import com.avast.analytics.proto.blob.notification.NotificationSource;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.antitheft.permissions.PermissionsCheckerService;
import com.avast.android.mobilesecurity.app.antitheft.ActivationActivity;
import com.avast.android.mobilesecurity.app.antitheft.AntiTheftActivity;
import com.avast.android.mobilesecurity.app.antitheft.RequestPermissionsActivity;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.avast.android.mobilesecurity.util.DeviceUtils;
import com.avast.android.mobilesecurity.util.IntentFactory;
import com.avast.android.notification.NotificationBuilder;
import com.avast.android.notification.StandardNotification;
import com.avast.android.notification.NotificationCenter;
import com.avast.android.notification.safeguard.SafeGuardInfo;
import com.avast.android.notification.safeguard.SafeGuardType;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class AntiTheftNotifications {

    private final Context context;
    private NotificationCenter notifier;

    @Inject
    public AntiTheftNotifications(@Application Context context, NotificationCenter notifier) {
        this.context = context;
        this.notifier = notifier;
    }

    /**
     * Setup prompt built with the older NotificationBuilder under the tag new_antitheft; its tap
     * intent, labelled activate, launches the setup back stack.
     */
    public StandardNotification buildSetupNotification() {
        List<Intent> backStack = buildSetupBackStack(context);

        SafeGuardInfo safeGuardInfo = new SafeGuardInfo(NotificationSource.LOCAL, SafeGuardType.SAFE_GUARD, true, null, null);
        NotificationBuilder builder = new NotificationBuilder(context, "new_antitheft", R.drawable.ic_notification_white, safeGuardInfo);
        builder.setGroup("channel_id_feature_activation");
        // The title string doubles as ticker text, and the subtitle is repeated as the expanded
        // style text. With FLAG_UPDATE_CURRENT, a rebuilt notification refreshes matching pending
        // intents instead of leaving stale extras. Ongoing keeps it in place until
        // cancelSetupNotification.
        builder.setTickerTextResId(R.string.antitheft_notification_setup_title)
                .setTitleResId(R.string.antitheft_notification_setup_title)
                .setSubtitleResId(R.string.antitheft_notification_setup_subtitle)
                .setLargeIconResId(R.drawable.ic_notification_white)
                .setIconBackgroundColor(ContextCompat.getColor(context, R.color.red_normal))
                .setActionButtonTextResId(R.string.antitheft_activation_notification_action)
                .setButtonBackgroundColor(ContextCompat.getColor(context, R.color.main_accent))
                .setNotificationTapIntent(
                        IntentFactory.createPendingIntents(R.integer.request_code_regular_notification, context, backStack, PendingIntent.FLAG_UPDATE_CURRENT), "activate")
                .setSettingsLayoutEnabled(false)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(context.getString(R.string.antitheft_notification_setup_subtitle)))
                .setOngoing(true);

        return builder.build();
    }

    /**
     * Deactivation notice built with StandardNotification at must-be-delivered priority. Tapping
     * the body or the grant action opens the activation back stack. The disable action opens the
     * anti-theft screen with the disable-on-start extra. Dismissing the notice starts
     * PermissionsCheckerService with extra_disable. It cancels itself on tap and alerts only once.
     */
    public StandardNotification buildDeactivatedNotification() {
        SafeGuardInfo safeGuardInfo = new SafeGuardInfo(NotificationSource.LOCAL, SafeGuardType.MUST_BE_DELIVERED, false);
        final StandardNotification.Builder notificationBuilder = new StandardNotification.Builder(R.drawable.ic_notification_white, "anti_theft_disabled_due_to_log_out", safeGuardInfo);
        // Request codes 1000 to 1002 keep these pending intents apart. Activate and grant carry
        // identical intents, so with equal request codes the system would return one shared
        // pending intent for both.
        final PendingIntent activatePendingIntent = IntentFactory.createActivitiesPendingIntent(1000, context, buildActivationBackStack(context));
        final PendingIntent grantPendingIntent = IntentFactory.createActivitiesPendingIntent(1001, context, buildActivationBackStack(context));
        final PendingIntent disablePendingIntent = IntentFactory.createActivitiesPendingIntent(1002, context, buildDisableBackStack(context));
        final Intent disableIntent = new Intent(context, PermissionsCheckerService.class);
        disableIntent.putExtra("extra_disable", true);
        // FLAG_ONE_SHOT lets the delete intent fire only once.
        final PendingIntent disableServicePendingIntent = PendingIntent.getService(context, 1003, disableIntent, PendingIntent.FLAG_ONE_SHOT);
        notificationBuilder.setChannelId("channel_id_feature_activation")
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_notification_large_onboarding))
                .setTitle(context.getString(R.string.antitheft_sms_deactivated_notification_title))
                .setText(context.getString(R.string.antitheft_sms_deactivated_notification_message))
                .setContentIntent(activatePendingIntent)
                .addAction(0, context.getString(R.string.permissions_notification_action_grant), grantPendingIntent, "action_grant")
                .addAction(0, context.getString(R.string.permissions_notification_action_disable), disablePendingIntent, "action_disable")
                .setDeleteIntent(disableServicePendingIntent).setOngoing(false).setAutoCancel(true).setOnlyAlertOnce(true);

        // Cancels the missing-permission notification so it does not stay up beside this one.
        cancelMissingPermissionNotification();
        return notificationBuilder.build();
    }

    /**
     * Missing-permission prompt, laid out like the deactivation notice but with the permission
     * strings and the permission-request back stack for the body and grant action. Unlike that
     * notice, it does not set auto-cancel or alert-once. It uses the same request codes 1000 to
     * 1003.
     */
    public StandardNotification buildMissingPermissionNotification() {
        SafeGuardInfo safeGuardInfo = new SafeGuardInfo(NotificationSource.LOCAL, SafeGuardType.MUST_BE_DELIVERED, false, null, null);
        final StandardNotification.Builder notificationBuilder = new StandardNotification.Builder(R.drawable.ic_notification_white, "at_permission_missing", safeGuardInfo);
        final PendingIntent activatePendingIntent = IntentFactory.createActivitiesPendingIntent(1000, context, buildPermissionsBackStack(context));
        final PendingIntent grantPendingIntent = IntentFactory.createActivitiesPendingIntent(1001, context, buildPermissionsBackStack(context));
        final PendingIntent disablePendingIntent = IntentFactory.createActivitiesPendingIntent(1002, context, buildDisableBackStack(context));
        final Intent disableIntent = new Intent(context, PermissionsCheckerService.class);
        disableIntent.putExtra("extra_disable", true);
        final PendingIntent disableServicePendingIntent = PendingIntent.getService(context, 1003, disableIntent, PendingIntent.FLAG_ONE_SHOT);
        notificationBuilder.setChannelId("channel_id_feature_activation")
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_notification_large_onboarding))
                .setTitle(context.getString(R.string.permissions_notification_title))
                .setText(context.getString(R.string.permissions_notification_subtitle))
                .setContentIntent(activatePendingIntent)
                .addAction(0, context.getString(R.string.permissions_notification_action_grant), grantPendingIntent, "action_grant")
                .addAction(0, context.getString(R.string.permissions_notification_action_disable), disablePendingIntent, "action_disable")
                .setDeleteIntent(disableServicePendingIntent).setOngoing(false);

        // Cancels the deactivation notice, the mirror of what buildDeactivatedNotification does.
        cancelDeactivatedNotification();
        return notificationBuilder.build();
    }

    /**
     * 4444 is also used for the last known location notification; the resource id passed second
     * tells them apart.
     */
    public void cancelSetupNotification() {
        notifier.cancel(4444, R.id.notification_antitheft_setup);
    }

    public void cancelDeactivatedNotification() {
        notifier.cancel(2224, R.id.notification_antitheft_deactivated);
    }

    /**
     * Same 2224 as the deactivation cancel, differing only in the resource id.
     */
    public void cancelMissingPermissionNotification() {
        notifier.cancel(2224, R.id.notification_antitheft_missing_permission);
    }

    /**
     * Static and flag-free: the anti-theft intent is used as AntiTheftActivity.createIntent
     * returns it. The other helpers build their target intent themselves and add NEW_TASK and
     * CLEAR_TOP.
     */
    private static List<Intent> buildSetupBackStack(Context context) {
        List<Intent> backStack = new LinkedList<>();

        // On large tablets the main screen is left out, so the stack holds only the target;
        // elsewhere it is two deep, with the main screen below the target.
        if (!DeviceUtils.isLargeTablet(context)) {
            backStack.add(MainActivityV2.createIntent(context));
        }

        backStack.add(AntiTheftActivity.createIntent(context));
        return backStack;
    }

    private List<Intent> buildPermissionsBackStack(Context context) {
        final Intent intent = new Intent(context, RequestPermissionsActivity.class);
        // CLEAR_TOP brings an existing instance of the target activity in the task to the top and
        // closes those above it, instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        List<Intent> backStack = new LinkedList<>();

        if (!DeviceUtils.isLargeTablet(context)) {
            backStack.add(MainActivityV2.createIntent(context));
        }

        backStack.add(intent);
        return backStack;
    }

    private List<Intent> buildActivationBackStack(Context context) {
        final Intent intent = new Intent(context, ActivationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        List<Intent> backStack = new LinkedList<>();

        if (!DeviceUtils.isLargeTablet(context)) {
            backStack.add(MainActivityV2.createIntent(context));
        }

        backStack.add(intent);
        return backStack;
    }

    private List<Intent> buildDisableBackStack(Context context) {
        final Intent intent = new Intent(context, AntiTheftActivity.class);
        // This extra is what separates this anti-theft launch from the plain one in
        // buildSetupBackStack.
        intent.putExtra("extra_disable_on_start", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        List<Intent> backStack = new LinkedList<>();

        if (!DeviceUtils.isLargeTablet(context)) {
            backStack.add(MainActivityV2.createIntent(context));
        }

        backStack.add(intent);
        return backStack;
    }
}
