/*
 * Single-pane activity that hosts the realtime protection settings fragment, with a helper that
 * starts it directly and one that only builds an Intent for it.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.avast.android.mobilesecurity.base.SinglePaneActivity;
import com.avast.android.mobilesecurity.util.IntentFactory;

public class SettingsRealtimeProtectionActivity extends SinglePaneActivity {
    @Override
    protected Fragment createFragment() {
        return new SettingsRealtimeProtectionFragment();
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    protected boolean shouldForwardIntentExtras() {
        return true;
    }

    /**
     * Copies the extras only when they are non-null, and adds FLAG_ACTIVITY_NEW_TASK when the
     * context is not an Activity, because Android requires a new task to start an activity from a
     * non-Activity context.
     */
    public static void start(Context context, Bundle intentExtras) {
        Intent intent = new Intent(context, SettingsRealtimeProtectionActivity.class);
        if (intentExtras != null) {
            intent.putExtras(intentExtras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static Intent createIntent(Context context, Bundle bundle){
        // Builds the intent through IntentFactory with the given bundle.
        return IntentFactory.createIntent(context, SettingsRealtimeProtectionActivity.class, 19, bundle);
    }
}
