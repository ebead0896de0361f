package com.obvivik.tuneup.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.ixvozo.ui.general.fragments.BaseFragment;

/**
 * Base of the battery screen's pages: while a page is shown it follows the battery broadcast
 * (ACTION_BATTERY_CHANGED; the sticky last one arrives at once), keeps batteryInfo current and hands
 * each broadcast to onIntentReceived. onDataRefresh is the page's own refresh after an update.
 */
public abstract class BatteryBaseFragment extends BaseFragment {

    /** The battery's state for the page; the page makes it (onActivityCreated), updates fill it. */
    protected BatteryInfo batteryInfo;

    private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onIntentReceived(intent);
        }
    };

    protected abstract void onDataRefresh();

    /** A battery broadcast: the level in percent, temperature, health and status go to batteryInfo. */
    protected void onIntentReceived(Intent intent) {
        if (batteryInfo != null && getActivity() != null) {
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            batteryInfo.update(getActivity(), scale > 0 ? level * 100 / scale : level,
                    intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0),
                    intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0),
                    intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0));
        }
        onDataRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        Intent last = getActivity().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (last != null) {
            onIntentReceived(last);
        }
    }

    @Override
    public void onPause() {
        getActivity().unregisterReceiver(batteryReceiver);
        super.onPause();
    }
}
