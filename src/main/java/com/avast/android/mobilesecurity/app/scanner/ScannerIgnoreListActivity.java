/*
 * Launches a single-pane screen hosting IgnoredIssuesFragment. Callers can build extras with
 * createArguments and pass them to start, which copies them onto the launching intent.
 */
package com.avast.android.mobilesecurity.app.scanner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.avast.android.mobilesecurity.base.SinglePaneActivity;

public class ScannerIgnoreListActivity extends SinglePaneActivity {

    public static void start(Context context, @Nullable Bundle args) {
        Intent intent = new Intent(context, ScannerIgnoreListActivity.class);
        // A non-Activity context, such as an application or service context, has no task to join,
        // so the intent needs FLAG_ACTIVITY_NEW_TASK or startActivity fails.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (args != null) {
            intent.putExtras(args);
        }
        context.startActivity(intent);
    }

    public static Bundle createArguments(boolean forNetworkDeviceIssues) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("show_network_ignored_issues", forNetworkDeviceIssues);
        return bundle;
    }

    @Override
    protected Fragment createFragment() {
        return new IgnoredIssuesFragment();
    }

    @Override
    protected boolean shouldForwardIntentExtras() {
        return true;
    }

    @Override
    protected String getScreenName() {
        return null;
    }
}
