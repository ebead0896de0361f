/*
 * Hosts the main settings list (SettingsFragment) as a single-pane activity; route 14 and the
 * notification back stacks open it.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.avast.android.mobilesecurity.base.SinglePaneActivity;
import com.avast.android.mobilesecurity.util.IntentFactory;

public class SettingsActivity extends SinglePaneActivity {

    public static Intent createIntent(Context context) {
        return IntentFactory.createIntent(context, SettingsActivity.class, 14, null);
    }

    @Override
    protected Fragment createFragment() {
        return new SettingsFragment();
    }

    @Override
    protected String getScreenName() {
        return null;
    }
}
