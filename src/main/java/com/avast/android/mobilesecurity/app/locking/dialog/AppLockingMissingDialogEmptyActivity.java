/*
 * Shows a dialog warning that app locking is missing a permission, on a black empty screen, for
 * one target package. start() puts the package name in the intent, onCreate reads it into
 * mPackageName, and onResume builds the dialog each time the activity comes to the front. Every
 * way out of the dialog (positive, negative or cancel) ends in finishAndUnlock, which unlocks
 * mPackageName and closes the activity without animation. The dialog checkbox writes straight into
 * the app-locking settings, and a first showing is recorded there too.
 */
package com.avast.android.mobilesecurity.app.locking.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.CompoundButton;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppLabelResolver;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.DialogCallback;
import com.obvivik.tablet.billing.DialogListener;
import com.obvivik.tablet.billing.DialogResultListener;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.applocking.AppLockController;
import com.avast.android.mobilesecurity.base.BaseActivity;
import com.avast.android.ui.dialogs.OutAppDialog;
import com.avast.android.ui.dialogs.view.CheckBoxCustomDialogView;

import javax.inject.Inject;

/**
 * Empty activity that hosts the app locking missing permission dialog.
 */
public class AppLockingMissingDialogEmptyActivity extends BaseActivity implements DialogListener, DialogCallback, DialogResultListener {

    /**
     * Intent key for the target package; start() always fills it, with a non-empty value.
     */
    public static final String EXTRA_PACKAGE_NAME = "extra_package_name";

    /**
     * Tag given to the dialog when it is built and used again in onResume to find a dialog that is
     * already showing.
     */
    private static final String APP_LOCKING_MISSING_DIALOG = "app_locking_missing_permission_dialog";

    /**
     * Package-private so the generated members injector can assign it directly; none of the three
     * injected fields may be used before injectDependencies has run.
     */
    @Inject
    AppLockController mAppLocking;

    @Inject
    ActivityRouter mActivityRouter;

    @Inject
    AppSettings mSettings;

    /**
     * Package that is unlocked when the dialog closes and whose label goes into the message; set
     * once in onCreate.
     */
    private String mPackageName;

    public static void start(Context context, String packageName) {
        Intent intent = new Intent(context, AppLockingMissingDialogEmptyActivity.class);
        // no animation
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // A context that is not an activity (a service or the application) cannot start an
        // activity without FLAG_ACTIVITY_NEW_TASK; an activity context keeps its own task.
        if (!(context instanceof Activity)) {
            // create in new task
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // fall back to our own package when none is given
        intent.putExtra(EXTRA_PACKAGE_NAME, TextUtils.isEmpty(packageName) ? context.getPackageName() : packageName);
        context.startActivity(intent);
    }

    @Override
    protected void injectDependencies() {
        // Fills the @Inject fields from the application component; the generated injector assigns
        // mActivityRouter, mAppLocking and mSettings.
        MobileSecurityApplication.get(this).getComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty_black);
        // check if we have all the info we need
        Intent intent = getIntent();
        // If the activity was started without the extra, it falls back to its own package, the
        // same fallback start() uses for an empty name.
        if (intent.hasExtra(EXTRA_PACKAGE_NAME)) {
            mPackageName = intent.getStringExtra(EXTRA_PACKAGE_NAME);
        } else {
            mPackageName = getPackageName();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs again whenever the activity returns to the front, so a dialog under the
        // tag may still exist; it is dismissed and rebuilt so only one copy shows, and false keeps
        // that rebuild from being recorded as a new showing.
        Fragment dialog = getSupportFragmentManager().findFragmentByTag(APP_LOCKING_MISSING_DIALOG);
        if (dialog instanceof OutAppDialog) {
            ((OutAppDialog) dialog).dismiss();
            // dialog was already shown, show it again
            showMissingPermissionDialog(false);
        } else {
            // show new dialog
            showMissingPermissionDialog(true);
        }
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {
        // Declining and cancelling both unlock the app and close, so the user is never left on the
        // black screen.
        finishAndUnlock();
    }

    @Override
    public void onDialogCancelled(int requestCode) {
        finishAndUnlock();
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        // Opens route 8 through the router before finishing; the app is still unlocked afterwards,
        // as in the other two outcomes.
        mActivityRouter.open(this, 8, null, true);
        finishAndUnlock();
    }

    /**
     * isFirstShow is true only when no tagged dialog was found in onResume.
     */
    public void showMissingPermissionDialog(boolean isFirstShow) {
        if (isFirstShow) {
            // only record a new showing of the dialog
            mSettings.getAppLockingSettings().markMissingPermissionDialogShown();
        }

        String appLabel = AppLabelResolver.getAppLabel(this, mPackageName);

        // build dialog
        OutAppDialog.Builder builder = OutAppDialog.createBuilder(
            this,
            getSupportFragmentManager());
        // add checkbox
        CheckBoxCustomDialogView customView = new CheckBoxCustomDialogView(this);
        customView.setCheckboxText(R.string.app_locking_missing_permission_dialog_checkbox);
        // The stored flag means "unchecked", so it is inverted here; with the flag at its stored
        // false the box starts ticked.
        customView.setChecked(!mSettings.getAppLockingSettings().isMissingPermissionCheckboxUnchecked());
        // add description
        customView.setMessage(getString(R.string.app_locking_missing_permission_dialog_description, appLabel));
        customView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Saves the inverse of the box state at once. For example, unticking gives
                // isChecked false, so true is stored, and the next dialog opens unticked.
                mSettings.getAppLockingSettings().setMissingPermissionCheckboxUnchecked(!isChecked);
            }
        });

        // Because setCancelable(true), back or an outside tap reaches onDialogCancelled; the tag
        // lets onResume find this dialog later.
        builder.setTitle(R.string.app_locking_missing_permission_dialog_title)
            .setPrimaryButtonText(R.string.app_locking_missing_permission_dialog_positive_button)
            .setSecondaryButtonText(R.string.app_locking_missing_permission_dialog_negative_button)
            .setHeaderText(R.string.app_name)
            .setHeaderGradient(R.color.bg_neutral_dialog_title_start, R.color.bg_neutral_dialog_title_center, R.color.bg_neutral_dialog_title_end)
            .setPrimaryButtonBackground(R.drawable.bg_button_positive_neutral_dialog)
            .setFeed(customView)
            .setTag(APP_LOCKING_MISSING_DIALOG)
            .setCancelable(true);
        builder.show();
    }

    /**
     * Unlocks before finishing; overridePendingTransition(0, 0) must follow finish() to suppress
     * the exit animation, matching the NO_ANIMATION flag used on entry.
     */
    private void finishAndUnlock() {
        // unlock current app
        mAppLocking.onPackageUnlocked(mPackageName);
        // and finish this "fake" activity
        finish();
        // no exit animation
        overridePendingTransition(0, 0);
    }

    /**
     * Left empty so that no ad-consent prompt is shown from this dialog host.
     */
    @Override
    protected void showAdConsentIfNeeded() {
    }

    @Override
    protected String getScreenName() {
        return null;
    }

}
