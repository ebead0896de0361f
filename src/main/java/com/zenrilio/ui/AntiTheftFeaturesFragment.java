/*
 * Builds the anti-theft feature list screen, with rows supplied by subclasses through
 * buildFeatures. It keeps a features list of FeatureType values in the same order as the adapter's
 * SettingsItem rows, so FeatureAdapter.bindView can look up each row's type by position. The add
 * helpers append to both lists together, and handlePasscodeResult removes from both, which keeps
 * them paired. Device admin state lives in the static adminEnabled flag: onResume refreshes it,
 * toggleDeviceAdmin and onActivityResult change it, and refreshAdminState broadcasts it. The
 * passcode screen reports back through handleRequestResult. Activity results drive admin
 * activation, registration and the registration dialog.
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

import com.zenrilio.AntiTheftSettings;
import com.zenrilio.DeviceAdminHelper;
import com.zenrilio.PlayServicesChecker;
import com.zenrilio.ui.menu.PasscodeStatusUpdater;
import com.obvivik.PreferenceKeys.SettingKeyGroup.SettingKey;
import com.obvivik.SharedPrefsChangesListener;
import com.obvivik.licensing.LicenseManager;
import com.obvivik.lib.R;
import com.obvivik.pincode.PasscodeManager;
import com.obvivik.pincode.PinScreenFactory;
import com.obvivik.pincode.flow.PinFlowFragment;
import com.obvivik.ui.BaseFragment;
import com.ixvozo.libzenclient.ZenClient;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.license.License.LicenseState;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.services.ModuleManager;
import com.ixvozo.ui.general.error.NavigationException;
import com.ixvozo.ui.general.adapters.SettingsListAdapter;
import com.ixvozo.ui.general.adapters.SettingsListAdapter.SettingsItem;
import com.ixvozo.ui.general.dialogs.Screen;

import java.util.ArrayList;
import java.util.List;

/** 
 * Handles the logic/UI of the Anti-Theft Features menu 
 * <P>
 * Provides an item for each feature and an Adapter to display the features in a
 * {@link ListView}.
 */
public abstract class AntiTheftFeaturesFragment extends BaseFragment implements AdapterView.OnItemClickListener, AntiTheftRegistrationDialogs.RegistrationFragmentCallback {
	
	/** Device admin status */
	protected static volatile boolean adminEnabled = false;
	
	/** List of anti theft features */
	protected List<FeatureType> features;
	
	/** Anti theft preferences helper class */
	protected AntiTheftSettings antiTheftManager;
	
	/** Device admin helper class */
	protected DeviceAdminHelper deviceAdmin;
	
	/** Adapter */
	protected FeatureAdapter featureAdapter;
	
	/**
	 * Row created by addPasscode; set to null once handlePasscodeResult has removed it from the
	 * list.
	 */
	private SettingsItem passcodeItem;
	/**
	 * Analytics category stored by setPasscodeInfo and read later by handlePasscodeResult; when
	 * null, no passcode event is tracked.
	 */
	private String passcodeTag;
	/**
	 * When true, a create or change result removes the passcode row from both the adapter items
	 * and the features list.
	 */
	private boolean removePasscodeOnResult;
	/**
	 * Application context set in onAttach, so the fields keep no reference to the activity.
	 */
	protected Context context;
	/**
	 * Pixel padding computed once in onCreate and applied to the expired label in bindView.
	 */
	private int sidePadding;
	/**
	 * Dialogs instance from the latest startRegistration call; replaced on each call.
	 */
	AntiTheftRegistrationDialogs registration;

	/**
	 * Called once when the fragment is attached to an activity.
	 * <P>
	 * This is called BEFORE {@link #onCreate(Bundle)}
	 *
	 * @param activity
	 *            The activity to attach to
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// make sure to use the app context
		context = activity.getApplicationContext();
		
		// Helpers are created only on the first attach; a later attach of the same instance reuses
		// them.
		if (deviceAdmin == null)
			deviceAdmin = new DeviceAdminHelper(context);
		
		if (antiTheftManager == null)
			antiTheftManager = new AntiTheftSettings(context);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.traceMethod();
		// Created here because onCreate runs before onViewCreated, so any add helper called from
		// buildFeatures appends to this list.
		features = new ArrayList<FeatureType>();
		final float scale = getContext().getResources().getDisplayMetrics().xdpi;
		// Scales 10 units by horizontal dpi over 160; for example, an xdpi of 320 gives 320 / 160
		// * 10 = 20 pixels, and 240 gives 15.
		sidePadding = Math.round(scale / 160 * 10);
	}
	
	@Override
	public void onResume() {
		super.onResume();

		// Reads the live admin status on each resume, so a change made while the screen was hidden
		// is shown, then redraws the rows and broadcasts the value.
		adminEnabled = deviceAdmin.isAdminActive();
		featureAdapter.notifyDataSetChanged();
		refreshAdminState();
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The adapter must exist before onResume, which calls notifyDataSetChanged on it
		// unconditionally.
		featureAdapter = new FeatureAdapter(getActivity(), buildFeatures());
		final ListView listView = (ListView) getView().findViewById(R.id.list);

		// The adapter and click listener are attached only when the layout contains R.id.list.
		if (listView != null) {
			listView.setAdapter(featureAdapter);
			listView.setOnItemClickListener(this);
		}
	}
	
	protected void addCameraTrap(ArrayList<SettingsItem> items) {
		// Added only when the device reports a front camera and the SDK level is above 9;
		// otherwise neither list changes.
		if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)
				&& Build.VERSION.SDK_INT > 9) {
			Logger.debug("device has a front camera. adding Camera trap feature");

			// Summary wording follows the passcode config: password text in password mode, PIN
			// text otherwise.
			String description = PasscodeManager.getConfig(context).isPasswordMode()
					? getString(R.string.anti_theft_camera_trap_body_password)
					: getString(R.string.anti_theft_camera_trap_body_pin);


			SettingsItem item = new SettingsItem(getString(R.string.anti_theft_camera_trap_title),
					description,
					false, FeatureType.ANTI_THEFT_CAMERA_TRAP.getValue());
			items.add(item);
			features.add(FeatureType.ANTI_THEFT_CAMERA_TRAP);
		} else
			Logger.debug("device doesn't have a front camera. Can't add Camera trap feature");
	}

	protected void addSimLock(ArrayList<SettingsItem> items) {
		// Added only when AntiTheftFlow reports a SIM; the item and its FeatureType are appended
		// together.
		if (AntiTheftFlow.isSimAvailable(context)) {
			Logger.debug("device has a Sim card. adding Lock on SIM change feature");
			SettingsItem item = new SettingsItem(getString(R.string.anti_theft_lock_sim_change_title), getString(R.string.anti_theft_lock_sim_change_body),
					false, FeatureType.ANTI_THEFT_SIM_LOCK.getValue());
			items.add(item);
			features.add(FeatureType.ANTI_THEFT_SIM_LOCK);
		} else
			Logger.debug("device doesn't have a sim card. Can't add Lock on SIM change feature");
	}
	
	protected void addPasscode(ArrayList<SettingsItem> items) {
		// The passcode row is also gated on a SIM; its title follows password or PIN mode.
		if (AntiTheftFlow.isSimAvailable(context)) {
			Logger.debug("device has a Sim card. adding PASSCODE");
			String title = PasscodeManager.getConfig(context).isPasswordMode()
					? getString(R.string.anti_theft_menu_item_passcode_title)
					: getString(R.string.anti_theft_menu_item_pin_title);
			passcodeItem = new SettingsItem(title,
					getString(R.string.anti_theft_menu_item_passcode_body),
					FeatureType.ANTI_THEFT_PASSWORD.getValue());
			// bindView calls performAction on this row each time it is drawn, which runs this
			// listener.
			PasscodeStatusUpdater listener = new PasscodeStatusUpdater(context, PasscodeManager.getInstance(context), passcodeItem);
			passcodeItem.setActionListener(listener);
			items.add(passcodeItem);
			features.add(FeatureType.ANTI_THEFT_PASSWORD);
		} else
			Logger.debug("device doesn't have a sim card. Can't add PASSCODE");

	}
	
	protected void addSettings(ArrayList<SettingsItem> items) {
		// Always added, with an empty summary.
		items.add(new SettingsItem(getString(R.string.anti_theft_settings), "",
				FeatureType.ANTI_THEFT_SETTINGS.getValue()));
		features.add(FeatureType.ANTI_THEFT_SETTINGS);
	}
	
	// builds the feature items shown in the list
	abstract protected ArrayList<SettingsItem> buildFeatures();
	
	/**
	 * Stores the analytics tag and whether the passcode item is removed once a
	 * passcode is created or changed, then opens the passcode screen.
	 *
	 * @param analyticsInfo
	 * @param isPasscodeSet
	 */
	protected void setPasscodeInfo(String analyticsInfo, boolean isPasscodeSet) {
		// Both values are stored before the screen opens, because the result arrives later through
		// handleRequestResult.
		passcodeTag = analyticsInfo;
		removePasscodeOnResult = isPasscodeSet;
		try {
			// open the passcode configuration screen
			PinFlowFragment passcode = PinScreenFactory.createAntiTheftScreen(getActivity());
			// the flow's result (617201588) comes back to handleRequestResult
			passcode.setTargetFragment(this, 617201588);
			getNavigationController().showFragment(passcode);
		} catch (NavigationException ne) {
			// On a navigation failure the stored tag and flag stay set, and no screen opens.
			Logger.logException(ne);
		}
	}
	
	@Override
	protected int[] getRequestCodes() {
		// Declares the single request code used in setPasscodeInfo, the only code that
		// handleRequestResult handles itself.
		return new int[] {
				617201588
		};
	}
	
	@Override
	protected boolean handleRequestResult(int requestCode, Bundle resultBundle) {
		boolean isHandled = false;
		// The status is read from the result bundle's KEY_PIN_RESULT_STATUS entry; every other
		// request code is passed to the base class.
		if (requestCode == 617201588) {
			isHandled = handlePasscodeResult(resultBundle
					.getInt("KEY_PIN_RESULT_STATUS"));
		}
		else {
			isHandled = super.handleRequestResult(requestCode, resultBundle);
		}
		return isHandled;
	}
	
	protected boolean handlePasscodeResult(int passcodeResult) {
		String analyticsText = null;
		// Status 0 maps to Create and 1 to Change; any other status, for example 2, returns false
		// without changing the list or tracking anything.
		switch (passcodeResult) {
		// passcode created
		case 0:
			analyticsText = "Create";
			break;

		// passcode changed
		case 1:
			analyticsText = "Change";
			break;

		default:
			// we didn't handle this event
			return false;

		}
		// Removes the row and its FeatureType together, so positions in the adapter items and
		// features still match for bindView.
		if (removePasscodeOnResult) {
			featureAdapter.getItems().remove(passcodeItem);
			features.remove(FeatureType.ANTI_THEFT_PASSWORD);
			passcodeItem = null;
			featureAdapter.notifyDataSetChanged();
		}
		if (passcodeTag != null) {
			ModuleManager.INSTANCE.getFeatureModule().trackEvent(passcodeTag, "Password",
					analyticsText, 0);
		}
		return true;
	}

	/**
	 * Checks the current status of the device admin and starts the appropriate
	 * action to toggle it
	 */
	protected void toggleDeviceAdmin(String tag, String description) {
		String analyticsInfo = null;
		// When the flag is off, activation is requested under request code 100, and adminEnabled
		// stays false until onActivityResult sees RESULT_OK; when it is on, admin is deactivated
		// and the flag cleared at once.
		if (!adminEnabled) {
			deviceAdmin.requestActivation(this, 100,
					getString(R.string.anti_theft_admin_api_aprove_text));
			analyticsInfo = "Enable";
		}
		else {
			deviceAdmin.deactivateAdmin();
			adminEnabled = false;
			featureAdapter.notifyDataSetChanged();
			analyticsInfo = "Disable";
		}
		// Broadcasts the current flag, so in the enable branch it still reports off until the
		// activation result arrives.
		refreshAdminState();
		// Tracked only when both tag and description are non-null; the action is Enable or
		// Disable.
		if (tag != null && description != null)
			ModuleManager.INSTANCE.getFeatureModule().trackEvent(tag,
					description, analyticsInfo, 0);
	}
	
	private void refreshAdminState() {
		// Publishes the flag as an on/off value under SettingKey.admin for listeners of that key.
		SharedPrefsChangesListener.notifyChange(SettingKey.admin,
				SettingKey.admin.toOnOff(adminEnabled));
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// handle the Device Admin result
		if (requestCode == 100) {
			// A cancelled or failed activation leaves adminEnabled unchanged.
			if (resultCode == Activity.RESULT_OK) {
				// update the settings
				adminEnabled = true;
				featureAdapter.notifyDataSetChanged();
				refreshAdminState();
			}
		}
		else if (requestCode == 200) {
			if (resultCode == Activity.RESULT_OK) {
				// For request code 200, progress is shown only on RESULT_OK.
				showProgress(true);
			}
		} else if (requestCode == 128) {
			if (resultCode == Activity.RESULT_OK) {
				// On RESULT_OK, registers with the serial number from ZenClient (register true,
				// unregister false), then tracks the event.
				String serialNumber = ZenClient.getSerialNumber(context);
				startRegistration(serialNumber, true, false);
				ModuleManager.INSTANCE.getFeatureModule().trackEvent("anti_theft",
						"register_first", null, 0);
			}
		} else if (requestCode == 129) {
			if (resultCode == Activity.RESULT_OK) {
				// On RESULT_OK, tracks a view and offers the registration dialog; any other result
				// navigates back, and a failure there is only logged.
				ModuleManager.INSTANCE.getFeatureModule().trackEventWithValue("anti_theft4",
						"View", "origin_ATR02", 0L);

				showRegisterDialog();
			} else {
				try {
					navigateBack();
				} catch (Exception e) {
					Logger.logException(e);
				}
			}
		}
	}

	protected void startRegistration(String deviceUid, boolean register,
			boolean unregister) {
		// The unregister flag goes to the dialogs constructor, while register picks which call
		// runs; register true wins even if unregister is also true.
		registration = new AntiTheftRegistrationDialogs(getActivity(),
				unregister);
		if (register)
			registration.register(deviceUid, getScreenName());
		else
			registration.unregister(deviceUid, getScreenName());
	}

	private void showRegisterDialog() {
		PlayServicesChecker playServicesHelper = new PlayServicesChecker(
				context);
		// The suggestion dialog is shown and tracked only when checkPlayServices returns 0; any
		// other value does nothing.
		if (playServicesHelper.checkPlayServices() == 0) {

			AntiTheftRegistrationDialogs.RegistrationSuggestDialog dialog = new AntiTheftRegistrationDialogs.RegistrationSuggestDialog();
			dialog.setScreenName(getScreenName());
			dialog.setTexts(
					getString(R.string.anti_theft_register_dialog_title),
					getString(R.string.anti_theft_register_dialog_text));
			showScreen(dialog);
			ModuleManager.INSTANCE.getFeatureModule().trackEvent("Anti_theft_get_it_now",
					"View", "origin_ATR02", 0);
		}
	}
	
	protected void sendDashboardMessage() {
		try {
			// Send message to the dashboard
			Message msg = Message.obtain();
			// Posts a message with what = 300 to the navigation host; if no host is reachable, the
			// stack trace is printed and nothing is sent.
			msg.what = 300;
			getNavigationHost().sendMessage(msg);
		} catch (NavigationException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * ListView adapter for Anti-Theft features
	 * <P>
	 * Handles displaying a list of the supported features and manages the
	 * device-admin permissions
	 */
	public class FeatureAdapter extends SettingsListAdapter {

		public FeatureAdapter(Context context, ArrayList<SettingsItem> items) {
			super(context, items);
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View ret = super.getView(position, convertView, parent);
			
			// disable direct interaction with the checkbox
			 ViewHolder holder = (ViewHolder)ret.getTag();
			 // The check box is made non-clickable and loses its listener on every draw, so it
			 // only mirrors item.checked set in bindView.
			 holder.checkView.setClickable(false);
			 holder.checkView.setOnCheckedChangeListener(null);
			 
			return ret;
		}

		@Override
		protected ViewHolder createHolder() {
			// Supplies FeatureViewHolder so initHolder and bindView can cast the holder to reach
			// the label.
			return new FeatureViewHolder();
		}

		@Override
		protected void initHolder(ViewHolder holder, View ret) {
			FeatureViewHolder featureViewHolder = (FeatureViewHolder) holder;
			// The label is looked up and hidden before the base class initializes the shared
			// holder fields.
			featureViewHolder.label = (TextView)ret.findViewById(R.id.feature_text);

			// all the view elements are GONE until they need to ne VISIBLE
			featureViewHolder.label.setVisibility(View.GONE);

			// call super implementation
			super.initHolder(holder, ret);
		}



		@Override
		protected void bindView(int position, SettingsItem item,
				ViewHolder holder) {
			FeatureViewHolder featureHolder = (FeatureViewHolder) holder;
			// Finds the row's type by position, which relies on features matching the adapter
			// items index for index.
			FeatureType feature = features.get(position);
			
			// Reset on every bind because a recycled row may still show a previous row's label and
			// padding.
			featureHolder.label.setVisibility(View.GONE);
			featureHolder.label.setPadding(0,0,0,0);

			switch (feature) {
			case ANTI_THEFT_DEVICE_ADMINISTRATOR:
				// The admin row's check mirrors the static flag.
				item.checked = adminEnabled;
				break;
			case ANTI_THEFT_CAMERA_TRAP: {
				License license = LicenseManager.getLicense();

				// && binds tighter than ||, so the label shows for a free or trial license, or for
				// a license with a finite expiry and 30 or fewer days left; for example, a paid
				// license with 12 days left shows it, and one with 45 does not.
				if (license.isFreeOrTrial() || license.hasFiniteExpiry() && license.daysLeft <= 30) {
					featureHolder.label.setVisibility(View.VISIBLE);
					// A license that is not Active gets the expired text with side padding and a
					// rounded background; an Active one gets the pro-trial text on a transparent
					// background.
					if (license.state != LicenseState.Active) {
						featureHolder.label.setPadding(sidePadding, 0, sidePadding, 0);
						featureHolder.label.setText(getString(R.string.privacy_trial_expired));
						featureHolder.label.setTextAppearance(getActivity(), R.style.ListItemExpiredLabel);
						featureHolder.label.setBackgroundDrawable(getResources().getDrawable(R.drawable.expired_rounded_corner));
					} else {
						featureHolder.label.setText(getString(R.string.privacy_pro_trial));
						featureHolder.label.setTextAppearance(context, R.style.ListItemTitleMoreInfo);
						featureHolder.label.setBackgroundColor(getResources().getColor(R.color.transparent));
					}
				}
				// The check follows the camera trap setting whether or not the label is shown.
				item.checked = antiTheftManager.isCameraTrapEnabled();
				break;
			}
			case ANTI_THEFT_PASSWORD:
				// Runs the action listener attached in addPasscode.
				item.performAction();
				break;

				case ANTI_THEFT_SIM_LOCK:{
					// Init the appropriate pro label.
					License license = LicenseManager.getLicense();

					// Same label rule as the camera trap row.
					if (license.isFreeOrTrial() || license.hasFiniteExpiry() && license.daysLeft <= 30) {
						featureHolder.label.setVisibility(View.VISIBLE);
						if (license.state != LicenseState.Active) {
							featureHolder.label.setText(getString(R.string.privacy_trial_expired));
							featureHolder.label.setPadding(sidePadding, 0, sidePadding, 0);
							featureHolder.label.setTextAppearance(getActivity(), R.style.ListItemExpiredLabel);
							featureHolder.label.setBackgroundDrawable(getResources().getDrawable(R.drawable.expired_rounded_corner));
						} else {
							featureHolder.label.setText(getString(R.string.privacy_pro_trial));
							featureHolder.label.setTextAppearance(context, R.style.ListItemTitleMoreInfo);
							featureHolder.label.setBackgroundColor(getResources().getColor(R.color.transparent));
						}
					}
					// The check follows the SIM-change lock setting.
					item.checked = antiTheftManager.isSimChangeLocked();
					break;
				}

			default:
				// the remaining features need no extra binding
				break;
			}

			// Called last, so the base class draws the item with the checked value set above.
			super.bindView(position, item, holder);
		}

		private class FeatureViewHolder extends ViewHolder {
			public TextView label;
		}

		
	}
	
	/**
	 * Anti-Theft feature states
	 */
	public enum FeatureType {
		/**
		 * Each value is one more than the previous, giving 0 through 7 in declaration order; the
		 * add helpers pass it as each SettingsItem's last argument.
		 */
		ANTI_THEFT_CAMERA_TRAP(0),
		ANTI_THEFT_SIM_LOCK(ANTI_THEFT_CAMERA_TRAP.getValue() + 1),
		ANTI_THEFT_PASSWORD(ANTI_THEFT_SIM_LOCK.getValue() + 1),
		ANTI_THEFT_DEVICE_ADMINISTRATOR(ANTI_THEFT_PASSWORD.getValue() + 1),
		ANTI_THEFT_SETTINGS(ANTI_THEFT_DEVICE_ADMINISTRATOR.getValue() + 1),
		ANTI_THEFT_HOW_TO_USE(ANTI_THEFT_SETTINGS.getValue() + 1),
		ANTI_THEFT_UNREGISTER(ANTI_THEFT_HOW_TO_USE.getValue() + 1),
		ANTI_THEFT_REGISTER(ANTI_THEFT_UNREGISTER.getValue() + 1);

		private final int value;

		FeatureType(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	};

	/**
	 * Delegates to showScreen, the same call showPermissionsDialog uses.
	 */
	public void navigateTo(Screen screen){
		showScreen(screen);
	}

	/** Shows the permissions dialog over this screen; its result comes back under the dialog's request code. */
	public void showPermissionsDialog(Screen permissionsDialog) {
		showScreen(permissionsDialog);
	}


	
}
