/*
 * Builds the ordered anti-theft settings menu: device admin, passcode (only when a SIM is
 * present), how-to, then either unregister or register depending on whether anti-theft is active.
 * Entries are collected in a LinkedHashMap keyed by feature type, so display order follows
 * insertion order. The public constructor supplies default helpers and the registration flag. The
 * protected one accepts replacements and substitutes a default for each null.
 */
package com.zenrilio.ui.menu;

import android.content.Context;

import com.zenrilio.DeviceAdminHelper;
import com.zenrilio.ui.AntiTheftFeaturesFragment.FeatureType;
import com.zenrilio.ui.AntiTheftFlow;
import com.obvivik.lib.R;
import com.obvivik.pincode.PasscodeManager;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.ui.general.adapters.SettingsListAdapter.SettingsItem;

import java.util.LinkedHashMap;

public class AntiTheftMenuBuilder {

	private final Context appContext; 
	private final AntiTheftFlow.AntiTheftFlowImpl simChecker;
	private final DeviceAdminHelper deviceAdmin;
	/**
	 * Created fresh by each buildItems call. addItem writes into it, so addItem must only run
	 * after a build has started.
	 */
	private LinkedHashMap<FeatureType, SettingsItem> menuItems;
	/**
	 * Set only by the public constructor. With the protected constructor it stays false, so the
	 * menu offers the register item.
	 */
	private boolean antiTheftActive;
	private final PasscodeManager passcodeManager;
	
	public AntiTheftMenuBuilder(Context context, boolean registered) {
		this(context, new AntiTheftFlow.AntiTheftFlowImpl(), new DeviceAdminHelper(context), PasscodeManager.getInstance(context));
		antiTheftActive = registered;
	}
	
	/**
	 * Each null argument is replaced by a default built from the context.
	 */
	protected AntiTheftMenuBuilder(Context context, AntiTheftFlow.AntiTheftFlowImpl flow, DeviceAdminHelper admin, PasscodeManager pm) {
		appContext = context.getApplicationContext();
		simChecker = flow != null ? flow : new AntiTheftFlow.AntiTheftFlowImpl();
		deviceAdmin = admin != null ? admin : new DeviceAdminHelper(context);
		passcodeManager = pm != null ? pm : PasscodeManager.getInstance(appContext);

	}

	
	/**
	 * For example, an active setup on a device with a SIM yields four entries (admin, passcode,
	 * how-to, unregister). Without a SIM, the passcode entry is dropped, leaving three.
	 */
	public LinkedHashMap<FeatureType, SettingsItem> buildItems() {
		menuItems = new LinkedHashMap<FeatureType, SettingsItem>();
		addItem(buildAdminItem());
		addItem(buildPasscodeItem());
		addItem(buildHowToItem());
		if (antiTheftActive) {
			addItem(buildUnregisterItem());
		} else {
			addItem(buildRegisterItem());
		}
		return menuItems;
	}
	
	
	/**
	 * Null entries are skipped, which is how the passcode item disappears without a SIM. A
	 * repeated feature key would replace the value but keep its first position.
	 */
	protected void addItem(MenuEntry menuEntry) {
		if (menuEntry != null) {
			menuItems.put(menuEntry.feature, menuEntry.item);
		}
	}

	private class MenuEntry {
		FeatureType feature;
		SettingsItem item;
		
		private MenuEntry(FeatureType feature, SettingsItem item) {
			this.feature = feature;
			this.item = item;
		}
	}

	private MenuEntry buildAdminItem() {
		// The checked state reflects whether device admin is active at build time. A rebuild is
		// needed to refresh it.
		boolean isAdminActive = deviceAdmin.isAdminActive();
		String adminTitle = appContext.getString(R.string.anti_theft_device_administrator_title);
		String adminSummary = appContext.getString(R.string.anti_theft_device_administrator_body);
		SettingsItem menu = new SettingsItem(adminTitle, adminSummary, isAdminActive, FeatureType.ANTI_THEFT_DEVICE_ADMINISTRATOR.getValue());
		return new MenuEntry(FeatureType.ANTI_THEFT_DEVICE_ADMINISTRATOR, menu);
	}
	
	
 	/**
 	 * Returns null when no SIM is found. Otherwise the title follows the lock mode: passcode
 	 * wording when a passcode is in use, PIN wording otherwise.
 	 */
 	private MenuEntry buildPasscodeItem() {
 		MenuEntry menuEntry = null;
 		if (simChecker.isSimAvailable(appContext)) {
 			Logger.log("device has a Sim card. adding PASSCODE");
 			String title = null;
 			if (PasscodeManager.getLockSettings(appContext).usesPasscode()) {
 				title = appContext.getString(R.string.anti_theft_menu_item_passcode_title);
 			} else {
 				title = appContext.getString(R.string.anti_theft_menu_item_pin_title);
 			}
 			String summary = appContext.getString(R.string.anti_theft_menu_item_passcode_body);
 			SettingsItem item = new SettingsItem(title, summary, FeatureType.ANTI_THEFT_PASSWORD.getValue());
			item.setActionListener(new PasscodeStatusUpdater(appContext, passcodeManager, item));
			// Runs the listener once right away, so the summary shows the current passcode status
			// before any user action.
			item.performAction();
 			menuEntry = new MenuEntry(FeatureType.ANTI_THEFT_PASSWORD, item);
 		} else {
 			Logger.log("device doesn't have a sim card. Can't add PASSCODE");
 		}
 		return menuEntry;
 	}
	
	
	private MenuEntry buildHowToItem() {
		String menuTitle = appContext.getString(R.string.anti_theft_howto_use_actionbar_title);
		
		SettingsItem menu = new SettingsItem(menuTitle, "", FeatureType.ANTI_THEFT_HOW_TO_USE.getValue());
		return new MenuEntry(FeatureType.ANTI_THEFT_HOW_TO_USE, menu);
	}
	
	private MenuEntry buildUnregisterItem() {
		String turnOffTitle = appContext.getString(R.string.anti_theft_turn_off);
		SettingsItem menu = new SettingsItem(turnOffTitle, "", FeatureType.ANTI_THEFT_UNREGISTER.getValue());
		return new MenuEntry(FeatureType.ANTI_THEFT_UNREGISTER, menu);
	}
	
	private MenuEntry buildRegisterItem() {
		String turnOnTitle = appContext.getString(R.string.anti_theft_turn_on);
		SettingsItem menu = new SettingsItem(turnOnTitle, "", FeatureType.ANTI_THEFT_REGISTER.getValue());
		return new MenuEntry(FeatureType.ANTI_THEFT_REGISTER, menu);
	}
}
