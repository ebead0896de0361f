/*
 * Builds the screen where the user sets or changes the PIN, the pattern and fingerprint unlock for
 * app locking. onViewCreated binds three rows and wires their listeners. The listeners write the
 * lock mode or fingerprint flag into AppSettings and then open screens through ActivityRouter.
 * onResume re-reads the same settings through updateViews, so titles, enabled state, fingerprint
 * visibility and row separators match whatever was saved while the user was away. The options menu
 * adds an upgrade button that launches a purchase, and onPrepareOptionsMenu hides it once
 * LicenseStatus reports a license.
 */
package com.avast.android.mobilesecurity.app.locking;

import android.app.admin.DevicePolicyManager;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.applocking.fingerprint.FingerprintAvailabilityChecker;
import com.avast.android.mobilesecurity.base.ToolbarFragment;
import com.avast.android.mobilesecurity.campaign.UpgradeButton;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.ui.view.list.ActionRow;
import com.avast.android.ui.view.list.CompoundRow;
import com.avast.android.ui.view.list.SwitchRow;

import javax.inject.Inject;

public class LockingSettingsFragment extends ToolbarFragment {

    /**
     * Source of both the security settings (whether a PIN or pattern exists) and the app-locking
     * settings (lock mode, fingerprint flag) that every listener and updateViews read or write.
     */
    @Inject
    AppSettings mSettings;

    @Inject
    ActivityRouter mActivityRouter;

    /**
     * Queried for hardware presence and enrolled fingerprints; both must hold before the
     * fingerprint switch can show as checked.
     */
    @Inject
    FingerprintAvailabilityChecker mFingerprintProvider;

    @Inject
    PurchaseLauncher mIabHandler;

    @Inject
    LicenseStatus mLicenseCheckHelper;

    /**
     * Assigned by ButterKnife in onViewCreated and nulled by mUnbinder in onDestroyView, so these
     * rows are only usable between those two calls.
     */
    @BindView(R.id.locking_settings_change_pin)
    ActionRow mChangePin;

    @BindView(R.id.locking_settings_change_pattern)
    ActionRow mChangePattern;

    @BindView(R.id.locking_settings_fingerprint)
    SwitchRow mUnlockWithFingerprint;

    /**
     * Holds the binding made in onViewCreated; unbinding it in onDestroyView nulls the three row
     * fields, and a second unbind would throw IllegalStateException.
     */
    private Unbinder mUnbinder;

    @Override
    protected void injectDependencies() {
        // Fills the @Inject fields from the application's component; every injected field is null
        // until this runs.
        MobileSecurityApplication.from(getActivity())
                .getComponent()
                .inject(this);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.locking_settings_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are never called and the
        // upgrade button never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_locking_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the listeners below, since it assigns the row fields they are set on.
        mUnbinder = ButterKnife.bind(this, view);

        mChangePin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lock mode 0 is stored before routing so the opened screen sees it; unlike the
                // pattern row, this row acts even when nothing is set yet.
                mSettings.getAppLockingSettings().setLockMode(0);
                // With a PIN or pattern already stored, route 59 opens; with neither, route 58
                // opens instead. The test is the same as isPinOrPatternSet, written inline.
                if (mSettings.getSecuritySettings().isPinSet() || mSettings.getSecuritySettings().isPatternSet()) {
                    mActivityRouter.open(getActivity(), 59);
                } else {
                    mActivityRouter.open(getActivity(), 58);
                }
            }
        });
        mChangePattern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing while neither a PIN nor a pattern exists; updateViews also
                // disables the row in that state.
                if (isPinOrPatternSet()) {
                    // Mode 2 is stored first so the screen opened by route 59 works on the
                    // pattern.
                    mSettings.getAppLockingSettings().setLockMode(2);
                    mActivityRouter.open(getActivity(), 59);
                }
            }
        });

        mUnlockWithFingerprint.setOnCheckedChangeListener(new CompoundRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundRow compoundRow, boolean checked) {
                // The flag is saved as requested even with no fingerprint enrolled; updateViews
                // later shows the switch checked only if hardware and an enrolled fingerprint also
                // exist.
                mSettings.getAppLockingSettings().setFingerprintUnlockEnabled(checked);
                // Turning the switch on with nothing enrolled opens the system screen for setting
                // a new device password and shows a long toast with the fingerprint description.
                if (checked && !mFingerprintProvider.hasEnrolledFingerprints()) {
                    Intent newPasswordIntent = new Intent(DevicePolicyManager.ACTION_SET_NEW_PASSWORD);
                    newPasswordIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(newPasswordIntent);
                    Toast.makeText(getActivity(), R.string.locking_settings_fingerprint_desc, Toast.LENGTH_LONG)
                            .show();
                }
            }
        });

        // The toolbar's navigation icon closes this fragment through closeFragment.
        findToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeFragment();
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_upgrade_themed, menu);
        // The upgrade item uses a custom action view, so the click listener goes on the
        // UpgradeButton found inside that view rather than on the menu item.
        final UpgradeButton upgradeButton = (UpgradeButton) menu.findItem(R.id.action_upgrade).getActionView().findViewById(R.id.menu_upgrade_button);
        upgradeButton.updateUpgradeIcon(true);
        upgradeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The origin string tags the purchase as started from this settings screen.
                mIabHandler.launchPurchaseFromOrigin(getActivity(), "PURCHASE_SETTINGS_PIN_AND_PATTERN");
            }
        });
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Licensed users never see the upgrade action; unlicensed users keep the visibility given
        // by the menu resource.
        if (mLicenseCheckHelper.isLicensed()) {
            MenuItem upgrade = menu.findItem(R.id.action_upgrade);
            upgrade.setVisible(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // invalidateOptionsMenu makes onPrepareOptionsMenu run again, so a license obtained while
        // away hides the button on return.
        getActivity().invalidateOptionsMenu(); // refresh visibility of Upgrade action item

        // Settings can change in the screens opened from here, so the rows are refreshed on every
        // resume, not only on creation.
        updateViews();
    }

    private void updateViews() {
        Resources res = getResources();

        // Each title depends only on its own item: a PIN set without a pattern gives the
        // change-PIN and set-pattern titles, and the pattern row stays enabled because a PIN
        // exists.
        mChangePin.setTitle(mSettings.getSecuritySettings().isPinSet() ? getResources().getString(R.string.settings_change_pin) : getResources().getString(R.string.settings_set_pin));
        mChangePattern.setTitle(mSettings.getSecuritySettings().isPatternSet() ? res.getString(R.string.settings_change_pattern) : res.getString(R.string.settings_set_pattern));
        mChangePattern.setEnabled(isPinOrPatternSet());

        boolean hasHardware = mFingerprintProvider.isHardwareAvailable();
        // Without fingerprint hardware the switch is GONE, so it takes no space in the layout.
        mUnlockWithFingerprint.setVisibility(hasHardware ? View.VISIBLE : View.GONE);
        // setCheckedWithoutListener keeps onCheckedChanged from firing, which would otherwise
        // rewrite the saved flag and possibly open the password screen. The switch shows checked
        // only when the flag, the hardware and an enrolled fingerprint all hold.
        mUnlockWithFingerprint.setCheckedWithoutListener(mSettings.getAppLockingSettings().isFingerprintUnlockEnabled() && mFingerprintProvider.isHardwareAvailable()
                && mFingerprintProvider.hasEnrolledFingerprints());

        // The separator of the last row depends on the license and on fingerprint hardware
        if (mLicenseCheckHelper.isLicensed()) {
            // Licensed
            if (hasHardware) {
                // Hardware --> hide Locking with fingerprint separator
                mUnlockWithFingerprint.setSeparatorVisible(false);
            } else {
                // No hardware --> hide Pattern separator
                mChangePattern.setSeparatorVisible(false);
            }
        } else {
            // Not licensed
            if (hasHardware) {
                // Hardware --> show Locking with fingerprint separator
                mUnlockWithFingerprint.setSeparatorVisible(true);
            } else {
                // No hardware --> show Pattern separator
                mChangePattern.setSeparatorVisible(true);
            }
        }
    }

    /**
     * True when either a PIN or a pattern is stored; gates both the enabled state and the click
     * action of the pattern row.
     */
    private boolean isPinOrPatternSet() {
        return mSettings.getSecuritySettings().isPinSet() || mSettings.getSecuritySettings().isPatternSet();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    @Override
    protected String getScreenName() {
        return "settings_pin_and_pattern";
    }
}
