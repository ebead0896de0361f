package com.obvivik.privacy;

import android.content.Context;

import com.obvivik.PrivacySettings;

import java.util.concurrent.TimeUnit;

/**
 * The clear-clipboard prompt's policy. The user's "clear clipboard" choice is an interval in hours
 * (-1, the default: off; 0: after every copy); the prompt is due once that many whole hours have
 * passed since it was last shown or acted on.
 */
public class DefaultPrivacyPolicy implements PrivacyPolicy {

    private final Context appContext;

    public DefaultPrivacyPolicy(Context context) {
        this.appContext = context.getApplicationContext();
    }

    @Override
    public boolean shouldPrompt(Context context, boolean withRealTimeNotificationsCheck) {
        PrivacySettings settings = PrivacySettings.getInstance(context);
        if (withRealTimeNotificationsCheck && !settings.isRealTimeNotificationsCheckboxState()) {
            return false;
        }
        int intervalHours = settings.getClearClipboard();
        if (intervalHours < 0) {
            return false;
        }
        if (intervalHours == 0) {
            return true;
        }
        long hoursSinceLast = (System.currentTimeMillis() - settings.getClipboardLastActionTime()) / TimeUnit.HOURS.toMillis(1);
        return hoursSinceLast >= intervalHours;
    }

    @Override
    public void setPromptShown(Context context, boolean promptShown) {
        if (promptShown) {
            PrivacySettings.getInstance(context).touchClipboardLastActionTime();
        }
    }

    @Override
    public boolean isEnabled() {
        return PrivacySettings.getInstance(appContext).getClearClipboard() >= 0;
    }
}
