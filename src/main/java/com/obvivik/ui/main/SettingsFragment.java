/*
 * Shows a settings list built once in onCreate and, on each tap, opens the matching screen, a
 * browser page or a toast. The security PIN entry is a shared item whose title and summary are
 * rewritten from the stored PIN state. That happens first when the view is created, and later
 * through a preference listener registered in onResume and removed in onPause. Taps are dispatched
 * on the item id through SettingsOption, and every tap also sends an analytics event whether or
 * not navigation succeeded.
 */
package com.obvivik.ui.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.zenrilio.AntiTheftPrefs;
import com.zenrilio.ui.AntiTheftSettingsFragment;
import com.zenrilio.ui.AntiTheftUtils;
import com.obvivik.PrivacySettings;
import com.obvivik.pincode.PinScreenFactory;
import com.obvivik.pincode.PinStorage;
import com.obvivik.pincode.flow.PinFlowFragment;
import com.obvivik.resources.ResourceIds;
import com.obvivik.ui.privacy.PrivacyFragment;
import com.obvivik.ui.privacy.PrivacyTracker;
import com.obvivik.ui.protection.ProtectionSettingsFragment;
import com.ixvozo.toolkit.analytics.AnalyticsHelper;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.ui.general.adapters.SettingsAdapter;
import com.ixvozo.ui.general.fragments.ToolkitFragment;
import com.ixvozo.ui.general.utils.TextLinkUtil;
import com.ixvozo.ui.general.exceptions.NavigationException;

import java.util.ArrayList;

/**
 * SettingsFragment shows the settings list of the application and launches the relevant fragment for each item.
 */
public class SettingsFragment extends ToolkitFragment implements AdapterView.OnItemClickListener {

	/**
	 * The order of this list is the display order; the privacy entry may be missing.
	 */
	private ArrayList<SettingsAdapter.SettingsItem> settingsItems;
	private SettingsAdapter adapter;
	/**
	 * The same object sits inside settingsItems, so changing its title and summary changes the
	 * shown row once the adapter is notified.
	 */
	private SettingsAdapter.SettingsItem securityPinItem;
	/**
	 * This is false until onResume sets it from TextLinkUtil.enableLinks, and it is refreshed on
	 * every resume.
	 */
	private boolean browserAvailable = false;

	/**
	 * What the security PIN item offers to the user.
	 */
	private enum PinMode {
		CREATE,
		CHANGE_PIN,
		CHANGE_PASSWORD
	}

	/**
	 * The entries of the settings list; the value is used as the item id.
	 */
	private enum SettingsOption {

		/**
		 * Each value equals its ordinal, which onItemClick relies on when it indexes values() with
		 * the item id.
		 */
		PROTECTION_SETTINGS(0),

		ANTI_THEFT_SETTINGS(1),

		SECURITY_PIN(2),

		PRIVACY_SETTINGS(3),

		MY_ACCOUNT(4);

		/**
		 * The integer value.
		 */
		private int value;

		SettingsOption(int value) {
			this.value = value;
		}

		/**
		 * Returns the value.
		 *
		 * @return an integer representing the value.
		 */
		public int getValue() {
			return this.value;
		}
	}

	@Override
	public String getName() {
		return "settings_fragment_drawer";
	}

	@Override
	public int getTitleResId() {
		return ResourceIds.StringRes.settings_fragment_title;
	}

	/**
	 * Gets the PIN mode of the user: CHANGE_PIN if a PIN is defined, CHANGE_PASSWORD if a recovery token exists or is
	 * pending, otherwise CREATE.
	 *
	 * @return PinMode representing the current pin settings of the user.
	 */
	private PinMode getPinState() {
		FragmentActivity activity = getActivity();
		PinStorage storage = PinStorage.getInstance(activity);
		// A set PIN takes precedence: with both a PIN and a recovery token the mode is CHANGE_PIN.
		// A pending or stored recovery token alone gives CHANGE_PASSWORD, and neither gives
		// CREATE.
		boolean hasPin = storage.hasPin();
		boolean hasRecovery = PinStorage.getRecoveryStore(activity).hasPendingRecoveryToken()
				|| PinStorage.getRecoveryStore(activity).hasRecoveryToken();
		PinMode pinState = PinMode.CREATE;

		if (hasPin) {
			pinState = PinMode.CHANGE_PIN;
		} else if (hasRecovery) {
			pinState = PinMode.CHANGE_PASSWORD;
		}
		return pinState;
	}

	/**
	 * Updates the title and sub title of the security pin item depending on the user's PIN mode.
	 */
	public void updateSecurityPinItem() {
		// Both ids start at 0, but the switch covers every PinMode, so each id is replaced before
		// getString.
		int title = 0, subTitle = 0;
		String mTitle, mSubTitle;
		PinMode pinState;
		pinState = getPinState();
		switch (pinState) {
			case CREATE:
				title = ResourceIds.StringRes.security_pin_create_settings_item;
				subTitle = ResourceIds.StringRes.security_pin_create_settings_item_subtext;
				break;
			case CHANGE_PIN:
				title = ResourceIds.StringRes.security_pin_change_settings_item_pin;
				subTitle = ResourceIds.StringRes.security_pin_change_settings_item_subtext_pin;
				break;
			case CHANGE_PASSWORD:
				title = ResourceIds.StringRes.security_pin_change_settings_item_password;
				subTitle = ResourceIds.StringRes.security_pin_change_settings_item_subtext_password;
				break;
		}
		mTitle = getString(title);
		mSubTitle = getString(subTitle);
		securityPinItem.title = mTitle;
		securityPinItem.summary = mSubTitle;
		// The null check lets this run before the adapter exists; securityPinItem, however, must
		// already have been created in onCreate.
		if (adapter != null)
			adapter.notifyDataSetChanged();
	}

	/**
	 * Listens to preference changes; when the PIN preference changes and a PIN is set, the security pin item is
	 * updated.
	 */
	private SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = new SharedPreferences.OnSharedPreferenceChangeListener() {

		@Override
		public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
			// Only changes to key xx0 trigger a refresh, and only while a PIN is set.
			if (key.equals("xx0") && PinStorage.getInstance(getActivity()).hasPin()) {
				updateSecurityPinItem();
			}
		}
	};

	/*
	 * (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String title = "";
		// The item is created with an empty title because updateSecurityPinItem fills in the real
		// text from onCreateView.
		securityPinItem = new SettingsAdapter.SettingsItem(title, SettingsOption.SECURITY_PIN.getValue());
		settingsItems = new ArrayList<SettingsAdapter.SettingsItem>();
		settingsItems.add(new SettingsAdapter.SettingsItem(getString(ResourceIds.StringRes.protection_settings_item),
				SettingsOption.PROTECTION_SETTINGS.getValue()));
		settingsItems
				.add(new SettingsAdapter.SettingsItem(getString(ResourceIds.StringRes.anti_theft_settings_item), SettingsOption.ANTI_THEFT_SETTINGS.getValue()));
		settingsItems.add(securityPinItem);

		PrivacySettings privacySettings = PrivacySettings.getInstance(getContext());
		// When privacy settings are hidden, the list has four entries and My Account moves to
		// position 3 while keeping id 4.
		if (privacySettings.isShowPrivacySettings()) {
			settingsItems.add(new SettingsAdapter.SettingsItem(getString(ResourceIds.StringRes.privacy_settings_item), SettingsOption.PRIVACY_SETTINGS.getValue()));
		} else {
			Logger.info("Not adding privacy settings item to list");
		}

		settingsItems.add(new SettingsAdapter.SettingsItem(getString(ResourceIds.StringRes.my_account_settings_item), getString(ResourceIds.StringRes.my_account_settings_item_subtext), SettingsOption.MY_ACCOUNT.getValue()));
	}

	/*
	 * (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android
	 * .os.Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(ResourceIds.LayoutRes.settings_fragment, container, false);

		ListView list = (ListView) findView(view, ResourceIds.IdRes.settingsList);
		adapter = new SettingsAdapter(getActivity(), settingsItems);
		// The PIN item is updated after the adapter exists, so the change is published, and before
		// the list is attached.
		updateSecurityPinItem();
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
		return view;
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View,
	 * int, long)
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String label = "";
		Context context = getActivity().getApplicationContext();
		// Dispatch uses the id, not the position, because positions shift when the privacy entry
		// is absent; an id outside 0 to 4 would throw here.
		switch (SettingsOption.values()[(int) id]) {
			case PROTECTION_SETTINGS:
				try {
					getNavigator().navigateTo(new ProtectionSettingsFragment());
				} catch (NavigationException e) {
					Logger.error("Unable to navigate to protection settings fragment");
					e.printStackTrace();
				}
				// Navigation failures are logged and swallowed, so this analytics event is sent
				// either way.
				AnalyticsHelper.trackEvent(context, "Main_Settings", "Protection_Settings", "Tap", 0);
				break;
			case ANTI_THEFT_SETTINGS:
				try {
					Context appContext = getActivity().getApplicationContext();
					// Only a registered anti-theft setup opens its settings screen; otherwise
					// navigateOrToast is given the disabled message and the connection error text.
					if (new AntiTheftPrefs(appContext).isRegistered()) {
						getNavigator().navigateTo(new AntiTheftSettingsFragment());
					} else {
						AntiTheftUtils.navigateOrToast(appContext, getString(ResourceIds.StringRes.app_landing_antitheft_disabled),
								getString(ResourceIds.StringRes.connection_error), this);
					}
				} catch (NavigationException e) {
					Logger.error("Unable to navigate to anti-theft settings fragment");
					e.printStackTrace();
				}

				AnalyticsHelper.trackEvent(context, "Main_Settings", "Anti_Theft_Settings", "Tap", 0);
				break;
			case SECURITY_PIN:
				PinFlowFragment pinFlowFragment = null;
				// Both change modes open the same screen and share one label, while CREATE opens
				// the app locker screen.
				switch (getPinState()) {
					case CREATE:
						pinFlowFragment = PinScreenFactory.createAppLockerScreen(getActivity());
						label = "Create_Security_PIN";
						break;
					case CHANGE_PIN:
					case CHANGE_PASSWORD:
						label = "Change_Security_PIN";
						pinFlowFragment = PinScreenFactory.createAnyScreen(getActivity());
						break;
				}

				if (pinFlowFragment != null) {
					try {
						getNavigator().navigateTo(pinFlowFragment);
					} catch (NavigationException e) {
						Logger.error("Unable to navigate to change security PIN fragment");
						e.printStackTrace();
					}
				}
				AnalyticsHelper.trackEvent(context, "Main_Settings", label, "Tap", 0);
				break;
			case PRIVACY_SETTINGS:
				try {
					getNavigator().navigateTo(new PrivacyFragment());
				} catch (NavigationException e) {
					Logger.error("Unable to navigate to privacy settings fragment");
					e.printStackTrace();
				}
				AnalyticsHelper.trackEvent(context, "Main_Settings", "Privacy_Settings", new PrivacyTracker()
						.getLabel("Tap", context), 0);
				break;

			case MY_ACCOUNT:
				// When no browser was found at the last resume, the user sees a toast instead of a
				// browser page.
				if (!browserAvailable) {
					Toast.makeText(getActivity().getApplicationContext(),
							ResourceIds.StringRes.browser_is_not_available_toast, Toast.LENGTH_LONG).show();
				} else {
					Intent browserActivity = new Intent(Intent.ACTION_VIEW);
					browserActivity.setData(Uri.parse("https://myaccount.vendor.example/my-account-login"));
					startActivity(browserActivity);
				}
				AnalyticsHelper.trackEvent(context, "Main_Settings", "MyAccount", "Tap", 0);
				break;
			default:
				break;

		}
	}

	/*
	 * (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onPause()
	 */
	@Override
	public void onPause() {
		super.onPause();
		// This pairs with the registration in onResume, so PIN preference changes reach this
		// fragment only while it is resumed.
		PinStorage.getInstance(getActivity()).unregisterPrefsListener(preferenceListener);
	}

	/*
	 * (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onResume()
	 */
	@Override
	public void onResume() {
		super.onResume();
		browserAvailable = TextLinkUtil.enableLinks(getActivity());
		PinStorage.getInstance(getActivity()).registerPrefsListener(preferenceListener);
	}
}
