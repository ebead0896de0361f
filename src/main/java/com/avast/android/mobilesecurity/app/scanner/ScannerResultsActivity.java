/*
 * Opens the scan results screen hosting ScannerResultsFragment. start launches only when
 * ScannerResultsFragment.isValidArguments accepts the bundle, so callers should build extras with
 * createArguments. createIntent builds the intent through IntentFactory for callers that launch it
 * themselves.
 */
package com.avast.android.mobilesecurity.app.scanner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.mobilesecurity.base.SinglePaneActivity;
import com.avast.android.mobilesecurity.util.IntentFactory;

public class ScannerResultsActivity extends SinglePaneActivity {

    public static void start(Context context, @Nullable Bundle bundle) {
        // A null bundle goes to the check as is; if the check fails, start returns without
        // launching anything.
        if (!hasRequiredExtras(bundle)) {
            FeatureTags.ui.debug("The extras must contain all needed parameters.");
            return;
        }

        Intent intent = new Intent(context, ScannerResultsActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
        // Runs after startActivity with the caller's bundle, which createArguments fills with
        // skip_activity_animation.
        skipActivityAnimation(context, bundle);
    }

    private static boolean hasRequiredExtras(Bundle intentExtras) {
        return ScannerResultsFragment.isValidArguments(intentExtras);
    }

    /**
     * Creates all required arguments for {@link ScannerResultsActivity} starting intent.
     */
    public static Bundle createArguments(int fromScanner, boolean newScan) {
        Bundle bundle = new Bundle();
        bundle.putInt("origin", fromScanner);
        bundle.putBoolean("run_transition_animation", newScan);
        // Both animation flags follow newScan: newScan true sets run_transition_animation and
        // skip_activity_animation to true, and newScan false sets both to false.
        bundle.putBoolean("skip_activity_animation", newScan);
        return bundle;
    }

    public static Intent createIntent(Context context, int fromScanner, boolean newScan) {
        // Unlike createArguments, this bundle has no skip_activity_animation entry. The intent
        // also bypasses start, so the isValidArguments check is not applied.
        Bundle bundle = new Bundle();
        bundle.putInt("origin", fromScanner);
        bundle.putBoolean("run_transition_animation", newScan);
        return IntentFactory.createIntent(context, ScannerResultsActivity.class, 2, bundle);
    }

    @Override
    protected Fragment createFragment() {
        return new ScannerResultsFragment();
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
