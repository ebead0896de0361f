/*
 * Hosts EmotionalPromoFragment in a single-pane activity and offers start() to launch it from any
 * Context.
 */
package com.avast.android.mobilesecurity.app.subscription.emotionalpromo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.avast.android.mobilesecurity.base.SinglePaneActivity;

public class EmotionalPromoActivity extends SinglePaneActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, EmotionalPromoActivity.class);

        // A non-Activity context, such as the application or a service, has no task for the new
        // activity to join. FLAG_ACTIVITY_NEW_TASK gives it one, which Android requires when
        // starting an activity from such a context.
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    protected Fragment createFragment() {
        return new EmotionalPromoFragment();
    }

    protected void onFragmentReady() {
        //no implementation
    }

    /**
     * No screen name is given at activity level; the hosted fragment returns its own.
     */
    @Override
    protected String getScreenName() {
        return null;
    }
}
