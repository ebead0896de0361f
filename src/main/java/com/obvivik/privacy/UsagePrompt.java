/*
 * Decides whether to prompt about call-log cleaning. It requires call-log permission, at least 30
 * call-log entries and enough days since the last call-log action, and can additionally require
 * the real-time notifications checkbox.
 */
package com.obvivik.privacy;

import android.content.Context;

import com.obvivik.CallLogCleaner;
import com.obvivik.PrivacySettings;

import java.util.concurrent.TimeUnit;

public class UsagePrompt implements UsagePolicy {
    private Context appContext;
    private int usageCount;

    public UsagePrompt(Context context) {
        this.appContext = context;
    }

    private boolean isIntervalElapsed() {
        int intervalDays = PrivacySettings.getInstance(appContext).getDeleteCallLog();
        final long millis = PrivacySettings.getInstance(appContext).getCallLogsLastActionTime();
        final long duration = System.currentTimeMillis() - millis;
        int daysFromLastAction = (int) (duration / TimeUnit.DAYS.toMillis(1));

        // An interval of 0 always counts as elapsed, and -1 never does. Otherwise, whole days are
        // compared: 3 days 20 hours since the last action counts as 3, which satisfies an interval
        // of 3.
        return intervalDays == 0 || (intervalDays != -1 && daysFromLastAction >= intervalDays);

    }

    private boolean hasEnoughUsage() {
        final CallLogCleaner cleaner = new CallLogCleaner(appContext);
        usageCount = cleaner.countCallLogs();
        // The count is also stored in usageCount as a side effect of each check.
        return usageCount >= 30;
    }


    @Override
    public boolean shouldPrompt(boolean withRealTimeNotificationsCheck) {
        // All three conditions are evaluated before being combined, so the call log is counted
        // even when permission is missing.
        final boolean hasPermission = (new CallLogCleaner(appContext).hasCallLogPermission());
        final boolean timeCondition = isIntervalElapsed();
        final boolean hasEnoughUsage = hasEnoughUsage();
        final boolean shouldPrompt = hasPermission && hasEnoughUsage && timeCondition;
        // When the caller asks for the real-time check, the checkbox must be on too; otherwise the
        // checkbox is ignored.
        return withRealTimeNotificationsCheck ? PrivacySettings.getInstance(appContext).isRealTimeNotificationsCheckboxState() && shouldPrompt : shouldPrompt;
    }
}
