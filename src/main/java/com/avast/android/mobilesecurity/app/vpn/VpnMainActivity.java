/*
 * Single-pane activity that hosts a VpnMainFragment, with static helpers to build its launch
 * intent and argument bundle. It returns true from shouldForwardIntentExtras, so the base class is
 * asked to pass the intent extras on.
 */
package com.avast.android.mobilesecurity.app.vpn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.avast.android.mobilesecurity.base.SinglePaneActivity;
import com.avast.android.mobilesecurity.util.IntentFactory;

public class VpnMainActivity extends SinglePaneActivity {

    public static Intent createIntent(Context context, Bundle arguments) {
        // Goes through IntentFactory, unlike start, which builds a plain Intent itself.
        return IntentFactory.createIntent(context, VpnMainActivity.class, 0x4d, arguments);
    }

    public static void start(Context context, Bundle arguments) {
        final Intent intent = new Intent(context, VpnMainActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity.
        if (!(context instanceof Activity)) {
            // a non-activity context needs a new task
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // With null arguments the activity is started with no extras.
        if (arguments != null) {
            intent.putExtras(arguments);
        }
        context.startActivity(intent);
    }

    /**
     * The keys written here are what the hosted screen receives as extras. A null purchaseOrigin
     * is stored as null.
     */
    public static Bundle createArguments(boolean startConnection, String purchaseOrigin) {
        final Bundle arguments = new Bundle();
        arguments.putBoolean("arg_vpn_start_connection", startConnection);
        arguments.putString("dynamic_purchase_origin", purchaseOrigin);
        return arguments;
    }

    @Override
    protected Fragment createFragment() {
        return new VpnMainFragment();
    }

    @Override
    protected String getScreenName() {
        // Returns null rather than a screen name.
        return null;
    }

    @Override
    protected boolean shouldForwardIntentExtras() {
        return true;
    }
}
