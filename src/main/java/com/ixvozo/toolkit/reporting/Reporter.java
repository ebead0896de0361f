/*
 * Contract for sending category, action, screen and user events when enabled.
 */
package com.ixvozo.toolkit.reporting;

import android.content.Context;

public interface Reporter {

    boolean isEnabled(Context context);

    void report(String category, String action, String screenName, String userId);
}
