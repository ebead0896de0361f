/*
 * Watches the clipboard for primary clip changes and posts a ClipboardChangedEvent for each one.
 * When clipboard notifications are enabled, it also sets an alarm that wakes
 * ClipboardCleanerReceiver ten minutes after the latest change. clearClipboard overwrites the clip
 * with a single space and clears the BrowserCleaner history, and hasClipboardContent treats that
 * single space as empty, so the two agree on what a cleaned clipboard is. The alarm and the shown
 * notification are identified by fixed values shared by scheduling, showing and cancelling, and
 * these must stay in sync.
 */
package com.avast.android.mobilesecurity.clipboardcleaner;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.BrowserCleaner;
import com.obvivik.tablet.billing.ClipboardChangedEvent;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.dagger.Application;
import com.avast.android.notification.NotificationCenter;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Clears the clipboard, watches it for changes and schedules the clipboard
 * cleaner notification.
 */
@Singleton
public class ClipboardCleaner implements ClipboardManager.OnPrimaryClipChangedListener {

    /**
     * Each clip change moves the reminder to the current time plus this delay.
     */
    private static final long CLEAN_DELAY_MS = TimeUnit.MINUTES.toMillis(10);

    private final AppSettings settings;

    private final Context context;

    private final NotificationCenter notificationHelper;

    private final ClipboardManager clipboardManager;

    private final EventBus eventBus;

    private final BrowserCleaner clipboardHistory;

    @Inject
    public ClipboardCleaner(@Application Context context, AppSettings settings, NotificationCenter notificationHelper,
                            EventBus eventBus, BrowserCleaner clipboardHistory) {
        try {
            Looper.prepare(); // throws when this thread already has a looper
        } catch (RuntimeException e) {

        }
        this.settings = settings;
        this.context = context;
        this.notificationHelper = notificationHelper;
        this.clipboardManager = (ClipboardManager) this.context.getSystemService(Context.CLIPBOARD_SERVICE);
        this.eventBus = eventBus;
        this.clipboardHistory = clipboardHistory;
    }

    public void startListening() {
        // The listener is registered whether or not there is a primary clip at this point, so
        // later changes are detected even when the clipboard starts out empty.
        if (clipboardManager == null) {
            return;
        }

        clipboardManager.addPrimaryClipChangedListener(this);
    }

    @Override
    public void onPrimaryClipChanged() {
        boolean isNotEmpty = hasClipboardContent();
        FeatureTags.clipboard.log("Primary Clip changed, not empty: %s", isNotEmpty);
        eventBus.post(new ClipboardChangedEvent(isNotEmpty));

        if (settings.getNotificationSettings().isClipboardNotificationEnabled()) {
            // AlarmManager.set replaces any alarm with an equal PendingIntent, and
            // createPendingIntent always builds the same one. So a change at minute 0 followed by
            // another at minute 5 leaves a single alarm at minute 15.
            scheduleNotification(System.currentTimeMillis() + CLEAN_DELAY_MS);
        }
    }

    /**
     * Replaces the primary clip with a blank one and clears the clipboard history.
     */
    public void clearClipboard() {
        if (isClipboardEmpty()) {
            return;
        }

        // The listener is detached around the write so that blanking the clip does not call
        // onPrimaryClipChanged, which would post another event and schedule a new reminder alarm.
        clipboardManager.removePrimaryClipChangedListener(this);
        // Writes a single space rather than clearing the clip; hasClipboardContent counts exactly
        // this text as no content.
        clipboardManager.setPrimaryClip(ClipData.newPlainText(
                "empty_clipboard", " "));
        FeatureTags.clipboard.log("Deleted clipboard.");
        clipboardManager.addPrimaryClipChangedListener(this);

        clipboardHistory.clearHistory();
        eventBus.post(new ClipboardChangedEvent(false));
    }

    /**
     * Displays the clipboard cleaning notification.
     */
    public void showNotification(boolean showAlways) {
        if (notificationHelper != null) {
            // cancelScheduledNotifications passes the same id and resource pair to cancel, so
            // changing one without the other leaves a shown notification that
            // cancelScheduledNotifications can no longer remove.
            notificationHelper.show(4444, R.id.notification_clipboard_cleaner,
                    ClipboardNotifications.buildNotification(context, showAlways));
        }
    }

    /**
     * Checks the emptiness of the primary (and the main) clipboard clip.
     *
     * @return true if the clipboard has no primary clip. False otherwise.
     */
    private boolean isClipboardEmpty() {
        if (clipboardManager == null) {
            return true;
        }

        // Any exception while reading the clip is logged and treated as an empty clipboard, so
        // callers skip their work instead of failing.
        ClipData primaryClip = null;
        try {
            primaryClip = clipboardManager.getPrimaryClip();
        } catch (Exception e) {
            FeatureTags.clipboard.log(e, "Cannot read clipboard data");
        }
        if (primaryClip != null) {
            return false;
        }
        return true;
    }

    private void scheduleNotification(long scheduledAt) {
        FeatureTags.clipboard.log("Scheduling notification");

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP,
                scheduledAt,
                createPendingIntent());
    }

    private PendingIntent createPendingIntent() {
        Intent intent = new Intent(context, ClipboardCleanerReceiver.class);
        // Request code 0 with the same target makes every call produce an equal PendingIntent.
        // That is how scheduleNotification replaces the earlier alarm and
        // cancelScheduledNotifications finds it.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public void cancelScheduledNotifications() {
        FeatureTags.clipboard.log("Cancelling scheduled notifications.");

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(createPendingIntent());
        notificationHelper.cancel(4444, R.id.notification_clipboard_cleaner);
    }

    public boolean hasClipboardContent() {
        if (isClipboardEmpty()) {
            return false;
        }

        // Reads the clip again after isClipboardEmpty confirmed it was present; only the first
        // item is examined.
        ClipData clip = clipboardManager.getPrimaryClip();
        if (clip.getItemCount() > 0) {
            ClipData.Item clipItem = clip.getItemAt(0);

            // Text counts unless it is empty or the lone space written by clearClipboard. HTML
            // text, a non-empty URI or any intent also count as content.
            boolean hasText = !TextUtils.isEmpty(clipItem.getText()) && !" ".equals(clipItem.getText());
            boolean hasHtmlData = !TextUtils.isEmpty(clipItem.getHtmlText());
            boolean hasUli = (clipItem.getUri() != null && clipItem.getUri().toString().length() > 0);
            boolean hasIntent = clipItem.getIntent() != null;

            return hasText || hasHtmlData || hasUli || hasIntent;
        } else {
            return false;
        }
    }
}
