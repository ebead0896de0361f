/*
 * Data usage alerts (route 75): the permanent data usage notification on or off, and the share of
 * the plan (50, 75 or 90 %) at which the "almost used up" alert fires. A new threshold drops the
 * alert shown against the old one; the next data usage check shows it again when it is due.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.base.ToolbarFragment;
import com.avast.android.mobilesecurity.datausage.notification.DataUsageNotificationFactory;
import com.avast.android.ui.view.list.CompoundRow;

import javax.inject.Inject;

public class SettingsDataUsageAlertsFragment extends ToolbarFragment {

    /** The threshold the notification factory uses while none is stored. */
    private static final int DEFAULT_THRESHOLD = 90;

    @Inject
    ActivityRouter mActivityRouter;

    @Inject
    EventBus mBus;

    @Inject
    DataUsageNotificationFactory mNotificationFactory;

    @Inject
    AppSettings mSettings;

    @Override
    protected String getTitle() {
        return getString(R.string.settings_data_usage_alerts_title);
    }

    @Override
    protected String getScreenName() {
        return "settings_data_usage_alerts";
    }

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.from(getActivity()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings_data_usage_alerts, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        CompoundRow permanent = (CompoundRow) view.findViewById(R.id.settings_data_usage_alerts_permanent_notification);
        permanent.setCheckedWithoutListener(mSettings.dataUsage().isPermaNotificationEnabled());
        permanent.setOnCheckedChangeListener(new CompoundRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundRow row, boolean isChecked) {
                mSettings.dataUsage().setPermaNotificationEnabled(isChecked);
            }
        });

        RadioGroup threshold = (RadioGroup) view.findViewById(R.id.settings_data_usage_alerts_threshold);
        int limit = mSettings.dataUsage().getLimit();
        threshold.check(idOf(limit == -1 ? DEFAULT_THRESHOLD : limit));
        threshold.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mSettings.dataUsage().setLimit(thresholdOf(checkedId));
                mNotificationFactory.cancelPeriodNotification();
            }
        });
    }

    private static int idOf(int threshold) {
        if (threshold <= 50) {
            return R.id.settings_data_usage_alerts_threshold_50;
        }
        return threshold <= 75 ? R.id.settings_data_usage_alerts_threshold_75 : R.id.settings_data_usage_alerts_threshold_90;
    }

    private static int thresholdOf(int checkedId) {
        if (checkedId == R.id.settings_data_usage_alerts_threshold_50) {
            return 50;
        }
        return checkedId == R.id.settings_data_usage_alerts_threshold_75 ? 75 : DEFAULT_THRESHOLD;
    }
}
