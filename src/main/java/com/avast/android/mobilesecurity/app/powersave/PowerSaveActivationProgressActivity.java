/*
 * Launches the power-save activation progress screen, which holds a single
 * PowerSaveActivationProgressFragment. start() opens it directly. The createIntent variants build
 * the intent through IntentFactory and can add the flag that turns the feature on once the system
 * permission is granted.
 */
package com.avast.android.mobilesecurity.app.powersave;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.avast.android.mobilesecurity.base.SinglePaneActivity;
import com.avast.android.mobilesecurity.util.IntentFactory;

public class PowerSaveActivationProgressActivity extends SinglePaneActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, PowerSaveActivationProgressActivity.class);
        // A Context that is not an Activity has no task to start into, so the new-task flag is
        // needed or startActivity fails.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static Intent createIntent(Context context) {
        return PowerSaveActivationProgressActivity.createIntentWithAutoEnable(context, false);
    }

    public static Intent createIntentWithAutoEnable(Context context, boolean withAutoEnable) {
        Bundle extras = null;
        // The extra is added only when true. With false the extras stay null, and the fragment's
        // getBoolean default of false gives the same result.
        if (withAutoEnable) {
            extras = new Bundle();
            extras.putBoolean(PowerSaveActivationProgressFragment.ARG_ENABLE_AUTO_WHEN_DONE, withAutoEnable);
        }
        return IntentFactory.createIntent(context, PowerSaveActivationProgressActivity.class, 66, extras);
    }

    /**
     * The fragment reads ARG_ENABLE_AUTO_WHEN_DONE from its arguments after the permission is
     * granted, so the intent extras have to reach it.
     */
    @Override
    protected boolean shouldForwardIntentExtras() {
        return true;
    }

    @Override
    protected Fragment createFragment() {
        return new PowerSaveActivationProgressFragment();
    }

    @Override
    protected String getScreenName() {
        return null;
    }

}
