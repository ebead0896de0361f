/*
 * Hosts TaskKillerFragment as a single pane. It provides ways to start the activity, to build its
 * intent through IntentFactory, and to make the bundle that records whether it was opened from a
 * widget. Up navigation is offered to the fragment first, and the activity answers true to
 * shouldForwardIntentExtras.
 */
package com.avast.android.mobilesecurity.app.taskkiller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.avast.android.mobilesecurity.base.SinglePaneActivity;
import com.avast.android.mobilesecurity.util.IntentFactory;

public class TaskKillerActivity extends SinglePaneActivity {

    /**
     * Key of the boolean extra written by createArguments; start carries that bundle as intent
     * extras.
     */
    private static final String ORIGIN_WIDGET = "origin_widget";

    public static void start(Context context, Bundle args) {
        Intent i = new Intent(context, TaskKillerActivity.class);
        if (!(context instanceof Activity)) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (args != null) {
            i.putExtras(args);
        }
        context.startActivity(i);
    }

    public static Intent createIntent(Context context, Bundle args) {
        return IntentFactory.createIntent(context, TaskKillerActivity.class, 33, args);
    }

    public static Bundle createArguments(boolean openFromWidget) {
        Bundle args = new Bundle();
        args.putBoolean(ORIGIN_WIDGET, openFromWidget);
        return args;
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    protected Fragment createFragment() {
        return new TaskKillerFragment();
    }

    @Override
    public boolean onSupportNavigateUp() {
        Fragment f = getSinglePaneFragment();
        // If the fragment handles up navigation itself, returning true stops the default up
        // action; any other fragment, or a false answer, falls back to the base behaviour.
        if (f instanceof TaskKillerFragment && ((TaskKillerFragment) f).consumesUpNavigation()) {
            return true;
        } else {
            return super.onSupportNavigateUp();
        }
    }

    @Override
    protected boolean shouldForwardIntentExtras() {
        return true;
    }
}
