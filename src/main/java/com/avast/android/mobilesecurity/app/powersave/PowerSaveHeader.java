/*
 * Builds a header view for the power save screen and keeps it in step with PowerSaveController,
 * which holds all the state. The warning and auto-save switches write their on/off state to the
 * controller, and tapping a row opens a popup of thresholds. The activate button either
 * deactivates directly or routes elsewhere to activate. The host must call getView to place the
 * view, then onResume, onPause and onDestroyView in lifecycle order. onResume snapshots the
 * settings and onPause compares against that snapshot to decide whether to send one analytics
 * event.
 */
package com.avast.android.mobilesecurity.app.powersave;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.PowerSaveEvent;
import com.obvivik.tablet.billing.PowerSaveSettingsChangedEvent;
import com.obvivik.tablet.billing.PowerSaveStateChangedEvent;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.Subscribe;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.powersave.PowerSaveController;
import com.avast.android.mobilesecurity.view.AnchoredPopupMenu;
import com.avast.android.ui.view.list.CompoundRow;
import com.avast.android.ui.view.list.SwitchRowMultiLine;

final class PowerSaveHeader {

    /**
     * Set in the constructor and cleared in onDestroyView; onResume treats null as "view already
     * destroyed" and does nothing.
     */
    private View rootView;

    private PowerSaveHeaderListener listener;

    /**
     * Keeps eventBus.b and eventBus.c paired, so repeated onResume or onPause calls invoke each at
     * most once per cycle.
     */
    private boolean registered;

    /**
     * This and the three fields below are a snapshot taken at the end of onResume, used only by
     * reportSettingsChange.
     */
    private boolean initialWarningEnabled;

    private int initialWarningThreshold;

    private boolean initialAutoSaveEnabled;

    private int initialAutoSaveThreshold;

    private Unbinder unbinder;

    private ActivityRouter router;

    @BindView(R.id.power_save_warning_switch_item)
    SwitchRowMultiLine mWarningSwitch;

    @BindView(R.id.power_save_auto_save_switch_item)
    SwitchRowMultiLine mAutoPowerSaveSwitch;

    @BindView(R.id.power_save_settings_item)
    View mSettingsItem;

    @BindView(R.id.power_save_activate_button)
    Button mActivateButton;

    private PowerSaveController powerSaveController;

    private PowerSavePermissionHelper activationChecker;

    private EventBus eventBus;

    private Tracker analytics;

    public PowerSaveHeader(LayoutInflater inflater,
                           ViewGroup container,
                           PowerSaveHeaderListener listener,
                           ActivityRouter router,
                           PowerSaveController powerSaveController,
                           PowerSavePermissionHelper activationChecker,
                           EventBus eventBus,
                           Tracker analytics) {
        // Inflated with attachToRoot false, so the host must add getView() itself; binding must
        // happen before refreshSwitches, which reads the bound fields.
        rootView = inflater.inflate(R.layout.part_fragment_power_save_header, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        this.listener = listener;
        this.router = router;
        this.powerSaveController = powerSaveController;
        this.activationChecker = activationChecker;
        this.eventBus = eventBus;
        this.analytics = analytics;

        refreshSwitches();
        setUpListeners();
    }

    /**
     * Uses setCheckedWithoutListener so syncing the UI from the controller does not fire the check
     * listeners. Firing them would write the same values back or, for auto-save, rerun the
     * permission check.
     */
    private void refreshSwitches() {
        mWarningSwitch.setCheckedWithoutListener(powerSaveController.isWarningEnabled());
        mAutoPowerSaveSwitch.setCheckedWithoutListener(powerSaveController.isAutoSaveEnabled());
        updateWarningSubtitle();
        updateAutoSaveSubtitle();
        updateActivateButton();
    }

    private void updateWarningSubtitle() {
        mWarningSwitch.setSubtitle(getThresholdText(powerSaveController.getWarningThreshold()));
    }

    private void updateAutoSaveSubtitle() {
        mAutoPowerSaveSwitch.setSubtitle(getThresholdText(powerSaveController.getAutoSaveThreshold()));
    }

    /**
     * Only 10, 30 and 50 have labels; any other stored value, e.g. 20, shows the "unknown" string.
     * Reads the context through getView(), so it must not run after onDestroyView has nulled
     * rootView.
     */
    private String getThresholdText(int batteryThreshold) {
        switch (batteryThreshold) {
            case 10: {
                return getView().getContext().getString(R.string.power_save_threshold_10);
            }
            case 30: {
                return getView().getContext().getString(R.string.power_save_threshold_30);
            }
            case 50: {
                return getView().getContext().getString(R.string.power_save_threshold_50);
            }
        }
        return getView().getContext().getString(R.string.unknown);
    }

    private void updateActivateButton() {
        mActivateButton.setText(powerSaveController.isActive() ?
            R.string.power_save_deactivate : R.string.power_save_activate);
    }

    private void setUpListeners() {
        // A tap on the row body opens the threshold popup, while toggling the switch goes through
        // the separate check listener below.
        mWarningSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showThresholdMenu(mWarningSwitch);
            }
        });
        mWarningSwitch.setOnCheckedChangeListener(new CompoundRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundRow view, boolean isChecked) {
                powerSaveController.setWarningEnabled(isChecked);
            }
        });

        mAutoPowerSaveSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showThresholdMenu(mAutoPowerSaveSwitch);
            }
        });
        mAutoPowerSaveSwitch.setOnCheckedChangeListener(new CompoundRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundRow view, boolean isChecked) {
                // Enabling auto-save needs canWriteSettings. When that fails, the switch is
                // flipped back without re-entering this listener, the controller is left unchanged
                // and the host is told via onCancelled. listener may already be null after
                // onDestroyView.
                if (isChecked) {
                    if (activationChecker.canWriteSettings(view.getContext())) {
                        powerSaveController.setAutoSaveEnabled(true);
                    } else {
                        view.setCheckedWithoutListener(false);
                        if (listener != null) {
                            listener.onCancelled();
                        }
                    }
                } else {
                    powerSaveController.setAutoSaveEnabled(false);
                }
            }
        });

        mSettingsItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only navigates with route 65; no state here changes.
                router.open(v.getContext(), 65);
            }
        });

        mActivateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deactivation happens in place, so the label is updated at once. Activation is
                // handed to route 66, so the label waits for onPowerSaveStateChanged or the next
                // onResume.
                if (powerSaveController.isActive()) {
                    analytics.track(new PowerSaveEvent("deactivate_tapped_from_activity"));
                    powerSaveController.deactivate(true);
                    updateActivateButton();
                } else {
                    analytics.track(new PowerSaveEvent("activate_tapped"));
                    router.open(v.getContext(), 66);
                }
            }
        });
    }

    /**
     * One popup serves both switches; the anchor decides which threshold is written, and an
     * unmatched item id falls back to 30.
     */
    private void showThresholdMenu(final View anchor) {
        final AnchoredPopupMenu menu =
                AnchoredPopupMenu.create(anchor.getContext(), R.menu.menu_power_save_threshold);
        menu.setGravity(Gravity.START);
        menu.setHorizontalOffset(anchor.getResources().getDimensionPixelSize(R.dimen.margin_horizontal));
        menu.setOnMenuItemSelectedListener(new AnchoredPopupMenu.OnMenuItemSelectedListener() {
            @Override
            public boolean onMenuItemSelected(MenuItem item) {
                int threshold;
                switch (item.getItemId()) {
                    case R.id.power_save_threshold_10:
                        threshold = 10;
                        break;
                    case R.id.power_save_threshold_50:
                        threshold = 50;
                        break;
                    case R.id.power_save_threshold_30:
                    default:
                        threshold = 30;
                        break;
                }

                // Any anchor other than the warning switch is treated as the auto-save switch.
                if (anchor.getId() == R.id.power_save_warning_switch_item) {
                    powerSaveController.setWarningThreshold(threshold);
                    updateWarningSubtitle();
                } else {
                    powerSaveController.setAutoSaveThreshold(threshold);
                    updateAutoSaveSubtitle();
                }

                return true;
            }
        });

        menu.show(anchor);
    }

    public View getView() {
        return rootView;
    }

    /**
     * Order matters: refresh first to pick up changes made while paused, then snapshot from the
     * refreshed switches so the baseline matches what the user sees.
     */
    public void onResume() {
        if (rootView == null) {
            return;
        }

        registerEventBus();
        refreshSwitches();
        initialWarningEnabled = mWarningSwitch.isChecked();
        initialWarningThreshold = powerSaveController.getWarningThreshold();
        initialAutoSaveEnabled = mAutoPowerSaveSwitch.isChecked();
        initialAutoSaveThreshold = powerSaveController.getAutoSaveThreshold();
    }

    public void onPause() {
        unregisterEventBus();
        reportSettingsChange();
    }

    private void registerEventBus() {
        if (!registered) {
            eventBus.register(this);
            registered = true;
        }
    }

    private void unregisterEventBus() {
        if (registered) {
            eventBus.unregister(this);
            registered = false;
        }
    }

    /**
     * Only the end states are compared. For example, warning threshold 30 changed to 10 and back
     * to 30 sends no event, while any single difference sends all four current values.
     */
    private void reportSettingsChange() {
        boolean warningEnabled = mWarningSwitch.isChecked();
        int warningThreshold = powerSaveController.getWarningThreshold();
        boolean autoSaveEnabled = mAutoPowerSaveSwitch.isChecked();
        int autoSaveThreshold = powerSaveController.getAutoSaveThreshold();

        if (warningEnabled != initialWarningEnabled ||
                warningThreshold != initialWarningThreshold ||
                autoSaveEnabled != initialAutoSaveEnabled ||
                autoSaveThreshold != initialAutoSaveThreshold) {
            analytics.track(new PowerSaveSettingsChangedEvent(
                    warningEnabled, warningThreshold, autoSaveEnabled, autoSaveThreshold));
        }
    }

    /**
     * unbinder is nulled so a second call does not reach unbind's "Bindings already cleared"
     * exception; listener is dropped so later callbacks skip it.
     */
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        rootView = null;
        listener = null;
    }

    /**
     * Refreshes only the button label when a PowerSaveStateChangedEvent arrives; switch states are
     * refreshed in onResume.
     */
    @Subscribe
    public void onPowerSaveStateChanged(PowerSaveStateChangedEvent e) {
        updateActivateButton();
    }

    /**
     * Told when enabling auto-save is rejected for lack of settings permission.
     */
    interface PowerSaveHeaderListener {
        void onCancelled();
    }
}
