/*
 * Opens the help screen: start builds the launch intent, and the single-pane base hosts a
 * HelpFragment, with forwarding of the launching intent's extras requested.
 */
package com.avast.android.mobilesecurity.app.help;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.avast.android.mobilesecurity.base.SinglePaneActivity;

/**
 * An activity for help and support.
 */
public class HelpActivity extends SinglePaneActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, HelpActivity.class);

        // A non-Activity context, such as an application or service context, has no task to launch
        // into, so Android requires FLAG_ACTIVITY_NEW_TASK there.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected Fragment createFragment() {
        return new HelpFragment();
    }

    @Override
    protected boolean shouldForwardIntentExtras() {
        return true;
    }

    @Override
    protected String getScreenName() {
        return null;
    }
}
