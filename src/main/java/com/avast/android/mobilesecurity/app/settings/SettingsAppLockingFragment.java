/*
 * Shows app-locking settings: a row that routes to the locking setup, a row that picks the lock
 * timeout from a popup menu, and a toolbar upgrade button. The timeout is stored in AppSettings in
 * milliseconds, with 0 for immediately and -1 for screen off; showTimeoutMenu maps the chosen item
 * to that value, stores it, updates the row subtitle and tracks the choice, while getTimeoutLabel
 * maps the stored value back to a label when the view is created. onPrepareOptionsMenu hides and
 * disables the upgrade item once the license status reports a license.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppLockTimeoutEvent;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.base.ToolbarFragment;
import com.avast.android.mobilesecurity.campaign.UpgradeButton;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.view.AnchoredPopupMenu;
import com.avast.android.ui.view.list.ActionRow;

import javax.inject.Inject;

public class SettingsAppLockingFragment extends ToolbarFragment {

    @Inject
    AppSettings mSettings;
    @Inject
    Tracker mTracker;
    @Inject
    ActivityRouter mActivityRouter;
    @Inject
    PurchaseLauncher mIabHandler;
    @Inject
    LicenseStatus mLicenseCheckHelper;

    @BindView(R.id.settings_locking)
    ActionRow mLockingSettings;

    @BindView(R.id.settings_app_locking_timeout)
    ActionRow mAppLockingTimeoutSettings;
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the options menu callbacks below are never called and the upgrade button
        // never appears.
        setHasOptionsMenu(true);
    }

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.from(getActivity()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_app_locking_settings, container, false);
        // Binding in onCreateView means both rows are already set when onViewCreated attaches
        // their listeners.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.locking_title);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        mLockingSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivityRouter.open(getActivity(), 57);
            }
        });

        mAppLockingTimeoutSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeoutMenu(v);
            }
        });

        // The subtitle comes from the stored timeout; a value outside the five known ones yields
        // an empty subtitle.
        mAppLockingTimeoutSettings.setSubtitle(getTimeoutLabel(mSettings.appLocking().getLockTimeout()));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_upgrade_themed, menu);
        final MenuItem upgradeMenu = menu.findItem(R.id.action_upgrade);
        // The upgrade button is a custom action view, so its click listener is set on the view
        // itself instead of going through onOptionsItemSelected.
        final UpgradeButton button = (UpgradeButton) upgradeMenu.getActionView().findViewById(R.id.menu_upgrade_button);
        button.updateUpgradeIcon(true);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIabHandler.launchPurchaseFromOrigin(getActivity(), "PURCHASE_SETTINGS_PIN_AND_PATTERN");
            }
        });
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Runs each time the menu is prepared, so a license gained later hides the item on the
        // next preparation; without a license the item stays as inflated.
        if (mLicenseCheckHelper.isLicensed()) {
            final MenuItem upgradeMenu = menu.findItem(R.id.action_upgrade);
            upgradeMenu.setVisible(false);
            upgradeMenu.setEnabled(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void showTimeoutMenu(View anchor) {
        AnchoredPopupMenu menu = AnchoredPopupMenu.create(getActivity(), R.menu.menu_app_lock_timeout);
        menu.setOnMenuItemSelectedListener(new AnchoredPopupMenu.OnMenuItemSelectedListener() {
            @Override
            public boolean onMenuItemSelected(MenuItem item) {
                final int timeout;
                final String timeoutName; // Note: Only for tracking purposes
                switch (item.getItemId()) {
                    case R.id.menu_app_lock_timeout_immediately:
                        timeout = 0;
                        timeoutName = "immediately";
                        break;
                    case R.id.menu_app_lock_timeout_10_seconds:
                        timeout = 10000;
                        timeoutName = "10_seconds";
                        break;
                    case R.id.menu_app_lock_timeout_30_seconds:
                        timeout = 30000;
                        timeoutName = "30_seconds";
                        break;
                    case R.id.menu_app_lock_timeout_1_minute:
                        timeout = 60000;
                        // The tracking name for the one-minute option is 60_seconds.
                        timeoutName = "60_seconds";
                        break;
                    case R.id.menu_app_lock_timeout_screen_off:
                        timeout = -1;
                        timeoutName = "screen_off";
                        break;
                    default:
                        // An unrecognized item id stores the 10-second timeout and tracks it under
                        // that name.
                        timeout = 10000;
                        timeoutName = "10_seconds";
                }

                mSettings.appLocking().setLockTimeout(timeout);
                // The subtitle takes the menu item's title directly rather than getTimeoutLabel,
                // so both sets of labels must match for the row to read the same after the screen
                // is reopened.
                mAppLockingTimeoutSettings.setSubtitle(item.getTitle());
                mTracker.track(new AppLockTimeoutEvent(timeoutName));
                return true;
            }
        });
        // The horizontal offset is the margin_horizontal dimension in pixels, and START gravity
        // anchors the popup to the leading edge of the row.
        menu.setHorizontalOffset(anchor.getContext().getResources().getDimensionPixelSize(R.dimen.margin_horizontal));
        menu.setGravity(Gravity.START);
        menu.show(anchor);
    }

    private String getTimeoutLabel(int timeout) {
        // Starts empty so that an unmatched timeout is returned unchanged; for example 20000
        // matches no case and yields the empty label.
        String label = "";
        switch (timeout) {
            case 0:
                label = getString(R.string.app_locking_timeout_settings_option_immediately);
                break;
            case 10000:
                label = getString(R.string.app_locking_timeout_settings_option_10_seconds);
                break;
            case 30000:
                label = getString(R.string.app_locking_timeout_settings_option_30_seconds);
                break;
            case 60000:
                label = getString(R.string.app_locking_timeout_settings_option_1_minute);
                break;
            case -1:
                label = getString(R.string.app_locking_timeout_settings_option_screen_off);
                break;
        }

        return label;
    }

    @Override
    protected String getScreenName() {
        return "app_locking_settings";
    }
}
