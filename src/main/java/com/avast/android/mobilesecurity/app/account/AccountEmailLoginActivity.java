/*
 * Hosts AccountEmailLoginFragment as the single pane of an activity with a translucent black
 * status bar, and offers a static start helper that works from any Context.
 */
package com.avast.android.mobilesecurity.app.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.ToolbarUtils;
import com.avast.android.mobilesecurity.base.SinglePaneActivity;

public class AccountEmailLoginActivity extends SinglePaneActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, AccountEmailLoginActivity.class);

        // A non-Activity context, such as the application, has no task to add the activity to, so
        // the new-task flag is required there or startActivity fails.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the window is already set up when the status bar is styled.
        ToolbarUtils.setTranslucentStatusBar(getWindow());
        ToolbarUtils.setStatusBarColor(this, R.color.bg_status_bar_translucent_black);
    }

    @Override
    protected Fragment createFragment() {
        return new AccountEmailLoginFragment();
    }

    @Override
    protected String getScreenName() {
        return null;
    }
}
