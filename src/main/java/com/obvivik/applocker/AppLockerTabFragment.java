/*
 * Hosts the App Locker tab pager and decides on each resume whether to stay on the tabs or hand
 * over to the lock fragment from AppLockerHelper. onCreate builds the adapter and reads any
 * locked-app set passed in the arguments. It merges that set with the "lock" preference keys and
 * applies the result through the helper and AppBlockService. The one-shot flags TimerState.active
 * and fromPinScreen are shared with onResume, along with argument keys that are removed after
 * their first use. A local "APP_LIST_CHANGED_ACTION" broadcast, listened to only between onResume
 * and onPause, re-binds the tab strip. The options menu toggles the lock timer or opens the
 * change-password screen.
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

import com.obvivik.TimerState;
import com.obvivik.lib.R;
import com.obvivik.permissions.PermissionDialog;
import com.obvivik.permissions.PermissionType;
import com.obvivik.permissions.PermissionsHelper;
import com.obvivik.permissions.UsageStatsController;
import com.obvivik.pincode.PasscodeManager;
import com.obvivik.pincode.PasscodeSettings;
import com.obvivik.pincode.fragments.PasscodeFragment;
import com.obvivik.widget.applocker.AppLockerWidgetPlugin;
import com.ixvozo.toolkit.ServiceMessenger;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.services.ModuleManager;
import com.ixvozo.ui.general.activation.BaseFragment;
import com.ixvozo.ui.general.customviews.SlidingTabLayout;
import com.ixvozo.ui.general.navigation.NavigationException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Fragment to contain the App Locker tabs
 */
public class AppLockerTabFragment extends BaseFragment  {

    /** viewPager for the tabs */
    private ViewPager viewPager;

    /** Adapter to contain all the tabs */
    private AppLockerPagerAdapter tabAdapter;

    /** The currently selected tab */
    private int selectedTab = 0;

    /** The tab layout view */
    private SlidingTabLayout tabLayout;

    /**
     * Singleton fetched in onCreate; onResume and applyLockedApps dereference it, so they rely on
     * onCreate having run.
     */
    private AppLockerHelper appLockerHelper = null;

    /**
     * list of all apps (both lock and unlocked)
     */
    private List<String> allApps = new ArrayList<String>();

    /**
     * list of locked apps
     */
    private List<String> lockedApps = new ArrayList<String>();


    public List<String> getAllApps()
    {
        return allApps;
    }


    public List<String> getLockedApps()
    {
        return lockedApps;
    }


    /**
     * Stores both lists by reference: the first argument becomes what getAllApps returns and the
     * second what getLockedApps returns.
     */
    public void setApps(List<String> unlockedApps, List<String> lockedApps)
    {
        this.allApps = unlockedApps;
        this.lockedApps = lockedApps;
    }


    /**
     * Set when the change-password screen is opened, and kept across recreation by saveState. The
     * next onResume clears it and stays on the tabs instead of redirecting to the lock fragment.
     */
    private boolean fromPinScreen;

    /**
     * Created on the first permission request and reused; onDestroy disables it if it exists.
     */
    private UsageStatsController permissionChecker;

    /** receiver to listen to custom notifications */
    private BroadcastReceiver tabsReceiver = new BroadcastReceiver() {
        // Re-binding the view pager rebuilds the tab strip, which picks up the new locked-apps
        // count in the title.
        public void onReceive(Context context, Intent intent) {
            if (tabLayout != null) {
                tabLayout.setViewPager(viewPager);
            }
        }
    };


    /**
     * Defaults to "Privacy" until readArguments finds a non-empty "origin_fragment_tag".
     */
    private String originTag = "Privacy";


    @Override
    public String getFragmentTag() {
        return "AppLockerTabHostFragment";
    }


    @Override
    public String getOriginTag() {
        return originTag;
    }


    @Override
    public int getTitleResId() {
        return R.string.app_locker;
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter gets the same argument bundle instance, so keys removed here later are also
        // gone for tab fragments built afterwards.
        tabAdapter = new AppLockerPagerAdapter(getChildFragmentManager(), getActivity());
        tabAdapter.setFragmentArguments(getArguments());
        if (getArguments() != null && getArguments().containsKey("senitive_app_to_promote_pgk")) {
            tabAdapter.setPromotedPackage(getArguments().getString("senitive_app_to_promote_pgk"));
        }

        setHasOptionsMenu(true);

        appLockerHelper = AppLockerHelper.getInstance();

        // Runs while the fragment is being created, so a locked-app set passed in is applied
        // before the first onResume.
        readArguments(getArguments());

    }

    /**
     * checks if we need to request overlay permissions from user
     */
    private void requestOverlayPermissions() {
        if (isOverlayPermissionMissing()) {
            // Skips showing a second dialog when one is already in the fragment manager.
            if (!PermissionsHelper.containsPermissionDialog(getFragmentManager().getFragments())) {
                showDialog(new PermissionDialog.Builder().setTitle(R.string.privacy_applock).setMessage(R.string.permission_dialog_app_lock_explanation).setIcon(R.drawable.permissions_dialog_main_icon_privacy)
                    .setPermissions(PermissionType.DRAW_OVER_OTHER_APPS, PermissionType.USAGE_STATS).build());
                if (permissionChecker == null) {
                    permissionChecker = new UsageStatsController(getActivity().getApplicationContext());
                }
                // Enabled each time a dialog is shown, while both permissions are still missing.
                permissionChecker.enable();
            }
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.applocker_tabs_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Find the view pager that will allow the user to swipe between fragments
        viewPager = findView(view, R.id.viewpager);

        // Set the adapter on the view pager
        viewPager.setAdapter(tabAdapter);


        // Access the tab strip widget
        tabLayout = findView(view, R.id.sliding_tabs);
        // Give the tabLayout the view pager
        tabLayout.setViewPager(viewPager);

        tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                selectedTab = position;
                trackTabSelected(selectedTab);
            }


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // no need to implement

            }


            @Override
            public void onPageScrollStateChanged(int state) {
                // no need to implement

            }
        });

        if (savedInstanceState != null) {
            selectedTab = savedInstanceState.getInt("selected_tab_index");
            fromPinScreen = savedInstanceState.getBoolean("is_from_change_pin_screen");
            viewPager.setCurrentItem(selectedTab);
        }
        // Only the first tab is tracked here; a restored tab other than 0 is left to the
        // page-change listener.
        if (selectedTab == 0) {
            trackTabSelected(selectedTab);
        }
    }


    private void trackTabSelected(int tabIndex) {
        if (!isActivityFinishing()) {

            String ANALYTICS_ORIGIN = getAnalyticsOrigin();
            String action;
            // Index 0 is reported as the all-apps tab, and any other index as the locked-apps tab.
            if (tabIndex == 0) {
                action = "all_apps_tab";
            } else {
                action = "locked_apps_tab";
            }

            // The last value is the locked-app count reported by the helper for the current
            // activity.
            ModuleManager.INSTANCE.getFeatureModule().trackEvent("app_locker", action, ANALYTICS_ORIGIN,
                AppLockerHelper.getInstance().getLockedAppsCount(getActivity()));
        }
    }


    /**
     * Consumes the origin. The first call returns the supplied "ANALYTICS_ORIGIN" and removes it,
     * and later calls return "other". So only the first tracked tab event carries the caller's
     * origin.
     */
    private String getAnalyticsOrigin() {
        String ANALYTICS_ORIGIN;
        if (getArguments() != null && getArguments().containsKey("ANALYTICS_ORIGIN")) {
            ANALYTICS_ORIGIN = getArguments().getString("ANALYTICS_ORIGIN");
            getArguments().remove("ANALYTICS_ORIGIN");
        } else {
            ANALYTICS_ORIGIN = "other";
        }
        return ANALYTICS_ORIGIN;
    }

    @Override
    public void saveState(Bundle outState) {
        super.saveState(outState);

        // Save the currently selected tab
        outState.putInt("selected_tab_index", selectedTab);
        outState.putBoolean("is_from_change_pin_screen", fromPinScreen);

    }


    /**
     * Each resume either stays on the tabs and checks permissions, or redirects once to the
     * helper's fragment.
     */
    @Override
    public void onResume() {
        super.onResume();
        registerTabsReceiver();

        getActivity().supportInvalidateOptionsMenu();

        boolean showLockFragment = false;

        // The lock-fragment flag is read once and removed, so only the first resume after arrival
        // sees it.
        if (getArguments() != null) {
            showLockFragment = getArguments().getBoolean("IS_FROM_LOCK_FRAGMENT_EXTRA", false);

            // clear the argument after it has been used
            getArguments().remove("IS_FROM_LOCK_FRAGMENT_EXTRA");

        }

        boolean haveProtectionApps = appLockerHelper.hasProtectedApps(getActivity());
        // The tabs stay visible when any listed condition holds. Otherwise TimerState.active is
        // set to true before redirecting, so the resume after coming back takes this branch and
        // resets it to false. Without that, the fragment would redirect again on every return.
        if (TimerState.active || isActivityFinishing() || haveProtectionApps || showLockFragment || fromPinScreen || PermissionsHelper.containsPermissionDialog(getFragmentManager().getFragments())) {
            TimerState.active = false;
            fromPinScreen = false;
            if (!isActivityFinishing()) {
                requestOverlayPermissions();
            }
        } else {
            TimerState.active = true;
            if (getView() != null) {
                // Posting defers navigation until the current resume pass has finished.
                getView().post(new Runnable() {
                    public void run() {
                        BaseFragment fragment = appLockerHelper.createFragment(getActivity(), getArguments());
                        Bundle analyticsBundle = new Bundle();
                        // Only the origin key is put on the new fragment's arguments, set to
                        // "app_locker".
                        analyticsBundle.putString("ANALYTICS_ORIGIN", "app_locker");
                        fragment.setArguments(analyticsBundle);
                        try {
                            // A failed navigation is only logged, and the user stays on the tabs.
                            getNavigator().navigateTo(fragment);
                        } catch (NavigationException e) {
                            Logger.warning("Unable to navigate to: " + fragment.getFragmentTag());
                        }
                    }
                });
            }
        }
    }


    @Override
    public void onDestroy() {
        if (permissionChecker != null) {
            permissionChecker.disable();
        }
        super.onDestroy();
    }


    private boolean isOverlayPermissionMissing() {
        // True when PermissionType.hasPermissions does not report the overlay and usage-stats
        // permissions as granted.
        return !PermissionType.hasPermissions(getContext(), PermissionType.DRAW_OVER_OTHER_APPS, PermissionType.USAGE_STATS);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with registerTabsReceiver in onResume, so broadcasts are only handled while the
        // fragment is resumed.
        unregisterTabsReceiver();
    }


    private void registerTabsReceiver() {
        IntentFilter filter = new IntentFilter("APP_LIST_CHANGED_ACTION");

        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(tabsReceiver, filter);
    }


    private void unregisterTabsReceiver() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(tabsReceiver);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        if (getActivity() != null) {
            // Inflate the menu; this adds items to the action bar if it is present.
            getActivity().getMenuInflater().inflate(R.menu.app_locker, menu);
            updateMenu(menu);
        }
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        updateMenu(menu);
    }


    /**
     * Runs on both menu creation and preparation, so titles follow the current timer and passcode
     * state after each invalidation.
     */
    private void updateMenu(Menu menu) {
        if (getActivity() != null) {
            MenuItem timerItem = menu.findItem(R.id.menuTimer);
            if (!TimerState.isTimerEnabled()) {
                timerItem.setTitle(R.string.activate_timer);
            } else {
                timerItem.setTitle(R.string.deactivate_timer);
            }

            MenuItem passwordItem = menu.findItem(R.id.menuChangePassword);
            if (PasscodeManager.getPasswordPolicy(getActivity()).hasPassword()) {
                passwordItem.setTitle(R.string.change_password_menu_item);
            }

            // A set PIN overrides the password title, since both checks can write the same item
            // and this one runs last.
            if (PasscodeManager.getPinPolicy(getActivity()).isPinSet()) {
                passwordItem.setTitle(R.string.change_pin_menu_item);
            }
        }
    }


    @Override
    protected int getMenuId() {
        return R.id.appLockerMenu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        int id = item.getItemId();

        FragmentActivity activity = getActivity();

        if (id == R.id.menuChangePassword) {
            // Set before navigating, so the resume on return skips the redirect to the lock
            // fragment.
            fromPinScreen = true;

            PasscodeFragment passcodeFragment = PasscodeSettings.getChangeFragment(activity);
            passcodeFragment.setLockArguments(new LockArguments(getArguments()));
            try {
                getNavigator().navigateTo(passcodeFragment);
            } catch (NavigationException e) {
                Logger.warning("Unable to navigate to: " + passcodeFragment.getFragmentTag());
            }

            ModuleManager.INSTANCE.getFeatureModule().trackEvent("app_locker", "change_password", null, 0);
        } else if (id == R.id.menuTimer) {
            toggleTimer(item);
            // The same event name is sent whether the timer is being turned on or off.
            ModuleManager.INSTANCE.getFeatureModule().trackEvent("app_locker", "activate_timer", null, 0);
        } else {
            return super.onOptionsItemSelected(item);
        }
        return handled;
    }

    /**
     * toggle timer state from active to inactive and vice versa
     *
     * @param menu the timer menu item
     */
    private void toggleTimer(MenuItem menu) {
        // Turning the timer off also calls resetLocks on the helper before the stored state
        // changes; turning it on only flips the state.
        if (TimerState.isTimerEnabled()) {
            menu.setTitle(getActivity().getString(R.string.activate_timer));
            appLockerHelper.resetLocks(getActivity());
            TimerState.setTimerEnabled(false);
            Toast.makeText(getActivity().getApplicationContext(), getActivity().getString(R.string.app_locker_timer_off_toast), Toast.LENGTH_LONG).show();

        } else {
            menu.setTitle(getActivity().getString(R.string.deactivate_timer));
            TimerState.setTimerEnabled(true);
            Toast.makeText(getActivity().getApplicationContext(), getActivity().getString(R.string.app_locker_timer_on_toast), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean isTabHost() {
        return true;
    }

    private void readArguments(Bundle args) {
        if (args == null) {
            return;
        }

        // Get the fragment tag for the original fragment before moving to the app locker
        String fragmentTag = (String) args.get("origin_fragment_tag");
        // A null or empty tag keeps the current originTag.
        if ((fragmentTag == null) || (fragmentTag.isEmpty())) {
            Logger.debug("no alternate origin fragment tag received");
        } else {
            Logger.debug("changing default origin fragment");
            originTag = fragmentTag;
        }

        Serializable serializableLockedApps = args.getSerializable("locked_apps_list");
        // A missing value or any other Serializable type fails this check, and nothing is applied.
        if (serializableLockedApps instanceof HashSet) {
            @SuppressWarnings("unchecked")
            HashSet<String> lockedApps = (HashSet<String>) serializableLockedApps;

            // The merge runs only when the caller passed a non-empty set. Every key of the "lock"
            // preferences is then added to that set, which is modified in place. For example, a
            // passed set {a} with stored keys {b} is applied as {a, b}.
            if ((lockedApps != null) && (!lockedApps.isEmpty())) {
                List<String> keys = new ArrayList<>(AppLockerPrefs.getLockPreferences(getContext()).getAll().keySet());

                for (String key : keys) {
                    lockedApps.add(key);
                }

                applyLockedApps(lockedApps);
            }
        }
    }

    /**
     * Takes a combined locked-package set and applies it. The blocking service and the refresh
     * steps run only when both permissions are present. The set is always passed to the helper,
     * together with that permission flag.
     */
    public void applyLockedApps(HashSet<String> lockedApps) {
        boolean accessibilityOn = true;

        if (isOverlayPermissionMissing()) {
            accessibilityOn = false;
        }
        if (accessibilityOn) {

            Intent applockerIntent = new Intent(getActivity(), AppBlockService.class);
            getActivity().startService(applockerIntent);
        }

        // it's now considered that the user has seen the psa
        AppLockerPrefs.AppLockerConfig.markPsaUtilized(getContext());

        appLockerHelper.updateLockedApps(getActivity(), lockedApps, accessibilityOn);
        if (accessibilityOn) {
            // Sends a delayed message to the widget plugin 25000 ms later, only when permissions
            // are present.
            ServiceMessenger.sendDelayed(getActivity(), 25000, 8,
                    AppLockerWidgetPlugin.getPluginId());

            // tell the tabs to refresh
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("APP_LIST_CHANGED_ACTION"));

        }
    }
}
