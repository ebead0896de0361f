package com.obvivik.tablet.billing;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

/**
 * Tells the pages of a CachedFragmentPagerAdapter which one is shown: the selected page is marked
 * visible (so it tracks its screen), every other page hidden. selectFirstPage marks the first page
 * as shown before the pager reports any change.
 */
public class AdapterPageChangeListener implements ViewPager.OnPageChangeListener {

    private final CachedFragmentPagerAdapter adapter;

    public AdapterPageChangeListener(CachedFragmentPagerAdapter adapter) {
        this.adapter = adapter;
    }

    public void selectFirstPage() {
        onPageSelected(0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < adapter.getCount(); i++) {
            Fragment page = adapter.getItem(i);
            if (page instanceof VisibilityAwareFragment) {
                if (i == position) {
                    ((VisibilityAwareFragment) page).markVisible();
                } else {
                    ((VisibilityAwareFragment) page).markHidden();
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
