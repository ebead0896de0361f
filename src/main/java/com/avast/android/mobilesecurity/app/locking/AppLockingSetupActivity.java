/*
 * Single-pane activity that shows AppLockingSetupFragment. start launches it from any context,
 * adding FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, because starting from such a
 * context requires a new task. onCreate removes the window background drawable after the base
 * setup, and no screen name is reported.
 */
package com.avast.android.mobilesecurity.app.locking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.avast.android.mobilesecurity.base.SinglePaneActivity;

public class AppLockingSetupActivity extends SinglePaneActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, AppLockingSetupActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(null);
    }

    @Override
    protected Fragment createFragment() {
        return new AppLockingSetupFragment();
    }

    @Override
    protected String getScreenName() {
        return null;
    }

}
