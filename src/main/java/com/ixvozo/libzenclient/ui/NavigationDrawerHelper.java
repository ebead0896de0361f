package com.ixvozo.libzenclient.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import com.ixvozo.ui.general.base.FragmentHostActivity;
import com.ixvozo.ui.general.navigation.NavigationBaseHelper;
import com.ixvozo.ui.general.navigation.NavigationItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * This navigation helper implements a drawer-style navigation on top of {@link NavigationBaseHelper}.<br>
 * Activity that will host this navigation helper should implement {@link FragmentHostActivity}
 *
 */
public class NavigationDrawerHelper extends NavigationBaseHelper {

	/**
	 * the navigation drawer Layout
	 */
	private ZenDrawer drawer;
	
	/**
	 * Stays null when the drawer passed to the constructor is null; applyItem and handleMenuItem
	 * use it without a null check.
	 */
	protected ActionBarDrawerToggle drawerToggle;
	
	/**
	 * Optional; every use checks for null, so leaving it unset just skips the open and close
	 * notifications.
	 */
	protected DrawerCallback drawerCallback;

	/**
	 * Construct the navigation helper. <br> 
	 * Activity that will host this navigation helper should implement {@link FragmentHostActivity}
	 * 
	 * @param activity
	 *            the activity hosting the drawer; its toolbar is used by the drawer toggle.
	 * @param drawer
	 *            the layout of the navigation drawer. Will be triggered by this helper for open/close.
	 * @param toolbar
	 *            the toolbar passed to the base helper.
	 * @param supportFragmentManager
	 *            the support fragment manager passed to the base helper.
	 * @param rootTag
	 *            the root tag passed to the base helper.
	 * @param context
	 *            the context passed to the base helper.
	 * @param root
	 *            the root view passed to the base helper.
	 */
	public NavigationDrawerHelper(AppCompatActivity activity, ZenDrawer drawer, Toolbar toolbar,
			FragmentManager supportFragmentManager,
			String rootTag, Context context, View root) {
		super(toolbar, supportFragmentManager, rootTag, context, root);
		this.drawer = drawer;
		// Must run after the drawer field is assigned, because setupDrawerToggle reads it to
		// decide whether to build the toggle.
		setupDrawerToggle(activity);
	}
	
	/**
	 * The activity must implement FragmentHostActivity, or the cast throws ClassCastException.
	 * With a null drawer nothing is set up.
	 */
	private void setupDrawerToggle(AppCompatActivity activity) {
		if (drawer != null) {
			drawerToggle = new ActionBarDrawerToggle(activity,
					drawer,
					((FragmentHostActivity) activity).getToolbar(),
					0,
					0) {

				/** Called when a drawer has settled in a completely closed state. */
				@Override
				public void onDrawerClosed(View view) {
					super.onDrawerClosed(view);
					if (drawerCallback != null) {
						drawerCallback.onDrawerClose();
					}
				}

				/** Called when a drawer has settled in a completely open state. */
				@Override
				public void onDrawerOpened(View drawerView) {
					super.onDrawerOpened(drawerView);
					if (drawerCallback != null) {
						drawerCallback.onDrawerOpen();
					}

					// Since the drawer is opened, send a local broadcast announcing it
					Intent broadcastIntent = new Intent();
					// Receivers must register for this exact action string. LocalBroadcastManager
					// delivers it only inside this app's process.
					broadcastIntent.setAction("Update_drawer_after_opening");
					LocalBroadcastManager.getInstance(drawerView.getContext()).sendBroadcast(broadcastIntent);
				}
			};

			// Set the drawer toggle as the DrawerListener
			drawer.setDrawerListener(drawerToggle);

			// sync the toggle indicator with the drawer state
			drawerToggle.syncState();

			// toolbar navigation clicks are handled by this helper
			drawerToggle.setToolbarNavigationClickListener(this);
		}
	}

	@Override
	public void setItem(NavigationItem item) {
		super.setItem(item);
	}
	
	/**
	 * Root items lock the drawer closed and hide the indicator; other items unlock it and show the
	 * indicator. Both are set before the base class applies the item.
	 */
	@Override
	protected void applyItem(NavigationItem item) {		
		if (!isRootItem()) {
			drawerToggle.setDrawerIndicatorEnabled(true);
			drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
		} else {
			drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
			drawerToggle.setDrawerIndicatorEnabled(false);
		}
		
		super.applyItem(item);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == android.R.id.home) {
			// isDrawerVisible is also true while the drawer is only partly dragged out, so a
			// partial drawer gets closed rather than opened.
			if (drawer.isDrawerVisible(Gravity.START)) {
				drawer.closeDrawer(Gravity.START);
			} else {
				drawer.openDrawer(Gravity.START);
			}
		} else {
			super.onClick(v);
		}
	}
	
	@Override
	public void handleMenuItem(MenuItem item) {
		// For non-root items the toggle's return value is ignored, so the base class never sees
		// the item.
		if (!isRootItem()) {
			// check if the drawer can handle the item
			drawerToggle.onOptionsItemSelected(item);
		} else {
			super.handleMenuItem(item);
		}
	}

	/**
	 * The items are copied into a new list, so later changes to the caller's array do not reach
	 * the menu. Needs a non-null drawer.
	 */
	public void setMenuSections(boolean animateIn, ZenDrawer.DrawerMenu.DrawerMenuItem... items) {
		List<ZenDrawer.DrawerMenu.DrawerMenuItem> menuItems = new ArrayList<ZenDrawer.DrawerMenu.DrawerMenuItem>();
		menuItems.addAll(new ArrayList<ZenDrawer.DrawerMenu.DrawerMenuItem>(Arrays.asList(items)));
		ZenDrawer.DrawerMenu menu = new ZenDrawer.DrawerMenu(menuItems);

		drawer.setMenu(menu, animateIn);
	}
	
	public boolean isDrawerOpen() {
		// False when there is no drawer.
		return drawer != null && drawer.isDrawerOpen(Gravity.LEFT);
	}

	public void resetDrawer() {
		if (drawer != null) {
			drawer.reset();
		}
	}

	public void updateDrawerState(boolean open, boolean enableSwiping) {
		// Swiping changes at once. The open is posted to the drawer's queue so it runs after
		// pending layout, and open=false never closes the drawer.
		drawer.setSwipeEnabled(enableSwiping);
		if (open) {
			drawer.post(new Runnable() {
				@Override
				public void run() {
					drawer.openDrawer(Gravity.LEFT);
				}
			});
		}
	}
	
	public boolean closeDrawerIfOpen() {
		boolean isClosedOpenDrawer = false;
		// Returns true only when this call started closing an open drawer.
		if (drawer != null && isDrawerOpen()) {
			drawer.closeDrawer(Gravity.START);
			isClosedOpenDrawer = true;
		}
		return isClosedOpenDrawer;
	}
	
	public void setDrawerCallback(DrawerCallback drawerCallback) {
		this.drawerCallback = drawerCallback;
	}
	
	public interface DrawerCallback {
		public void onDrawerOpen();
		public void onDrawerClose();
	}
	
}
