/*
 * Collects the context, icon, optional intent, messages, title and extras for a
 * LicenseChangeNotifier, which reads these package-private fields directly in its constructor.
 */
package com.ixvozo.ui.license;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class LicenseNotifierBuilder {
	final int smallIcon;
	final Context context;

	Intent intent = null;
	/**
	 * Empty strings mean use the default; the notifier substitutes resource strings for them.
	 */
	String proMessage = "";
	String extendTrialMessage = "";
	String downgradeMessage = "";
	String title = "";
	Bundle extras = new Bundle();

	public LicenseNotifierBuilder(Context context, int smallIcon) {
		this.context = context;
		this.smallIcon = smallIcon;
	}

	public LicenseChangeNotifier build() {
		return new LicenseChangeNotifier(this);
	}

	/**
	 * Sets the intent launched from the notification; when it is null the
	 * app's launch intent is used.
	 */
	public LicenseNotifierBuilder setIntent(Intent intent) {
		this.intent = intent;
		return this;
	}

	public LicenseNotifierBuilder setExtras(Bundle extras) {
		this.extras = extras;
		return this;
	}
}
