/*
 * Builds the anti-theft settings entries, keyed by feature type, in a fixed order. Each buildMenu
 * call starts a fresh LinkedHashMap and adds enhanced protection, then passcode when telephony is
 * available, then how-to-use, then turn-off or turn-on depending on the constructor flag. Each
 * factory method returns a private pair of type and item, and addItem drops a null pair.
 */
package com.zenrilio.ui.menu;

import android.content.Context;

import com.zenrilio.DeviceAdminController;
import com.zenrilio.ui.AntiTheftFeatureFragment.FeatureType;
import com.zenrilio.ui.AntiTheftUtils.AntiTheftChecks;
import com.obvivik.pincode.PinStorage;
import com.obvivik.resources.R;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.ui.general.adapters.SettingsAdapter.SettingsItem;

import java.util.LinkedHashMap;

public class AntiTheftMenu {
	private LinkedHashMap<FeatureType, SettingsItem> menuItems;
	private final Context appContext;
	private final AntiTheftChecks dialogFactory;
	private final DeviceAdminController protectionState;
	private final PinStorage pinManager;
	/**
	 * Only the public constructor sets this; the protected one leaves it false, so menus built
	 * through it always offer the register entry.
	 */
	private boolean antiTheftEnabled;

	/**
	 * Each null collaborator falls back to a default, so callers can pass only the ones they
	 * replace.
	 */
	protected AntiTheftMenu(final Context context, final AntiTheftChecks checks, final DeviceAdminController controller, final PinStorage storage) {
		appContext = context.getApplicationContext();
		dialogFactory = (checks == null) ? new AntiTheftChecks() : checks;
		protectionState = (controller == null) ? new DeviceAdminController(context) : controller;
		pinManager = (storage == null) ? PinStorage.getInstance(appContext) : storage;
	}

	public AntiTheftMenu(final Context context, final boolean antiTheftEnabled) {
		this(context, new AntiTheftChecks(), new DeviceAdminController(context), PinStorage.getInstance(context));
		this.antiTheftEnabled = antiTheftEnabled;
	}

	private MenuItem2 createEnhancedProtectionItem() {
		// The admin state is read at build time and passed as the item's boolean, so the menu must
		// be rebuilt to show a change.
		final boolean active = protectionState.isAdminActive();
		final SettingsItem item = new SettingsItem(appContext.getString(R.string.anti_theft_enhanced_protection_title), appContext.getString(R.string.anti_theft_enhanced_protection_body), active, FeatureType.ANTI_THEFT_ENHANCED_PROTECTION.getValue());
		return new MenuItem2(FeatureType.ANTI_THEFT_ENHANCED_PROTECTION, item);
	}

	private MenuItem2 createPasscodeItem() {
		MenuItem2 menuItem;
		if (dialogFactory.isTelephonyAvailable(appContext)) {
			Logger.log("device has a Sim card. adding PASSCODE");
			// With a pending recovery token the entry gets the passcode title, and otherwise the
			// PIN title.
			String title = PinStorage.getRecoveryStore(appContext).hasPendingRecoveryToken() ? appContext.getString(R.string.anti_theft_menu_item_passcode_title) : appContext.getString(R.string.anti_theft_menu_item_pin_title);
			SettingsItem item = new SettingsItem(title, appContext.getString(R.string.anti_theft_menu_item_passcode_body), FeatureType.ANTI_THEFT_PASSWORD.getValue());
			item.setListener(new PasscodeStatusCallback(appContext, pinManager, item));
			// Runs the callback right away so the summary holds the current status when the menu
			// is returned.
			item.performAction();
			menuItem = new MenuItem2(FeatureType.ANTI_THEFT_PASSWORD, item);
		} else {
			Logger.log("device doesn't have a sim card. Can't add PASSCODE");
			// Returning null makes addItem skip this entry, which leaves the menu one item
			// shorter.
			menuItem = null;
		}
		return menuItem;
	}

	private MenuItem2 createHowToUseItem() {
		final SettingsItem item = new SettingsItem(appContext.getString(R.string.anti_theft_howto_use_actionbar_title), "", FeatureType.ANTI_THEFT_HOW_TO_USE.getValue());
		return new MenuItem2(FeatureType.ANTI_THEFT_HOW_TO_USE, item);
	}

	private MenuItem2 createUnregisterItem() {
		final SettingsItem item = new SettingsItem(appContext.getString(R.string.anti_theft_turn_off), "", FeatureType.ANTI_THEFT_UNREGISTER.getValue());
		return new MenuItem2(FeatureType.ANTI_THEFT_UNREGISTER, item);
	}

	private MenuItem2 createRegisterItem() {
		final SettingsItem item = new SettingsItem(appContext.getString(R.string.anti_theft_turn_on), "", FeatureType.ANTI_THEFT_REGISTER.getValue());
		return new MenuItem2(FeatureType.ANTI_THEFT_REGISTER, item);
	}

	public LinkedHashMap<FeatureType, SettingsItem> buildMenu() {
		// A new map on each call keeps earlier builds from leaving stale items, and insertion
		// order sets the iteration order callers see.
		menuItems = new LinkedHashMap<>();
		addItem(createEnhancedProtectionItem());
		addItem(createPasscodeItem());
		addItem(createHowToUseItem());
		if (antiTheftEnabled) {
			addItem(createUnregisterItem());
		} else {
			addItem(createRegisterItem());
		}
		return menuItems;
	}

	protected void addItem(final MenuItem2 menuItem) {
		if (menuItem != null) {
			// Keys are feature types, so a second item of the same type would replace the first
			// one and keep its position.
			menuItems.put(menuItem.type, menuItem.item);
		}
	}

	private class MenuItem2 {
		FeatureType type;
		SettingsItem item;

		private MenuItem2(final FeatureType type, final SettingsItem item) {
			this.type = type;
			this.item = item;
		}
	}
}
