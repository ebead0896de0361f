/*
 * Hosts CleanupFragment in a single-pane activity and offers static helpers to start it or build
 * its intent. An optional origin bundle, such as the one from createOriginWidgetBundle, travels as
 * intent extras. Because shouldForwardIntentExtras returns true, SinglePaneActivity forwards those
 * extras.
 */
package com.avast.android.mobilesecurity.app.cleanup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.avast.android.mobilesecurity.base.SinglePaneActivity;
import com.avast.android.mobilesecurity.util.IntentFactory;

public class CleanupActivity extends SinglePaneActivity {

    public static void start(Context context, @Nullable Bundle originScreen) {
        Intent intent = new Intent(context, CleanupActivity.class);
        // A context that is not an Activity, such as a service or the application context, has no
        // task to start into, so NEW_TASK is added.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        if (originScreen != null) {
            intent.putExtras(originScreen);
        }

        context.startActivity(intent);
    }

    public static Intent createIntent(Context context, @Nullable Bundle originScreen) {
        // Passes the constant 28 and the origin bundle to IntentFactory along with this class.
        return IntentFactory.createIntent(context, CleanupActivity.class, 28, originScreen);
    }

    /**
     * Builds the extras for start or createIntent, with the flag stored under origin_widget.
     */
    public static Bundle createOriginWidgetBundle(boolean isClicked) {
        Bundle extras = new Bundle();
        extras.putBoolean("origin_widget", isClicked);
        return extras;
    }

    @Override
    protected Fragment createFragment() {
        return new CleanupFragment();
    }

    @Nullable
    @Override
    protected String getScreenName() {
        // No screen name is reported for this activity.
        return null;
    }

    @Override
    protected boolean shouldForwardIntentExtras() {
        return true;
    }
}
