/*
 * Tab items for a pager adapter. Each constant stores the string resource id of its title, which
 * getTitleResId() returns.
 */
package com.obvivik.tuneup.battery;

import com.obvivik.lib.R;
import com.ixvozo.ui.general.adapters.TabFragmentPagerAdapter;

public enum BatterySaveMode implements TabFragmentPagerAdapter.TabItem {

    PowerSaving (R.string.battery_save_power_saving),
    TimeRemaining(R.string.battery_save_time_remaining);

    BatterySaveMode(int labelResId) {
        this.labelResId = labelResId;
    }

    private final int labelResId;

    /**
     * Returns resource id of the tab name
     */
    @Override
    public int getTitleResId() { return labelResId; }

}
