/*
 * Contract for deciding whether a privacy prompt is due, recording that it was shown, and
 * reporting whether it is enabled.
 */
package com.obvivik.privacy;

import android.content.Context;

public interface PrivacyPolicy {
    boolean shouldPrompt(Context context, boolean withRealTimeNotificationsCheck);

    void setPromptShown(Context context, boolean promptShown);

    boolean isEnabled();
}
