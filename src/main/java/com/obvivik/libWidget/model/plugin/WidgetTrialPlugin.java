/*
 * Abstract base for widget plugins that carry trial settings: an active flag, a billing name and
 * four int values for an expired dialog, all set once by the state constructor and read back
 * through getters. Each subclass decides in checkLicense how a License affects that state.
 */
package com.obvivik.libWidget.model.plugin;

import android.os.Parcel;

import com.ixvozo.toolkit.license.License;

public abstract class WidgetTrialPlugin<T extends WidgetState> extends WidgetPlugin<T> {
	protected boolean active;

	protected int dialogTitle;
	protected int dialogSubTitle;
	protected int dialogText ;
	protected int dialogIcon ;
	protected String billingExpiredName;

	protected WidgetTrialPlugin(Parcel in) {
		super(in);
	}

	protected WidgetTrialPlugin(T initialState , String billingExpiredName,
			int expiredDialogTitle, int expiredDialogSubTitle,
			int expiredDialogText, int expiredDialogIcon, boolean active) {
		// Passes fixed false and true flags to the WidgetPlugin constructor; their meaning is
		// defined there.
		super(initialState,false,true);
		this.dialogTitle = expiredDialogTitle;
		this.dialogSubTitle = expiredDialogSubTitle;
		this.dialogText = expiredDialogText;
		this.dialogIcon = expiredDialogIcon;
		this.active = active;
		this.billingExpiredName = billingExpiredName;
	}



	public int getDialogTitle() {
		return dialogTitle;
	}

	public int getDialogSubTitle() {
		return dialogSubTitle;
	}

	public int getDialogText() {
		return dialogText;
	}

	public int getDialogIcon() {
		return dialogIcon;
	}

	public boolean isActive() {
		return active;
	}

	public String getBillingExpiredName() {
		return billingExpiredName;
	}

	public abstract void checkLicense(License license);

}
