package com.obvivik.privacy;

import android.content.Context;

public interface PrivacyGate {

    boolean isEnabled();
    /**
     * Takes a context and a timed-out flag, the same shape as TimeframeRule.isDue.
     */
    boolean isDue(Context context, boolean isOverTimeout);
    void resetTimer(Context ctx, boolean resetTime);
}
