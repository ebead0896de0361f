/*
 * Opens the Wi-Fi networking notification settings in a single-pane activity whose only content is
 * SettingsWifiNetworkingNotificationFragment. start adds the new-task flag when called from a
 * context that is not an activity.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.avast.android.mobilesecurity.base.SinglePaneActivity;

public class SettingsWifiNetworkingNotificationActivity extends SinglePaneActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingsWifiNetworkingNotificationActivity.class);

        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    protected Fragment createFragment() {
        return new SettingsWifiNetworkingNotificationFragment();
    }
}
