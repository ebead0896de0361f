/*
 * Opens the single-pane screen that hosts WifiSpeedCheckFragment, either directly through start or
 * by returning an Intent built by IntentFactory. Because shouldForwardIntentExtras returns true,
 * any extras passed in reach the fragment.
 */
package com.avast.android.mobilesecurity.app.wifispeedcheck;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.avast.android.mobilesecurity.base.SinglePaneActivity;
import com.avast.android.mobilesecurity.util.IntentFactory;

/**
 * Dedicated activity for Wi-Fi Speed Check.
 */
public class WifiSpeedCheckActivity extends SinglePaneActivity {

    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, WifiSpeedCheckActivity.class);

        // A context that is not an Activity, such as a service or application context, has no task
        // to start into, so Android requires FLAG_ACTIVITY_NEW_TASK in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        if (bundle != null) {
            intent.putExtras(bundle);
        }

        context.startActivity(intent);
        // Called only after startActivity, and passes the same bundle, which may be null.
        skipActivityAnimation(context, bundle);
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    protected Fragment createFragment() {
        return new WifiSpeedCheckFragment();
    }

    @Override
    protected boolean shouldForwardIntentExtras() {
        return true;
    }

    public static Intent createIntent(Context context, Bundle arguments) {
        return IntentFactory.createIntent(context,
                WifiSpeedCheckActivity.class,
                32,
                arguments
        );
    }
}
