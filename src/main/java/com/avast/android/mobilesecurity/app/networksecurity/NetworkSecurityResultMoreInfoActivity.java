/*
 * Single-pane activity hosting NetworkSecurityResultMoreInfoFragment. start checks the argument
 * bundle with the fragment's own check, then launches with those arguments as extras;
 * createArguments builds that bundle from a scan type and an issue type.
 */
package com.avast.android.mobilesecurity.app.networksecurity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.mobilesecurity.base.SinglePaneActivity;

public class NetworkSecurityResultMoreInfoActivity extends SinglePaneActivity {

    public static void start(Context context, Bundle args) {
        // Invalid arguments only log a warning; no activity starts and the caller gets no error.
        if (!hasRequiredExtras(args)) {
            FeatureTags.ui.warn("The extras must contain all needed parameters.");
            return;
        }
        Intent intent = new Intent(context, NetworkSecurityResultMoreInfoActivity.class);
        // A non-activity context, such as an application or service context, needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtras(args);
        context.startActivity(intent);
    }

    private static boolean hasRequiredExtras(Bundle args) {
        return NetworkSecurityResultMoreInfoFragment.hasRequiredArguments(args);
    }

    public static Bundle createArguments(int scanType, int issueType) {
        final Bundle args = new Bundle();
        // The bundle holds only these two ints, and start passes it unchanged as intent extras.
        args.putInt("scan_type", scanType);
        args.putInt("issue_type", issueType);
        return args;
    }

    @Override
    protected Fragment createFragment() {
        return new NetworkSecurityResultMoreInfoFragment();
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
