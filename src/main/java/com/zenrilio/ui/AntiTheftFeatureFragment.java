/*
 * Builds the anti-theft feature list, a settings-style ListView whose rows carry check state for
 * camera trap, SIM lock, passcode and enhanced protection. Subclasses implement buildItems using
 * the add helpers, each of which appends a SettingsItem and its FeatureType in step, so
 * features.get(position) in FeatureAdapter.bindView names the row being drawn. Device-admin state
 * lives in a static flag refreshed in onResume and set on the admin result. PIN setup runs through
 * startPinVerification, then onCustomResult and onPasswordResult, while activity results drive the
 * admin, registration and contact flows.
 */
package com.zenrilio.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenrilio.AntiTheftPrefs;
import com.zenrilio.DeviceAdminController;
import com.zenrilio.PlayServicesChecker;
import com.zenrilio.ui.menu.PasscodeStatusCallback;
import com.obvivik.resources.ResourceIds;
import com.obvivik.pincode.PinScreenFactory;
import com.obvivik.pincode.PinStorage;
import com.obvivik.ui.ResultAwareFragment;
import com.ixvozo.toolkit.analytics.AnalyticsHelper;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.license.LicenseManager;
import com.ixvozo.toolkit.zen.AccountUtils;
import com.ixvozo.ui.general.adapters.SettingsAdapter;
import com.ixvozo.ui.general.adapters.SettingsAdapter.SettingsItem;
import com.ixvozo.ui.general.dialogs.BaseAlertDialogFragment;
import com.ixvozo.ui.general.exceptions.NavigationException;

import java.util.ArrayList;
import java.util.List;

public abstract class AntiTheftFeatureFragment extends ResultAwareFragment implements AdapterView.OnItemClickListener, RegistrationHelper.RegistrationCallback
{

    /**
     * Runs parallel to the adapter's item list; onViewCreated clears it before buildItems refills
     * both, and onPasswordResult removes from both together.
     */
    protected List<FeatureType>    features;

    protected FeatureAdapter       adapter;
    protected AntiTheftPrefs       antiTheftSettings;
    protected DeviceAdminController deviceAdmin;
    protected Context              context;

    /**
     * Holds the RegistrationHelper from the latest showRegistration call, replaced on each call.
     */
    RegistrationHelper             registerDialog;
    protected SettingsItem         enhancedProtectionItem;
    /**
     * Static, so it is shared by every instance of every subclass; onResume re-reads it from the
     * device admin controller and a successful admin request sets it true.
     */
    protected static volatile boolean          adminEnabled = false;
    /**
     * Null until addPasswordItem runs, and reset to null once onPasswordResult removes the row.
     */
    private SettingsItem           passwordItem;
    /**
     * pendingLabel and hasPassword are recorded by startPinVerification and read when the PIN
     * result arrives in onPasswordResult.
     */
    private String                 pendingLabel;
    private boolean                hasPassword;

    public enum FeatureType
    {
        /**
         * Each constant is one more than the previous, so values run 0 to 7: CAMERA_TRAP 0,
         * SIM_LOCK 1, PASSWORD 2, up to REGISTER 7. The add helpers pass these values as the
         * SettingsItem ids.
         */
        ANTI_THEFT_CAMERA_TRAP(0), 
        ANTI_THEFT_SIM_LOCK(
                ANTI_THEFT_CAMERA_TRAP.getValue() + 1), 
        ANTI_THEFT_PASSWORD(
                ANTI_THEFT_SIM_LOCK.getValue() + 1), 
        ANTI_THEFT_ENHANCED_PROTECTION(
                ANTI_THEFT_PASSWORD.getValue() + 1), 
        ANTI_THEFT_SETTINGS(
                ANTI_THEFT_ENHANCED_PROTECTION.getValue() + 1), 
        ANTI_THEFT_HOW_TO_USE(
                ANTI_THEFT_SETTINGS.getValue() + 1), 
        ANTI_THEFT_UNREGISTER(
                ANTI_THEFT_HOW_TO_USE.getValue() + 1), 
        ANTI_THEFT_REGISTER(
                ANTI_THEFT_UNREGISTER.getValue() + 1);

        private final int value;

        private FeatureType(int value)
        {
            this.value = value;
        }

        public int getValue()
        {
            return value;
        }
    }

    /**
     * Implementations must build rows only through the add helpers, or through code that also
     * appends to features, so both lists keep the same order and length.
     */
    protected abstract ArrayList<SettingsItem> buildItems();

    /**
     * Class to encapsulate the list adapter
     */
    public class FeatureAdapter extends SettingsAdapter
    {
        private class FeatureViewHolder extends ViewHolder
        {
            public TextView featureText;
        }

        public FeatureAdapter(Context context, ArrayList<SettingsItem> items)
        {
            super(context, items);
        }

        @Override
        protected ViewHolder createHolder()
        {
            return new FeatureViewHolder();
        }

        /**
         * Hides the badge text first because rows are recycled, then sets the badge and check
         * state per feature before the base class draws the row.
         */
        @Override
        protected void bindView(int position, SettingsItem settingsItem, ViewHolder holder)
        {
            FeatureViewHolder fHolder = (FeatureViewHolder) holder;
            fHolder.featureText.setVisibility(View.GONE);

            switch (features.get(position))
            {
                case ANTI_THEFT_CAMERA_TRAP:
                    License currentLicense = LicenseManager.getCurrentLicense();
                    // The badge shows for a trial licence, or for a premium one with 30 or fewer
                    // days left: premium with 12 days shows it, premium with 45 does not.
                    if(currentLicense != null && (currentLicense.isTrial() || (currentLicense.isPremium() && currentLicense.daysLeft <= 30)))
                    {
                        fHolder.featureText.setVisibility(View.VISIBLE);                        
                        // Not Active gives the expired text in orange; an active licence gives the
                        // pro-trial text on a transparent background.
                        if(LicenseManager.getCurrentLicense().status != License.Status.Active)
                        {
                            fHolder.featureText.setText(getString(ResourceIds.StringRes.privacy_trial_expired));
                            fHolder.featureText.setTextAppearance(context, ResourceIds.StyleRes.ListItemExpired);
                            fHolder.featureText.setBackgroundColor(getResources().getColor(ResourceIds.ColorRes.orange_warning));
                        }
                        else
                        {
                            fHolder.featureText.setText(getString(ResourceIds.StringRes.privacy_pro_trial));
                            fHolder.featureText.setTextAppearance(context, ResourceIds.StyleRes.ListItemTitleMoreInfo);
                            fHolder.featureText.setBackgroundColor(getResources().getColor(ResourceIds.ColorRes.transparent));
                        }
                    }
                    // The camera-trap check state follows the stopUpdates preference and is read
                    // again on every bind.
                    settingsItem.selected = antiTheftSettings.stopUpdates();
                    break;
                case ANTI_THEFT_ENHANCED_PROTECTION:
                    // Reflects the shared static admin flag, so notifyDataSetChanged after a
                    // change to adminEnabled redraws this checkbox.
                    settingsItem.selected = adminEnabled;
                    break;
                case ANTI_THEFT_SIM_LOCK:
                    License license = LicenseManager.getCurrentLicense();
                    if (license != null && (license.isTrial() || (license.isPremium() && license.daysLeft <= 30)))
                    {
                        fHolder.featureText.setVisibility(View.VISIBLE);                        
                        if(LicenseManager.getCurrentLicense().status != License.Status.Active)
                        {
                            fHolder.featureText.setText(getString(ResourceIds.StringRes.privacy_trial_expired));
                            fHolder.featureText.setTextAppearance(context, ResourceIds.StyleRes.ListItemExpired);
                            fHolder.featureText.setBackgroundColor(getResources().getColor(ResourceIds.ColorRes.orange_warning));
                        }
                        else
                        {
                            fHolder.featureText.setText(getString(ResourceIds.StringRes.privacy_pro_trial));
                            fHolder.featureText.setTextAppearance(context, ResourceIds.StyleRes.ListItemTitleMoreInfo);
                            fHolder.featureText.setBackgroundColor(getResources().getColor(ResourceIds.ColorRes.transparent));
                        }
                    }
                    settingsItem.selected = antiTheftSettings.isSimChangeLocked();
                    break;
                case ANTI_THEFT_PASSWORD:
                    // Runs the item's listener, the PasscodeStatusCallback attached in
                    // addPasswordItem, on each bind instead of setting a check state here.
                    settingsItem.performAction();
                    break;
            }

            super.bindView(position, settingsItem, holder);
        }

        @Override
        protected void findViews(ViewHolder holder, View view)
        {
            // The badge view is looked up and hidden before the base lookups, so bindView can rely
            // on it for every holder.
            FeatureViewHolder fHolder = (FeatureViewHolder) holder;
            fHolder.featureText = (TextView) view.findViewById(ResourceIds.IdRes.feature_text);
            fHolder.featureText.setVisibility(View.GONE);
            super.findViews(holder, view);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            View v = super.getView(position, convertView, parent);
            ViewHolder holder = (ViewHolder) v.getTag();
            // The checkbox neither takes clicks nor reports changes, so check state changes only
            // through the row click handler and the state set in bindView.
            holder.checkBox.setClickable(false);
            holder.checkBox.setOnCheckedChangeListener(null);
            return v;
        }
    }

    /**
     * Adds the Camera Trap Feature item as the last item on the list
     * 
     * @param items
     *            The list of the items
     */
    protected void addCameraTrapItem(ArrayList<SettingsItem> items)
    {
        // Needs both a front camera and an SDK level above 9; otherwise no row is added and
        // features stays unchanged.
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)
                && Build.VERSION.SDK_INT > 9)
        {
            Logger.debug("device has a front camera. adding Camera trap feature");
            String message;
            PinStorage pinStorage = PinStorage.getRecoveryStore(context);
            // A pending recovery token picks the password wording; otherwise the PIN wording is
            // used.
            if (pinStorage.hasPendingRecoveryToken())
            {
                message = getString(ResourceIds.StringRes.anti_theft_camera_trap_body_password);
            }
            else
            {
                message = getString(ResourceIds.StringRes.anti_theft_camera_trap_body_pin);
            }
            // Created unchecked; bindView replaces the check state with the stopUpdates
            // preference.
            SettingsItem cameraTrapItem = new SettingsItem(getString(ResourceIds.StringRes.anti_theft_camera_trap_title),
                    message, false, FeatureType.ANTI_THEFT_CAMERA_TRAP.getValue());
            items.add(cameraTrapItem);
            features.add(FeatureType.ANTI_THEFT_CAMERA_TRAP);
        }
        else
        {
            Logger.debug("device doesn't have a front camera. Can't add Camera trap feature");
        }
    }

    /**
     * Adds the SIM lock item to the list
     * 
     * @param items
     *            The list of the items
     */
    protected void addSimLockItem(ArrayList<SettingsItem> items)
    {
        // Without telephony neither list gets a SIM-lock entry.
        if (AntiTheftUtils.isTelephonyAvailable(context))
        {
            Logger.debug("device has a Sim card. adding Lock on SIM change feature");
            SettingsItem lockSimItem = new SettingsItem(getString(ResourceIds.StringRes.anti_theft_lock_sim_change_title),
                    getString(ResourceIds.StringRes.anti_theft_lock_sim_change_body), false,
                    FeatureType.ANTI_THEFT_SIM_LOCK.getValue());
            items.add(lockSimItem);
            features.add(FeatureType.ANTI_THEFT_SIM_LOCK);
        }
        else
        {
            Logger.debug("device doesn't have a sim card. Can't add Lock on SIM change feature");
        }
    }

    /**
     * Adds the PASSWORD item to the list
     * 
     * @param items
     *            The list of the items
     */
    protected void addPasswordItem(ArrayList<SettingsItem> items)
    {
        
        // Also depends on telephony, so devices without it never get a passcode row.
        if (AntiTheftUtils.isTelephonyAvailable(context))
        {
            Logger.debug("device has a Sim card. adding PASSCODE");
            PinStorage pinStorage = PinStorage.getRecoveryStore(context);         
            String title;
            // A pending recovery token selects the passcode title; otherwise the PIN title is
            // used.
            if(pinStorage.hasPendingRecoveryToken())
            {
                title = getString(ResourceIds.StringRes.anti_theft_menu_item_passcode_title);                
            }
            else
            {
                title = getString(ResourceIds.StringRes.anti_theft_menu_item_pin_title);
            }
            passwordItem = new SettingsItem(title,
                    getString(ResourceIds.StringRes.anti_theft_menu_item_passcode_body),
                    FeatureType.ANTI_THEFT_PASSWORD.getValue());
            // The callback gets the PIN store and the item itself, and bindView triggers it
            // through performAction.
            PasscodeStatusCallback passcodeStatusCallback = new PasscodeStatusCallback(context,
                    PinStorage.getInstance(context), passwordItem);
            passwordItem.setListener(passcodeStatusCallback);
            items.add(passwordItem);
            features.add(FeatureType.ANTI_THEFT_PASSWORD);
        }
        else
        {
            Logger.debug("device doesn't have a sim card. Can't add PASSCODE");
        }
    }

    /**
     * Adds the Enhanced Protection Feature item to the list
     * 
     * @param items
     *            The list of the items
     */
    protected void addEnhancedProtectionItem(ArrayList<SettingsItem> items)
    {
        // The initial check state is adminEnabled at build time; bindView keeps it current
        // afterwards, and the field keeps a handle on the row.
        enhancedProtectionItem = new SettingsItem(getString(ResourceIds.StringRes.anti_theft_enhanced_protection_title),
                getString(ResourceIds.StringRes.anti_theft_enhanced_protection_body), adminEnabled,
                FeatureType.ANTI_THEFT_ENHANCED_PROTECTION.getValue());
        items.add(enhancedProtectionItem);
        features.add(FeatureType.ANTI_THEFT_ENHANCED_PROTECTION);
    }

    /**
     * Adds the Settings item to the list, with an empty subtext
     * 
     * @param items
     *            The list of the items
     */
    protected void addSettingsItem(ArrayList<SettingsItem> items)
    {
        items.add(new SettingsItem(getString(ResourceIds.StringRes.anti_theft_settings), "", FeatureType.ANTI_THEFT_SETTINGS
                .getValue()));
        features.add(FeatureType.ANTI_THEFT_SETTINGS);
    }

    /**
     * Public entry point for showing a dialog fragment; startPinVerification uses it to open the
     * PIN screen.
     */
    public void navigateTo(BaseAlertDialogFragment dialog)
    {
        showDialog(dialog);
    }

    /**
     * Enabling is asynchronous: requestAdmin uses request code 100, and onActivityResult sets
     * adminEnabled only on RESULT_OK. Disabling removes admin at once and clears the flag
     * immediately.
     */
    protected void toggleAdmin(String screen, String item)
    {
        String enable = "Enable";
        if (!adminEnabled)
        {
            deviceAdmin.requestAdmin(AntiTheftFeatureFragment.this, 100,
                    getString(ResourceIds.StringRes.anti_theft_admin_api_aprove_text));
            enable = "Enable";
        }
        else
        {
            deviceAdmin.removeAdmin();
            adminEnabled = false;
            adapter.notifyDataSetChanged();
            enable = "Disable";
        }
        // Tracks the event with the label Enable or Disable only when both screen and item are
        // given; either null skips tracking.
        if ((screen != null) && (item != null))
        {
            AnalyticsHelper.trackEvent(context, screen, item, enable, 0);
        }
    }
    
    protected void startPinVerification(String pendingLabel, boolean hasPassword)
    {
        // Stored before navigating, so the values are in place when onPasswordResult runs later,
        // even if navigation throws and only gets logged.
        this.pendingLabel = pendingLabel;
        this.hasPassword = hasPassword;
        try
        {
            navigateTo(PinScreenFactory.createAntiTheftScreen(getActivity()));
        }
        catch (NavigationException e)
        {
            Logger.error(e);
        }
    }
    
    protected boolean onPasswordResult(int pinResultCode)
    {
        String trackingSubitem = null;
        // Status 0 is tracked as Create and 1 as Change; any other status returns false without
        // touching the list or sending analytics.
        switch(pinResultCode)
        {
            case 0:
                trackingSubitem = "Create";
                break;
            case 1:
                trackingSubitem = "Change";
                break;
            default:
                return false;
        }
        // Removes the password row from the adapter and from features together, so later positions
        // still map to the right FeatureType.
        if(hasPassword)
        {
            adapter.getItems().remove(passwordItem);
            features.remove(FeatureType.ANTI_THEFT_PASSWORD);
            passwordItem = null;
            adapter.notifyDataSetChanged();
        }
        // Analytics is sent only when the pending label was non-null when startPinVerification was
        // called.
        if(pendingLabel != null)
        {
            AnalyticsHelper.trackEvent(context, pendingLabel, "Password", trackingSubitem, 0);
        }
        return true;
    }
    
    @Override
    protected boolean onCustomResult(int resultDataKey, Bundle data)
    {
        switch(resultDataKey)
        {
            // This key matches the single value returned by getRequestCodes; the PIN status is
            // read from the bundle under KEY_PIN_RESULT_STATUS.
            case 617201588:
                int pinResultCode = data.getInt("KEY_PIN_RESULT_STATUS");
                return onPasswordResult(pinResultCode);
            default:
                return super.onCustomResult(resultDataKey, data);
        }
    }
    
    @Override
    protected int[] getRequestCodes()
    {
        // Declares the one result key this fragment handles; onCustomResult passes every other key
        // to the base class.
        return new int[]{617201588};
    }

    protected void notifyDashboard()
    {
        try
        {
            // Posts a message with what set to 8 to the navigation controller; a
            // NavigationException is only printed.
            Message msg = Message.obtain();
            msg.what = 8;
            getNavigationController().sendMessage(msg);
        }
        catch (NavigationException e)
        {
            e.printStackTrace();
        }
    }

    private void showRegisterPrompt()
    {
        PlayServicesChecker pscheck = new PlayServicesChecker(context);
        // The prompt shows only when checkPlayServices returns 0; any other result leaves the
        // screen unchanged without notice.
        if (pscheck.checkPlayServices() == 0)
        {
            RegistrationHelper.RegistrationSuggestDialog dialog = new RegistrationHelper.RegistrationSuggestDialog();
            dialog.setScreenName(getScreenName());
            dialog.setTitleAndMessage(getString(ResourceIds.StringRes.anti_theft_register_dialog_title),
                    getString(ResourceIds.StringRes.anti_theft_register_dialog_text));
            showDialog(dialog);
            AnalyticsHelper.trackEvent(getActivity(), "Anti_theft_get_it_now", "View", "origin_ATR02", 0);
        }
    }

    protected void showRegistration(String account, boolean register, boolean suggest)
    {
        // A new helper is built each time, and register decides between registering and
        // unregistering the account.
        registerDialog = new RegistrationHelper(getActivity(), suggest);
        if (register)
        {
            registerDialog.register(account, getScreenName());
        }
        else
        {
            registerDialog.unregister(account, getScreenName());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int retCode, Intent intent)
    {
        super.onActivityResult(requestCode, retCode, intent);

        // Code 100 matches the requestAdmin call in toggleAdmin; any other result leaves
        // adminEnabled unchanged until the next onResume.
        if (requestCode == 100)
        {
            if (retCode == Activity.RESULT_OK)
            {
                adminEnabled = true;
                adapter.notifyDataSetChanged();
            }
        }
        else if (requestCode == 200)
        {
            if (retCode == Activity.RESULT_OK)
            {
                // A successful pick is passed to onContactPicked with true.
                onContactPicked(true);
            }
        }
        else if (requestCode == 128)
        {
            if (retCode == Activity.RESULT_OK)
            {
                // After code 128 succeeds, registration starts at once for the device account
                // name, without the suggestion dialog.
                showRegistration(AccountUtils.getAccountName(context), true, false);

                AnalyticsHelper.trackEvent(context, "anti_theft", "register_first", null, 0);

            }
        }
        else if (requestCode == 129)
        {
            if (retCode == Activity.RESULT_OK)
            {
                AnalyticsHelper.trackTimedEvent(context, "anti_theft4", "View", "origin_ATR02", 0L);
                showRegisterPrompt();
            }
            else
            {
                // A non-OK result for code 129 closes the screen, and any exception from closing
                // is logged.
                try
                {
                    closeScreen();
                }
                catch (Exception e)
                {
                    Logger.error(e);
                }
            }
        }

    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // The application context is kept so that helpers built here do not keep a reference to
        // the activity; controller and prefs are created once and kept across re-attaches.
        context = activity.getApplicationContext();
        if (deviceAdmin == null)
        {
            deviceAdmin = new DeviceAdminController(context);
        }
        if (antiTheftSettings == null)
        {
            antiTheftSettings = new AntiTheftPrefs(context);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Logger.trace();
        // Created once per fragment instance; onViewCreated clears it each time a view is built.
        features = new ArrayList<FeatureType>();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Re-reads admin state on every resume and redraws, so the checkbox matches the device
        // even when the admin result was missed.
        adminEnabled = deviceAdmin.isAdminActive();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Clearing first stops a recreated view from appending a second set of features after the
        // old ones.
        features.clear();
        adapter = new FeatureAdapter(getActivity(), buildItems());
        ListView listView = (ListView) getView().findViewById(ResourceIds.IdRes.list);
        // When the layout has no list, the adapter is still built but never attached, and clicks
        // are not wired.
        if (listView != null)
        {
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
        }
    }
}
