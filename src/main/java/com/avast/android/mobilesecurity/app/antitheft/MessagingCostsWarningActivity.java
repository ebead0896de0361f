/*
 * Hosts MessagingCostsWarningFragment in the AuthorizedActivity container with a translucent black
 * status bar. start passes no extras, so the launch intent carries only its target class and, when
 * needed, the new-task flag.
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

public class MessagingCostsWarningActivity extends AuthorizedActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, MessagingCostsWarningActivity.class);
        // startActivity from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to
        // succeed.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolbarUtils.makeStatusBarTranslucent(getWindow());
        ToolbarUtils.setStatusBarColor(this, R.color.bg_status_bar_translucent_black);
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    protected Fragment createFragment() {
        return new MessagingCostsWarningFragment();
    }
}
