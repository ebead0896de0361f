/*
 * Hosts one content fragment, join or network, chosen once the toolkit service binder is ready.
 * onCreate inflates the layout and toolbar. It then registers a binder callback that reads the
 * fragment type from the intent extras, takes the reporter and link provider from the feature
 * handler, and shows the fragment; it also registers a locale receiver that onDestroy unregisters.
 * The reporter is the session handed to child fragments through getSession, and it stays null
 * until the binder callback has run. When the join fragment delivers account data, the account is
 * stored and the network fragment replaces it, with that data as its arguments.
 */
package com.ixvozo.libzenclient.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.ixvozo.libzenclient.R;
import com.ixvozo.libzenclient.ReportBuilder;
import com.ixvozo.libzenclient.ShareLinkProvider;
import com.ixvozo.libzenclient.ZenFeatureHandler;
import com.ixvozo.libzenclient.accountmanager.AccountDataStore;
import com.ixvozo.toolkit.FeatureGetter;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.ui.general.LocaleChangeReceiver;
import com.ixvozo.ui.general.UiPreferences;
import com.ixvozo.ui.general.activation.BaseFragment;
import com.ixvozo.ui.general.base.ToolbarFragmentActivity;
import com.ixvozo.ui.general.callbacks.BinderCallback;
import com.ixvozo.ui.general.navigation.NavigationItem;

import java.util.List;

public class DrawerActivity extends ToolbarFragmentActivity implements SessionProvider, JoinFragment.AccountResultListener {

    /**
     * Fragment kinds this activity can show; a value is passed in as the "fragment_type"
     * serializable extra.
     */
    public enum FragmentType {
        JOIN,
        NETWORK,
    }

    /**
     * Reporter taken from the feature handler; null until onBinderReady has run.
     */
    private ReportBuilder session;
    /**
     * Registered in onCreate for ACTION_LOCALE_CHANGED and unregistered in onDestroy, so the two
     * calls must stay paired.
     */
    private LocaleChangeReceiver localeReceiver = new LocaleChangeReceiver();

    private FragmentType fragmentType;

    private Toolbar toolbar;
    private ShareLinkProvider accountHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.drawer_activity_layout);

        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setupToolbar(toolbar, "", false);

        onResult(new BinderCallback() {
            @Override
            public void onBinderReady(IBinder binder) {
                Bundle bundle = getIntent().getExtras();
                // Missing extras and a missing key both yield null, which falls back to JOIN
                // below.
                fragmentType = bundle != null ? (FragmentType) bundle.getSerializable("fragment_type") : null;
                if (fragmentType == null) {
                    Logger.warn("No fragment type set for DrawerActivity");
                    fragmentType = FragmentType.JOIN;
                }

                FeatureGetter featureGetter = (FeatureGetter) binder;
                // The binder must implement FeatureGetter and feature 23000 must be a
                // ZenFeatureHandler, or these casts throw ClassCastException.
                ZenFeatureHandler handler = (ZenFeatureHandler) featureGetter.getFeature(23000);
                session = handler.getReporter();
                accountHelper = handler.getLinkProvider();

                UiPreferences uiPrefs = new UiPreferences(getApplicationContext());

                // force reload in case of locale change (and then clear the flag)
                boolean forceReload = uiPrefs.isLocaleChange();
                if (forceReload) {
                    uiPrefs.setLocaleChange(false);
                }

                // No parameters are passed on this first show; only handleAccountResult supplies a
                // bundle.
                showFragment(fragmentType, forceReload, null);
            }
        });

        IntentFilter localeFilter = new IntentFilter(Intent.ACTION_LOCALE_CHANGED);

        registerReceiver(localeReceiver, localeFilter);
    }

    /**
     * Instantiate and show a new fragment
     *
     * @param fragmentType   the type of the new fragment to be shown
     * @param forceReload    should we force the reload of the fragment in case of locale change
     * @param fragmentParams bundle to be passed onto the fragment as arguments used
     */
    private void showFragment(FragmentType fragmentType, boolean forceReload, Bundle fragmentParams) {
        BaseFragment newFragment = null;

        switch (fragmentType) {
            case JOIN:
                JoinFragment joinFragment = new JoinFragment();
                newFragment = joinFragment;
                joinFragment.setArguments(getIntent().getExtras());
                break;
            case NETWORK:
                newFragment = NetworkFragment.create(fragmentParams);
                break;
            default:
                break;
        }

        //Here we deliberately display a new fragment, or reload the existing one
        Fragment oldFragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // The transaction runs only when the container is empty, holds a fragment with a different
        // navigation id, or a reload is forced. For example, showing JOIN over an existing JOIN
        // with forceReload false keeps the old instance, and the newly built one is dropped.
        if (oldFragment == null || !((BaseFragment) oldFragment).getNavigationId().equals(newFragment.getNavigationId()) || forceReload) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // The enum name, such as "JOIN", becomes the fragment's tag.
            fragmentTransaction.replace(R.id.fragmentContainer, (Fragment) newFragment, fragmentType.name());
            fragmentTransaction.commit();
        }
        // The title view is updated from the new instance whether or not the transaction ran.
        TextView titleTextView = ((TextView) toolbar.findViewById(R.id.actionBarUpButton));
        titleTextView.setText(newFragment.getTitleResId());
    }

    /**
     * Provide the tracking session to all children added by DrawerActivity
     *
     * @return the events reporting and tracking session
     */
    @Override
    public ReportBuilder getSession() {
        return this.session;
    }

    @Override
    public void onBackPressed() {
        FragmentManager myFragMgr = getSupportFragmentManager();
        int fragCount = myFragMgr.getBackStackEntryCount();
        // With back-stack entries present, the title comes from the fragment at index count minus
        // one of the manager's list, and the soft keyboard is hidden if a view holds focus.
        if (fragCount > 0) {
            List fragments = myFragMgr.getFragments();
            NavigationItem fragment = ((NavigationItem) fragments.get(fragCount - 1));
            TextView titleTextView = ((TextView) toolbar.findViewById(R.id.actionBarUpButton));
            titleTextView.setText(fragment.getTitleResId());
            View view = getCurrentFocus();

            if (view != null) {
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

        // The fragment manager throws IllegalStateException when popping after state has been
        // saved; here it is logged instead of crashing the activity.
        try {
            super.onBackPressed();
        } catch (IllegalStateException e) {
            Logger.error(e.getMessage());
        }
    }

    @Override
    public void handleAccountResult(Bundle data) {
        // The account is stored before the switch, and the same bundle becomes the network
        // fragment's arguments.
        AccountDataStore.replaceAccount(getApplicationContext(), data, getIntent());

        showFragment(FragmentType.NETWORK, false, data);
    }

    @Override
    protected void onDestroy() {
        // The service and the locale receiver are both released before the superclass teardown.
        unbindToolkitService();
        unregisterReceiver(localeReceiver);
        super.onDestroy();
    }

}
