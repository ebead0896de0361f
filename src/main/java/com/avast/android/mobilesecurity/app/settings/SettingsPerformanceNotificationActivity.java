/*
 * Hosts the performance notification settings fragment in a single-pane activity and offers two
 * ways to reach it. start launches the activity directly, while createIntent builds an intent
 * through IntentFactory with route code 69 and no extras.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.avast.android.mobilesecurity.base.SinglePaneActivity;
import com.avast.android.mobilesecurity.util.IntentFactory;

/**
 * This screen consists of a fragment that displays Settings' list for Performance group.
 */
public class SettingsPerformanceNotificationActivity extends SinglePaneActivity {

    @Override
    protected String getScreenName() {
        // Returns null, so this activity gives no screen name of its own.
        return null;
    }

    /**
     * Starts this activity from the specified context.
     *
     * @param context context to use for creating a new intent
     */
    public static void start(Context context) {
        final Intent intent = new Intent(context, SettingsPerformanceNotificationActivity.class);
        // A context that is not an Activity has no task to start into, so Android requires
        // FLAG_ACTIVITY_NEW_TASK for startActivity from it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static Intent createIntent(Context context) {
        return IntentFactory.createIntent(context, SettingsPerformanceNotificationActivity.class, 69, null);
    }

    @Override
    protected Fragment createFragment() {
        return new SettingsPerformanceNotificationFragment();
    }
}
