package com.obvivik.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.ui.general.UiPreferences;
import com.ixvozo.ui.general.activation.ActivationFragment;
import com.ixvozo.ui.general.base.FragmentHostActivity;
import com.ixvozo.ui.general.customviews.ZenDrawer;
import com.ixvozo.ui.general.loader.ReloadListener;
import com.ixvozo.ui.general.navigation.BaseNavigation;
import com.ixvozo.ui.general.navigation.DrawerNavigation;
import com.obvivik.lib.R;
import com.obvivik.ui.main.SettingsFragment;

/**
 * The landing screen of the program: the terms (ActivationFragment) until they are accepted, then
 * the main fragment that AntivirusMainScreen registered (MainScreenFragment). Its navigation is a
 * drawer (toggled from the toolbar) whose menu opens the settings.
 */
public class AntivirusLandingActivity extends FragmentHostActivity implements ReloadListener {

    private static final String TOS_FRAGMENT_TAG = "ActivationFragment";
    private static final String MAIN_FRAGMENT_TAG = "AntivirusMainScreenFragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DrawerNavigation) navigationHost).setMenuItems(false,
                new ZenDrawer.DrawerMenu.MenuEntry(R.string.settings_fragment_title, SettingsFragment.class.getName()));
        // After a restore the fragment manager has brought back the fragment shown before.
        if (savedInstanceState == null) {
            showStartFragment();
        }
    }

    private void showStartFragment() {
        if (new UiPreferences(this).isShowTosScreen()) {
            Fragment tos = new ActivationFragment();
            tos.setArguments(ActivationFragment.createArguments("Eula_accepted", R.layout.activation_content_bapp));
            showFragment(tos, TOS_FRAGMENT_TAG);
        } else {
            showMainFragment();
        }
    }

    private void showMainFragment() {
        String name = new UiPreferences(this).getMainFragment();
        try {
            Fragment main = (Fragment) Class.forName(name).newInstance();
            getSupportFragmentManager().beginTransaction().replace(getContainerId(), main, MAIN_FRAGMENT_TAG).commit();
        } catch (ReflectiveOperationException | ClassCastException e) {
            Logger.error("no main fragment " + name + ": " + e);
        }
    }

    /**
     * The terms were accepted (ActivationFragment): on to the main screen.
     */
    @Override
    public void onRefresh() {
        showMainFragment();
    }

    @Override
    protected BaseNavigation createNavigationHost() {
        return new DrawerNavigation(this, (ZenDrawer) findViewById(R.id.drawer), getToolbar(),
                getSupportFragmentManager(), drawerConfig, this, findViewById(getContainerId()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landing_activity_bapp;
    }

    @Override
    protected int getToolbarId() {
        return R.id.tool_bar;
    }

    @Override
    public int getContainerId() {
        return R.id.landing_container_bapp;
    }
}
