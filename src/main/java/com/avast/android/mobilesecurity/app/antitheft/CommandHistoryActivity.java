/*
 * Shows CommandHistoryFragment inside an authorized single-screen activity with a translucent
 * black status bar, launched through start with optional extras.
 */
package com.avast.android.mobilesecurity.app.antitheft;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AuthorizedActivity;
import com.obvivik.tablet.billing.ToolbarUtils;

public class CommandHistoryActivity extends AuthorizedActivity {
    @Override
    protected String getScreenName() {
        return null;
    }

    public static void start(Context context, Bundle extras) {
        Intent i = new Intent(context, CommandHistoryActivity.class);
        // From a non-Activity context, such as a service, Android requires FLAG_ACTIVITY_NEW_TASK
        // to start an activity and refuses the launch without it.
        if (!(context instanceof Activity)) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (extras != null) {
            i.putExtras(extras);
        }

        context.startActivity(i);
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
        return new CommandHistoryFragment();
    }

    /**
     * Returning true enables forwarding of the extras given to start on to the fragment.
     */
    @Override
    protected boolean shouldForwardIntentExtras() {
        return true;
    }
}
