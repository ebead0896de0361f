/*
 * Hosts a WelcomeToAV6Fragment in a single-pane activity, and offers static helpers that build the
 * launch intent or start the screen directly from any Context.
 */
package com.avast.android.mobilesecurity.app.migration;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.avast.android.mobilesecurity.base.SinglePaneActivity;

public class WelcomeToAV6Activity extends SinglePaneActivity {

    public static void start(Context context) {
        Intent intent = createIntent(context);
        // A Context that is not an Activity, such as a service or the application, has no task to
        // launch into, so FLAG_ACTIVITY_NEW_TASK is needed or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, WelcomeToAV6Activity.class);
    }

    @Override
    protected Fragment createFragment() {
        return new WelcomeToAV6Fragment();
    }

    @Override
    protected String getScreenName() {
        return null;
    }
}
