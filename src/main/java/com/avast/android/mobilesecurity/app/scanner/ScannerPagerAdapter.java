/*
 * Supplies the two tabs of the ignore-list pager. Position 0 is the scanner ignore list and
 * position 1 the network security ignore list. Titles come from the Resources passed in, and
 * fragments are built through CachedFragmentPagerAdapter's createFragment hook.
 */
package com.avast.android.mobilesecurity.app.scanner;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.CachedFragmentPagerAdapter;

/**
 * Adapter for ignore list tabs.
 */
public class ScannerPagerAdapter extends CachedFragmentPagerAdapter {

    private final Resources mResources;

    ScannerPagerAdapter(FragmentManager fm, Resources resources) {
        super(fm);
        mResources = resources;
    }

    @Override
    protected Fragment createFragment(int position) {
        // Positions outside 0..1 return null. getCount keeps the pager within that range.
        switch (position) {
            case 0:
                return new ScannerIgnoreListFragment();
            case 1:
                return new NetworkSecurityIgnoreListFragment();

            default:
                return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return mResources.getString(R.string.ignore_list_device_tab_title);
            case 1:
                return mResources.getString(R.string.ignore_list_wifi_tab_title);

            // Unknown positions get an empty title instead of an exception.
            default:
                return "";
        }
    }

    @Override
    public int getCount() {
        // Must match the cases above. Raising it without adding cases would give null fragments
        // and empty titles.
        return 2;
    }
}
