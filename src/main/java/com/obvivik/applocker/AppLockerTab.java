/*
 * The two tabs of the app-locker pager, each carrying its title string resource. ALL_APPS comes
 * first, matching trackTab's treatment of index 0 as the all-apps tab.
 */
package com.obvivik.applocker;

import com.obvivik.res.ResourceIds;
import com.ixvozo.ui.general.adapters.TabPagerAdapter;

public enum AppLockerTab implements TabPagerAdapter.TabDescriptor {
    ALL_APPS(ResourceIds.StringRes.app_locker_tab_title_all_apps), LOCKED_APPS(
            ResourceIds.StringRes.app_locker_tab_title_locked_apps);

    private final int titleResId;

    private AppLockerTab(int titleResId) {
        this.titleResId = titleResId;
    }

    @Override
    public int getTitleResId() {
        return titleResId;
    }

}
