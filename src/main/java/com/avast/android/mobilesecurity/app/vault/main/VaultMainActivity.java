/*
 * Hosts VaultMainFragment as the single pane of its activity and forwards the launch intent's
 * extras to it.
 */
package com.avast.android.mobilesecurity.app.vault.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.avast.android.mobilesecurity.base.SinglePaneActivity;
import com.avast.android.mobilesecurity.util.IntentFactory;

/**
 * Vault Activity
 */
public class VaultMainActivity extends SinglePaneActivity {

    /**
     * Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that is
     * not an Activity, such as an application or service context.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, VaultMainActivity.class);
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    public static Intent createIntent(Context context) {
        return IntentFactory.createIntent(context, VaultMainActivity.class, 63, null);
    }

    @Override
    protected Fragment createFragment() {
        return new VaultMainFragment();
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
