/*
 * Shows one switch or action row per thing the power-save profile controls. Each change is written
 * straight to PowerSaveController and the row's subtitle is updated to match. The first change in
 * a session also shows a dismissable bottom sheet, and the profile is saved when the fragment
 * stops. Rows are bound in onCreateView, filled from the controller in onViewCreated before any
 * listener is attached, and the changed flag survives recreation through the saved instance state.
 */
package com.avast.android.mobilesecurity.app.powersave;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.SwipeDismissBehavior;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.MobileDataControl;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.base.ToolbarFragment;
import com.avast.android.mobilesecurity.powersave.PowerSaveController;
import com.avast.android.mobilesecurity.util.ViewAnimations;
import com.avast.android.mobilesecurity.util.ViewUtils;
import com.avast.android.mobilesecurity.view.AnchoredPopupMenu;
import com.avast.android.ui.view.BottomSheetLayout;
import com.avast.android.ui.view.list.ActionRowMultiLine;
import com.avast.android.ui.view.list.CompoundRow;
import com.avast.android.ui.view.list.SwitchRowMultiLine;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class PowerSaveSettingsFragment extends ToolbarFragment {

    @BindView(R.id.power_save_settings_container)
    ViewGroup mContainer;

    @BindView(R.id.power_save_settings_wifi)
    SwitchRowMultiLine mWifiItem;

    @BindView(R.id.power_save_settings_bluetooth)
    SwitchRowMultiLine mBluetoothItem;

    @BindView(R.id.power_save_settings_gps)
    SwitchRowMultiLine mGpsItem;

    @BindView(R.id.power_save_settings_mobile_data)
    SwitchRowMultiLine mMobileDataItem;

    @BindView(R.id.power_save_settings_autosync)
    SwitchRowMultiLine mAutoSyncItem;

    @BindView(R.id.power_save_settings_auto_brightness)
    SwitchRowMultiLine mAutoBrightnessItem;

    @BindView(R.id.power_save_settings_screen_timeout)
    ActionRowMultiLine mScreenTimeoutItem;

    @BindView(R.id.power_save_settings_screen_orientation)
    SwitchRowMultiLine mScreenOrientationItem;

    @Inject
    PowerSaveController mPowerSaveController;

    @Inject
    MobileDataControl mMobileData;

    private Unbinder unbinder;

    /**
     * True after the first user edit. It decides whether the bottom sheet is shown and whether
     * onStop saves the profile.
     */
    private boolean profileChanged;

    @Override
    protected String getScreenName() {
        return "power_save_settings";
    }

    @Override
    protected String getTitle() {
        return getString(R.string.power_save_settings_title);
    }

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.from(getContext())
                .getComponent()
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restored so that after recreation the sheet is not shown again and onStop still
            // saves earlier edits.
            profileChanged = savedInstanceState.getBoolean("profile_changed", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_power_save_settings, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loads controller values into the rows without firing listeners. It runs before the
        // listeners below are attached, so the initial fill never marks the profile as changed.
        onCancelled();

        // The GPS row is disabled and gets no listener; the profile stores no location value.
        mGpsItem.setEnabled(false);

        mWifiItem.setOnCheckedChangeListener(new CompoundRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundRow view, boolean isChecked) {
                mPowerSaveController.setWifiEnabled(isChecked);
                updateWifiSubtitle(isChecked);
                getFragment();
            }
        });

        mBluetoothItem.setOnCheckedChangeListener(new CompoundRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundRow view, boolean isChecked) {
                mPowerSaveController.setBluetoothEnabled(isChecked);
                updateBluetoothSubtitle(isChecked);
                getFragment();
            }
        });

        // When mobile data is unsupported the row gets no listener, and its subtitle, already set
        // by onCancelled above, is overwritten with the unavailable text.
        if (mMobileData.isSupported()) {
            mMobileDataItem.setOnCheckedChangeListener(new CompoundRow.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundRow view, boolean isChecked) {
                    mPowerSaveController.setMobileDataEnabled(isChecked);
                    updateMobileDataSubtitle(isChecked);
                    getFragment();
                }
            });
        } else {
            mMobileDataItem.setEnabled(false);
            mMobileDataItem.setSubtitle(R.string.power_save_settings_feature_unavailable);
        }

        mAutoSyncItem.setOnCheckedChangeListener(new CompoundRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundRow view, boolean isChecked) {
                mPowerSaveController.setAutoSyncEnabled(isChecked);
                updateAutoSyncSubtitle(isChecked);
                getFragment();
            }
        });

        mAutoBrightnessItem.setOnCheckedChangeListener(new CompoundRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundRow view, boolean isChecked) {
                mPowerSaveController.setAutoBrightnessEnabled(isChecked);
                updateAutoBrightnessSubtitle(isChecked);
                getFragment();
            }
        });

        mScreenTimeoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnchoredPopupMenu popup =
                        AnchoredPopupMenu.create(v.getContext(), R.menu.menu_power_save_screen_timeout);
                popup.setOnMenuItemSelectedListener(new AnchoredPopupMenu.OnMenuItemSelectedListener() {
                    @Override
                    public boolean onMenuItemSelected(MenuItem item) {
                        // Timeouts are stored in milliseconds. The largest, 30 minutes, is
                        // 1,800,000 and fits an int; an unmatched item id falls back to 60,000 (1
                        // minute).
                        int timeout;
                        switch (item.getItemId()) {
                            case R.id.screen_timeout_30:
                                timeout = (int) TimeUnit.SECONDS.toMillis(30);
                                break;
                            case R.id.screen_timeout_120:
                                timeout = (int) TimeUnit.MINUTES.toMillis(2);
                                break;
                            case R.id.screen_timeout_300:
                                timeout = (int) TimeUnit.MINUTES.toMillis(5);
                                break;
                            case R.id.screen_timeout_600:
                                timeout = (int) TimeUnit.MINUTES.toMillis(10);
                                break;
                            case R.id.screen_timeout_1800:
                                timeout = (int) TimeUnit.MINUTES.toMillis(30);
                                break;
                            case R.id.screen_timeout_15:
                                timeout = (int) TimeUnit.SECONDS.toMillis(15);
                                break;
                            default:
                                timeout = (int) TimeUnit.MINUTES.toMillis(1);
                                break;
                        }
                        mPowerSaveController.setScreenTimeout(timeout);
                        updateScreenTimeoutSubtitle(timeout);
                        getFragment();
                        return true;
                    }
                });
                // The popup is anchored to the timeout row, not to the clicked view v.
                popup.setHorizontalOffset(getResources().getDimensionPixelSize(R.dimen.margin_horizontal));
                popup.show(mScreenTimeoutItem);
            }
        });

        mScreenOrientationItem.setOnCheckedChangeListener(new CompoundRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundRow view, boolean isChecked) {
                mPowerSaveController.setScreenOrientationEnabled(isChecked);
                updateScreenOrientationSubtitle(isChecked);
                getFragment();
            }
        });
    }

    /**
     * Reads every value from the controller first, then sets switches without listeners, then
     * subtitles. This makes it the single place that resynchronises the whole screen from stored
     * state.
     */
    private void onCancelled() {
        boolean wifiEnabled = mPowerSaveController.isWifiEnabled();
        boolean bluetoothEnabled = mPowerSaveController.isBluetoothEnabled();
        boolean mobileDataEnabled = mPowerSaveController.isMobileDataEnabled();
        boolean autoSyncEnabled = mPowerSaveController.isAutoSyncEnabled();
        boolean autoBrightnessEnabled = mPowerSaveController.isAutoBrightnessEnabled();
        int screenTimeout = mPowerSaveController.getScreenTimeout();
        boolean screenOrientation = mPowerSaveController.isScreenOrientationEnabled();

        mWifiItem.setCheckedWithoutListener(wifiEnabled);
        mBluetoothItem.setCheckedWithoutListener(bluetoothEnabled);
        mMobileDataItem.setCheckedWithoutListener(mobileDataEnabled);
        mAutoSyncItem.setCheckedWithoutListener(autoSyncEnabled);
        mAutoBrightnessItem.setCheckedWithoutListener(autoBrightnessEnabled);
        mScreenOrientationItem.setCheckedWithoutListener(screenOrientation);

        updateWifiSubtitle(wifiEnabled);
        updateBluetoothSubtitle(bluetoothEnabled);
        updateMobileDataSubtitle(mobileDataEnabled);
        updateAutoSyncSubtitle(autoSyncEnabled);
        updateAutoBrightnessSubtitle(autoBrightnessEnabled);
        updateScreenTimeoutSubtitle(screenTimeout);
        updateScreenOrientationSubtitle(screenOrientation);
    }

    private void updateWifiSubtitle(boolean isChecked) {
        mWifiItem.setSubtitle(isChecked ?
                R.string.power_save_settings_wifi_subtitle_enabled :
                R.string.power_save_settings_wifi_subtitle_disabled);
    }

    private void updateBluetoothSubtitle(boolean isChecked) {
        mBluetoothItem.setSubtitle(isChecked ?
                R.string.power_save_settings_bluetooth_subtitle_enabled :
                R.string.power_save_settings_bluetooth_subtitle_disabled);
    }

    private void updateMobileDataSubtitle(boolean isChecked) {
        // Skipped for a disabled row so the "feature unavailable" subtitle is not replaced.
        if (!mMobileDataItem.isEnabled()) {
            return;
        }
        mMobileDataItem.setSubtitle(isChecked ?
                R.string.power_save_settings_mobile_data_subtitle_enabled :
                R.string.power_save_settings_mobile_data_subtitle_disabled);
    }

    private void updateAutoSyncSubtitle(boolean isChecked) {
        mAutoSyncItem.setSubtitle(isChecked ?
                R.string.power_save_settings_autosync_subtitle_enabled :
                R.string.power_save_settings_autosync_subtitle_disabled);
    }

    private void updateAutoBrightnessSubtitle(boolean isChecked) {
        mAutoBrightnessItem.setSubtitle(isChecked ?
                R.string.power_save_settings_auto_brightness_subtitle_enabled :
                R.string.power_save_settings_auto_brightness_subtitle_disabled);
    }

    /**
     * Chooses units by whole minutes. For example, 120,000 ms gives 2 and the minutes plural,
     * while 30,000 ms gives 0 minutes, so it falls back to 30 seconds; 90,000 ms would truncate to
     * 1 minute.
     */
    private void updateScreenTimeoutSubtitle(int timeout) {
        int min = (int) TimeUnit.MILLISECONDS.toMinutes(timeout);
        if (min > 0) {
            mScreenTimeoutItem.setSubtitle(getResources()
                    .getQuantityString(R.plurals.power_save_settings_screen_timeout_minutes, min, min));
        } else {
            min = (int) TimeUnit.MILLISECONDS.toSeconds(timeout);
            mScreenTimeoutItem.setSubtitle(getResources()
                    .getQuantityString(R.plurals.power_save_settings_screen_timeout_seconds, min, min));
        }
    }

    private void updateScreenOrientationSubtitle(boolean isChecked) {
        mScreenOrientationItem.setSubtitle(isChecked ?
                R.string.power_save_settings_screen_orientation_subtitle_enabled :
                R.string.power_save_settings_screen_orientation_subtitle_disabled);
    }

    // Marks the profile as changed; the bottom sheet is shown only on the first change.
    private void getFragment() {
        // Because profileChanged is restored in onCreate, a change made before recreation also
        // suppresses the sheet afterwards.
        if (!profileChanged) {
            showSettingsSheet();
        }
        profileChanged = true;
    }

    private void showSettingsSheet() {
        // Inflated with mContainer as parent only to get matching layout params; it is attached at
        // the very end, after its listeners are set up.
        final BottomSheetLayout sheet = (BottomSheetLayout) getActivity().getLayoutInflater()
                .inflate(R.layout.part_power_save_settings_bottom_sheet, mContainer, false);
        // The title depends on whether power save is active at the moment the sheet is shown; it
        // is not updated later.
        sheet.setTitleText(mPowerSaveController.isActive() ?
                R.string.power_save_apply_settings_toast : R.string.power_save_save_settings_toast);
        sheet.setButton(R.string.dismiss, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is removed only after the fade ends. isAdded guards against touching
                // views once the fragment has left its activity.
                ViewAnimations.fadeOut(sheet, View.GONE, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (isAdded()) {
                            ViewUtils.removeFromParent(sheet);
                        }
                    }
                });
            }
        });

        ViewGroup.LayoutParams params = sheet.getLayoutParams();
        // The params type follows mContainer, so swipe-to-dismiss is attached only when the
        // container is a CoordinatorLayout.
        if (params instanceof CoordinatorLayout.LayoutParams) {
            SwipeDismissBehavior<BottomSheetLayout> behaviour =
                    new SwipeDismissBehavior<BottomSheetLayout>() {
                @Override
                public boolean canSwipeDismissView(View view) {
                    return view == sheet;
                }
            };
            // 0 is SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END.
            behaviour.setSwipeDirection(0);
            behaviour.setListener(new SwipeDismissBehavior.OnDismissListener() {
                @Override
                public void onDragStateChanged(int state) {
                }

                @Override
                public void onDismiss(View view) {
                    ViewUtils.removeFromParent(sheet);
                }
            });
            ((CoordinatorLayout.LayoutParams) params).setBehavior(behaviour);
        }

        sheet.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removes itself so this runs once, on the first frame after layout, when the
                // sheet's height is known. Returning false skips drawing that frame.
                sheet.getViewTreeObserver().removeOnPreDrawListener(this);
                ViewCompat.setTranslationY(sheet, sheet.getHeight());
                ViewCompat.animate(sheet)
                        .translationY(0)
                        .start();
                return false;
            }
        });

        mContainer.addView(sheet);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Skipped during configuration changes because the recreated fragment gets profileChanged
        // back and will save on its own stop.
        if (!getActivity().isChangingConfigurations() && profileChanged) {
            mPowerSaveController.saveProfile();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Pairs with onCreate; the key must match there.
        outState.putBoolean("profile_changed", profileChanged);
    }
}
