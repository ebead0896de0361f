package com.ixvozo.ui.badge;

import android.content.Context;

import java.io.Serializable;

/**
 * Serializable because trigger lists travel as intent extras to BadgeAlarmReceiver, so subclass
 * fields must be serializable too.
 */
public abstract class BadgeAlarmTrigger implements Serializable {

    /**
     * The id is also a BadgeStore key, so it must be unique and stay the same across runs.
     */
    public abstract String getTriggerId();

    // condition-based alarm trigger
    public abstract boolean isConditionMet(Context ctx);

    // check the feature shutoff-switch
    public abstract boolean isServerEnabled(Context ctx);

    // interval in which alarm will be initiated after its activation
    public abstract long getIntervalMillis(Context ctx);
}
