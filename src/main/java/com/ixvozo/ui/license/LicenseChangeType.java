/*
 * Kinds of license change, each pairing a notification title resource with a dialog message
 * resource. LicenseChangeNotifier keys its messages and the "licenceChanged" extra by ordinal, so
 * reordering the constants changes those values.
 */
package com.ixvozo.ui.license;

import com.ixvozo.ui.general.StringResourceIds;

public enum LicenseChangeType {
	ExtendTrial(StringResourceIds.upgrade_notification_trail_extended,
			StringResourceIds.upgrade_dialog_trial_extend_message), Pro(
			StringResourceIds.upgrade_notification_licence_pro,
			StringResourceIds.upgrade_dialog_pro_upgrade_message), Downgrade(
			StringResourceIds.upgrade_notification_licence_free,
			StringResourceIds.upgrade_dialog_downgrade_message);

	private final int titleResId;
	private final int messageResId;

	LicenseChangeType(int titleResId, int messageResourceId) {
		this.titleResId = titleResId;
		this.messageResId = messageResourceId;
	}

	public int getTitleResId() {
		return titleResId;
	}

	public int getMessageResId() {
		return messageResId;
	}

}
