/*
 * Hosts TheftieCheckFragment in the AuthorizedActivity container with a translucent black status
 * bar, and returns true from shouldForwardIntentExtras. The one-argument start delegates with null
 * extras. The two-argument start adds FLAG_ACTIVITY_NEW_TASK for contexts that are not an Activity
 * and copies non-null extras onto the intent.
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

public class TheftieCheckActivity extends AuthorizedActivity {

    public static void start(Context context) {
        start(context, null);
    }

    public static void start(Context context, Bundle extras) {
        Intent intent = new Intent(context, TheftieCheckActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Null extras leave the intent without extras, which is what the one-argument start relies
        // on.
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
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    protected Fragment createFragment() {
        return new TheftieCheckFragment();
    }

    @Override
    protected boolean shouldForwardIntentExtras() {
        return true;
    }
}
