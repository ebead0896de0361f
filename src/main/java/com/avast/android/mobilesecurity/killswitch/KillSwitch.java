/*
 * The remote kill switch: when enabled, receivers, jobs and services skip their work, and an
 * activity for which it is enabled finishes at start.
 */
package com.avast.android.mobilesecurity.killswitch;

import android.support.v4.app.FragmentActivity;

public interface KillSwitch {
    boolean isEnabled();

    boolean isEnabledFor(FragmentActivity activity);
}
