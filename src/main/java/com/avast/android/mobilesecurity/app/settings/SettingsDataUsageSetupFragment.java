/*
 * The data plan's set-up: the plan's size in MB and the day of the month its period starts. Save
 * stores both (the size in bytes, the start as a time on that day), turns the feature on at the
 * first set-up, drops the alerts computed against the old plan and closes the screen.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.base.ToolbarFragment;
import com.avast.android.mobilesecurity.datausage.notification.DataUsageNotificationFactory;

import java.util.Calendar;

import javax.inject.Inject;

public class SettingsDataUsageSetupFragment extends ToolbarFragment {

    private static final long BYTES_PER_MB = 1024L * 1024L;

    @Inject
    ActivityRouter mActivityRouter;

    @Inject
    DataUsageNotificationFactory mDataUsageNotificationFactory;

    @Inject
    AppSettings mSettings;

    private EditText mLimit;
    private NumberPicker mCycleDay;

    @Override
    protected String getTitle() {
        return getString(R.string.settings_data_usage_setup_title);
    }

    @Override
    protected String getScreenName() {
        return "settings_data_usage_setup";
    }

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.from(getActivity()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings_data_usage_setup, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLimit = (EditText) view.findViewById(R.id.settings_data_usage_setup_limit);
        mCycleDay = (NumberPicker) view.findViewById(R.id.settings_data_usage_setup_cycle_day);
        mCycleDay.setMinValue(1);
        mCycleDay.setMaxValue(31);

        long dataLimit = mSettings.dataUsage().getDataLimit();
        if (dataLimit > 0) {
            mLimit.setText(String.valueOf(dataLimit / BYTES_PER_MB));
        }
        long cycleStart = mSettings.dataUsage().getCycleStart();
        if (cycleStart > 0) {
            Calendar start = Calendar.getInstance();
            start.setTimeInMillis(cycleStart);
            mCycleDay.setValue(start.get(Calendar.DAY_OF_MONTH));
        } else {
            mCycleDay.setValue(1);
        }

        view.findViewById(R.id.settings_data_usage_setup_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        String limit = mLimit.getText().toString().trim();
        if (TextUtils.isEmpty(limit)) {
            mLimit.setError(getString(R.string.settings_data_usage_setup_limit_hint));
            return;
        }
        mSettings.dataUsage().setDataLimit(Long.parseLong(limit) * BYTES_PER_MB);

        // a time on the chosen day of this month: the periods take only its day of the month
        Calendar start = Calendar.getInstance();
        start.set(Calendar.DAY_OF_MONTH, Math.min(mCycleDay.getValue(), start.getActualMaximum(Calendar.DAY_OF_MONTH)));
        mSettings.dataUsage().setCycleStart(start.getTimeInMillis());

        Bundle args = getArguments();
        if (args != null && args.getBoolean(SettingsDataUsageSetupActivity.EXTRA_FIRST_RUN)) {
            mSettings.dataUsage().setEnabled(true);
        }

        mDataUsageNotificationFactory.cancelPeriodNotification();
        mDataUsageNotificationFactory.cancelLimitNotification();
        mDataUsageNotificationFactory.cancelTodayNotification();
        getActivity().finish();
    }
}
