/*
 * Opens a single-pane screen hosting AppDetailFragment. start checks that the bundle carries the
 * package argument, copies the bundle into the intent extras and launches the activity.
 */
package com.avast.android.mobilesecurity.app.privacy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.mobilesecurity.base.SinglePaneActivity;

public class AppDetailActivity extends SinglePaneActivity {

    public static void start(Context context, Bundle bundle) {
        // A bundle without the package argument is only logged and dropped. No screen opens, and
        // the caller gets no error.
        if (!hasRequiredArguments(bundle)) {
            FeatureTags.ui.d("The extras must contain all needed parameters.");
            return;
        }

        Intent intent = new Intent(context, AppDetailActivity.class);
        intent.putExtras(bundle);

        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context, such as an application context,
            // requires FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }


    private static boolean hasRequiredArguments(Bundle bundle) {
        return AppDetailFragment.hasPackageArgument(bundle);
    }

    @Override
    protected boolean shouldForwardIntentExtras() {
        return true;
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    protected Fragment createFragment() {
        return new AppDetailFragment();
    }
}
