package com.ixvozo.ui.general.rateus;

import android.content.Context;

/**
 * The name the anti-theft command handler uses for the rate-us counts: it records into the same
 * counts as RateUsManager.
 */
public class RateUsTracker {

    private final RateUsManager manager;

    private RateUsTracker(Context context) {
        this.manager = RateUsManager.getInstance(context);
    }

    public static RateUsTracker getInstance(Context context) {
        return new RateUsTracker(context);
    }

    public void recordAction(int keyResId) {
        manager.reportEvent(keyResId);
    }
}
