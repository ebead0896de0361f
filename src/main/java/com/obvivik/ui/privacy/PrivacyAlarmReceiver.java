package com.obvivik.ui.privacy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;

import com.obvivik.CallLogCleaner;
import com.obvivik.PrivacySettings;
import com.obvivik.privacy.UsagePrompt;

/**
 * The scheduled call log deletion (PrivacyModule's repeating 09:00 alarm): when the user's
 * interval has passed, the call log holds enough entries and the app may write it, the call log
 * is deleted.
 */
public class PrivacyAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        if (!"privacy_notification_delete_call_log_action".equals(intent.getAction())) {
            return;
        }
        if (!new UsagePrompt(context).shouldPrompt(true)) {
            return;
        }
        final PendingResult result = goAsync();
        new Thread() {
            @Override
            public void run() {
                try {
                    CallLogCleaner cleaner = new CallLogCleaner(context);
                    // Nobody shows progress here: the replies go to a handler that drops them.
                    cleaner.deleteCallLogs(new Messenger(new Handler(Looper.getMainLooper())), cleaner.countCallLogs());
                    PrivacySettings.getInstance(context).touchCallLogsLastActionTime();
                } finally {
                    result.finish();
                }
            }
        }.start();
    }
}
