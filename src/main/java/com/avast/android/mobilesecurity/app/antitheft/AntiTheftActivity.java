/*
 * Hosts AntiTheftFragment behind the authorization handled by AuthorizedActivity, and links the
 * screen to the anti-theft backup manager when one exists. onCreate obtains an ActivityBridge from
 * that manager. On each restart the activity reattaches itself to the bridge, and every activity
 * result is passed on to it, so flows started through the bridge can report back here. Dependency
 * injection fills the router field. Launching goes through start, or through an Intent built by
 * createIntent.
 */
package com.avast.android.mobilesecurity.app.antitheft;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.ActivityBridge;
import com.obvivik.tablet.billing.AntiTheft;
import com.obvivik.tablet.billing.AuthorizedActivity;
import com.obvivik.tablet.billing.BackupManager;
import com.obvivik.tablet.billing.ToolbarUtils;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.util.IntentFactory;

import javax.inject.Inject;

public class AntiTheftActivity extends AuthorizedActivity {

    @Inject
    ActivityRouter mActivityRouter;
    private ActivityBridge activityBridge;

    @Override
    protected String getScreenName() {
        return null;
    }

    public static void start(Context context, Bundle extras) {
        Intent i = new Intent(context, AntiTheftActivity.class);
        // Without an Activity context there is no task to add to, so the new-task flag is needed
        // or Android rejects the start.
        if (!(context instanceof Activity)) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (extras != null) {
            i.putExtras(extras);
        }

        context.startActivity(i);
    }

    /**
     * Builds the launch intent through IntentFactory with the code 40 and no extras, for callers
     * that need an Intent rather than starting the screen directly.
     */
    public static Intent createIntent(Context context) {
        return IntentFactory.createIntent(context, AntiTheftActivity.class, 40, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BackupManager backupManager = AntiTheft.getInstance(this)
                .getBackupManager();
        // When getBackupManager returns null, activityBridge stays null, and both onRestart and
        // onActivityResult then skip the bridge entirely.
        if (backupManager != null) {
            activityBridge = backupManager.getActivityCallbacks();
        }
        // change status bar color to black
        ToolbarUtils.prepareStatusBar(getWindow());
        ToolbarUtils.setStatusBarColor(this, R.color.bg_status_bar_translucent_black);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (activityBridge != null) {
            // onRestart runs only when the activity comes back from being stopped, not on the
            // first launch, and hands this instance back to the bridge each time.
            activityBridge.attachActivity(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (activityBridge != null) {
            // super runs first so the base class sees the result. The bridge then receives the
            // same request code, result code and data unchanged.
            activityBridge.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.getInstance((Context) this).getComponent().inject(this);
    }

    @Override
    protected Fragment createFragment() {
        return new AntiTheftFragment();
    }

    @Override
    protected boolean shouldForwardIntentExtras() {
        return true;
    }
}
