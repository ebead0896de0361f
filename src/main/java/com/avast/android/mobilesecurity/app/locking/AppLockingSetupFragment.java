/*
 * Shows the app-locking setup checklist: numbered rows for PIN, permissions, pattern and
 * fingerprint, each opening its own screen, plus an activate button that opens the locking screen.
 * onViewCreated fills in every row's number, text and click handler once through onCancelled.
 * onResume then calls getFragment, which re-reads the stored lock settings, permission state and
 * fingerprint enrollment, so each row's checkmark and enabled state follow what the user did on
 * the screens they opened. Which rows are shown is decided once, by SDK level and fingerprint
 * hardware, and refreshFingerprintItem depends on that visibility.
 */
package com.avast.android.mobilesecurity.app.locking;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppLockUsagePermissionEvent;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.UsagePermissionUtils;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.applocking.fingerprint.FingerprintAvailabilityChecker;
import com.avast.android.mobilesecurity.base.ToolbarFragment;
import com.avast.android.mobilesecurity.overlay.OverlayPermission;
import com.avast.android.mobilesecurity.util.DeviceUtils;
import com.avast.android.mobilesecurity.view.SetupItemView;
import com.avast.android.ui.view.list.HeaderRow;

import dagger.Lazy;

import javax.inject.Inject;

public class AppLockingSetupFragment extends ToolbarFragment {

    @BindView(R.id.applocking_setup_pin_setup_item)
    SetupItemView mPinSetupItem;

    @BindView(R.id.applocking_setup_pattern_setup_item)
    SetupItemView mPatternSetupItem;

    @BindView(R.id.applocking_setup_fingerprint_setup_item)
    SetupItemView mFingerprintSetupItem;

    @BindView(R.id.applocking_setup_permissions)
    SetupItemView mPermissionItem;

    @BindView(R.id.applocking_setup_activate_button)
    Button mActivateButton;

    @BindView(R.id.applocking_setup_required_steps_header)
    HeaderRow mRequiredStepsHeader;

    @BindView(R.id.applocking_setup_optional_steps_header)
    HeaderRow mOptionalStepsHeader;

    @Inject
    ActivityRouter mActivityRouter;

    @Inject
    FingerprintAvailabilityChecker mFingerprintProvider;

    @Inject
    AppSettings mSettings;

    /**
     * Lazy, so the tracker is only obtained when trackSetupCompleted actually sends an event.
     */
    @Inject
    Lazy<Tracker> mTracker;

    /**
     * Set in onCreateView and nulled in onDestroyView; the binding throws IllegalStateException if
     * unbound twice, which the null check there prevents.
     */
    private Unbinder unbinder;
    /**
     * Read and then always cleared by trackSetupCompleted, so each true value sends at most one
     * event.
     */
    private boolean shouldTrackSetup;

    @Override
    protected String getScreenName() {
        return "applocking_setup";
    }

    @Override
    protected String getTitle() {
        return getString(R.string.locking_setup_title);
    }

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.get(getContext()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_applocking_setup, container, false);
        // Fills the @BindView fields, which onViewCreated and every refresh method use directly.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets up all rows before the first refresh; the rows must exist before any setChecked or
        // setEnabled call.
        onCancelled();

        // Gives the button a correct enabled state at once, because on Android O and newer the
        // onResume refresh arrives 500 ms later.
        refreshActivateButton();

        mActivateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                final Bundle startArguments = AppLockingActivity.createArguments(true);

                final Activity activity = getActivity();
                // Large tablets open locking inside the main activity's right pane. Other devices
                // start AppLockingActivity with CLEAR_TOP, so an instance already on the back
                // stack is brought forward and the activities above it are cleared.
                if (DeviceUtils.isLargeTablet(activity)) {
                    MainActivityV2.startWithRightPane(activity, 8, startArguments, true);
                } else {
                    final Intent intent = new Intent(activity, AppLockingActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtras(startArguments);
                    activity.startActivity(intent);
                }
            }
        });
    }

    /**
     * Numbers the visible rows in display order. PIN is always 1, and each later row takes the
     * next number only when shown. With Lollipop or newer and fingerprint hardware this gives PIN
     * 1, permissions 2, pattern 3, fingerprint 4. Below Lollipop and without hardware it gives PIN
     * 1, pattern 2. Both section headers get the ui_grey title colour.
     */
    private void onCancelled() {
        final int secondary = ContextCompat.getColor(requireContext(), R.color.ui_grey);
        mRequiredStepsHeader.setTitleTextColor(secondary);
        mOptionalStepsHeader.setTitleTextColor(secondary);

        int currentPosition = 1;
        mPinSetupItem.setPosition(currentPosition);
        mPinSetupItem.setTitle(R.string.locking_setup_pin_setup_item_title);
        mPinSetupItem.setSubtitle(R.string.locking_setup_pin_setup_item_subtitle);
        mPinSetupItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                SetLockActivity.start(getActivity());
            }
        });

        // Below Lollipop this branch is skipped, so the permissions row takes no number and gets
        // no text or click handler here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPermissionItem.setVisibility(View.VISIBLE);
            mPermissionItem.setPosition(++currentPosition);
            mPermissionItem.setTitle(R.string.antitheft_setup_step_permissions_title);
            mPermissionItem.setSubtitle(R.string.locking_turn_on_overlay_title);
            mPermissionItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    mActivityRouter.open(requireActivity(), 82);
                }
            });
        }

        mPatternSetupItem.setPosition(++currentPosition);
        mPatternSetupItem.setTitle(R.string.locking_setup_pattern_setup_item_title);
        mPatternSetupItem.setSubtitle(R.string.locking_setup_pattern_setup_item_subtitle);
        mPatternSetupItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Stores lock mode 2 before opening ChangeLockActivity; refreshPatternItem puts it
                // back to 0 if the user returns without a saved pattern.
                mSettings.getAppLockingSettings().setLockMode(2);
                ChangeLockActivity.start(getContext());
            }
        });

        // Only with fingerprint hardware is this row made visible and numbered;
        // refreshFingerprintItem skips the row whenever it is not visible.
        if (mFingerprintProvider.isHardwareAvailable()) {
            mFingerprintSetupItem.setVisibility(View.VISIBLE);
            mFingerprintSetupItem.setPosition(++currentPosition);
            mFingerprintSetupItem.setTitle(R.string.locking_setup_fingerprint_setup_item_title);
            mFingerprintSetupItem.setSubtitle(R.string.locking_setup_fingerprint_setup_item_subtitle);
            mFingerprintSetupItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Opens the system set-new-password screen, where fingerprints are enrolled,
                    // and shows a long toast describing the step. NEW_TASK is added to the intent.
                    final Intent intent = new Intent("android.app.action.SET_NEW_PASSWORD");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    Toast.makeText(getActivity(), R.string.locking_settings_fingerprint_desc, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On Android O and newer the refresh is delayed
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Posting to the main looper keeps the row updates on the UI thread while delaying
            // them by 500 ms. Skipped if the screen was left meanwhile; the next onResume posts
            // again.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isResumed()) {
                        getFragment();
                    }
                }
            }, 500);
        } else {
            getFragment();
        }
    }

    /**
     * Re-reads every piece of state that may have changed while another screen was open and
     * updates all rows and the activate button. The pattern refresh may also write the lock mode
     * back.
     */
    private void getFragment() {
        refreshPinItem();
        refreshPermissionItem();
        refreshActivateButton();
        refreshPatternItem();
        refreshFingerprintItem();
    }

    /**
     * The step counts as done only when overlay drawing and usage permission are both granted and
     * hide mode is off. For example, both granted with hide mode on leaves the row unchecked.
     */
    private void refreshPermissionItem() {
        final boolean hasOverlay = OverlayPermission.canDrawOverlays(requireContext());
        final boolean hasUsagePermission = UsagePermissionUtils.hasPermission(requireContext());
        final boolean isHideMode = UsagePermissionUtils.isHideMode(requireContext());

        mPermissionItem.setChecked(hasOverlay && hasUsagePermission && !isHideMode);
        trackSetupCompleted();
    }

    private void refreshPinItem() {
        mPinSetupItem.setChecked(mSettings.getLockSettings().hasPin());
    }

    /**
     * Enabled when a PIN exists and each permission that the running SDK requires is granted.
     * Overlay is checked only from M and usage only from Lollipop, so a Lollipop device with a PIN
     * and usage permission qualifies without overlay. Hide mode is not considered here, unlike in
     * the permission row.
     */
    private void refreshActivateButton() {
        final int sdkVersion = Build.VERSION.SDK_INT;
        if (mSettings.getLockSettings().hasPin()
                && (sdkVersion < Build.VERSION_CODES.M || OverlayPermission.canDrawOverlays(getContext()))
                && (sdkVersion < Build.VERSION_CODES.LOLLIPOP || UsagePermissionUtils.hasPermission(getContext()))) {
            mActivateButton.setEnabled(true);
        } else {
            mActivateButton.setEnabled(false);
        }

    }

    /**
     * Checked when a pattern is stored. If there is no pattern but the mode is still 2 from
     * tapping the row, it is reset to 0, so a cancelled pattern setup doesn't leave that mode
     * behind.
     */
    private void refreshPatternItem() {
        final boolean hasPattern = mSettings.getLockSettings().hasPattern();
        mPatternSetupItem.setChecked(hasPattern);
        if (!hasPattern && mSettings.getAppLockingSettings().getLockMode() == 2) {
            // Reset the lock mode when no pattern is set.
            mSettings.getAppLockingSettings().setLockMode(0);
        }

        // Tappable only once a PIN exists and while no pattern is set. A PIN with a saved pattern
        // leaves the row checked and disabled; with no PIN the row is disabled whatever its state.
        if (!mSettings.getLockSettings().hasPin()) {
            mPatternSetupItem.setEnabled(false);
        } else {
            mPatternSetupItem.setEnabled(!hasPattern);
        }
    }

    private void refreshFingerprintItem() {
        // Hidden rows are skipped, so enrollment is never queried on devices where the row was not
        // shown for lack of hardware.
        if ( mFingerprintSetupItem.getVisibility()!=View.VISIBLE ) {
            return;
        }

        final boolean hasFingerprint = mFingerprintProvider.hasEnrolledFingerprints();
        mFingerprintSetupItem.setChecked(hasFingerprint);

        // Same rule as the pattern row: needs a PIN, and stays disabled once fingerprints are
        // enrolled.
        if (!mSettings.getLockSettings().hasPin()) {
            mFingerprintSetupItem.setEnabled(false);
        } else {
            mFingerprintSetupItem.setEnabled(!hasFingerprint);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guards against a second onDestroyView without a new onCreateView.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Sends AppLockUsagePermissionEvent only when the flag is set and usage permission is granted;
     * runs on every permission refresh.
     */
    private void trackSetupCompleted() {
        if (shouldTrackSetup && UsagePermissionUtils.hasPermission(getContext())) {
            mTracker.get().trackEvent(new AppLockUsagePermissionEvent());
        }
        shouldTrackSetup = false;
    }
}
