/*
 * Hosts SettingsDeveloperPopupsFragment as its single pane, and offers a static start helper that
 * opens it from any Context.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.avast.android.mobilesecurity.base.SinglePaneActivity;

public class SettingsDeveloperPopupsActivity extends SinglePaneActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingsDeveloperPopupsActivity.class);

        // Starting an activity from a Context that is not an Activity, such as an application or
        // service, requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    protected Fragment createFragment() {
        return new SettingsDeveloperPopupsFragment();
    }

}
