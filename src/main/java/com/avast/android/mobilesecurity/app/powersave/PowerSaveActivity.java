/*
 * Hosts PowerSaveFragment in a single-pane activity. start() serves direct launches, and the
 * createIntent variants build the intent through IntentFactory. The auto-enable variant adds
 * ARG_TURN_ON_WHEN_DONE; PowerSaveFragment.onCreate checks it and deactivates the controller if
 * the controller is enabled.
 */
package com.avast.android.mobilesecurity.app.powersave;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.avast.android.mobilesecurity.base.SinglePaneActivity;
import com.avast.android.mobilesecurity.util.IntentFactory;

/**
 * Activity containing the {@link com.avast.android.mobilesecurity.app.powersave.PowerSaveFragment}.
 */
public class PowerSaveActivity extends SinglePaneActivity {

    /**
     * Starts the activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PowerSaveActivity.class);
        // A non-Activity Context has no task to start into, so the new-task flag is required.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Creates an {@link Intent} for this {@link Activity}
     */
    public static Intent createIntent(Context context) {
        return PowerSaveActivity.createIntentWithAutoEnable(context, false);
    }

    /**
     * Creates an {@link Intent} for this {@link Activity} that turns the feature off when the fragment is created.
     */
    public static Intent createIntentWithAutoEnable(Context context, boolean withAutoEnable) {
        Bundle extras = null;
        // Set only when requested. PowerSaveFragment reads the key with a false default, so null
        // extras behave like false.
        if (withAutoEnable) {
            extras = new Bundle();
            extras.putBoolean(PowerSaveFragment.ARG_TURN_ON_WHEN_DONE, true);
        }
        // 64 is the same value PowerSaveFragment passes to launchSameActivity after the permission
        // is granted.
        return IntentFactory.createIntent(context, PowerSaveActivity.class, 64, extras);
    }

    /**
     * The fragment reads ARG_TURN_ON_WHEN_DONE from its arguments, so the intent extras have to
     * reach it.
     */
    @Override
    protected boolean shouldForwardIntentExtras() {
        return true;
    }

    @Override
    protected Fragment createFragment() {
        return new PowerSaveFragment();
    }

    @Override
    protected String getScreenName() {
        return null;
    }
}
