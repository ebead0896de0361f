package com.ixvozo.ui.badge;

import android.content.Context;

/**
 * A launcher-badge trigger of the program (the first-scan and unhandled-results badges) as the
 * BadgeManager's alarm trigger. The triggers name their parts in two ways (getName / getTriggerName,
 * shouldShow / hasUnhandledResults, isEnabled / shouldShowAppIconBadge, getDelayMillis /
 * getIntervalMillis); each pair is one part, and a trigger gives either name of it.
 */
public abstract class BadgeTrigger extends BadgeAlarmTrigger {

    public String getName() {
        return null;
    }

    public String getTriggerName() {
        return getName();
    }

    /** The badge's condition holds (there is something to announce). */
    public boolean shouldShow(Context context) {
        return false;
    }

    public boolean hasUnhandledResults(Context context) {
        return shouldShow(context);
    }

    /** The server's switch of this badge is on. */
    public boolean isEnabled(Context context) {
        return false;
    }

    public boolean shouldShowAppIconBadge(Context context) {
        return isEnabled(context);
    }

    public long getDelayMillis(Context context) {
        return 0;
    }

    @Override
    public String getTriggerId() {
        return getTriggerName();
    }

    @Override
    public boolean isConditionMet(Context ctx) {
        return hasUnhandledResults(ctx);
    }

    @Override
    public boolean isServerEnabled(Context ctx) {
        return shouldShowAppIconBadge(ctx);
    }

    @Override
    public long getIntervalMillis(Context ctx) {
        return getDelayMillis(ctx);
    }
}
