/*
 * Hosts SettingsRealtimeProtectionNotificationFragment as a single-pane activity and offers two
 * ways in: start launches it directly, and createIntent builds an intent through IntentFactory
 * with 68 and no extras.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.avast.android.mobilesecurity.base.SinglePaneActivity;
import com.avast.android.mobilesecurity.util.IntentFactory;

public class SettingsRealtimeProtectionNotificationActivity extends SinglePaneActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingsRealtimeProtectionNotificationActivity.class);
        // A non-Activity context has no task of its own to launch into, so Android requires
        // FLAG_ACTIVITY_NEW_TASK in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static Intent createIntent(Context context) {
        return IntentFactory.createIntent(
                context,
                SettingsRealtimeProtectionNotificationActivity.class,
                68,
                null);
    }

    @Override
    protected Fragment createFragment() {
        return new SettingsRealtimeProtectionNotificationFragment();
    }

    @Override
    protected String getScreenName() {
        // Returns null, so this screen supplies no tracking screen name.
        return null;
    }
}
