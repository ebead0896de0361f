/*
 * Activity that lays out two fragment panes, left and right, from getLayoutResId. On a fresh start
 * it creates both panes in one transaction and hides the left container when there is no left
 * fragment. Later the right pane is swapped with showRightPane, optionally onto the back stack.
 * popRightPane either unwinds that stack or calls onRightPaneClosed. Back presses go to a
 * composite of both pane fragments, while up navigation goes only to the right pane fragment.
 */
package com.avast.android.mobilesecurity.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.view.View;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.MainEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Activity hosting a left pane and a right pane fragment. Subclasses implement
 * {@link #createLeftPaneFragment()}, {@link #createRightPaneFragment()} and {@link #onRightPaneClosed()}.
 */
public abstract class MultiPaneActivity extends BaseActivity {

    /**
     * Used only by clearBackStack to post a MainEvent.
     */
    @Inject
    EventBus mBus;

    @Override
    protected void injectDependencies() {
        // Same call as in BaseActivity, but here this is statically a MultiPaneActivity, and that
        // type decides which inject overload is chosen at compile time.
        MobileSecurityApplication.getComponent(this).inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must contain left_pane_content and right_pane_content, which the code below
        // targets.
        setContentView(getLayoutResId());

        setupActionBar();

        // This runs only on a fresh start. After recreation the fragment manager restores the pane
        // fragments, and adding them again would duplicate them.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment leftPaneFragment = createLeftPaneFragment();
            if (leftPaneFragment != null) {
                // Extras are copied before the fragment is added, so they are already in its
                // arguments when it is created.
                copyIntentExtrasToFragment(leftPaneFragment);
                transaction.add(R.id.left_pane_content, leftPaneFragment);
            } else {
                // If there is no left pane, hide it.
                View leftPane = findViewById(R.id.left_pane_content);
                if (leftPane != null) {
                    leftPane.setVisibility(View.GONE);
                }
            }

            Fragment rightPaneFragment = createRightPaneFragment();
            if (rightPaneFragment != null) {
                copyIntentExtrasToFragment(rightPaneFragment);
                transaction.add(R.id.right_pane_content, rightPaneFragment);
            }

            transaction.commit();
        }
    }

    /**
     * Merges the fragment's own arguments and the intent extras into a new bundle. On a shared key
     * the intent extra wins because it is put last. Nothing happens unless isIntentExtrasForwarded
     * returns true.
     */
    private void copyIntentExtrasToFragment(Fragment fragment) {
        if (isIntentExtrasForwarded()) {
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
     * Override this method to change layout of the currently displayed pane fragments. In this layout there
     * must be included R.id.left_pane_content and R.id.right_pane_content.
     */
    protected int getLayoutResId() {
        return R.layout.activity_multi_pane;
    }

    /**
     * Creates a fragment that will be added to the left pane. You can also do any kind of
     * initializations here.
     */
    protected abstract Fragment createLeftPaneFragment();

    /**
     * Creates a fragment that will be added to the right pane. You can also do any kind of
     * initializations here.
     */
    protected abstract Fragment createRightPaneFragment();

    protected Fragment getLeftPaneFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.left_pane_content);
    }

    protected Fragment getRightPaneFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.right_pane_content);
    }

    protected void showLeftPane(Fragment fragment) {
        // The left container may have been hidden in onCreate, so it is made visible again first.
        findViewById(R.id.left_pane_content).setVisibility(View.VISIBLE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.left_pane_content, fragment);
        // If this throws IllegalStateException because the activity is already going away, the
        // pane change is dropped and only logged at debug level.
        try {
            transaction.commit();
        } catch (IllegalStateException e) {
            FeatureTags.ui.d("We lost state because the Activity is already gone. But that's probably okay.");
        }
    }

    protected void showRightPane(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.right_pane_content, fragment);
        transaction.setReorderingAllowed(true);
        if (addToBackStack) {
            // The fragment's class name is passed here, and popRightPane uses the same name to pop
            // back to it.
            transaction.addToBackStack(fragment.getClass().getName());
        }
        try {
            transaction.commit();
        } catch (IllegalStateException e) {
            FeatureTags.ui.d("We lost state because the Activity is already gone. But that's probably okay.");
        }
    }

    public void popRightPane(Fragment fragment) {
        // Only the fragment currently in the right pane can close it; calls from any other
        // fragment are ignored.
        if (fragment == getRightPaneFragment()) {
            // A zero count hands closing to the subclass. Otherwise the entry named after the
            // fragment's class is popped, including that entry itself.
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                onRightPaneClosed();
            } else {
                getSupportFragmentManager().popBackStack(fragment.getClass().getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }
    }

    protected void clearBackStack() {
        FragmentManager fm = getSupportFragmentManager();
        int numOfFragments = fm.getBackStackEntryCount();

        // The MainEvent is posted only when there is something to clear. The loop then calls the
        // fragment manager once per counted entry.
        if (numOfFragments > 0) {
            mBus.post(new MainEvent());
        }

        for (int x = 0; x < numOfFragments; x++) {
            fm.popBackStackImmediate();
        }
    }

    /**
     * Called when the right pane fragment asks to be closed and the back stack is empty.
     */
    protected abstract void onRightPaneClosed();

    @Override
    protected BackPressHandler getBackPressHandler() {
        // Collects the pane fragments that handle back presses, left before right, and then adds
        // the base handler, which is null. The first handler that consumes the press wins.
        List<BackPressHandler> backPressHandlers = new ArrayList<>();
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.left_pane_content);
        if (fragment instanceof BackPressHandler) {
            backPressHandlers.add(((BackPressHandler) fragment));
        }
        fragment = getSupportFragmentManager().findFragmentById(R.id.right_pane_content);
        if (fragment instanceof BackPressHandler) {
            backPressHandlers.add(((BackPressHandler) fragment));
        }
        backPressHandlers.add(super.getBackPressHandler());
        return new CompositeBackHandler(backPressHandlers.toArray(new BackPressHandler[backPressHandlers.size()]));
    }

    @Override
    protected UpNavigationHandler getUpNavigationHandler() {
        // Only the right pane fragment is asked about up navigation; the left pane never sees it.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.right_pane_content);
        if (fragment instanceof UpNavigationHandler) {
            return ((UpNavigationHandler) fragment);
        }
        return super.getUpNavigationHandler();
    }

    protected boolean isIntentExtrasForwarded() {
        // Off by default. Subclasses return true to merge intent extras into the arguments of both
        // pane fragments.
        return false;
    }

    /**
     * Consumes a back press when any of its handlers does. It checks them in order, stops at the
     * first true, and skips null entries.
     */
    private static class CompositeBackHandler implements BackPressHandler {
        private final BackPressHandler[] mHandlers;

        public CompositeBackHandler(BackPressHandler... handlers) {
            mHandlers = handlers;
        }

        @Override
        public boolean consumesBackPress() {
            if (mHandlers != null) {
                for (BackPressHandler handler : mHandlers) {
                    if ((handler != null) && handler.consumesBackPress()) {
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
