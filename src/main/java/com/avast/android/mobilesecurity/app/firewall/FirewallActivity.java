/*
 * Hosts the firewall screen as a single-pane activity whose only content is a FirewallFragment. It
 * also offers two ways in: building an Intent through IntentFactory, or starting the activity
 * directly from any Context.
 */
package com.avast.android.mobilesecurity.app.firewall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.avast.android.mobilesecurity.base.SinglePaneActivity;
import com.avast.android.mobilesecurity.util.IntentFactory;

public class FirewallActivity extends SinglePaneActivity {

    @Override
    protected Fragment createFragment() {
        return new FirewallFragment();
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    public static Intent createIntent(Context context, Bundle arguments) {
        // The arguments bundle and the value 24 are passed on to IntentFactory unchanged.
        return IntentFactory.createIntent(context, FirewallActivity.class, 24, arguments);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, FirewallActivity.class);
        // Android refuses startActivity from a non-Activity context unless the intent carries
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            //need to set this flag when called without explicit activity context
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

}
