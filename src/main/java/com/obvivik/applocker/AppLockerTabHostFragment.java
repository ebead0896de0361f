/*
 * Top-level app-locker screen: a ViewPager of app lists with a sliding tab strip and a menu for
 * the timer and the password. onCreate builds the pager adapter and hands it any promoted package.
 * onViewCreated binds pager and tabs and restores the selected tab. onResume registers the
 * list-change receiver, refreshes the menu, and then either navigates to AppLocker's password
 * fragment or asks for the draw-over and usage-stats permissions. The static
 * AppLockTimer.permissionsPrompted flag, shared across instances, makes successive resumes
 * alternate between these two branches. onPause unregisters the receiver, and onDestroy stops the
 * usage-stats watcher.
 */
package com.obvivik.applocker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.obvivik.AppLockTimer;
import com.obvivik.permissions.AppPermission;
import com.obvivik.permissions.PermissionGrantChecker;
import com.obvivik.permissions.PermissionDialog;
import com.obvivik.permissions.UsageStatsWatcher;
import com.obvivik.pincode.PinScreenFactory;
import com.obvivik.pincode.PinStorage;
import com.obvivik.pincode.flow.PinFlowFragment;
import com.obvivik.res.ResourceIds;
import com.ixvozo.toolkit.analytics.AnalyticsHelper;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.ui.general.customviews.SlidingTabLayout;
import com.ixvozo.ui.general.fragments.ToolkitFragment;
import com.ixvozo.ui.general.exceptions.NavigationException;

import java.util.ArrayList;
import java.util.List;

public class AppLockerTabHostFragment extends ToolkitFragment {

    private AppLockerPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    /**
     * Saved under "selected_tab_index" in onSaveState and read back in onViewCreated.
     */
    private int selectedTabIndex = 0;
    private AppLocker lockManager = null;
    /**
     * Created the first time the permission dialog is shown, reused after that, and stopped in
     * onDestroy.
     */
    private UsageStatsWatcher permissionRequester;
    /**
     * setAppLists replaces both lists with the caller's own list objects.
     */
    private List<String> allApps = new ArrayList<String>();
    private List<String> lockedApps = new ArrayList<String>();

    /**
     * broadcast receiver listening to updates of app lists
     */
    private BroadcastReceiver appListReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (tabLayout != null) {
                tabLayout.setViewPager(viewPager);
            }
        }
    };

    @Override
    public void onSaveState(Bundle outState) {
        super.onSaveState(outState);
        outState.putInt("selected_tab_index", selectedTabIndex);
    }

    public void setAppLists(List<String> allApps, List<String> lockedApps) {
        this.allApps = allApps;
        this.lockedApps = lockedApps;
    }

    /**
     * Tracks only while the fragment is visible. The event value is AppLocker's launcher-app
     * count.
     */
    private void trackTab(final int tabIndex) {
        if (!isHidden()) {
            // getAnalyticsOrigin consumes the origin. The first tracked tab gets the caller's
            // origin, and later ones get "other".
            String analyticsOrigin = getAnalyticsOrigin();
            // Any index other than 0 is reported as the locked-apps tab.
            String tabName = (tabIndex == 0) ? "all_apps_tab" : "locked_apps_tab";
            AnalyticsHelper.trackEvent(getActivity(), "app_locker", tabName, analyticsOrigin,
                    AppLocker.getInstance().countLauncherApps(getActivity()));
        }
    }

    @Override
    public String getFragmentTag() {
        return "AppLockerTabHostFragment"; //$NON-NLS-1$
    }

    public String getCategory() {
        return "Privacy";
    }

    @Override
    public int getTitleResId() {
        return ResourceIds.StringRes.app_locker;
    }

    public List<String> getAllApps() {
        return allApps;
    }

    public List<String> getLockedApps() {
        return lockedApps;
    }

    @Override
    protected int getMenuResId() {
        return ResourceIds.IdRes.appLockerMenu;
    }

    @Override
    public boolean isTopLevel() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The child fragment manager makes this fragment the owner of the tab pages.
        pagerAdapter = new AppLockerPagerAdapter(getChildFragmentManager(), getActivity());
        if (getArguments() != null && getArguments().containsKey("senitive_app_to_promote_pgk")) {
            pagerAdapter.setPromotedPackage(getArguments().getString("senitive_app_to_promote_pgk"));
        }
        setHasOptionsMenu(true);
        lockManager = AppLocker.getInstance();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.getMenuInflater().inflate(ResourceIds.MenuRes.app_locker, menu);
            updateMenuItems(menu);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(ResourceIds.LayoutRes.applocker_tabs_layout, container, false);
    }

    @Override
    public void onDestroy() {
        if (permissionRequester != null) {
            permissionRequester.stop();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retVal = true;
        int itemId = item.getItemId();
        FragmentActivity activity = getActivity();
        // The done factory is built now from this fragment's arguments. If trackTab has already
        // consumed the origin, the new tab host reports "other".
        if (itemId == ResourceIds.IdRes.menuChangePassword) {
            PinFlowFragment fragment = PinScreenFactory.createAppLockerScreen(activity);
            fragment.setEntryTag("Privacy");
            fragment.setDoneFactory(new AppLockFragmentProvider(getArguments()));
            try {
                getNavigator().navigateTo(fragment);
            } catch (NavigationException e) {
                Logger.warn("Unable to navigate to: " + fragment.getFragmentTag());
            }
            AnalyticsHelper.trackEvent(activity, "app_locker", "change_password", null, 0);
        } else if (itemId == ResourceIds.IdRes.menuTimer) {
            toggleTimer(item);
            AnalyticsHelper.trackEvent(activity, "app_locker", "activate_timer", null, 0);
        } else {
            retVal = super.onOptionsItemSelected(item);
        }
        return retVal;
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterListReceiver();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        updateMenuItems(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        registerListReceiver();
        // Invalidating the menu triggers onPrepareOptionsMenu, which refreshes the timer and
        // password titles.
        getActivity().supportInvalidateOptionsMenu();
        boolean isFromLockFragment = false;

        if (getArguments() != null) {
            isFromLockFragment = getArguments().getBoolean("IS_FROM_LOCK_FRAGMENT_EXTRA", false);
            // Removed after reading, so later resumes of this same fragment do not see the flag.
            getArguments().remove("IS_FROM_LOCK_FRAGMENT_EXTRA");
        }

        boolean needsPasswordFragment = lockManager.needsPasswordPrompt(getActivity());
        // When any condition holds, the else branch runs. Example: with the flag false, no prompt
        // needed, not from the lock flow and the checker reporting false, the first resume opens
        // the password fragment and sets the flag. The next resume finds the flag true, clears it
        // and requests permissions.
        boolean needsPermissionDialogs = AppLockTimer.permissionsPrompted || isHidden()
                || needsPasswordFragment || isFromLockFragment
                || PermissionGrantChecker.hasAllPermissions(getFragmentManager().getFragments());

        if (!needsPermissionDialogs) {
            // Set before posting, so a resume that happens before the post runs takes the other
            // branch.
            AppLockTimer.permissionsPrompted = true;
            if (getView() != null) {
                // Posted to the view's queue so navigation happens after this resume finishes.
                // Without a view nothing is posted, but the flag stays set.
                getView().post(new Runnable() {

                    @Override
                    public void run() {
                        ToolkitFragment fragment = lockManager.createPasswordFragment(getActivity());
                        Bundle args = new Bundle();
                        args.putString("ANALYTICS_ORIGIN", "app_locker");
                        fragment.setArguments(args);

                        try {
                            getNavigator().navigateTo(fragment);
                        } catch (NavigationException e) {
                            Logger.warn("Unable to navigate to: " + fragment.getFragmentTag());
                        }
                    }
                });
            }
        } else {
            // Cleared so the next resume can take the password-fragment branch again.
            AppLockTimer.permissionsPrompted = false;
            if (!isHidden()) {
                requestOverlayPermissions();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewPager = (ViewPager) findView(view, ResourceIds.IdRes.viewpager);
        viewPager.setAdapter(pagerAdapter);

        tabLayout = (SlidingTabLayout) findView(view, ResourceIds.IdRes.sliding_tabs);
        // Bound after the adapter is set, since the tab strip takes its tabs from the pager.
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                selectedTabIndex = position;
                trackTab(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        if (savedInstanceState != null) {
            selectedTabIndex = savedInstanceState.getInt("selected_tab_index");
            // Only the pager is moved to the restored tab. Returning to index 0 skips the tracking
            // below.
            viewPager.setCurrentItem(selectedTabIndex);
        }

        // track initial tabs only
        if (selectedTabIndex == 0) {
            trackTab(selectedTabIndex);
        }
    }

    /**
     * Called from both onCreateOptionsMenu and onPrepareOptionsMenu. The password item's title is
     * set in order, so with both a recovery token and a PIN the PIN title wins. With neither, the
     * inflated title stays.
     */
    private void updateMenuItems(Menu menu) {
        if (getActivity() == null) {
            return;
        }

        MenuItem item = menu.findItem(ResourceIds.IdRes.menuTimer);
        if (AppLockTimer.isActive() == false) {
            item.setTitle(ResourceIds.StringRes.activate_timer);
        } else {
            item.setTitle(ResourceIds.StringRes.deactivate_timer);
        }

        item = menu.findItem(ResourceIds.IdRes.menuChangePassword);
        if (PinStorage.getRecoveryStore(getActivity()).hasRecoveryToken()) {
            item.setTitle(ResourceIds.StringRes.change_password_menu_item);
        }

        if (PinStorage.getInstance(getActivity()).hasPin()) {
            item.setTitle(ResourceIds.StringRes.change_pin_menu_item);
        }
    }

    private void toggleTimer(MenuItem item) {
        if (AppLockTimer.isActive()) {
            item.setTitle(getActivity().getString(ResourceIds.StringRes.activate_timer));
            // The stored unlock time is reset before the timer is switched off.
            lockManager.resetUnlockTime(getActivity());
            AppLockTimer.setActive(false);
            Toast.makeText(getActivity().getApplicationContext(),
                    getActivity().getString(ResourceIds.StringRes.app_locker_timer_off_toast),
                    Toast.LENGTH_LONG).show();
        } else {
            item.setTitle(getActivity().getString(ResourceIds.StringRes.deactivate_timer));
            AppLockTimer.setActive(true);
            Toast.makeText(getActivity().getApplicationContext(),
                    getActivity().getString(ResourceIds.StringRes.app_locker_timer_on_toast),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The dialog is shown only when AppPermission and PermissionGrantChecker both report something
     * missing.
     */
    private void requestOverlayPermissions() {
        if (hasMissingPermissions()) {
            if (!PermissionGrantChecker.hasAllPermissions(getFragmentManager().getFragments())) {
                PermissionDialog.PermissionDialogBuilder builder = new PermissionDialog.PermissionDialogBuilder()
                        .setTitle(ResourceIds.StringRes.privacy_applock)
                        .setMessage(ResourceIds.StringRes.permission_dialog_app_lock_explanation)
                        .setIcon(ResourceIds.DrawableRes.permissions_dialog_main_icon_privacy);
                builder.setPermissions(AppPermission.DRAW_OVER_OTHER_APPS,
                        AppPermission.USAGE_STATS);
                showDialog(builder.build());

                // One watcher serves the whole fragment's lifetime. start runs each time the
                // dialog is shown.
                if (permissionRequester == null) {
                    permissionRequester = new UsageStatsWatcher(getActivity().getApplicationContext());
                }
                permissionRequester.start();
            }
        }
    }

    /**
     * @return any leftover origin, or "other" in case there is none
     */
    private String getAnalyticsOrigin() {
        // The key is removed once read. Example: a bundle with "app_locker" returns "app_locker",
        // and the next call returns "other".
        String origin = "other";
        Bundle args = getArguments();
        if (args != null && args.containsKey("ANALYTICS_ORIGIN")) {
            origin = args.getString("ANALYTICS_ORIGIN");
            args.remove("ANALYTICS_ORIGIN");
        }
        return origin;
    }

    /**
     * @return true iff some of the required permissions are missing
     */
    private boolean hasMissingPermissions() {
        // Both permissions must be granted; one missing is enough to return true.
        return !AppPermission.allGranted(getContext(),
                AppPermission.DRAW_OVER_OTHER_APPS, AppPermission.USAGE_STATS);
    }

    private void registerListReceiver() {
        // A LocalBroadcastManager receiver gets only broadcasts sent through LocalBroadcastManager
        // in this process.
        IntentFilter filter = new IntentFilter("APP_LIST_CHANGED_ACTION");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(appListReceiver, filter);
    }

    private void unregisterListReceiver() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(appListReceiver);
    }
}
