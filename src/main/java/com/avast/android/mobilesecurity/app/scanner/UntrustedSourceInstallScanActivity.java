/*
 * Handles a VIEW intent whose data URI has a path: it shows an alarm-style dialog naming the app,
 * starts UntrustedSourceInstallScannerService on that URI and finishes itself 1800 ms later.
 * onCreate is the gate. The message text is only set up when the intent passes
 * both checks; otherwise the activity finishes at once. setComponentEnabled switches the activity
 * on or off in the package manager according to storage permissions, so intents can only reach it
 * while those permissions are granted.
 */
package com.avast.android.mobilesecurity.app.scanner;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.app.shields.ShieldDialogActivity;
import com.avast.android.mobilesecurity.scanner.UntrustedSourceInstallScannerService;
import com.avast.android.mobilesecurity.util.PackageUtils;
import com.avast.android.mobilesecurity.util.PermissionUtils;

/**
 * Shows a dialog informing the user that an app from an untrusted source is being scanned.
 * The activity finishes itself 1.8 s after it is created.
 */
public class UntrustedSourceInstallScanActivity extends ShieldDialogActivity {

    /**
     * Message returned by getMessage, built in onCreate. It stays null when the activity finishes
     * early.
     */
    private String mInstallerText;

    /**
     * Starts from a copy of the current intent's extras, or an empty Bundle when there are none,
     * adds the "title" string, and puts the bundle onto the given intent, which is returned for
     * chaining.
     */
    private Intent addTitleExtra(Intent intent) {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("title", getString(R.string.untrusted_source_install_shield_dialog_title));
        intent.putExtras(bundle);

        return intent;
    }

    /**
     * The name of the app the package comes from: the app whose content provider serves the Uri
     * (a browser's or the downloads' provider); null for a plain file or an unknown provider.
     */
    private static String getApplicationName(Context context, Uri uri) {
        if (uri == null || uri.getAuthority() == null) {
            return null;
        }
        android.content.pm.ProviderInfo provider = context.getPackageManager().resolveContentProvider(uri.getAuthority(), 0);
        return provider != null ? PackageUtils.getAppLabel(context, provider.packageName) : null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        final Intent intent = getIntent();
        // Covers both a missing intent and any action other than VIEW; in either case
        // the activity finishes at once.
        if (intent == null || !Intent.ACTION_VIEW.equals(intent.getAction())) {
            super.onCreate(savedInstanceState);
            finish();
        } else {
            final Uri intentData = intent.getData();
            final String path = intentData != null ? intentData.getPath() : null;
            if (path != null) {
                // Runs before super.onCreate so the intent already carries the title extra when
                // the base dialog activity is created.
                setIntent(addTitleExtra(intent));
                super.onCreate(savedInstanceState);

                // application name shown in the dialog text
                String installerName = getApplicationName(this, intent.getData());
                // A null or empty name falls back to the unknown string, so an app name lookup
                // that returns "" still produces a complete sentence.
                mInstallerText = getString(R.string.untrusted_app_install_text, TextUtils.isEmpty(installerName) ?
                        getString(R.string.unknown) : installerName);
                // Started with the application context, not this short-lived activity, and given
                // the original data URI.
                UntrustedSourceInstallScannerService.start(getApplicationContext(), intentData);

                // finish this activity after 1.8 s
                Handler handler = new Handler();
                // The Handler is created on the thread running onCreate, so the posted finish runs
                // there 1800 ms (1.8 s) later, whether or not the user has acted on the dialog.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1800);
            } else {
                // A VIEW intent with no data, or data without a path, also closes the screen
                // immediately.
                super.onCreate(savedInstanceState);
                finish();
            }
        }
    }

    @Override
    protected String getMessage() {
        return mInstallerText;
    }

    @Override
    protected DialogType getDialogType() {
        return DialogType.ALARM_DIALOG;
    }

    /**
     * Enabled when storage permissions are held and disabled otherwise. DONT_KILL_APP keeps the
     * running process alive while the component state changes.
     */
    public static void setComponentEnabled(Context context) {
        if (PermissionUtils.hasStoragePermissions(context)) {
            // enable UntrustedSourceInstallScanActivity
            context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, UntrustedSourceInstallScanActivity.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        } else {
            // disable UntrustedSourceInstallScanActivity
            context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, UntrustedSourceInstallScanActivity.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        }
    }

    @Override
    protected boolean onSignedIn() {
        return false;
    }

    @Override
    protected String getScreenName() {
        return "untrusted_source";
    }
}
