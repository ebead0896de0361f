/*
 * Settings screen for the scheduled smart scan: an on/off switch, one checkbox row per weekday,
 * and a row that shows the scan time and opens a time picker. Edits live only in the views and in
 * scanTimeMinutes while the screen is up. onPause writes days, time and enabled state into
 * AppSettings, then schedules or cancels the scan, and tracks a change of the enabled state since
 * onResume. onResume reloads days and time from settings, while onViewCreated sets the switch and
 * overlay and can first turn on a daily schedule when the arguments ask for it. Dialog results
 * come back through onTimeSet and onPositiveButtonClicked, told apart by the request codes.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.DialogResultListener;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.ScheduledScanDialog;
import com.obvivik.tablet.billing.ScheduledSmartScanActivationEvent;
import com.obvivik.tablet.billing.TimePickerListener;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.base.ToolbarFragment;
import com.avast.android.mobilesecurity.campaign.UpgradeButton;
import com.avast.android.mobilesecurity.scanner.ScanScheduleUtils;
import com.avast.android.mobilesecurity.scanner.ScheduledSmartScannerReceiver;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.ui.dialogs.DialogFactory;
import com.avast.android.ui.view.SwitchBar;
import com.avast.android.ui.view.list.ActionRowMultiLine;
import com.avast.android.ui.view.list.CheckBoxRow;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SettingsScheduledScanFragment extends ToolbarFragment implements TimePickerListener, DialogResultListener {
    /**
     * Request codes given to the dialogs and checked in onTimeSet and onPositiveButtonClicked, so a
     * result is acted on only when it came from the matching dialog.
     */
    private static final int DIALOG_SET = 1;
    private static final int DISABLE_CONFIRM = 2;

    /**
     * Indexed with Monday at 0 through Sunday at 6; the stored scan days array and the day row
     * tags use the same indexing.
     */
    private static final int[] dayTitles = {
            R.string.monday, R.string.tuesday, R.string.wednesday,
            R.string.thursday, R.string.friday, R.string.saturday, R.string.sunday,
    };

    @Inject
    AppSettings mSettings;

    @Inject
    Tracker mTracker;

    @Inject
    PurchaseLauncher mIabHandler;

    @Inject
    LicenseStatus mLicenseCheckHelper;

    @BindView(R.id.scheduled_scan_switch_bar) SwitchBar mSwitchBar;
    @BindView(R.id.scheduled_scan_time) ActionRowMultiLine mScanTimeRow;
    @BindView(R.id.scheduled_scan_overlay) ViewGroup mOverlay;

    /**
     * Seven rows in screen order; populateDayButtons decides which weekday each row shows and
     * records it in the row's tag.
     */
    @BindViews({
            R.id.scheduled_scan_day_0,
            R.id.scheduled_scan_day_1,
            R.id.scheduled_scan_day_2,
            R.id.scheduled_scan_day_3,
            R.id.scheduled_scan_day_4,
            R.id.scheduled_scan_day_5,
            R.id.scheduled_scan_day_6
    }) CheckBoxRow[] mDayButtons;

    /**
     * Scan time in minutes after midnight, e.g. 570 for 9:30. This value, not scanTime, is what
     * saveScanTime stores.
     */
    private int scanTimeMinutes;
    /**
     * Calendar used to format and edit the scan time; only its hour and minute fields are used.
     */
    private Calendar scanTime;

    /**
     * Switch state captured in onResume and compared in onPause to decide whether to send a
     * tracking event.
     */
    private boolean wasEnabledOnResume;
    private Unbinder unbinder;

    @Override
    protected String getTitle() {
        return getString(R.string.settings_scheduled_scan);
    }

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.from(getActivity()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings_scheduled_scan, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        unbinder = ButterKnife.bind(this,view);

        Bundle arguments = getArguments();
        // Runs only on first creation, so recreating the fragment neither reapplies the schedule
        // nor repeats the toast. It runs before onCancelled so the switch reads the newly enabled
        // value.
        if (savedInstanceState == null && arguments != null && arguments.getBoolean("schedule_scan_for_every_day")) {
            // Set all days.
            mSettings.getScheduledScanSettings().setScanDays(new int[]{ 1, 1, 1, 1, 1, 1, 1 });
            mSettings.getScheduledScanSettings().setEnabled(true);
            Toast.makeText(getContext(), R.string.settings_scheduled_scan_scheduled, Toast.LENGTH_SHORT).show();
        }
        onCancelled();

        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_upgrade_themed, menu);

        UpgradeButton upgradeButton =
                (UpgradeButton) menu.findItem(R.id.action_upgrade).getActionView().findViewById(R.id.menu_upgrade_button);

        upgradeButton.updateUpgradeIcon(true);
        upgradeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIabHandler.launchPurchaseFromOrigin(getActivity(), "PURCHASE_SCHEDULED_SCAN_SETTINGS_TOOLBAR");
            }
        });
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        if (mLicenseCheckHelper.isLicensed()) {
            menu.findItem(R.id.action_upgrade).setVisible(false);
        }
    }

    private void onCancelled() {
        boolean enabled = mSettings.getScheduledScanSettings().isEnabled();
        mSwitchBar.setCheckedWithoutListener(enabled);
        // This listener only toggles the overlay; the enabled flag reaches settings in onPause,
        // not here.
        mSwitchBar.setOnCheckedChangeListener(new SwitchBar.CheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchBar switchBar, boolean isChecked) {
                mOverlay.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            }
        });

        // The overlay is shown while the schedule is disabled and hidden while it is enabled,
        // matching the listener above.
        mOverlay.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();

        getFragment();

        // Recorded after the rows are refreshed; trackScheduleChange compares the state at pause
        // against this value.
        wasEnabledOnResume = mSwitchBar.isChecked();
        android.support.v4.app.ActivityCompat.invalidateOptionsMenu(getActivity());
    }

    private void getFragment() {
        populateDayButtons();
        setupScanTime();
    }

    private void populateDayButtons() {
        final int[] scanDays = mSettings.getScheduledScanSettings().getScanDays();
        final int firstDayOfWeek = Calendar.getInstance().getFirstDayOfWeek();

        // shifts the rows so that the locale's first day of the week comes first
        final int minIndex = 7 + (firstDayOfWeek - 2);
        // Calendar numbers Sunday 1 and Monday 2, so minIndex is 7 for Monday-first locales and 6
        // for Sunday-first ones. With 6, row 0 gets index (6+0)%7 = 6 (Sunday) and row 1 gets 0
        // (Monday). The added 7 keeps the sum from going negative before the modulo.
        for (int i = 0, count = mDayButtons.length; i < count; i++) {
            CheckBoxRow row = mDayButtons[i];
            final int index = (minIndex + i) % 7;

            // The tag holds the weekday index, so saveScanDays can write each row back to the
            // right slot whatever its position on screen.
            row.setTag(index);
            // Any stored value above zero counts as selected.
            row.setChecked(scanDays[index] > 0);
            row.setTitle(getString(dayTitles[index]));
        }
    }

    private void setupScanTime() {
        // The stored minutes are split into hour and minute, e.g. 570 gives 9 and 30.
        scanTimeMinutes = mSettings.getScheduledScanSettings().getScanTime();
        scanTime = Calendar.getInstance();
        scanTime.set(Calendar.HOUR_OF_DAY, scanTimeMinutes / 60);
        scanTime.set(Calendar.MINUTE, scanTimeMinutes % 60);

        mScanTimeRow.setSubtitle(
                DateFormat.getTimeFormat(getContext()).format(scanTime.getTime()));

        mScanTimeRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the Calendar from scanTimeMinutes, so the picker opens at the value that
                // onPause would save.
                scanTime.set(Calendar.HOUR_OF_DAY, scanTimeMinutes / 60);
                scanTime.set(Calendar.MINUTE, scanTimeMinutes % 60);

                ScheduledScanDialog.builder(getContext(), getFragmentManager())
                        .setPositiveButton(R.string.ok)
                        .setNegativeButton(R.string.cancel)
                        .set24HourFormat(DateFormat.is24HourFormat(getContext()))
                        .setDate(scanTime.getTime())
                        .setTargetFragment(SettingsScheduledScanFragment.this, DIALOG_SET)
                        .show();
            }
        });
    }

    @Override
    public boolean consumesBackPress() {
        // An enabled schedule with every day unchecked cannot be left with back: the press is
        // consumed and the disable dialog is shown instead. In every other case the base class
        // decides.
        if (mSwitchBar.isChecked() && !anyDayChecked()) {
            showDisableDialog();
            return true;
        }
        return super.consumesBackPress();
    }

    private boolean anyDayChecked() {
        for (CheckBoxRow row : mDayButtons) {
            if (row.isChecked()) return true;
        }
        return false;
    }

    private void showDisableDialog() {
        DialogFactory.createBuilder(getContext(), getFragmentManager())
                .setTitle(R.string.settings_scheduled_scan_disable_dialog_title)
                .setMessage(R.string.settings_scheduled_scan_disable_dialog_message)
                .setPositiveButton(R.string.settings_scheduled_scan_disable_dialog_positive_button)
                .setNegativeButton(R.string.cancel)
                .setTargetFragment(this, DISABLE_CONFIRM)
                .show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Days and time are saved before the enabled state, so scheduleNextScan, which is given
        // mSettings, runs only after the new days and time are stored.
        saveScanDays();
        saveScanTime();
        saveScheduleState();
        trackScheduleChange();
    }

    private void saveScanDays() {
        int[] scanDays = new int[mDayButtons.length];
        for (CheckBoxRow row : mDayButtons) {
            // Relies on the tags set in populateDayButtons, which onResume always runs before any
            // onPause.
            scanDays[(Integer) row.getTag()] = row.isChecked() ? 1 : 0;
        }
        FeatureTags.scanner.debug("Setting scan days for scheduled scan: " + ScanScheduleUtils.formatIntArray(scanDays));
        mSettings.getScheduledScanSettings().setScanDays(scanDays);
    }

    private void saveScanTime() {
        FeatureTags.scanner.debug("Setting scan time for scheduled scan: " + scanTimeMinutes + " minutes");
        mSettings.getScheduledScanSettings().setScanTime(scanTimeMinutes);
    }

    private void saveScheduleState() {
        boolean action = mSwitchBar.isChecked();
        FeatureTags.scanner.debug((action ? "Enabling" : "Disabling") + " scheduled scan.");

        mSettings.getScheduledScanSettings().setEnabled(action);

        // Runs on every pause even when nothing changed. Enabled schedules the next scan from the
        // saved settings; disabled cancels pending scheduled scans.
        if (action) {
            ScheduledSmartScannerReceiver.scheduleNextScan(getContext(), mSettings);
        } else {
            ScheduledSmartScannerReceiver.cancelScheduledScans(getContext());
        }
    }

    private void trackScheduleChange() {
        boolean enabled = mSwitchBar.isChecked();
        // Only a change is tracked: enabled at onResume and disabled at onPause sends an event
        // with false, while an unchanged state sends nothing.
        if (wasEnabledOnResume != enabled) {
            mTracker.track(
                    new ScheduledSmartScanActivationEvent(enabled)
            );
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onTimeSet(int dialogId, Date date) {
        if (dialogId == DIALOG_SET) {
            scanTime.setTime(date);
            // Converts the picked time back to minutes after midnight, e.g. 14:05 gives 14*60+5 =
            // 845.
            scanTimeMinutes = (int) TimeUnit.HOURS.toMinutes(scanTime.get(Calendar.HOUR_OF_DAY)) + scanTime.get(Calendar.MINUTE);
            mScanTimeRow.setSubtitle(DateFormat.getTimeFormat(getContext()).format(scanTime.getTime()));
        }
    }

    @Override
    public void onPositiveButtonClicked(int dialogId) {
        if (dialogId == DISABLE_CONFIRM) {
            // Unchecking the switch before closing means the following onPause saves the schedule
            // as disabled and cancels scheduled scans.
            mSwitchBar.setChecked(false);
            closeFragment();
        }
    }

    @Override
    public void onTimeCleared(int dialogId, Date date) {
        // Ignore
    }

    @Override
    protected String getScreenName() {
        return "settings_scheduled_scan";
    }
}
