/*
 * Hosts SettingsDataUsageSetupFragment as a single-pane screen (route 76: the Settings list's Data
 * usage row, the data usage screen's set-up). createFirstRunArgs marks the first set-up, which
 * also turns the feature on; the extras reach the fragment as its arguments.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.avast.android.mobilesecurity.base.SinglePaneActivity;

public class SettingsDataUsageSetupActivity extends SinglePaneActivity {

    static final String EXTRA_FIRST_RUN = "first_run";

    public static Bundle createFirstRunArgs(boolean firstRun) {
        Bundle args = new Bundle();
        args.putBoolean(EXTRA_FIRST_RUN, firstRun);
        return args;
    }

    @Override
    protected Fragment createFragment() {
        return new SettingsDataUsageSetupFragment();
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
