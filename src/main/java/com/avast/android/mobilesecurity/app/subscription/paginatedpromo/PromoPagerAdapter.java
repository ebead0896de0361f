/*
 * Supplies promo pages to a pager through the superclass n, building each page with the subclass's
 * createPage and recording the pages currently instantiated by position, so callers can reach a
 * live page object through getPage.
 */
package com.avast.android.mobilesecurity.app.subscription.paginatedpromo;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

public abstract class PromoPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Holds a page only between instantiateItem and destroyItem for that position; getPage returns
     * null for any other position.
     */
    private final SparseArray<PromoPage> instantiatedPages = new SparseArray<>();

    public PromoPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return createPage(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PromoPage page = (PromoPage) super.instantiateItem(container, position);
        instantiatedPages.put(position, page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        instantiatedPages.remove(position);
        super.destroyItem(container, position, object);
    }

    public PromoPage getPage(int position) {
        return instantiatedPages.get(position);
    }

    protected abstract PromoPage createPage(int itemPosition);
}
