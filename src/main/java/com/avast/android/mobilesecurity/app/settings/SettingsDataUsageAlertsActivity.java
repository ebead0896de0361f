/*
 * Hosts SettingsDataUsageAlertsFragment as a single-pane screen, and start launches it from any
 * Context.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.avast.android.mobilesecurity.base.SinglePaneActivity;

public class SettingsDataUsageAlertsActivity extends SinglePaneActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingsDataUsageAlertsActivity.class);

        // Start new task if not started from an activity
        if (!(context instanceof Activity)) {
            // A Context that is not an Activity has no task to join, so Android requires
            // FLAG_ACTIVITY_NEW_TASK for such launches.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    @Override
    protected Fragment createFragment() {
        return new SettingsDataUsageAlertsFragment();
    }

    @Override
    protected String getScreenName() {
        return null;
    }
}
