package com.ixvozo.ui.general.base;

import android.os.Bundle;
import android.os.IBinder;

import com.ixvozo.toolkit.FeatureGetter;
import com.ixvozo.toolkit.zen.ShareLinkProvider;
import com.ixvozo.toolkit.zen.ZenServiceBinder;
import com.ixvozo.ui.general.AdsResources;
import com.ixvozo.ui.general.callback.BinderCallback;
import com.ixvozo.ui.general.customviews.ZenDrawer;
import com.ixvozo.ui.general.navigation.DrawerNavigation;
import com.ixvozo.ui.general.navigation.NavigationHost;
import com.ixvozo.ui.general.utils.TextLinkUtil;

public abstract class DrawerNavigationActivity extends BaseNavigationActivity
{
	/**
	 * Static, so it is shared by every instance. It is recomputed from TextLinkUtil on each
	 * resume.
	 */
	public static boolean drawerEnabled = false;

	private static final String	DRAWER_VISIBILITY_STATE	= "drawer_visibility_state";

	protected boolean drawerVisible = false;

	@Override
	protected NavigationHost createNavigationHost() {
		// navigationHost is cast to DrawerNavigation throughout this class, so an override must
		// still return a DrawerNavigation.
		return new DrawerNavigation(this, getDrawer(), drawerConfig, getSupportFragmentManager(), getNavigationCallbacks(), this, findViewById(AdsResources.id.navigationPlaceHolder));
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open drawer. Normal back handling runs only when nothing was
		// closed.
		if (!((DrawerNavigation) navigationHost).closeDrawerIfOpen()) {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// On restore the drawer opens to its saved state. On a fresh start the field's current
		// value is used, which is false unless changed.
		boolean wasRestored = savedInstanceState != null;

		if (savedInstanceState != null) {
			drawerVisible = savedInstanceState.getBoolean(DRAWER_VISIBILITY_STATE, false);
		}
		((DrawerNavigation) navigationHost).openDrawer(drawerVisible, wasRestored);
		bindAndInitDrawer(wasRestored);
	}

	@Override
	protected void onDestroy() {
		if (navigationHost != null) {
			((DrawerNavigation) navigationHost).closeDrawer();
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();

		drawerEnabled = TextLinkUtil.enableLinks(getApplicationContext());
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the live drawer state rather than the drawerVisible field.
		outState.putBoolean(DRAWER_VISIBILITY_STATE, ((DrawerNavigation) navigationHost).isDrawerOpen());
	}

	@Override
	protected void onLanding() {
		super.onLanding();
		// Menu items are rebuilt as if the state had been restored.
		bindAndInitDrawer(true);
	}

	/**
	 * This binds the TKS service, extracts the share link provider and then creates the correct drawer menu items
	 * 
	 * @param wasRestored
	 *            whether the activity state was restored
	 */
	private void bindAndInitDrawer(final boolean wasRestored) {
		onBinderCallback(new BinderCallback() {
			@Override
			public void onBinderReceived(IBinder serviceBinder) {
				FeatureGetter g = (FeatureGetter) serviceBinder;
				// The binder must implement FeatureGetter and this feature must be a
				// ZenServiceBinder, otherwise a ClassCastException is thrown.
				ZenServiceBinder zenBinder = (ZenServiceBinder) g.getFeature(23000);

				ShareLinkProvider shareLinkProvider = zenBinder.getShareLinkProvider();
				// Without a share link provider, the drawer keeps its current items and is not
				// refreshed.
				if (shareLinkProvider != null) {
					((DrawerNavigation) navigationHost).setMenuItems(wasRestored, getDrawerItems(shareLinkProvider));
					refreshDrawer();
				}
			}
		});
	}

	/**
	 * This should provide the correct list of menu items to be added to the drawer. It is called after the zen binder was created and the shareLinkProvider can be extracted
	 * 
	 * @param shareLinkProvider
	 *            , extracted from the zen binder
	 * 
	 * @return The drawer menu items for this application
	 */
	protected abstract ZenDrawer.DrawerMenu.DrawerItem[] getDrawerItems(ShareLinkProvider shareLinkProvider);

	/**
	 * @return Drawer layout id
	 */
	@Override
	protected int getLayoutId() {
		return AdsResources.layout.drawer_enabled_landing_layout;
	}

	protected ZenDrawer getDrawer() {
		return (ZenDrawer) findViewById(AdsResources.id.drawer);
	}

}
