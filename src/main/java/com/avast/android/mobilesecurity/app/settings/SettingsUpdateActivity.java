/*
 * Opens the virus-definition update settings in a single-pane activity hosting
 * SettingsUpdateFragment. Callers may pass a bundle, usually from createArguments, which is copied
 * onto the intent as extras. shouldForwardIntentExtras returns true so those extras reach the
 * fragment, which reads "update_now" from its arguments to start an update at once.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.avast.android.mobilesecurity.base.SinglePaneActivity;

public class SettingsUpdateActivity extends SinglePaneActivity {

    public static void start(Context context, Bundle arguments) {
        Intent intent = new Intent(context, SettingsUpdateActivity.class);
        if (arguments != null) {
            intent.putExtras(arguments);
        }

        // Non-activity contexts need the new-task flag to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    public static Bundle createArguments(boolean updateNow) {
        Bundle args = new Bundle();
        args.putBoolean("update_now", updateNow);
        return args;
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    protected Fragment createFragment() {
        return new SettingsUpdateFragment();
    }

    @Override
    protected boolean shouldForwardIntentExtras() {
        return true;
    }
}
