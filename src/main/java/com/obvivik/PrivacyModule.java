/*
 * Privacy feature with id 90000 that connects share-data state, call-log deletion, clipboard-clear
 * prompts and a repeating call-log alarm to the base service. The constructor registers
 * PrivacySettings preferences and derives the share-data flag. setServiceCallback repeats that,
 * schedules the alarm and adds the clipboard listener. handleStart acts on the "__SAC2" value: 0
 * stores a share-data toggle, 1 starts or cancels call-log deletion on a new thread, 2 marks the
 * prompt shown, and 3 starts or stops monitoring. setShareDataEnabled sends the toggle under the
 * key that case 0 reads.
 */
package com.obvivik;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Messenger;
import android.support.v4.b.i;

import com.obvivik.privacy.ClearClipboardReceiver;
import com.obvivik.privacy.DefaultPrivacyPolicy;
import com.obvivik.privacy.PrivacyMonitor;
import com.obvivik.privacy.PrivacyPolicy;
import com.obvivik.resources.ResourceIds;
import com.obvivik.ui.privacy.PrivacyAlarmReceiver;
import com.ixvozo.toolkit.BaseService;
import com.ixvozo.toolkit.Feature;
import com.ixvozo.toolkit.config.ConfigSnapshot;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.tasks.Task;
import com.ixvozo.ui.general.NotificationTracker;
import com.ixvozo.ui.general.drawer.DrawerSettingsHandler;
import com.ixvozo.ui.general.utils.NotificationBuilder;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PrivacyModule implements Feature {

    private PrivacyPolicy privacyFeature;

    private Context appContext;
    private CallLogCleaner callLogCleaner;
    /**
     * Stays null below API 11, and the clipboard code checks for that.
     */
    private ClipboardManager clipboardManager;

    public PrivacyModule(Context context, ConfigSnapshot cs) {
        this.appContext = context.getApplicationContext();
        cs.registerPreferences(90000, PrivacySettings.getPreferences(appContext));
        callLogCleaner = new CallLogCleaner(context);
        syncShareDataState();

        privacyFeature = new DefaultPrivacyPolicy(context);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        }
    }

    /**
     * Each clip change while the feature is enabled cancels the pending prompt and schedules it 10
     * seconds later, so a burst of changes gives one prompt 10 s after the last one.
     */
    private void registerClipboardListener(final Context context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            // The no-argument Handler binds to the calling thread's Looper, so the delayed prompt
            // runs on that thread.
            final Handler handler = new Handler();
            final Runnable clearRunnable = new Runnable() {
                @Override
                public void run() {
                    // Enabled state and shouldPrompt are checked again when the delay ends, since
                    // either may have changed in those 10 seconds.
                    if (clipboardManager != null && privacyFeature.isEnabled() && privacyFeature.shouldPrompt(context, true)){
                        showClearClipboardNotification(context);
                    }
                }
            };
                clipboardManager.addPrimaryClipChangedListener(new ClipboardManager.OnPrimaryClipChangedListener() {
                    @Override
                    public void onPrimaryClipChanged() {
                        if (clipboardManager != null) {
                            if (privacyFeature.isEnabled()) {
                                handler.removeCallbacks(clearRunnable);
                                handler.postDelayed(clearRunnable, 10000L);
                            } else {
                                // When the feature is disabled, an intent with action
                                // "clipboard_action" is handed to i.a(context).a instead of
                                // scheduling a prompt.
                                Intent intent = new Intent();
                                intent.setAction("clipboard_action");
                                i.a(context).a(intent);
                            }
                        }
                    }
                });
        }
    }

    public static void setShareDataEnabled(Context context, boolean enabled) {
        // The boolean becomes 1 or 0, the values handleStart stores through
        // setUserToggleShareDataCheckbox.
        int val = enabled ? 1 : 0;

        Bundle data = new Bundle();
        data.putInt("user_toggle_share_data_checkbox", val);

        BaseService.sendMessage(context.getApplicationContext(), 90000, 0,data);
    }

    @Override
    public int getFeatureId() {
        return 90000;
    }

    @Override
    public void handleStart(Bundle data) {
        // Null data maps to -1, which matches no case, so the later cases can read data without a
        // null check.
        int action = data != null ? data.getInt("__SAC2", -1) : -1;
        switch (action) {
            case 0:
                // A message without the key changes nothing.
                if (data.containsKey("user_toggle_share_data_checkbox")) {
                    int val = data.getInt("user_toggle_share_data_checkbox");
                    PrivacySettings.getInstance(appContext).setUserToggleShareDataCheckbox(val);
                    syncShareDataState();
                }
                break;
            case 1:
                if (data.getBoolean("delete_call_log")) {
                    final Messenger callLogService = (Messenger)data.getParcelable("__SAH");
                    // Passed straight on as the target count, where -1 makes the cleaner delete
                    // everything in one call.
                    final int numDelete = data.getInt("total_call_logs");
                    // The flag is cleared before starting, so an earlier cancel does not stop this
                    // run; the work runs on its own thread because each of its 100 rounds sleeps
                    // 40 ms.
                    callLogCleaner.setCancelled(false);
                    Thread callLogThread = new Thread() {
                      public void run () {
                          callLogCleaner.deleteCallLogs(callLogService, numDelete);
                      }
                    };

                    callLogThread.start();
                } else {
                    // A false value stops a running deletion before its next row.
                    callLogCleaner.setCancelled(true);
                }
                break;
            case 2:
                privacyFeature.setPromptShown(appContext, true);
                break;
            case 3:
                // A missing flag defaults to false, so the start-monitoring branch runs.
                if (data.getBoolean("shouldRemoveNonFiredNotification", false)) {
                    PrivacyMonitor.getInstance(appContext).onStopMonitoringEvent(data);
                } else {
                    PrivacyMonitor.getInstance(appContext).onStartMonitoringEvent(data);
                }
                break;
        }
    }

    @Override
    public void setServiceCallback(ConfigSnapshot cs) {
        cs.registerPreferences(90000, PrivacySettings.getPreferences(appContext));
        syncShareDataState();
        // The alarm is rescheduled on every service callback, and scheduleCallLogAlarm cancels the
        // old one first.
        scheduleCallLogAlarm(appContext);
        registerClipboardListener(appContext);
    }

    @Override
    public void onLicenseUpdate(License license) {
    }

    @Override
    public void onLicenseUpdate(License license, boolean snoozed) {
        // Only the two-argument license update re-derives the share-data flag; the one-argument
        // version does nothing.
        syncShareDataState();
    }

    @Override
    public void setTaskTypes(List<Class<? extends Task>> taskTypes) {
        taskTypes.add(DrawerSettingsHandler.class);
    }

    @Override
    public void onServiceStarted(boolean isServiceRestart) {
    }

    @Override
    public void handleAlarm(Bundle data) {
        Logger.debug("onAlarm");
    }

    @Override
    public void onDestroy() {
        Logger.debug("onDestroy");
    }

    // Calculate next 09:00 am as UTC time when need to start a scheduled alarm for deleting the call log.
    private long nextNineAmMillis()
    {
        // Calendar.getInstance uses the default time zone, so 09:00 is local wall-clock time; the
        // result is epoch milliseconds, and seconds and millis are kept from now.
        Calendar nowCal = Calendar.getInstance();
        Calendar nextNotificationCal = (Calendar) nowCal.clone();
        nextNotificationCal.set(Calendar.HOUR_OF_DAY, 9);
        nextNotificationCal.set(Calendar.MINUTE, 0);

        // At 08:30:15 this gives 09:00:15 today; at 10:12:05, 09:00:05 today has passed, so it
        // moves to 09:00:05 tomorrow.
        if (nextNotificationCal.compareTo(nowCal) <= 0) {
            nextNotificationCal.add(Calendar.DATE, 1);
        }

        return (nextNotificationCal.getTimeInMillis());
    }

    private void showClearClipboardNotification(Context context) {
        // The last clipboard action time is recorded before the notification is shown.
        PrivacySettings.getInstance(context).touchClipboardLastActionTime();

        Intent notificationIntent = new Intent(context, ClearClipboardReceiver.class);
        notificationIntent.setAction("EXTRA_NOTIFICATION_FROM");

        // FLAG_CANCEL_CURRENT replaces any earlier pending intent for the same receiver and
        // action.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        // Uses the fixed notification id 90010, so a new prompt takes the place of one still
        // showing.
        NotificationBuilder nb = new NotificationBuilder(context, 90010);
        nb.setTicker(ResourceIds.StringRes.privacy_clear_clipboard_notification_title).setTitle(ResourceIds.StringRes.privacy_clear_clipboard_notification_title).
                setText(ResourceIds.StringRes.privacy_clear_clipboard_notification_description).
                setSmallIcon(ResourceIds.DrawableRes.exclamation_mark_notification_sml).
                setLargeIcon(ResourceIds.DrawableRes.avg_symbol_notification_icon).
                setColor(context.getResources().getColor(ResourceIds.ColorRes.avg_notification_logo_background)).
                setFlags(Notification.FLAG_ONLY_ALERT_ONCE | Notification.FLAG_AUTO_CANCEL).
                setContentIntent(pendingIntent).show();
        NotificationTracker.trackShown(context, "privacy_clipboard");
    }

    /**
     * Maps the stored setting to days: 7 stays 7, 0 becomes 1 (daily), and any negative value
     * becomes 0, which means no alarm.
     */
    private int getRepeatIntervalDays()
    {
        int repeatInterval = PrivacySettings.getInstance(appContext).getDeleteCallLog();
        if (repeatInterval <= 0)
        {
            repeatInterval = (repeatInterval == 0) ? 1 : 0;
        }

        return repeatInterval;
    }


    private void scheduleCallLogAlarm(Context context)
    {
        Intent deleteNotificationIntent = new Intent(context, PrivacyAlarmReceiver.class);
        deleteNotificationIntent.setAction("privacy_notification_delete_call_log_action");
        PendingIntent deleteCallLogPendingIntent = PendingIntent.getBroadcast(context, 0, deleteNotificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // Cancelling first with a matching pending intent (same receiver, action and request code
        // 0) replaces rather than stacks alarms, and it is the only step when the interval is 0.
        alarmManager.cancel(deleteCallLogPendingIntent);

        int repeatInterval = getRepeatIntervalDays();
        if (repeatInterval > 0)
        {
            // Wakes the device at the next 09:00 and repeats every interval days.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, nextNineAmMillis(), TimeUnit.DAYS.toMillis(repeatInterval), deleteCallLogPendingIntent);
        }
    }

    private void syncShareDataState() {
        PrivacySettings pSettings = PrivacySettings.getInstance(appContext);

        // Opt-out data is imported before the stored toggle is read, so the read sees the imported
        // value.
        pSettings.importOptOutData();
        int userState = pSettings.getUserToggleShareDataCheckbox();
        boolean isSpyOn = false;
        // -1 uses the computed default, 1 turns sharing on, and any other value, such as 0, turns
        // it off.
        switch (userState) {
            case -1:
                isSpyOn = computeShareDataDefault();
                break;

            case 1:
                isSpyOn = true;
                break;

            default:
                break;
        }

        pSettings.setSpyOn(isSpyOn);
    }

    /**
     * default state of "Share Data" checkbox.
     *
     * @return true if "Share Data" checkbox should be on, false, if it should be off
     */
    private boolean computeShareDataDefault() {
        boolean isShow;

        PrivacySettings settings = PrivacySettings.getInstance(appContext);

        boolean showPrivacySettings = settings.isShowPrivacySettings();
        boolean showShareData = settings.isShowShareData();

        boolean isShowOptOutToggle = settings.isShowShareOptout();

        // The default is on only when all three settings flags are true.
        isShow = showPrivacySettings && showShareData && isShowOptOutToggle;


        return isShow;
    }

}
