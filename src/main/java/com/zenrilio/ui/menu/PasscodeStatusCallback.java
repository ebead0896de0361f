/*
 * Rewrites a settings item's summary as HTML, adding a colored status line that describes the
 * passcode state each time the item's action runs.
 */
package com.zenrilio.ui.menu;

import android.content.Context;

import com.obvivik.pincode.PinStorage;
import com.obvivik.resources.R;
import com.ixvozo.ui.general.adapters.SettingsAdapter.ActionListener;
import com.ixvozo.ui.general.adapters.SettingsAdapter.SettingsItem;

public class PasscodeStatusCallback implements ActionListener {
	private final SettingsItem menuItem;
	private final Context context;
	private final PinStorage pinManager;

	public PasscodeStatusCallback(final Context context, final PinStorage pinManager, final SettingsItem menuItem) {
		this.menuItem = menuItem;
		this.context = context.getApplicationContext();
		this.pinManager = pinManager;
	}

	@Override
	public void onAction() {
		// A pending recovery token takes priority, giving change-passcode; otherwise the status is
		// change-PIN when a PIN exists, and no-PIN when none does.
		String status = PinStorage.getRecoveryStore(context).hasPendingRecoveryToken() ? context.getString(R.string.anti_theft_menu_item_passcode_status_change_passcode) : pinManager.hasPin() ? context.getString(R.string.anti_theft_menu_item_passcode_status_change_pin) : context.getString(R.string.anti_theft_menu_item_passcode_status_no_pin);
		menuItem.html = true;
		// The summary is reset before appending, so repeated actions do not stack status lines.
		menuItem.summary = context.getString(R.string.anti_theft_menu_item_passcode_body);
		menuItem.summary += "<br/><font color='#ff9600'>" + status + "</font>";
	}
}
