/*
 * Updates a settings item's summary with the current passcode or PIN status whenever the item's
 * action fires. Each call rebuilds the summary from the base body string and appends one hint, so
 * repeated calls do not pile up hints.
 */
package com.zenrilio.ui.menu;

import android.content.Context;

import com.obvivik.lib.R;
import com.obvivik.pincode.PasscodeManager;
import com.ixvozo.ui.general.adapters.SettingsListAdapter.OnItemActionListener;
import com.ixvozo.ui.general.adapters.SettingsListAdapter.SettingsItem;

public class PasscodeStatusUpdater implements OnItemActionListener {

	private final SettingsItem item;
	private final Context context;
	private final PasscodeManager passcodeManager;

	public PasscodeStatusUpdater(Context context, PasscodeManager pm, SettingsItem item) {
		this.item = item;
		this.context = context.getApplicationContext();
		passcodeManager = pm;
	}
	
	@Override
	public void onAction() {
		
		String hint = "";
		
		// Three cases: passcode mode gives the change-passcode hint, PIN mode with a PIN set gives
		// the change-PIN hint, and PIN mode without one gives the no-PIN hint.
		if (PasscodeManager.getLockSettings(context).usesPasscode()) {
			hint = context.getString(R.string.anti_theft_menu_item_passcode_status_change_passcode);
		} else {
			
			if (passcodeManager.hasPin()) {
				hint = context.getString(R.string.anti_theft_menu_item_passcode_status_change_pin);
			}
			else {
				hint = context.getString(R.string.anti_theft_menu_item_passcode_status_no_pin);
			}
		}
		
		// Marks the summary as HTML so that the line break and font tag appended below are
		// interpreted rather than shown as text.
		item.summaryIsHtml = true;
		item.summary = context.getString(R.string.anti_theft_menu_item_passcode_body);
		
		String hintHtml = "<br/><font color='#ff9600'>" + hint + "</font>";
		item.summary = item.summary + hintHtml;
		
		
	}

}
