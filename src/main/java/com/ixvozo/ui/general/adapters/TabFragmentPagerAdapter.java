package com.ixvozo.ui.general.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Implementation of {@link FragmentPagerAdapter}, which helps us to create wrapper fragments
 * and return their title in accordance to their position in the view pager.
 *
 **/
public abstract class TabFragmentPagerAdapter<Tabs extends TabFragmentPagerAdapter.TabItem> extends FragmentPagerAdapter {
	private Context appContext;
    private Tabs[] tabs;
    private SparseArray<Fragment> fragments = null;
	
	public TabFragmentPagerAdapter(FragmentManager fm, Context context) {
		super(fm);
		appContext = context.getApplicationContext();
        // Runs inside the base constructor, so a subclass's own field initializers have not run
        // yet when createTabs is called.
        tabs = createTabs();
        // Must follow createTabs, because getCount reads the tabs array.
        fragments = new SparseArray<Fragment>(getCount());
	}
	
	protected Context getAppContext() {
		return appContext;
	}

    @Override
    public Fragment getItem(int position) {
        return createFragment(tabs[position]);
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter tags fragments by this id, so title resource ids must be distinct
        // across tabs.
        return tabs[position].getTitleResId();
    }

    @Override
	public CharSequence getPageTitle(int position) {
		return appContext.getString(tabs[position].getTitleResId());
	}
	
	@Override
	public int getCount() {
		return tabs.length;
	}

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment)object).getView() == view;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return cacheFragment(container, position);
    }

    /**
     * Caches whatever the FragmentManager returns, which may be a restored fragment rather than a
     * new one from getItem.
     */
    public Fragment cacheFragment(ViewGroup container, int position) {
        Fragment result = (Fragment)super.instantiateItem(container, position);
        if(result != null) {
            fragments.put(position, result);
        }
        return result;
    }

    /**
     * Falls back to a new, unattached fragment that is not cached when that position was never
     * instantiated.
     */
    public Fragment getFragment(int position) {
        Fragment result = fragments.get(position);

        if(result == null) {
            result = getItem(position);
        }
        return result;
    }

    /**
     * Factory method, creating sub-fragment to be shown by position
     * @param tabItem tab created with "createTabs"
     * @return new fragment instance
     */
    protected abstract Fragment createFragment(Tabs tabItem);

    /**
     * Creates the Tab array to feed the fragments and the titles
     */
    protected abstract Tabs[] createTabs();


    /**
     * Tab item for view pagers. Contains the title.
     */
    public interface TabItem {
        public int getTitleResId();
    }
}
