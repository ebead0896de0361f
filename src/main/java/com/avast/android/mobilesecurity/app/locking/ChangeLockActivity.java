/*
 * Full-screen activity that hosts a LockView for setting or changing the lock. onCreate reads an
 * optional forced lock mode from the intent and passes it to the LockView. The activity then waits
 * for the view's UnlockListener callbacks. On onLockChanged it forwards the forced mode and the
 * antitheft flag to the next screen through the router and finishes. On onCancelled it behaves
 * like a back press.
 */
package com.avast.android.mobilesecurity.app.locking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.avast.android.mobilesecurity.base.BaseActivity;
import com.obvivik.tablet.billing.ToolbarUtils;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.view.LockView;

import javax.inject.Inject;

public class ChangeLockActivity extends BaseActivity implements LockView.UnlockListener {

    @Inject
    ActivityRouter mActivityRouter;

    /**
     * Null means no mode is forced; it is set only when the intent carries the key, and the 0
     * fallback applies only when that value is not an int.
     */
    private Integer forceLockMode = null;

    public static void start(final Context context) {
        start(context, null);
    }

    public static void start(final Context context, final Bundle args) {
        final Intent intent = new Intent(context, ChangeLockActivity.class);
        // A non-Activity context, such as an application or service, has no task to start into, so
        // NEW_TASK is required there.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (args != null) {
            intent.putExtras(args);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolbarUtils.applyTranslucentStatusBar(getWindow());

        final Intent intent = getIntent();
        if (intent.hasExtra("force_lock_mode_set_change")) {
            forceLockMode = intent.getIntExtra("force_lock_mode_set_change", 0);
        }

        final LockView lockView = new LockView(this);
        // Passes forceLockMode through unchanged, including null when no mode was forced.
        lockView.show(this, false, null, null, false, forceLockMode);
        setContentView(lockView);
    }

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.get(this).getComponent().inject(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onNavigationClicked() {
        onBackPressed();
    }

    @Override
    public void onUnlockResult(final boolean success, final String packageName, final String password) {
        final Bundle extras = new Bundle();
        extras.putBoolean("antitheft_return_to_activation", getIntent().getBooleanExtra("antitheft_return_to_activation", false));

        // Forwards the forced mode under a different key so the next screen can see it; it is
        // omitted when no mode was forced.
        if (forceLockMode != null) {
            extras.putInt("force_lock_mode_set", forceLockMode);
        }

        // The antitheft flag is copied only when true; absent and false are treated the same.
        if (getIntent().getBooleanExtra("extra_change_pin_from_antitheft", false)) {
            extras.putBoolean("extra_change_pin_from_antitheft", true);
        }

        // Opens the router target 58 with these extras, then finishes so back does not return to
        // the lock entry.
        mActivityRouter.open(this, 58, extras);
        finish();
    }

    @Override
    protected String getScreenName() {
        return "change_lock_activity";
    }
}
