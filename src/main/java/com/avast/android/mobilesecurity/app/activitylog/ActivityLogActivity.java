package com.avast.android.mobilesecurity.app.activitylog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.avast.android.mobilesecurity.base.SinglePaneActivity;

/**
 * The activity log screen (route 29).
 */
public class ActivityLogActivity extends SinglePaneActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, ActivityLogActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected Fragment createFragment() {
        return new ActivityLogFragment();
    }

    @Override
    protected String getScreenName() {
        return null;
    }
}
