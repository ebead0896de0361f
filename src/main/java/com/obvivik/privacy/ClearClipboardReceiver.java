package com.obvivik.privacy;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationManagerCompat;

import com.obvivik.PrivacySettings;
import com.ixvozo.ui.general.NotificationTracker;

/**
 * The clear-clipboard notification's action (PrivacyModule, notification 90010): empties the
 * clipboard and removes the notification.
 */
public class ClearClipboardReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"EXTRA_NOTIFICATION_FROM".equals(intent.getAction())) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("", ""));
        }
        PrivacySettings.getInstance(context).touchClipboardLastActionTime();
        NotificationManagerCompat.from(context).cancel(90010);
        NotificationTracker.trackAction(context, "privacy_clipboard", false);
    }
}
