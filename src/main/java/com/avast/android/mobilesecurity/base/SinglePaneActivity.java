/*
 * Activity that hosts one fragment in single_pane_content. The fragment is created by
 * createFragment on a fresh start and can be swapped later with showFragment. Back presses and up
 * navigation go to that fragment when it implements the handler interfaces, and otherwise to
 * BaseActivity's defaults. The static skipActivityAnimation lets any activity suppress its
 * transition animation based on its arguments.
 */
package com.avast.android.mobilesecurity.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.ToolbarUtils;

/**
 * Activity showing a single fragment, created by {@link #createFragment()}, in
 * R.id.single_pane_content.
 */
public abstract class SinglePaneActivity extends BaseActivity {

    /**
     * Disables the activity transition animation if the arguments ask for it.
     */
    public static void skipActivityAnimation(Context context, Bundle arguments) {
        // Acts only when the context is an Activity and the arguments set skip_activity_animation
        // to true. Passing 0, 0 removes both the enter and exit animations.
        if ((context instanceof Activity) && (arguments != null) && arguments.getBoolean("skip_activity_animation", false)) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    /**
     * Override this method and return a fragment that you want to use in this activity.
     */
    protected abstract Fragment createFragment();

    /**
     * Override to return <code>true</code> to copy the intent extras into the fragment's arguments.
     */
    protected boolean shouldForwardIntentExtras() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayoutResId());

        // The window is set up after setContentView and before the action bar.
        ToolbarUtils.setupWindow(getWindow());

        setupActionBar();

        // Skipped after recreation, because the fragment manager restores the fragment and adding
        // it again would create a second copy.
        if (savedInstanceState == null) {
            Fragment fragment = createFragment();
            // createFragment is expected to return a fragment, since both the extras copy and the
            // add below use it directly.
            copyIntentExtrasToFragment(fragment);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.single_pane_content, fragment);
            transaction.commit();
        }
    }

    /**
     * Copies the extras of the intent that started this activity into the fragment's arguments.
     */
    private void copyIntentExtrasToFragment(Fragment fragment) {
        // Intent extras are put after the fragment's own arguments, so on a shared key the intent
        // value wins. Nothing is copied unless shouldForwardIntentExtras returns true.
        if (shouldForwardIntentExtras()) {
            Bundle bundle = new Bundle();
            if (fragment.getArguments() != null) {
                bundle.putAll(fragment.getArguments());
            }
            if (getIntent().getExtras() != null) {
                bundle.putAll(getIntent().getExtras());
            }

            fragment.setArguments(bundle);
        }
    }

    protected void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Override this method to change layout of the currently displayed fragments. In this layout there
     * must be included R.id.single_pane_content.
     */
    protected int getLayoutResId() {
        return R.layout.activity_single_pane;
    }

    protected Fragment getSinglePaneFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.single_pane_content);
    }

    protected void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.single_pane_content, fragment);
        // TRANSIT_FRAGMENT_FADE gives a fade when the fragments swap.
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.commit();
    }

    @Override
    protected BackPressHandler getBackPressHandler() {
        // Only the single-pane fragment is asked. If it is not a handler, BaseActivity's null
        // handler lets the back press run normally.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.single_pane_content);
        if (fragment instanceof BackPressHandler) {
            return ((BackPressHandler) fragment);
        }
        return super.getBackPressHandler();
    }

    @Override
    protected UpNavigationHandler getUpNavigationHandler() {
        Fragment singlePaneFragment = getSupportFragmentManager().findFragmentById(R.id.single_pane_content);
        if (singlePaneFragment instanceof UpNavigationHandler) {
            return ((UpNavigationHandler) singlePaneFragment);
        }
        return super.getUpNavigationHandler();
    }
}
