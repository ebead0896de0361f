/*
 * Hosts the app-locking settings pane as a single-pane activity whose only fragment is
 * SettingsAppLockingFragment, with a start helper that launches it from any context.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.avast.android.mobilesecurity.base.SinglePaneActivity;

public class SettingsAppLockingActivity extends SinglePaneActivity {
    public static void start(Context context) {
        Intent i = new Intent(context, SettingsAppLockingActivity.class);
        // A non-activity context needs FLAG_ACTIVITY_NEW_TASK for startActivity to succeed.
        if (!(context instanceof Activity)) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(i);
    }

    @Override
    protected Fragment createFragment() {
        return new SettingsAppLockingFragment();
    }

    @Override
    protected String getScreenName() {
        return null;
    }
}
