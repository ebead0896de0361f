package com.ixvozo.ui.general.navigation;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

/**
 * Navigation of a screen host: the screens shown in the host's fragment manager, the toolbar that
 * names the current navigation item, and back (the toolbar's up button, the menu's home item).
 */
public abstract class BaseNavigation implements View.OnClickListener {

    protected final Toolbar toolbar;
    protected final FragmentManager fragmentManager;
    protected String lastSelectedPosition;
    protected final Context context;
    protected final View hostView;

    private NavigationItem navigationItem;

    public BaseNavigation(Toolbar toolbar, FragmentManager fragmentManager, String lastSelectedPosition, Context context, View hostView) {
        this.toolbar = toolbar;
        this.fragmentManager = fragmentManager;
        this.lastSelectedPosition = lastSelectedPosition;
        this.context = context;
        this.hostView = hostView;
    }

    /** True when a screen was opened over the first one (back returns to it). */
    public boolean canGoBack() {
        return fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0;
    }

    public void onMenuItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            goBack();
        }
    }

    public void setNavigationItem(NavigationItem navigationItem) {
        this.navigationItem = navigationItem;
        onNavigationItemChanged(navigationItem);
    }

    protected void onNavigationItemChanged(NavigationItem navigationItem) {
        if (toolbar != null && navigationItem != null && navigationItem.getTitleResId() != 0) {
            toolbar.setTitle(navigationItem.getTitleResId());
        }
    }

    /** The toolbar's up button. */
    @Override
    public void onClick(View v) {
        goBack();
    }

    private void goBack() {
        if (canGoBack()) {
            fragmentManager.popBackStack();
        }
    }
}
