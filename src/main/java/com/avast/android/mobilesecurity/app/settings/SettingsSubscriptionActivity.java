/*
 * Opens the subscription settings screen, a single-pane activity whose only content is a new
 * SettingsSubscriptionFragment. start launches it directly, while createIntent builds the intent
 * through IntentFactory with fixed arguments, for callers that need the intent itself.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.avast.android.mobilesecurity.base.SinglePaneActivity;
import com.avast.android.mobilesecurity.util.IntentFactory;

public class SettingsSubscriptionActivity extends SinglePaneActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingsSubscriptionActivity.class);
        // Starting an activity from a non-activity context, such as a service or the application,
        // needs the new-task flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static Intent createIntent(Context context) {
        return IntentFactory.createIntent(context, SettingsSubscriptionActivity.class, 37, null, false);
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    protected Fragment createFragment() {
        return new SettingsSubscriptionFragment();
    }
}
