/*
 * Hosts SettingsCommunityFragment as a single-pane screen; start opens it from any Context, adding
 * FLAG_ACTIVITY_NEW_TASK when that context is not an Activity, because Android requires a task for
 * such launches.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.avast.android.mobilesecurity.base.SinglePaneActivity;

public class SettingsCommunityActivity extends SinglePaneActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingsCommunityActivity.class);

        // Start new task if not started from an activity
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    @Override
    protected Fragment createFragment() {
        return new SettingsCommunityFragment();
    }

    @Override
    protected String getScreenName() {
        return null;
    }
}
