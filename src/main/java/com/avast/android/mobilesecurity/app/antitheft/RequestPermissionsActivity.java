/*
 * Hosts RequestPermissionsFragment in the AuthorizedActivity container with a translucent black
 * status bar, and cancels notification 1001 on every creation. start adds FLAG_ACTIVITY_NEW_TASK
 * for contexts that are not an Activity and copies non-null extras onto the intent. Unlike
 * LoginTypeActivity, it does not override shouldForwardIntentExtras.
 */
package com.avast.android.mobilesecurity.app.antitheft;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationManagerCompat;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AuthorizedActivity;
import com.obvivik.tablet.billing.ToolbarUtils;

public class RequestPermissionsActivity extends AuthorizedActivity {

    public static void start(Context context, Bundle extras) {
        Intent intent = new Intent(context, RequestPermissionsActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolbarUtils.makeStatusBarTranslucent(getWindow());
        ToolbarUtils.setStatusBarColor(this, R.color.bg_status_bar_translucent_black);

        // Runs after the status bar setup on every onCreate, including when the activity is
        // recreated.
        NotificationManagerCompat.from(this).cancel(1001);
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    protected Fragment createFragment() {
        return new RequestPermissionsFragment();
    }
}
