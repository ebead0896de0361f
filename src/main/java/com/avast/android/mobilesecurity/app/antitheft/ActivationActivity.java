/*
 * Hosts ActivationFragment in a single-pane screen with a translucent black status bar. Callers
 * launch it through start, optionally passing a bundle built by buildArguments so the fragment can
 * open at a given step.
 */
package com.avast.android.mobilesecurity.app.antitheft;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.ToolbarUtils;
import com.avast.android.mobilesecurity.base.SinglePaneActivity;

public class ActivationActivity extends SinglePaneActivity {

    @Override
    protected String getScreenName() {
        return null;
    }

    public static void start(Context context, Bundle extras) {
        Intent i = new Intent(context, ActivationActivity.class);
        // A context that is not an Activity, such as a service or the application, has no task to
        // join, so Android requires FLAG_ACTIVITY_NEW_TASK there and refuses the launch without
        // it.
        if (!(context instanceof Activity)) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (extras != null) {
            i.putExtras(extras);
        }

        context.startActivity(i);
    }

    /**
     * The "task" key carries the starting step; AuthSuccessFragment passes 2 here before routing
     * back to activation.
     */
    public static Bundle buildArguments(int initialFragment) {
        Bundle arguments = new Bundle();
        arguments.putInt("task", initialFragment);
        return arguments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // change status bar color to black
        ToolbarUtils.prepareStatusBar(getWindow());
        ToolbarUtils.setStatusBarColor(this, R.color.bg_status_bar_translucent_black);
    }

    @Override
    protected Fragment createFragment() {
        return new ActivationFragment();
    }

    /**
     * Returning true enables forwarding of the extras given to start, such as "task", to the
     * created fragment.
     */
    @Override
    protected boolean shouldForwardIntentExtras() {
        return true;
    }
}
