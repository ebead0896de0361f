/*
 * Shows the firewall rules in a list and lets the user switch the firewall on or off. A loader
 * with id 1 supplies the rule list to a FirewallRuleRecyclerAdapter, and rows are enabled only
 * while the stored firewall-enabled setting is true. Turning the switch on or off calls
 * FirewallApiWrapper; the outcome comes back through the listener callbacks here. Those callbacks
 * hide the progress bar and bring the overlay, the rows and sometimes the switch back in line with
 * the setting. The wrapper listener and the event bus are only connected between onStart and
 * onStop. Install and uninstall events reload the list.
 */
package com.avast.android.mobilesecurity.app.firewall;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppInstalledEvent;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.AppUninstalledEvent;
import com.obvivik.tablet.billing.DialogCallback;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.FirewallStateEvent;
import com.obvivik.tablet.billing.Subscribe;
import com.obvivik.tablet.billing.FirewallRuleItem;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.base.ToolbarFragment;
import com.avast.android.mobilesecurity.campaign.UpgradeButton;
import com.avast.android.mobilesecurity.firewall.ApplyFirewallRulesJob;
import com.avast.android.mobilesecurity.firewall.FirewallApiWrapper;
import com.avast.android.mobilesecurity.firewall.db.dao.FirewallRulesDao;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.util.AppIconLoader;
import com.avast.android.ui.dialogs.DialogFactory;
import com.avast.android.ui.view.SwitchBar;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

public class FirewallFragment extends ToolbarFragment implements LoaderManager.LoaderCallbacks<List<FirewallRuleItem>>,
    DialogCallback, FirewallRuleRecyclerAdapter.OnFirewallRuleChangedListener, FirewallApiWrapper.Listener {


    /**
     * Request codes tag the dialogs that target this fragment; onNegativeButtonClicked ignores them.
     */
    private static final int REQUEST_CODE_MISSING_ROOT = 0;
    private static final int REQUEST_CODE_INCOMPATIBLE_SYSTEM = 1;

    //@formatter:off
    @BindView(R.id.firewall_switch_bar)
    SwitchBar mSwitchBar;

    @BindView(R.id.firewall_overlay)
    View mFirewallOverlay;

    @BindView(R.id.firewall_rules_list)
    RecyclerView mFirewallRulesListView;

    @BindView(R.id.firewall_progress)
    ProgressBar mProgressBar;

    @Inject
    FirewallApiWrapper mFirewallApiWrapper;

    @Inject
    FirewallRulesDao mFirewallRulesDao;

    @Inject
    PurchaseLauncher mIabHandler;

    @Inject
    Lazy<FirewallRulesLoaderFactory> mLoaderFactory;

    @Inject
    AppSettings mSettings;

    @Inject
    LicenseStatus mLicenseCheckHelper;

    @Inject
    ActivityRouter  mActivityRouter;

    @Inject
    EventBus mBus;
    //@formatter:on

    private FirewallRuleRecyclerAdapter ruleAdapter;

    /**
     * Set in onViewCreated and used in onDestroyView, so the view fields are only valid between
     * those two calls.
     */
    private Unbinder unbinder;

    @Override
    protected String getScreenName() {
        return "firewall";
    }

    @Override
    protected String getTitle() {
        return getString(R.string.firewall_title);
    }

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.from(getActivity()).getComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this the menu callbacks below are never called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_firewall, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come before the lines below, which all read @BindView fields.
        unbinder = ButterKnife.bind(this, view);

        // The overlay covers the rules whenever the firewall is off.
        boolean isFirewallEnabled = mSettings.getFirewallSettings().isFirewallEnabled();

        mFirewallOverlay.setVisibility(isFirewallEnabled ? View.GONE : View.VISIBLE);

        setupSwitchBar();

        // A RecyclerView shows nothing until it has a layout manager.
        mFirewallRulesListView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //Init loader
        getLoaderManager().initLoader(1, null, this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_upgrade_themed_settings, menu);
        MenuItem item = menu.findItem(R.id.action_upgrade);

        // The upgrade entry is a custom action view, so its clicks go to this listener rather than
        // to onOptionsItemSelected.
        UpgradeButton upgradeButton = (UpgradeButton) item.getActionView().findViewById(R.id.menu_upgrade_button);
        upgradeButton.updateUpgradeIcon(true);
        upgradeButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                mIabHandler.launchPurchaseFromOrigin(getActivity(), "PURCHASE_FIREWALL_SETTINGS_TOOLBAR");
            }
        });
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The upgrade entry stays visible unless the license check passes.
        if (mLicenseCheckHelper.isLicensed()) {
            menu.findItem(R.id.action_upgrade).setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            // Returning true consumes the settings click; any other item falls through to the
            // superclass.
            mActivityRouter.open(getActivity(), 25, null);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();

        // If no load is running, loader 1 runs again on every start so the list is fresh;
        // onLoadFinished hides the progress bar again.
        if (!getLoaderManager().hasRunningLoaders()) {
            getLoaderManager().restartLoader(1, null, this);
            mProgressBar.setVisibility(View.VISIBLE);
        }

        // listen for firewall api results
        mFirewallApiWrapper.setListener(this);

        // Paired with unregister in onStop, so the @Subscribe handlers below only run while the
        // fragment is started.
        mBus.register(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Brings the rows, overlay and switch back in line with the stored setting.
        // setCheckedWithoutListener keeps this from firing the switch listener, which would start
        // an apply or a remove.
        boolean isFirewallEnabled = mSettings.getFirewallSettings().isFirewallEnabled();
        setRulesEnabled(isFirewallEnabled);
        mFirewallOverlay.setVisibility(isFirewallEnabled ? View.GONE : View.VISIBLE);
        mSwitchBar.setCheckedWithoutListener(isFirewallEnabled);

        android.support.v4.app.ActivityCompat.invalidateOptionsMenu(getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();

        // Detaching the listener keeps wrapper results that arrive after onStop from touching
        // views here.
        mFirewallApiWrapper.setListener(null);

        if (mSettings.getFirewallSettings().isFirewallEnabled()) {
            //Save changes only if the firewall is enabled
            ApplyFirewallRulesJob.scheduleJob(true);
        }
        mBus.unregister(this);

        //Clear app icon cache on stop
        AppIconLoader.clearCache();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; a second call would throw from the binding.
        unbinder.unbind();
    }

    @Override
    public Loader<List<FirewallRuleItem>> onCreateLoader(int id, Bundle args) {
        // The Lazy factory is only resolved the first time a loader is created.
        return mLoaderFactory.get().create();
    }

    @Override
    public void onLoadFinished(Loader<List<FirewallRuleItem>> loader, List<FirewallRuleItem> data) {
        // The first result builds the adapter with this fragment as its rule listener. Later
        // results reuse the adapter, set it again on the current list view, and swap in the new
        // data.
        if (ruleAdapter == null) {
            ruleAdapter = new FirewallRuleRecyclerAdapter(data, mFirewallRulesListView, this);
            mFirewallRulesListView.setAdapter(ruleAdapter);
        } else {
            mFirewallRulesListView.setAdapter(ruleAdapter);
            ruleAdapter.setRules(data);
        }
        // Rows are enabled only while the firewall setting is on, and the progress bar shown by
        // the reload is hidden here.
        setRulesEnabled(mSettings.getFirewallSettings().isFirewallEnabled());
        mProgressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onLoaderReset(Loader<List<FirewallRuleItem>> loader) {
        // A reset before any load finished has no adapter to clear.
        if (ruleAdapter != null) {
            ruleAdapter.setRules(null);
        }
    }

    private void setupSwitchBar() {
        // The initial check uses setCheckedWithoutListener, so only user toggles reach the
        // listener below.
        mSwitchBar.setEnabled(true);
        mSwitchBar.setCheckedWithoutListener(mSettings.getFirewallSettings().isFirewallEnabled());
        mSwitchBar.setOnCheckedChangeListener(new SwitchBar.CheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchBar switchBar, boolean isChecked) {
                // Rows are disabled and progress is shown until a wrapper callback answers.
                // Switching on asks for a prerequisite check, answered in onPrerequisitesChecked.
                // Switching off removes the rules, answered in onRemoveSucceeded or
                // onRemoveFailed.
                setRulesEnabled(false);
                mProgressBar.setVisibility(View.VISIBLE);
                if (isChecked) {
                    mFirewallApiWrapper.checkPrerequisites();
                } else {
                    mFirewallApiWrapper.removeRules();
                }
            }
        });
    }

    private void setRulesEnabled(boolean enabled) {
        // The adapter is null until the first load finishes, so earlier calls do nothing.
        if (ruleAdapter != null) {
            ruleAdapter.setAllSelected(enabled);
        }
    }

    @Override
    public void onCancelled() {
        boolean isFirewallEnabled = mSettings.getFirewallSettings().isFirewallEnabled();
        mFirewallOverlay.setVisibility(isFirewallEnabled ? View.GONE : View.VISIBLE);
        mProgressBar.setVisibility(View.INVISIBLE);
        mSwitchBar.setChecked(isFirewallEnabled);
        setRulesEnabled(isFirewallEnabled);
        Toast.makeText(getActivity(), getString(R.string.firewall_apply_rules_success_toast), Toast.LENGTH_LONG).show();
    }

    @Override
    public void getFragment() {
        boolean isFirewallEnabled = mSettings.getFirewallSettings().isFirewallEnabled();
        mFirewallOverlay.setVisibility(isFirewallEnabled ? View.GONE : View.VISIBLE);
        mProgressBar.setVisibility(View.INVISIBLE);
        setRulesEnabled(isFirewallEnabled);
        Toast.makeText(getActivity(), getString(R.string.firewall_apply_rules_fail_toast), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRemoveSucceeded() {
        boolean isFirewallEnabled = mSettings.getFirewallSettings().isFirewallEnabled();
        mFirewallOverlay.setVisibility(isFirewallEnabled ? View.GONE : View.VISIBLE);
        Toast.makeText(getActivity(), getString(R.string.firewall_remove_rules_success_toast), Toast.LENGTH_LONG).show();
        mProgressBar.setVisibility(View.INVISIBLE);
        setRulesEnabled(false);
    }

    @Override
    public void onRemoveFailed() {
        boolean isFirewallEnabled = mSettings.getFirewallSettings().isFirewallEnabled();
        mFirewallOverlay.setVisibility(isFirewallEnabled ? View.GONE : View.VISIBLE);
        Toast.makeText(getActivity(), getString(R.string.firewall_remove_rules_fail_toast), Toast.LENGTH_LONG).show();
        mProgressBar.setVisibility(View.INVISIBLE);
        setRulesEnabled(false);
    }

    @Override
    public void onPrerequisitesChecked(boolean meetsPrerequisites, int errorCode) {
        mProgressBar.setVisibility(View.INVISIBLE);
        if (meetsPrerequisites) {
            mFirewallApiWrapper.applyRules();
        } else {
            setRulesEnabled(false);
            mSettings.getFirewallSettings().setFirewallEnabled(false);
            mSwitchBar.setChecked(false);

            // Building a dialog needs the activity and fragment manager, which a detached fragment
            // lacks.
            if (!isAdded()) {
                return;
            }

            switch (errorCode) {
                case 1:
                    com.avast.android.ui.dialogs.DialogFactory.createBuilder(getActivity(), getFragmentManager())
                        .setTitle(R.string.firewall_missing_root_dialog_title)
                        .setMessage(R.string.firewall_missing_root_dialog_message)
                        .setPositiveButton(R.string.firewall_missing_root_dialog_positive)
                        .setTargetFragment(this, REQUEST_CODE_MISSING_ROOT)
                        .show();
                    break;
                case 2:
                    DialogFactory.createBuilder(getActivity(), getFragmentManager())
                        .setTitle(R.string.firewall_device_arch_not_supported_dialog_title)
                        .setMessage(R.string.firewall_device_arch_not_supported_dialog_message)
                        .setPositiveButton(R.string.firewall_device_arch_not_supported_dialog_positive)
                        .setTargetFragment(this, REQUEST_CODE_INCOMPATIBLE_SYSTEM)
                        .show();
                    break;
            }
        }
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {
    }

    @Override
    public void onRuleChanged(FirewallRuleItem rule) {
        // Only asks the DAO to update the rule in the background; the list here is not reloaded by
        // this call.
        mFirewallRulesDao.setRuleBlockAsync(rule);
    }

    @Override
    public void showRuleDetails(FirewallRuleItem rule) {
        // The dialog body is the rule's grouped-apps text.
        DialogFactory.createBuilder(getActivity(), getFragmentManager())
            .setTitle(R.string.firewall_rule_grouped_apps_list_title)
            .setMessage(rule.getGroupedAppsText())
            .setPositiveButton(R.string.firewall_more_info_dialog_positive)
            .setTargetFragment(this, REQUEST_CODE_INCOMPATIBLE_SYSTEM)
            .show();
    }

    @Subscribe
    public void onFirewallStateChanged(FirewallStateEvent event) {
        // Acts only when the stored setting is already off and the event also reports the firewall
        // off. It then hides progress, disables the rows and unchecks the switch; every other
        // combination is ignored.
        if (!mSettings.getFirewallSettings().isFirewallEnabled()) {
            if (!event.isEnabled()) {
                mProgressBar.setVisibility(View.INVISIBLE);
                setRulesEnabled(false);
                mSettings.getFirewallSettings().setFirewallEnabled(false);
                mSwitchBar.setChecked(false);
            }
        }
    }

    @Subscribe
    public void onAppInstalled(AppInstalledEvent e) {
        // A package change reloads loader 1; rows stay disabled and progress stays visible until
        // onLoadFinished.
        mProgressBar.setVisibility(View.VISIBLE);
        setRulesEnabled(false);
        getLoaderManager().restartLoader(1, null, this);
    }

    @Subscribe
    public void onAppUninstalled(AppUninstalledEvent e) {
        // Same reload as for installs, since a removed app also changes the rule list.
        mProgressBar.setVisibility(View.VISIBLE);
        setRulesEnabled(false);
        getLoaderManager().restartLoader(1, null, this);
    }


}
