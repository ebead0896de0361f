package com.ixvozo.ui.general.base;

import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.ixvozo.ui.general.callback.BinderCallback;
import com.ixvozo.ui.general.callback.BinderListener;
import com.ixvozo.ui.general.navigation.BaseNavigation;

/**
 * Base of the program's screens: a toolkit-bound activity with a toolbar, a navigation host and
 * dialog helpers. The layout is getLayoutId(); onLanding() runs when the activity is (re)entered
 * from outside.
 */
public abstract class BaseNavigationActivity extends ServiceBoundActivity implements BinderListener {

    /**
     * Set before this app starts one of its own screens, so the next screen knows it was not
     * opened from outside. The next onResume clears it.
     */
    public static boolean launchedInternally = false;

    protected BaseNavigation navigationHost;

    /**
     * Last selected navigation position, handed to the navigation host.
     */
    protected String drawerConfig;

    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        View toolbarView = findViewById(getToolbarId());
        if (toolbarView instanceof Toolbar) {
            toolbar = (Toolbar) toolbarView;
            setSupportActionBar(toolbar);
        }
        navigationHost = createNavigationHost();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!launchedInternally) {
            onLanding();
        }
        launchedInternally = false;
    }

    /**
     * The screen was entered from outside the app (launcher, notification, widget).
     */
    protected void onLanding() {
    }

    protected abstract int getLayoutId();

    /**
     * Id of the toolbar in getLayoutId(), 0 when the layout has none.
     */
    protected int getToolbarId() {
        return 0;
    }

    /**
     * The navigation host of this screen, null when it has none.
     */
    protected BaseNavigation createNavigationHost() {
        return null;
    }

    protected String getNavigationCallbacks() {
        return drawerConfig;
    }

    public BaseNavigation getNavigation() {
        return navigationHost;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public View getActionBarView() {
        return toolbar;
    }

    protected void refreshDrawer() {
        supportInvalidateOptionsMenu();
    }

    /**
     * Hands the toolkit service binder to the callback once the service is bound.
     */
    @Override
    public void onBinderCallback(final BinderCallback callback) {
        onResult(new com.ixvozo.ui.general.callbacks.BinderCallback() {
            @Override
            public void onBinderReady(IBinder binder) {
                callback.onBinderReceived(binder);
            }
        });
    }

    /**
     * Throws IllegalStateException when the activity state was already saved.
     */
    public void showDialog(DialogFragment dialog, String tag) {
        dialog.show(getSupportFragmentManager(), tag);
    }

    /**
     * Like showDialog, but allows the state loss of a paused activity.
     */
    public void showDialogFragment(DialogFragment dialog, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(dialog, tag);
        transaction.commitAllowingStateLoss();
    }
}
