/*
 * Shows an alarm dialog naming an installed app that conflicts with the account, and on the
 * positive button opens the system uninstall screen for that package. The package name comes from
 * the "package_name" extra read in onCreate, and the message built there is what getMessage later
 * hands to the base dialog.
 */
package com.avast.android.mobilesecurity.app.shields;

import android.content.Intent;
import android.os.Bundle;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.PackageNameResolver;
import com.avast.android.mobilesecurity.util.PackageUtils;

/**
 * Dialog asking the user to uninstall a package that conflicts with the account.
 */
public class Ffl2AccountConflictDialogActivity extends ShieldDialogActivity {

    private String mPackageName;
    private String mMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPackageName = getIntent().getStringExtra("package_name");
        // The activity cannot work without a target package, so a missing extra fails at creation
        // instead of showing a dialog with no target.
        if (mPackageName == null) {
            throw new IllegalArgumentException("Package name can't be null.");
        }

        String appName = PackageUtils.getAppLabel(this, mPackageName);
        // Falls back to the raw package name when no label is returned, so "com.example.app" is
        // then shown as is.
        mMessage = getString(R.string.ffl2_account_conflict_text, (appName == null ? mPackageName : appName));
    }

    @Override
    public void onPositiveButtonClicked(int dialogId) {
        // The uninstall request goes to the system before the base class handles the click.
        startActivity(new Intent(Intent.ACTION_UNINSTALL_PACKAGE, PackageNameResolver.toPackageUri(mPackageName)));
        super.onPositiveButtonClicked(dialogId);
    }

    @Override
    protected boolean onSignedIn() {
        return false;
    }

    @Override
    protected String getMessage() {
        return mMessage;
    }

    @Override
    protected DialogType getDialogType() {
        return DialogType.ALARM_DIALOG;
    }

    @Override
    protected String getScreenName() {
        return null;
    }

}
