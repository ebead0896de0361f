/*
 * Decides whether to show a confirmation dialog on leaving without a scan, shows it with a "don't
 * show again" checkbox, and reports the user's choice as tracker events. maybeShow shows the
 * dialog only if the user has not opted out and at least seven days have passed since both the
 * purchase time and the last showing. The dialog targets the owning fragment with request code 13,
 * and the on*Action handlers react only to that code. The dontShowAgain field mirrors the checkbox
 * and picks which event name is sent.
 */
package com.avast.android.mobilesecurity.app.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.CompoundButton;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.ExitConfirmationPopupEvent;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.ui.dialogs.DialogFactory;
import com.avast.android.ui.dialogs.view.CheckBoxCustomDialogView;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;

import dagger.Lazy;

import java.util.concurrent.TimeUnit;

@AutoFactory
public class ExitWithoutScanDialog
{
	/**
	 * Seven days is 604,800,000 ms. A purchase 3 days ago gives a difference of 259,200,000 ms,
	 * which is below the limit, so maybeShow returns false.
	 */
	private static final long minIntervalMillis = TimeUnit.DAYS.toMillis(7);
	private static final long minDismissIntervalMillis = TimeUnit.DAYS.toMillis(7);
	/**
	 * Refreshed from settings in maybeShow and dismissDialog and updated by the checkbox listener;
	 * it chooses between the plain and "_dont_show" event names.
	 */
	private boolean dontShowAgain = false;
	private final AppSettings settings;
	private final Lazy<Tracker> tracker;
	private final Fragment fragment;
	
	ExitWithoutScanDialog(Fragment fragment, @Provided AppSettings settings, @Provided Lazy<Tracker> tracker) {
		this.settings = settings;
		this.tracker = tracker;
		this.fragment = fragment;
	}

	boolean maybeShow()
	{
		dontShowAgain = settings.getExitDialogSettings().isDontShowAgain();
		if (dontShowAgain) {
			return false;
		}
		long purchaseTime = settings.getPurchaseSettings().getPurchaseTime();
		if ((System.currentTimeMillis() - purchaseTime) < minIntervalMillis) {
			return false;
		}
		// This check is separate from the purchase check, and both intervals must have passed. For
		// example, a dialog last shown 8 days ago still returns false if the purchase was 2 days
		// ago.
		long lastDialogTime = settings.getExitDialogSettings().getLastDialogTime();
		if ((System.currentTimeMillis() - lastDialogTime) < minDismissIntervalMillis) {
			return false;
		}
		
		showDialog();
		// The showing time is stored after showDialog, so the next seven-day window counts from
		// this call.
		settings.getExitDialogSettings().setLastDialogTime(System.currentTimeMillis());
		tracker.get().trackEvent(new ExitConfirmationPopupEvent("shown"));
		return true;
	}

	// Closes an open dialog and shows it again with the stored checkbox state.
	void dismissDialog() {
		FragmentActivity activity = this.fragment.getActivity();
		if (activity == null) {
			return;
		}
		Fragment dialogFragment = activity.getSupportFragmentManager().findFragmentByTag("exit_without_scan_dialog");
		if (dialogFragment == null) {
			return;
		}
		if ((dialogFragment instanceof DialogFactory)) {
			((DialogFactory)dialogFragment).dismiss();
		}
		dontShowAgain = settings.getExitDialogSettings().isDontShowAgain();
		showDialog();
	}

	public boolean onScanAction(int requestCode)
	{
		// 13 is the request code given to setTargetFragment in showDialog. Any other code returns
		// false, leaving the caller to handle it elsewhere.
		if (requestCode == 13) {
			tracker.get().trackEvent(!dontShowAgain ? new ExitConfirmationPopupEvent("tapped_scan") : new ExitConfirmationPopupEvent("tapped_scan_dont_show"));
			return true;
		}
		return false;
	}

	boolean onExitAction(int requestCode)
	{
		if (requestCode == 13) {
			tracker.get().trackEvent(!dontShowAgain ? new ExitConfirmationPopupEvent("tapped_exit") : new ExitConfirmationPopupEvent("tapped_exit_dont_show"));
			return true;
		}
		return false;
	}

	boolean onDismissAction(int requestCode)
	{
		if (requestCode == 13) {
			tracker.get().trackEvent(!dontShowAgain ? new ExitConfirmationPopupEvent("dismissed") : new ExitConfirmationPopupEvent("dismissed_dont_show"));
			return true;
		}
		return false;
	}

	public void showDialog() {
		FragmentActivity activity = this.fragment.getActivity();
		if (activity == null) {
			return;
		}
		CheckBoxCustomDialogView dialogContentView = new CheckBoxCustomDialogView(activity);
		dialogContentView.setCheckboxText(R.string.exit_without_scan_dialog_checkbox);
		dialogContentView.setChecked(dontShowAgain);
		dialogContentView.setMessage(R.string.exit_without_scan_dialog_description);
		dialogContentView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				// The choice is persisted on every toggle, so it is kept even if the dialog is
				// closed without pressing a button.
				dontShowAgain = isChecked;
				settings.getExitDialogSettings().setDontShowAgain(dontShowAgain);
			}
		});
		DialogFactory.createBuilder(activity, activity.getSupportFragmentManager()).setTitle(R.string.exit_without_scan_dialog_title).setCustomView(dialogContentView).setPositiveButton(R.string.exit_without_scan_dialog_positive_button).setNegativeButton(R.string.exit_without_scan_dialog_negative_button).setCancelable(true).setCancelableOnTouchOutside(true).setTargetFragment(this.fragment, 13).setTag("exit_without_scan_dialog").setCancelable(true).show();
	}
}
