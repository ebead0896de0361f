/*
 * Opens a single-pane screen that hosts PaginatedPromoMainFragment and can be started from any
 * Context.
 */
package com.avast.android.mobilesecurity.app.subscription.paginatedpromo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.avast.android.mobilesecurity.base.SinglePaneActivity;

public class PaginatedPromoMainActivity extends SinglePaneActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, PaginatedPromoMainActivity.class);
        // Starting an activity from a non-Activity context such as an application or service needs
        // FLAG_ACTIVITY_NEW_TASK, or Android refuses the launch.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    @Override
    protected Fragment createFragment() {
        return new PaginatedPromoMainFragment();
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    protected void showAdConsentIfNeeded() {

    }
}
