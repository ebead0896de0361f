/*
 * Hosts the scan screen as a single ScannerFragment and offers static helpers that build its
 * launch extras. createArguments writes the scan type and initial background color only when they
 * are given, plus two boolean flags, using ScannerFragment's own argument keys.
 * shouldForwardIntentExtras returns true, so these extras are meant to reach that fragment.
 * startScanner refuses extras that ScannerFragment.isValidArguments rejects. The createScanIntent
 * helpers always build a well-typed bundle and create the Intent through IntentFactory.
 */
package com.avast.android.mobilesecurity.app.scanner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.mobilesecurity.base.SinglePaneActivity;
import com.avast.android.mobilesecurity.util.IntentFactory;

/**
 * Manage Smart Scanner from an Activity.
 */
public class ScannerActivity extends SinglePaneActivity {

    /**
     * Invalid extras (a scan type or color that is not an Integer) only log and return, so no
     * screen opens. Null extras count as valid and launch with no extras at all.
     */
    public static void startScanner(Context context, Bundle extras) {
        if (!hasValidExtras(extras)) {
            FeatureTags.ui.info("The extras must contain all needed parameters.");
            return;
        }

        Intent intent = new Intent(context, ScannerActivity.class);
        // NEW_TASK is needed when launching from a non-Activity context such as a service or
        // widget.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
        skipActivityAnimation(context, extras);
    }

    /**
     * Creates intent with all needed extras to execute the scan.
     *
     * @return Intent.
     */
    public static Intent createScanIntent(Context context, Integer scanType, Integer initialBackgroundColorRes) {
        // Same as createScanIntentWithOptions with isOriginWidget false.
        return createScanIntentWithOptions(context, scanType, initialBackgroundColorRes, false);
    }

    public static Intent createScanIntentWithOptions(Context context,
                                                     Integer scanType,
                                                     Integer initialBackgroundColorRes,
                                                     boolean isOriginWidget) {
        // skipActivityAnimation is always false on this path. Only createArguments callers can set
        // it.
        Bundle extras = createArguments(scanType, initialBackgroundColorRes, false, isOriginWidget);
        return IntentFactory.createIntent(context, ScannerActivity.class, 1,
                extras);
    }

    /**
     * Builds the extras bundle read by ScannerFragment and by the activity base class.
     */
    public static Bundle createArguments(Integer scanType, Integer initialBackgroundColorRes,
            boolean skipActivityAnimation, boolean isOriginWidget) {
        Bundle extras = new Bundle();

        // A null argument leaves its key out, so the fragment's getInt defaults apply: scan type 0
        // and background 0.
        if (scanType != null) {
            extras.putInt(ScannerFragment.ARG_SCAN_TYPE, scanType);
        }
        if (initialBackgroundColorRes != null) {
            extras.putInt(ScannerFragment.ARG_INITIAL_BACKGROUND_COLOR, initialBackgroundColorRes);
        }
        extras.putBoolean("skip_activity_animation", skipActivityAnimation);
        extras.putBoolean(ScannerFragment.ARG_ORIGIN_WIDGET, isOriginWidget);
        return extras;
    }

    private static boolean hasValidExtras(Bundle extras) {
        // Delegates to ScannerFragment so the type rules live beside the code that reads the keys.
        return ScannerFragment.isValidArguments(extras);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the window background set to null, the window itself draws nothing behind the
        // fragment's layout.
        getWindow().setBackgroundDrawable(null);

    }

    @Override
    protected Fragment createFragment() {
        // A fresh fragment each time. Its arguments carry the state, not fields set here.
        ScannerFragment scannerFragment = new ScannerFragment();
        return scannerFragment;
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
