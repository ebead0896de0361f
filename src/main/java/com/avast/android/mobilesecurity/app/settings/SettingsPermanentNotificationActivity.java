/*
 * Hosts the permanent notification settings fragment in a single-pane activity. start copies
 * optional extras into the launch intent, and shouldForwardIntentExtras returns true to the base
 * class. createArguments builds the bundle meant to be passed as those extras.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.avast.android.mobilesecurity.base.SinglePaneActivity;

public class SettingsPermanentNotificationActivity extends SinglePaneActivity {

    @Override
    protected boolean shouldForwardIntentExtras() {
        return true;
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    /**
     * Starts this activity from the specified context.
     *
     * @param context context to use for creating a new intent
     */
    public static void start(Context context, Bundle extras) {
        final Intent intent = new Intent(context, SettingsPermanentNotificationActivity.class);
        // Null extras are allowed and add nothing to the intent.
        if (extras != null) {
            intent.putExtras(extras);
        }

        // A non-Activity context has no task of its own, so Android needs FLAG_ACTIVITY_NEW_TASK
        // to start from it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static Bundle createArguments(boolean preselectDarkVariant) {
        Bundle arguments = new Bundle();
        // For example, createArguments(true) gives a bundle with "dark_variant_preselected" set to
        // true, ready to pass to start.
        arguments.putBoolean("dark_variant_preselected", preselectDarkVariant);
        return arguments;
    }

    @Override
    protected Fragment createFragment() {
        return new SettingsPermanentNotificationFragment();
    }
}
