/*
 * Starts the network security results screen, which hosts a NetworkSecurityResultsFragment in a
 * single pane. launch checks the extras with the fragment's own argument check before building and
 * starting the intent. createArguments and createIntent build the bundle of launch origin,
 * animation flags and whether issues were found; the extras are forwarded to the fragment.
 */
package com.avast.android.mobilesecurity.app.networksecurity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.mobilesecurity.base.SinglePaneActivity;
import com.avast.android.mobilesecurity.util.IntentFactory;

public class NetworkSecurityResultsActivity extends SinglePaneActivity {


    public static void launch(Context context, Bundle extras) {
        // Invalid extras are only logged, and no activity is started.
        if (!isValidArguments(extras)) {
            FeatureTags.ui.error("The extras must contain all needed parameters.");
            return;
        }

        final Intent intent = new Intent(context, NetworkSecurityResultsActivity.class);

        // If not called from activity, we must add NEW_TASK flag
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        if (extras != null) {
            intent.putExtras(extras);
        }

        context.startActivity(intent);
        // Receives the same extras, including the skip_activity_animation flag set by
        // createArguments.
        skipActivityAnimation(context, extras);
    }

    private static boolean isValidArguments(Bundle extras) {
        return NetworkSecurityResultsFragment.isValidArguments(extras);
    }

    public static Bundle createArguments(int sourceOfLaunch, boolean runTransitionAnimation, boolean hasIssues) {
        Bundle bundle = new Bundle();
        bundle.putInt("origin", sourceOfLaunch);
        bundle.putBoolean("run_transition_animation", runTransitionAnimation);
        // skip_activity_animation always takes the same value as run_transition_animation.
        bundle.putBoolean("skip_activity_animation", runTransitionAnimation);

		bundle.putBoolean("arg_issues_found", hasIssues);
        return bundle;
    }

    public static Intent createIntent(Context context, int sourceOfLaunch, boolean transitionAnimation, boolean hasIssues) {
        // Unlike createArguments, this bundle leaves skip_activity_animation unset.
        Bundle bundle = new Bundle();
        bundle.putInt("origin", sourceOfLaunch);
        bundle.putBoolean("run_transition_animation", transitionAnimation);
		bundle.putBoolean("arg_issues_found", hasIssues);

        return IntentFactory.createIntent(context, NetworkSecurityResultsActivity.class, 5, bundle);
    }


    @Override
    protected Fragment createFragment() {
        return new NetworkSecurityResultsFragment();
    }

    @Override
    protected String getScreenName() {
        // no tracking here
        return null;
    }

    @Override
    protected boolean shouldForwardIntentExtras() {
        return true;
    }
}
