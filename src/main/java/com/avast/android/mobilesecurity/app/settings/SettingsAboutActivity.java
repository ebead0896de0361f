/*
 * Hosts the About settings pane as a single-pane activity whose only fragment is
 * SettingsAboutFragment, with a start helper that launches it from any context.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.avast.android.mobilesecurity.base.SinglePaneActivity;

public class SettingsAboutActivity extends SinglePaneActivity {
    public static void start(Context context) {
        Intent i = new Intent(context, SettingsAboutActivity.class);
        // Starting an activity from a non-activity context, such as a service or the application,
        // requires FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
        if (!(context instanceof Activity)) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(i);
    }

    @Override
    protected Fragment createFragment() {
        return new SettingsAboutFragment();
    }

    @Override
    protected String getScreenName() {
        return null;
    }
}
