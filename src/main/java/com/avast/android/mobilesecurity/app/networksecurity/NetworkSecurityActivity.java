/*
 * Hosts a NetworkSecurityFragment and offers helpers that start it, build its intent, or make an
 * origin bundle. Extras from start or createIntent travel on the intent. shouldForwardIntentExtras
 * returns true so that the single-pane base class is asked to forward them.
 */
package com.avast.android.mobilesecurity.app.networksecurity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.avast.android.mobilesecurity.base.SinglePaneActivity;
import com.avast.android.mobilesecurity.util.IntentFactory;

public class NetworkSecurityActivity extends SinglePaneActivity {

    public static void start(Context context, Bundle extras) {
        Intent intent = new Intent(context, NetworkSecurityActivity.class);
        // Non-Activity contexts need FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // Null extras are skipped, and the intent then carries none.
        if (extras != null) {
            intent.putExtras(extras);
        }

        context.startActivity(intent);
        // This is called after startActivity with the same extras, which may be null.
        skipActivityAnimation(context, extras);
    }

    public static Intent createIntent(Context context, Bundle extras) {
        // Unlike start, this builds the intent through IntentFactory and adds no NEW_TASK check of
        // its own.
        return IntentFactory.createIntent(context, NetworkSecurityActivity.class, 4, extras);
    }

    public static Bundle createOriginBundle(boolean fromWidget) {
        Bundle bundle = new Bundle();
        // For example, createOriginBundle(true) gives a bundle with origin_widget set to true,
        // which callers pass as the extras above.
        bundle.putBoolean("origin_widget", fromWidget);
        return bundle;
    }

    @Override
    protected Fragment createFragment() {
        return new NetworkSecurityFragment();
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    protected boolean shouldForwardIntentExtras() {
        return true;
    }
}
