/*
 * Opens the feed screen as a single-pane activity that hosts a FeedFragment. Callers build extras
 * with createArguments or an intent with createIntent. launch checks the extras with FeedFragment
 * before it starts anything, and shouldForwardIntentExtras returns true for the base class.
 */
package com.avast.android.mobilesecurity.app.feed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.mobilesecurity.base.SinglePaneActivity;
import com.avast.android.mobilesecurity.util.IntentFactory;

public class FeedActivity extends SinglePaneActivity {

    public static void launch(Context context, Bundle extras) {
        // Invalid extras are only logged. Nothing is started and the caller gets no error back.
        if (!hasRequiredExtras(extras)) {
            FeatureTags.feed.d("The extras must contain all required parameters.");
            return;
        }

        // builds the intent
        Intent intent = new Intent(context, FeedActivity.class);
        // CLEAR_TOP makes Android close the activities above an existing feed activity in the task
        // instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // starting from a non-activity context requires a new task
        if (!(context instanceof Activity)) {
            // Starting an activity from an application or service context needs its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        if (extras != null) {
            intent.putExtras(extras);
        }

        context.startActivity(intent);
        // Called after startActivity, with the same extras that may carry skip_activity_animation.
        skipActivityAnimation(context, extras);
    }

    private static boolean hasRequiredExtras(Bundle extras) {
        return FeedFragment.hasValidArguments(extras);
    }

    public static Bundle createArguments(int originFeature, int animType) {
        Bundle extras = new Bundle();
        extras.putInt("origin_feature", originFeature);

        extras.putInt("transition_animation", animType);
        // Any type other than 1 also marks the activity animation as skipped. For example,
        // createArguments(5, 2) gives origin_feature=5, transition_animation=2 and
        // skip_activity_animation=true, while animType 1 leaves that key out.
        if (animType != 1) {
            extras.putBoolean("skip_activity_animation", true);
        }

        return extras;
    }

    public static Intent createIntent(Context context, int originFeature) {
        Bundle extras = new Bundle();
        extras.putInt("origin_feature", originFeature);
        // Only origin_feature is set here, so no transition type or skip flag reaches the
        // fragment.
        return IntentFactory.createIntent(context, FeedActivity.class, 23, extras);
    }

    @Override
    protected Fragment createFragment() {
        return new FeedFragment();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like back, and returning true reports the up navigation as handled.
        onBackPressed();
        return true;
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
