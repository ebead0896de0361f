/*
 * Single-pane activity whose only content is a LockingSettingsFragment returned by createFragment.
 * start adds NEW_TASK when the caller is not an Activity, because a non-Activity context has no
 * task to start into. createIntent is public so callers can build and adjust the intent
 * themselves.
 */
package com.avast.android.mobilesecurity.app.locking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.avast.android.mobilesecurity.base.SinglePaneActivity;

public class LockingSettingsActivity extends SinglePaneActivity {

    public static void start(final Context context) {
        final Intent intent = createIntent(context);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static Intent createIntent(final Context context) {
        return new Intent(context, LockingSettingsActivity.class);
    }

    @Override
    protected Fragment createFragment() {
        return new LockingSettingsFragment();
    }

    @Override
    protected String getScreenName() {
        return null;
    }
}
