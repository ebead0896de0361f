/*
 * Shows a full-screen LockView for entering or resetting the vault passcode and reports the
 * outcome through the activity result. onCreate builds the view from the launch intent. LockView
 * then calls onUnlock or onCancel. A forgotten-PIN request may hand off to AccountRecoveryHelper,
 * whose answer returns through onActivityResult. A RESULT_OK from onUnlock carries a "passcode"
 * extra only when a new PIN was entered, and every cancel path sets RESULT_CANCELED.
 */
package com.avast.android.mobilesecurity.app.vault.main;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AccountRecoveryHelper;
import com.obvivik.tablet.billing.ToolbarUtils;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.base.BaseActivity;
import com.avast.android.mobilesecurity.util.PackageUtils;
import com.avast.android.mobilesecurity.view.LockView;

import javax.inject.Inject;

public class VaultAuthorizationActivity extends BaseActivity implements LockView.UnlockListener {

    @Inject
    AccountRecoveryHelper mPinResetAccountHandler;

    private LockView lockView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        lockView = new LockView(this);
        // A null count makes the lock cancelable, while the recovery flag yields 3 and a view that
        // cannot be cancelled.
        Integer itemCount = onSignedIn();
        String headerText = getString(R.string.app_name);
        boolean cancelable = false;
        Drawable icon  = PackageUtils.getAppIcon(this, getPackageName());

        boolean lockTrial = false;
        if (itemCount == null) {
            cancelable = true;
        }
        lockView.show(this, cancelable, headerText, icon, lockTrial, itemCount);
        setContentView(lockView);
        setupWindow();
    }

    /**
     * Returns 3 when the launching intent has isForRecovery set to true, otherwise null; a missing
     * extra counts as false.
     */
    private Integer onSignedIn() {
        Intent intent = getIntent();
        boolean isForRecovery = intent.getBooleanExtra("isForRecovery", false);
        return isForRecovery ? Integer.valueOf(3) : null;
    }

    private void setupWindow() {
        ToolbarUtils.setupWindow(getWindow());
        if (ToolbarUtils.isTranslucent(getWindow())) {
            ToolbarUtils.applyInsets(lockView);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.from(this).getComponent().inject(this);
    }

    @Override
    public void onNavigationClicked() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onUnlockResult(boolean isForgot, String enteredPin, String newPin) {
        if (isForgot) {
            // When the helper reports nothing pending, the activity finishes with RESULT_OK at
            // once; otherwise it stays open until onActivityResult.
            boolean pending = mPinResetAccountHandler.startRecovery(this);
            if (!pending) {
                finishWithSuccess();
            }
            return;
        }

        // Without a new PIN the activity finishes with RESULT_OK and no extra.
        if (newPin == null) {
            finishWithSuccess();
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("passcode", newPin);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Every result ends the activity, whatever its request code: OK finishes with success and
        // anything else goes through onNavigationClicked.
        mPinResetAccountHandler.handleResult(requestCode, resultCode, intent);
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            finishWithSuccess();
        } else {
            onNavigationClicked();
        }
    }

    private void finishWithSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected String getScreenName() {
        return null;
    }
}
