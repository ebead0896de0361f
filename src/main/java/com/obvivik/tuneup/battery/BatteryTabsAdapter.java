package com.obvivik.tuneup.battery;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obvivik.lib.R;

/**
 * The battery screen's tabs (BatteryStateTabFragment): the battery state page, what the battery
 * level lasts for.
 */
public class BatteryTabsAdapter extends FragmentPagerAdapter {

    private final Context context;

    public BatteryTabsAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context.getApplicationContext();
    }

    @Override
    public Fragment getItem(int position) {
        return new BatteryStateFragment();
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(R.string.performance_battery);
    }
}
