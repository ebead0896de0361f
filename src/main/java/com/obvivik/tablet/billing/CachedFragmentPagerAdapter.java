/*
 * Pager adapter whose a(i) serves fragments from a per-position soft-reference cache and calls the
 * subclass's createFragment on a miss. instantiateItem and destroyItem keep that cache in line
 * with the items the superclass manages.
 */
package com.obvivik.tablet.billing;

import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.lang.ref.SoftReference;

/**
 * Fragment pager adapter that caches one fragment per position through soft references.
 */
public abstract class CachedFragmentPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    private final SparseArray<SoftReference<Fragment>> fragmentCache = new SparseArray<SoftReference<Fragment>>();

    public CachedFragmentPagerAdapter(final android.support.v4.app.FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int i) {
        final SoftReference<Fragment> fragmentRef = fragmentCache.get(i);
        // A cleared soft reference counts as a miss, so after the collector reclaims a fragment,
        // getItem(i) builds a fresh one.
        Fragment fragment = fragmentRef != null ? fragmentRef.get() : null;
        if (fragment == null) {
            fragment = createFragment(i);
            fragmentCache.put(i, new SoftReference<Fragment>(fragment));
        }
        return fragment;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final Fragment item = (Fragment) super.instantiateItem(container, position);
        // Overwrites the entry with the instance the superclass returned, so later getItem(position)
        // calls yield that fragment rather than one createFragment built earlier.
        fragmentCache.put(position, new SoftReference<Fragment>(item));
        return item;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        // Once the entry is removed, the next getItem(position) call creates a new fragment.
        fragmentCache.remove(position);
        super.destroyItem(container, position, object);
    }

    protected abstract Fragment createFragment(int i);
}
