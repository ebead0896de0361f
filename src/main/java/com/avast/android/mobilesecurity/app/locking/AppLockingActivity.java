/*
 * Hosts AppLockingFragment in a single-pane activity and offers three entry points: start launches
 * it directly, createIntent builds a launch intent through IntentFactory, and createArguments
 * builds the bundle that asks the fragment to switch locking on when it starts. When a running
 * instance receives a new intent, onNewIntent passes the new extras to the fragment already in the
 * content container.
 */
package com.avast.android.mobilesecurity.app.locking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.base.BaseFragment;
import com.avast.android.mobilesecurity.base.SinglePaneActivity;
import com.avast.android.mobilesecurity.util.IntentFactory;

public class AppLockingActivity extends SinglePaneActivity {

    public static void start(Context context, Bundle extras) {
        Intent i = new Intent(context, AppLockingActivity.class);
        // Starting an activity from a context that is not an Activity, such as a service, requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // A null bundle adds no extras, so the fragment's activate flag stays false.
        if (extras != null) {
            i.putExtras(extras);
        }
        context.startActivity(i);
    }

    public static Intent createIntent(Context context, Bundle extras) {
        return IntentFactory.createIntent(context, AppLockingActivity.class, 8, extras);
    }

    public static Bundle createArguments(boolean activateOnStart) {
        Bundle args = new Bundle();
        args.putBoolean(AppLockingFragment.ARG_ACTIVATE_ON_START, activateOnStart);
        return args;
    }

    @Override
    protected Fragment createFragment() {
        return new AppLockingFragment();
    }

    @Override
    protected boolean shouldForwardIntentExtras() {
        return true;
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The fragment created at first launch is still attached, so the new extras must be pushed
        // to it; AppLockingFragment.onExtrasReady picks up ARG_ACTIVATE_ON_START from them.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.single_pane_content);

        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).onExtrasReady(intent.getExtras());
        }
    }
}
