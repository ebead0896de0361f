/*
 * Lists anti-theft settings built by AntiTheftMenuBuilder and reacts to item taps by opening
 * dialogs, navigating to other screens, toggling device admin or starting unregistration. While
 * the fragment is resumed and registered, it listens to the anti-theft preferences. When the
 * watched keys change and registration is gone, it notifies the dashboard and goes back once.
 * buildFeatures fills features and the adapter item list in parallel, so a tapped position maps
 * directly to its FeatureType.
 */
package com.zenrilio.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.obvivik.lib.R;
import com.zenrilio.ui.menu.AntiTheftMenuBuilder;
import com.ixvozo.libzenclient.ZenClientUtils;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.services.ModuleManager;
import com.ixvozo.ui.general.adapters.SettingsListAdapter;
import com.ixvozo.ui.general.dialogs.MessageDialog;
import com.ixvozo.ui.general.navigation.NavigationException;

import java.util.ArrayList;
import java.util.Map;

public class AntiTheftSettingsFragment extends AntiTheftFeaturesFragment {

    /**
     * Ensures refreshAdminState calls goBack at most once per fragment creation; onCreate resets
     * it.
     */
    private boolean movedBack = false;

    private SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
            // The two keys are only acted on once the stored registration is no longer present,
            // whereas any change to 'exx1' just redraws the list.
            if ((key.equals("xx66") || key.equals("xx6")) && !antiTheftManager.isRegistered()) {
                // toggleDeviceAdmin is called only while adminEnabled is true.
                if (AntiTheftFeaturesFragment.adminEnabled) {
                    toggleDeviceAdmin("anti_theft_settings", "Admin");
                }

                sendDashboardMessage();
                refreshAdminState();
            } else if (key.equals("exx1")) {
                featureAdapter.notifyDataSetChanged();
            }
        }
    };

    protected String getPreferenceName() {
        return "antitheft_settings";
    }

    @Override
    public String getFragmentTag() {
        return "AntiTheftSettingsFragment";
    }

    @Override
    public int getTitleResId() {
        return R.string.anti_theft_settings;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        movedBack = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The listener is attached only while registered; an unregistered user instead triggers an
        // immediate dashboard message.
        if (antiTheftManager.isRegistered()) {
            // Register for changes in preferences
            antiTheftManager.openPreferences(context).registerOnSharedPreferenceChangeListener(preferenceChangeListener);
        } else {
            sendDashboardMessage();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Unregister for preference changes updates
        antiTheftManager.openPreferences(context).unregisterOnSharedPreferenceChangeListener(preferenceChangeListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = null;

        // Returns null when there is no container, so no list layout is created in that case.
        if (container != null) {
            result = inflater.inflate(R.layout.listview_fragment, container, false);

        }

        return result;
    }

    @Override
    public void showProgress(boolean bShow) {
        // anti theft does not have progress bar.

    }

    @Override
    protected ArrayList<SettingsListAdapter.SettingsItem> buildFeatures() {
        ArrayList<SettingsListAdapter.SettingsItem> adapterFeatures = new ArrayList<SettingsListAdapter.SettingsItem>();

        // Cleared first so repeated calls do not append duplicates. After the loop, features and
        // the returned list have the same length and order.
        features.clear();

        // The menu reflects the registration state at the moment it is built.
        AntiTheftMenuBuilder menuBuilder = new AntiTheftMenuBuilder(context, antiTheftManager.isRegistered());
        Map<FeatureType, SettingsListAdapter.SettingsItem> staticMenu = menuBuilder.buildItems();
        for (Map.Entry<FeatureType, SettingsListAdapter.SettingsItem> entry : staticMenu.entrySet()) {
            features.add(entry.getKey());
            adapterFeatures.add(entry.getValue());
        }

        return adapterFeatures;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes features, which buildFeatures kept aligned with the adapter items.
        FeatureType feature = features.get(position);

        switch (feature) {
            case ANTI_THEFT_DEVICE_ADMINISTRATOR: {
                if (antiTheftManager.isRegistered()) {
                    // If admin is not yet enabled, the warning dialog is shown first, and its
                    // positive button calls back into onAdminConfirmed. If admin is already
                    // enabled, the toggle runs directly.
                    if (!adminEnabled) {
                        showRegisterDialog();
                    } else {
                        onAdminConfirmed();
                    }
                } else {
                    showEnableRequiredDialog();
                }

                break;
            }
            case ANTI_THEFT_PASSWORD: {
                if (antiTheftManager.isRegistered()) {
                    setPasscodeInfo("anti_theft_settings", false);
                    ModuleManager.INSTANCE.getFeatureModule().trackEvent("anti_theft_settings", "Password", "Tap", 0);
                } else {
                    showEnableRequiredDialog();
                }
                break;
            }
            case ANTI_THEFT_HOW_TO_USE: {
                try {
                    getNavigationController().navigate(new HowToUseFragment());
                } catch (NavigationException e) {
                    Logger.error("Unable to navigate to how to use anti-theft fragment");
                    e.printStackTrace();
                }
                ModuleManager.INSTANCE.getFeatureModule().trackEvent("anti_theft_settings", "how_to", "Tap", 0);
                break;
            }
            case ANTI_THEFT_UNREGISTER: {
                String email = ZenClientUtils.getEmail(context);
                // Passes the account email from the client utilities, with both flags passed to
                // startRegistration as false.
                startRegistration(email, false, false);
                ModuleManager.INSTANCE.getFeatureModule().trackEvent("anti_theft_settings", "Turn_off", "Tap", 0);
                break;
            }
            case ANTI_THEFT_REGISTER: {
                try {
                    getNavigationController().navigate(new AntiTheftFragment());
                } catch (NavigationException e) {
                    Logger.error("Unable to navigate to anti-theft fragment");
                    e.printStackTrace();
                }
                ModuleManager.INSTANCE.getFeatureModule().trackEvent("Main_Settings", "action_anti_theft", null, 0);
                break;
            }
            default:
                break;
        }
    }

    private synchronized void refreshAdminState() {
        try {
            // movedBack is only set when the fragment is added, so a call made while detached
            // leaves it false and a later call can still go back.
            if (!movedBack) {
                if (!this.isAdded()) {
                    // fragment not attached
                } else {
                    movedBack = true;
                    com.ixvozo.toolkit.log2.Logger.debug("User not registered - move back");
                    getNavigationController().goBack();
                }
            }
        } catch (Exception e) {
            // Any failure while going back is logged rather than thrown, so it does not escape the
            // preference listener.
            Logger.error(e);
        }
    }


    // -----------------------------------------------
    // ------------------ Dialog
    // -----------------------------------------------


    public void showEnableRequiredDialog() {
        MessageDialog m = new MessageDialog();
        m.setMessage(getString(R.string.anti_theft_should_be_enabled));
        m.setPositiveButton(R.string.ok);
        showDialog(m);
    }

    private void showRegisterDialog() {
        // The dialog later finds this fragment by its tag, so the fragment must be added under a
        // tag for the callback to reach it.
        AntiTheftWarningDialog antiTheftEnableDialog = new AntiTheftWarningDialog();
        antiTheftEnableDialog.setCallerTag(getTag()); // Needed for callbacks
        showDialog(antiTheftEnableDialog);
    }

    public void onAdminConfirmed() {
        // Reached both directly from onItemClick and from the positive action of
        // AntiTheftWarningDialog.
        toggleDeviceAdmin("anti_theft_settings", "Admin");

    }

}
