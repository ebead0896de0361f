/*
 * Tells whether a notification of a safe-guard type may be shown now: 0 means it may. The safe
 * guard's limits come with its remote configuration, which this app does not receive, so no
 * notification is held back.
 */
package com.avast.android.notification.safeguard;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SafeGuardFilter {

    public static final int RESULT_SHOW = 0;

    @Inject
    public SafeGuardFilter() {
    }

    public int getFilterResult(SafeGuardType type) {
        return RESULT_SHOW;
    }
}
