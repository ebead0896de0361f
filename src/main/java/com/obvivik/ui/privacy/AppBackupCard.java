/*
 * Presents the app-backup card, reading every piece of text from the backup state that
 * AppBackupStatus computes on each call. Title, subtitle and button text each switch over that
 * state. A click either opens the backup screen or starts the billing upgrade flow, and then logs
 * an analytics event labelled by state. The activity supplies the icon, the expired label and the
 * support fragment manager for billing, while the stored application context serves strings,
 * toasts, date formatting and analytics.
 */
package com.obvivik.ui.privacy;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.format.DateFormat;
import android.widget.Toast;

import com.obvivik.resources.ResourceIds;
import com.obvivik.ui.AntivirusLandingActivity;
import com.obvivik.ui.backup.apps.AppBackupFragment;
import com.obvivik.ui.cards.BaseCard;
import com.obvivik.ui.privacy.AppBackupStatus.BackupState;
import com.ixvozo.billing.integration.BillingEntryPoints;
import com.ixvozo.toolkit.analytics.AnalyticsHelper;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.ui.general.navigation.NavigationException;
import com.ixvozo.ui.general.navigation.Navigator;
import com.ixvozo.utils.DeviceHelper;

public class AppBackupCard extends BaseCard<AppBackupStatus> {
	
	private FragmentActivity activity;
	private Navigator navigator;
	private Context context;
	/**
	 * Feature id handed to the billing flow when the license has expired.
	 */
	private String featureId;
	

	public AppBackupCard(FragmentActivity activity, Navigator navigator, String featureId, AppBackupStatus model) {
		super(model);
		this.activity = activity;
		this.context = activity.getApplicationContext();
		this.navigator = navigator;
		this.featureId = featureId;
	}

	
	@Override
	public Drawable getIcon() {
		return activity.getResources().getDrawable(ResourceIds.DrawableRes.privacy_icons_app_backup);
	}

	@Override
	public void onButtonClick(int featureId) {
		
		BackupState backupState = model.getBackupState();
		
		String trackingLabel = "";
		
		// Both backup states lead to the same screen and differ only in the tracking label; an
		// unknown state logs an error and leaves the label empty.
		switch (backupState) {
		case BACKUP:
			trackingLabel = "backup_now_existing";
			openBackupScreen();
			break;
		case NO_BACKUP:
			trackingLabel = "backup_now_empty";
			openBackupScreen();
			break;
		case EXPIRED:
			trackingLabel = "upgrade";
			startUpgrade();
			break;
		default:
			Logger.error("possible error. Got unknown scenario");
			break;
		}
		
		// Logged after the action whatever its outcome, so a refused or failed navigation is still
		// counted under the state's label.
		AnalyticsHelper.trackEvent(this.context, "Privacy4", "card_app_backup", trackingLabel, 0);
	}
	
	private void openBackupScreen() {
		// Only the device's primary user may open backup; any other user gets a long toast and no
		// navigation happens.
		if (!DeviceHelper.isPrimaryUser(this.context)) {
			Logger.info("User is not the device Owner. Backup not available.");
			Toast.makeText(this.context, ResourceIds.StringRes.app_backup_not_available_user_not_owner, Toast.LENGTH_LONG).show();
		}
		else {
			try {
				navigator.navigateTo(new AppBackupFragment());
			} catch (NavigationException e) {
				// A navigation failure is logged and swallowed, so the click simply has no visible
				// effect.
				Logger.error("Unable to open the app backup");
			}
		}
	}
	
	private void startUpgrade() {
		// Uses the activity's support fragment manager, so the card must only be clicked while
		// that activity is alive.
		BillingEntryPoints.launchFromActivity(this.featureId, false, this.activity.getSupportFragmentManager(), this.activity.getApplicationContext(), AntivirusLandingActivity.class);
	}


	@Override
	public CharSequence getTitle() {
		
		BackupState backupState = model.getBackupState();
		
		CharSequence footer = "";
		
		switch (backupState) {
		case BACKUP:
			// For a recorded backup the title is the stored last-backup time in milliseconds,
			// rendered as a long date in the device's locale format.
			long timeInMillis = model.getLastBackupTime();
			java.text.DateFormat df = DateFormat.getLongDateFormat(context);
			footer = df.format(timeInMillis);
			break;
		case NO_BACKUP:
			footer = context.getString(ResourceIds.StringRes.privacy_appbackup_no_backup);
			break;
		case EXPIRED:
			String expired = activity.getString(ResourceIds.StringRes.privacy_expired);
			String yellow = "#FFAA00";
			String title = context.getString(ResourceIds.StringRes.privacy_appbackup);
			// Html.fromHtml turns the font tag into a colour span, so the result is a styled
			// CharSequence: the plain title followed by the expired label in #FFAA00.
			footer = Html.fromHtml(title + " <font color='" + yellow + "'>" + expired + "</font>");
			break;
		default:
			Logger.error("possible error. Got unknown scenario");
			break;
		}
			
		return footer;
	}


	@Override
	public CharSequence getSubtitle() {
		
		BackupState backupState = model.getBackupState();
		
		CharSequence text = "";
		
		switch (backupState) {
		case BACKUP:
			
			// A fixed string goes with the date that getTitle shows for the same state.
			text = context.getString(ResourceIds.StringRes.privacy_appbackup_last_backup);
			
			
			break;
		case NO_BACKUP:
			text = context.getString(ResourceIds.StringRes.privacy_appbackup_no_apps_backup);
			break;
		// Returning the empty string leaves the expired card without a subtitle line.
		case EXPIRED:
			// do nothing
			break;
		default:
			Logger.error("possible error. Got unknown scenario");
			break;
		}
		
		return text;
	}


	@Override
	public CharSequence getButtonText() {
		
		BackupState backupState = model.getBackupState();
		
		String text = "";
		
		switch (backupState) {
		case BACKUP:
		// Fall-through: both unexpired states share the same button label, matching the shared
		// action in onButtonClick.
		case NO_BACKUP:
			text = context.getString(ResourceIds.StringRes.privacy_appbackup_backup_now);
			break;
		case EXPIRED:
			text = context.getString(ResourceIds.StringRes.privacy_upgrade_now);
			break;
		default:
			Logger.error("possible error. Got unknown scenario");
			break;
		}
		
		return text;
	}
	
}
