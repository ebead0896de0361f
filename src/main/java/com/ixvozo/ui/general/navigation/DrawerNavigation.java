/*
 * Drives a ZenDrawer from the toolbar on top of BaseNavigation's item stack; ActionBarDrawerToggle
 * requires a DrawerLayout, so ZenDrawer is one. The constructor builds a toggle that serves as
 * both the drawer's listener and the owner of the toolbar icon, and it sends a local broadcast
 * each time the drawer opens. When canGoBack() reports a back stack, the drawer is locked closed
 * and its indicator is hidden, so menu and toolbar clicks go to the base navigation instead of the
 * toggle.
 */
package com.ixvozo.ui.general.navigation;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import com.ixvozo.ui.general.base.BaseNavigationActivity;
import com.ixvozo.ui.general.customviews.ZenDrawer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Navigation that shows its items in a {@link ZenDrawer} toggled from the toolbar.
 */
public class DrawerNavigation extends BaseNavigation {

    private ZenDrawer drawer;

    /**
     * Stays null when the constructor gets a null layout, which is why most uses check it first.
     */
    protected android.support.v7.app.ActionBarDrawerToggle toggle;

    public DrawerNavigation(android.support.v7.app.AppCompatActivity activity, ZenDrawer layout, Toolbar toolbar, FragmentManager fragmentManager, String lastSelectedPosition, Context context, View hostView) {
        super(toolbar, fragmentManager, lastSelectedPosition, context, hostView);
        // Must be assigned before setupDrawer, which reads this field.
        drawer = layout;
        setupDrawer(activity);
    }

    private void setupDrawer(android.support.v7.app.AppCompatActivity activity) {
        if (drawer != null) {
            // The activity must be a BaseNavigationActivity for its toolbar to be read; any other type
            // throws ClassCastException here.
            toggle = new android.support.v7.app.ActionBarDrawerToggle(activity, drawer, ((BaseNavigationActivity) activity).getToolbar(), 0, 0) {

                @Override
                public void onDrawerOpened(View drawerView) {
                    super.onDrawerOpened(drawerView);
                    // Tell local listeners that the drawer has been opened
                    Intent intent = new Intent();
                    intent.setAction("Update_drawer_after_opening");
                    // A local broadcast reaches only receivers in this process that are registered
                    // for the same action string.
                    LocalBroadcastManager.getInstance(drawerView.getContext()).sendBroadcast(intent);
                }

                @Override
                public void onDrawerClosed(View drawerView) {
                    super.onDrawerClosed(drawerView);
                }

            };
            drawer.setDrawerListener(toggle);
            // syncState sets the indicator to match whether the drawer is already open, and it
            // runs after the listener is attached.
            toggle.syncState();
            // When the drawer indicator is disabled, the toggle forwards toolbar navigation clicks
            // to this listener, which lands in onClick below.
            toggle.setToolbarNavigationClickListener(this);
        }
    }

    @Override
    public void onMenuItemSelected(MenuItem item) {
		if (!canGoBack()) {
			// With no back stack, the toggle takes the item and opens or closes the drawer when it
			// is the home item.
			if (toggle != null) toggle.onOptionsItemSelected(item);
		} else {
			super.onMenuItemSelected(item);
		}
    }

    @Override
    public void setNavigationItem(NavigationItem navigationItem) {
        super.setNavigationItem(navigationItem);
    }

    public void openDrawer(final boolean animate, final boolean clearScreenState) {
        // This runs whether or not animate is set. The drawer opens only when animate is true, and
        // the open is posted so it runs on a later turn of the view's message queue. Requires a
        // non-null drawer.
        drawer.clearScreenState(clearScreenState);
        if (animate) {
            drawer.post(new Runnable() {
                @Override
                public void run() {
                    drawer.openDrawer(Gravity.LEFT);
                }
            });
        }
    }
    
    public void setMenuItems(boolean open, ZenDrawer.DrawerMenu.MenuEntry... items) {
        
        List<ZenDrawer.DrawerMenu.MenuEntry> Menuitems = new ArrayList<ZenDrawer.DrawerMenu.MenuEntry>();
                
        // Copies the varargs into a fresh list, so passing no items gives an empty menu.
        Menuitems.addAll(new ArrayList<ZenDrawer.DrawerMenu.MenuEntry>(Arrays.asList(items)));
        ZenDrawer.DrawerMenu menu = new ZenDrawer.DrawerMenu(Menuitems);

        drawer.setMenu(menu, open);
    }

    @Override
    protected void onNavigationItemChanged(NavigationItem navigationItem) {
        if (!canGoBack()) {
            if (toggle != null) toggle.setDrawerIndicatorEnabled(true);
            // unlocked
            if (drawer != null) drawer.setDrawerLockMode(0);
        } else {
            // locked closed
            if (drawer != null) drawer.setDrawerLockMode(1);
            if (toggle != null) toggle.setDrawerIndicatorEnabled(false);
        }
        super.onNavigationItemChanged(navigationItem);
    }

    public boolean isDrawerOpen() {
        return (drawer != null && drawer.isDrawerOpen(Gravity.LEFT));
    }

    public void closeDrawer() {
        if (drawer != null) {
            drawer.closeDrawers();
        }
    }

    @Override
    public void onClick(View v) {
        // The home id toggles the drawer at START: a visible drawer, even a partly open one, is
        // closed, and otherwise it is opened.
        if (v.getId() == android.R.id.home) {
            if (drawer.isDrawerVisible(Gravity.START)) {
                drawer.closeDrawer(Gravity.START);
            } else {
                drawer.openDrawer(Gravity.START);
            }
        } else {
            super.onClick(v);
        }
    }

    public boolean closeDrawerIfOpen() {
        // Returns true only when this call asked an open drawer to close, so the caller can tell
        // whether the action was handled here.
        boolean res = false;
        if (drawer != null && isDrawerOpen()) {
            drawer.closeDrawer(Gravity.START);
            res = true;
        }
        return res;
    }
}
