/*
 * Remembers the selected index and uses the adapter's getItem(position) to mark the previous page
 * hidden and the new one visible. The scroll callbacks do nothing, so only onPageSelected drives
 * changes, and fragments that are not VisibilityAwareFragment instances are silently skipped.
 */
package com.obvivik.tablet.billing;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

/**
 * Page change listener that notifies pages of their activation state.
 * <p/>
 * All fragments of the adapter have to implements {@link VisibilityAwareFragment} for the
 * notification to happen.
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {

    private final CachedFragmentPagerAdapter pagerAdapter;
    /**
     * -1 means no position has been recorded yet, and onPageSelected then skips the deselect step.
     */
    private int selectedPosition = -1;

    public PageChangeListener(final CachedFragmentPagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

    /**
     * Marks page 0 visible and records it as the selected position, so a following onPageSelected
     * call deselects it.
     */
    public void selectFirstPage() {
        selectedPosition = 0;
        selectPage(0);
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(final int position) {
        // Notify the old page about getting deselected
        if (selectedPosition >= 0) {
            // Selecting the same position again hides and then re-shows that page, which runs
            // markVisible's tracking path again.
            deselectPage(selectedPosition);
        }

        // Update state and select new page
        selectedPosition = position;
        selectPage(selectedPosition);
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
    }

    private void deselectPage(final int oldPosition) {
        // getItem(oldPosition) may create the fragment when the cache holds none, only to mark it
        // hidden.
        final Fragment fragment = pagerAdapter.getItem(oldPosition);
        if (fragment instanceof VisibilityAwareFragment) {
            ((VisibilityAwareFragment) fragment).markHidden();
        }
    }

    private void selectPage(final int newPosition) {
        final Fragment fragment = pagerAdapter.getItem(newPosition);
        if (fragment instanceof VisibilityAwareFragment) {
            ((VisibilityAwareFragment) fragment).markVisible();
        }
    }
}
