/*
 * Supplies the App Locker tab pager, building one fragment per AppLockerTab value through
 * AppLockerTabFactory. The arguments bundle and promoted package stored by the setters are handed
 * to every tab fragment that is created afterwards. The page title of the locked-apps tab gets a
 * live count added to it.
 */
package com.obvivik.applocker;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.ixvozo.ui.general.adapters.TabPagerAdapter;

/**
 * The app locker adapter - adapter to contain the different tabs
 */
public class AppLockerPagerAdapter extends TabPagerAdapter<AppLockerTab> {


    /** Fragment arguments - passed from activity to all tabs */
    private Bundle fragmentArguments = new Bundle();

    /** Package to promote the Sensitive apps notification for */
    private String promotedPackage;


    /**
     * Fragments are built lazily by the base adapter, so setFragmentArguments and
     * setPromotedPackage must be called before the pager first asks for a page.
     */
    @Override
    protected Fragment createFragment(AppLockerTab tabItem) {
        return createTabFragment(tabItem);
    }

    @Override
    protected AppLockerTab[] createTabs() {
        return getTabValues();
    }

    public AppLockerPagerAdapter(FragmentManager fm, Context appContext) {
        super(fm, appContext);
    }


    public void setFragmentArguments(Bundle fragmentArguments) {
        this.fragmentArguments = fragmentArguments;
    }


    public void setPromotedPackage(String promotedPackage) {
        this.promotedPackage = promotedPackage;
    }

    /**
     * Both createTabs and getPageTitle read this same array, so the title lookup by position
     * matches the tab order.
     */
    protected AppLockerTab[] getTabValues() {
        return AppLockerTab.values();
    }

    protected Fragment createTabFragment(AppLockerTab tab) {
        return AppLockerTabFactory.create(tab, promotedPackage, fragmentArguments);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String pageTitle = super.getPageTitle(position).toString();
        // Only the LOCKED_APPS tab gets the suffix; if its base title is "Locked" and
        // countLauncherApps returns 3, the title becomes "Locked (3)".
        if (getTabValues()[position] == AppLockerTab.LOCKED_APPS) {
            pageTitle += " (" + AppLocker.getInstance().countLauncherApps(getAppContext()) + ")";
        }
        return pageTitle;
    }



}
