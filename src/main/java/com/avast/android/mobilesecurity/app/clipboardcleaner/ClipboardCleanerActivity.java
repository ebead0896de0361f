/*
 * Launches the clipboard cleaner screen, which hosts a single ClipboardCleanerFragment. Callers
 * either call start with extras, optionally built by buildArguments, or take an Intent from
 * createIntent. Before sending anything, start checks the extras against the fragment's own
 * argument rule.
 */
package com.avast.android.mobilesecurity.app.clipboardcleaner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.mobilesecurity.base.SinglePaneActivity;
import com.avast.android.mobilesecurity.util.IntentFactory;

public class ClipboardCleanerActivity extends SinglePaneActivity {

    /**
     * Invalid extras end in a log call and an early return, so no activity starts.
     * FLAG_ACTIVITY_NEW_TASK is added for a non-Activity context, such as a service or application
     * context, because Android needs a task to start an activity from there.
     */
    public static void start(Context context, Bundle extras) {
        if (!isValidExtras(extras)) {
            FeatureTags.ui.d("The extras must contain all needed parameters.");
            return;
        }
        Intent intent = new Intent(context, ClipboardCleanerActivity.class);

        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    public static Intent createIntent(Context context, Bundle extras) {
        return IntentFactory.createIntent(context, ClipboardCleanerActivity.class, 30, extras);
    }

    private static boolean isValidExtras(Bundle extras) {
        return ClipboardCleanerFragment.isValidArguments(extras);
    }

    public static Bundle buildArguments(boolean isAutoStart) {
        Bundle args = new Bundle();
        args.putBoolean(ClipboardCleanerFragment.ARG_IS_AUTOSTART, isAutoStart);
        return args;
    }

    @Override
    protected Fragment createFragment() {
        return new ClipboardCleanerFragment();
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    protected boolean shouldForwardIntentExtras() {
        // The fragment reads ARG_IS_AUTOSTART from its arguments, so the extras from
        // buildArguments are meant to reach it through this flag.
        return true;
    }
}
