/*
 * Decides from elapsed time whether a privacy prompt should be shown.
 */
package com.obvivik.privacy;

import android.content.Context;

public interface TimeframePolicy {
    boolean shouldPrompt(Context context, boolean withRealTimeNotificationsCheck);
}
