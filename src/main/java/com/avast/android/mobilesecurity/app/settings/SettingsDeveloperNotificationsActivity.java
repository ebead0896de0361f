/*
 * Hosts a single SettingsDeveloperNotificationsFragment in an activity that reports no screen
 * name, and is started through start.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.avast.android.mobilesecurity.base.SingleFragmentActivity;

public class SettingsDeveloperNotificationsActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new SettingsDeveloperNotificationsFragment();
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingsDeveloperNotificationsActivity.class);
        // A non-Activity context has no task to join, so FLAG_ACTIVITY_NEW_TASK is needed to start
        // the activity from it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
