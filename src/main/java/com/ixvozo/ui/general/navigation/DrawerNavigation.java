package com.ixvozo.ui.general.navigation;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.o;
import android.support.v4.b.i;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import com.ixvozo.ui.general.base.BaseActivity2;
import com.ixvozo.ui.general.customviews.ZenDrawer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Navigation that shows its items in a {@link ZenDrawer} toggled from the toolbar.
 */
public class DrawerNavigation extends BaseNavigation {

    private ZenDrawer drawer;

    protected android.support.v7.a.b toggle;

    /**
     * Runs after the base constructor, so the drawer is assigned before setupDrawer reads it. A
     * null layout leaves both drawer and toggle null.
     */
    public DrawerNavigation(android.support.v7.a.f activity, ZenDrawer layout, Toolbar toolbar, o fragmentManager, String lastSelectedPosition, Context context, View hostView) {
        super(toolbar, fragmentManager, lastSelectedPosition, context, hostView);
        drawer = layout;
        setupDrawer(activity);
    }

    private void setupDrawer(android.support.v7.a.f activity) {
        if (drawer != null) {
            // The activity must be a BaseActivity2 for its toolbar to be read; any other type
            // throws ClassCastException here.
            toggle = new android.support.v7.a.b(activity, drawer, ((BaseActivity2) activity).getToolbar(), 0, 0) {

                @Override
                public void a(View drawerView) {
                    super.a(drawerView);
                    // Tell local listeners that the drawer has been opened
                    Intent intent = new Intent();
                    // Local receivers match on this exact action string, so it must not change on
                    // one side only.
                    intent.setAction("Update_drawer_after_opening");
                    i.a(drawerView.getContext()).a(intent);
                }

                @Override
                public void b(View drawerView) {
                    super.b(drawerView);
                }

            };
            drawer.setDrawerListener(toggle);
            toggle.a();
            toggle.a(this);
        }
    }

    @Override
    public void onMenuItemSelected(MenuItem item) {
		// While a back step is possible, the base class handles the item instead of the toggle.
		if (!canGoBack())
			toggle.a(item);
		else {
			super.onMenuItemSelected(item);
		}
    }

    @Override
    public void setNavigationItem(NavigationItem navigationItem) {
        super.setNavigationItem(navigationItem);
    }

    /**
     * clearScreenState is applied either way. When animate is false, the drawer is not opened at
     * all.
     */
    public void openDrawer(final boolean animate, final boolean clearScreenState) {
        drawer.clearScreenState(clearScreenState);
        if (animate) {
            // Posted to the drawer's queue so the call runs later on the UI thread, not inside the
            // current call.
            drawer.post(new Runnable() {
                @Override
                public void run() {
                    drawer.e(Gravity.LEFT);
                }
            });
        }
    }
    
    public void setMenuItems(boolean open, ZenDrawer.DrawerMenu.MenuEntry... items) {
        
        List<ZenDrawer.DrawerMenu.MenuEntry> Menuitems = new ArrayList<ZenDrawer.DrawerMenu.MenuEntry>();
                
        // Copies the varargs into a fresh list, so the menu does not hold the array-backed list.
        // No items gives an empty menu.
        Menuitems.addAll(new ArrayList<ZenDrawer.DrawerMenu.MenuEntry>(Arrays.asList(items)));
        ZenDrawer.DrawerMenu menu = new ZenDrawer.DrawerMenu(Menuitems);

        drawer.setMenu(menu, open);
    }

    @Override
    protected void onNavigationItemChanged(NavigationItem navigationItem) {
        // The lock mode and toggle state follow canGoBack and are set before the base class is
        // notified.
        if (!canGoBack()) {
            toggle.a(true);
            // unlocked
            drawer.setDrawerLockMode(0);
        } else {
            // locked closed
            drawer.setDrawerLockMode(1);
            toggle.a(false);
        }
        super.onNavigationItemChanged(navigationItem);
    }

    public boolean isDrawerOpen() {
        return (drawer != null && drawer.g(Gravity.LEFT));
    }

    public void closeDrawer() {
        if (drawer != null) {
            drawer.f();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the home button is handled here; every other view goes to the base class.
        if (v.getId() == android.R.id.home) {
            if (drawer.h(Gravity.START)) {
                drawer.f(Gravity.START);
            } else {
                drawer.e(Gravity.START);
            }
        } else {
            super.onClick(v);
        }
    }

    /**
     * Returns true only when isDrawerOpen reported the LEFT drawer open and a close on START was
     * requested.
     */
    public boolean closeDrawerIfOpen() {
        boolean res = false;
        if (drawer != null && isDrawerOpen()) {
            drawer.f(Gravity.START);
            res = true;
        }
        return res;
    }
}
