/*
 * Shows the spam-feedback dialog after an answered call and acts on the user's choice. start packs
 * the number, the CallerCheckAction and the latch flag into extras. onCreate reads them back, and
 * onResume shows the dialog once. Every button path records tracking events and then finishes the
 * activity without an exit animation. A spam vote marks the number as replied and either
 * blacklists it or opens the call-filter screen; a not-spam vote marks it replied and shows a
 * toast; a cancel only tracks the skip; the settings button opens another screen.
 */
package com.avast.android.mobilesecurity.callblock.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.Toast;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.CallFilterAddNumberEvent;
import com.obvivik.tablet.billing.DialogButtonListener;
import com.obvivik.tablet.billing.DialogCallback;
import com.obvivik.tablet.billing.DialogListener;
import com.obvivik.tablet.billing.DialogResultListener;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.burger.Burger;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.callfilter.CallFilterActivity;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.base.BaseActivity;
import com.avast.android.mobilesecurity.callblock.database.dao.BlackListDao;
import com.avast.android.mobilesecurity.callblock.database.model.BlackListEntry;
import com.avast.android.ui.dialogs.OutAppDialog;

import dagger.Lazy;

import java.sql.SQLException;

import javax.inject.Inject;

public class CallerCheckDialogActivity extends BaseActivity implements DialogListener, DialogCallback, DialogResultListener, DialogButtonListener {

	@Inject
	Burger mBurger;
	@Inject
	BlackListDao mBlackListDao;
	@Inject
	EventBus mBus;
	@Inject
	AppSettings mSettings;
	@Inject
	ActivityRouter mActivityRouter;
	@Inject
	Lazy<Tracker> mTracker;

	/**
	 * Number, action and latch flag are read from the launch intent in onCreate; after that the
	 * reporting and tracking methods only read them.
	 */
	private String phoneNumber;
	private CallerCheckAction checkAction;
	private boolean latchActivated;

	@Override
	protected void injectDependencies() {
		MobileSecurityApplication.from(this).getComponent().inject(this);
	}

	/**
	 * CallerCheckReceiver calls this with its broadcast context. The extra keys are shared with
	 * CallerCheckIntentService, so both sides use the same names.
	 */
	public static void start(Context context, String phoneNumber, CallerCheckAction action, boolean latchActivated) {
		Intent intent = new Intent(context, CallerCheckDialogActivity.class);
		intent.putExtra(CallerCheckIntentService.PHONE_NUMBER_EXTRA, phoneNumber);
		intent.putExtra(CallerCheckIntentService.ACTION_MODE_EXTRA, action);
		intent.putExtra(CallerCheckIntentService.LATCH_ACTIVATED_EXTRA, latchActivated);
		// Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
		// is not an Activity, such as a broadcast receiver.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_empty_black);
		this.phoneNumber = getIntent().getStringExtra(CallerCheckIntentService.PHONE_NUMBER_EXTRA);
		// checkAction stays null if the extra is missing, and trackEvent then falls back to the
		// unknown-caller event name.
		this.checkAction = (CallerCheckAction) getIntent().getSerializableExtra(CallerCheckIntentService.ACTION_MODE_EXTRA);
		this.latchActivated = getIntent().getBooleanExtra(CallerCheckIntentService.LATCH_ACTIVATED_EXTRA, false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// show the dialog only if it is not displayed yet
		if (getSupportFragmentManager().findFragmentByTag("spam_suspected_call_dialog") == null) {
			onSignedIn();
		}
	}

	@Override
	public void onDialogCancelled(int requestCode) {
		// Cancelling counts as a skip. No verdict is sent and the number is not marked as replied,
		// so it can be offered again once the rate limits allow.
		onDialogSkipped();
		finishActivity();
	}

	@Override
	public void onNegativeButtonClicked(int requestCode) {
		reportNumber(false);
		finishActivity();
	}

	/**
	 * The positive button is the spam verdict and the negative one the not-spam verdict; both end
	 * the activity after reporting.
	 */
	@Override
	public void onPositiveButtonClicked(int requestCode) {
		reportNumber(true);
		finishActivity();
	}

	@Override
	public void onSettingsButtonClicked(int requestCode) {
		openSettings();
		finishActivity();
	}

	private void onSignedIn() {
		// The message is the title string followed by the number on its own line. The dialog is
		// shown under the tag that onResume looks for.
		String message = getResources().getString(R.string.caller_feedback_popup_title) + "\n" + phoneNumber;
		// The ui library's out-of-app dialog: the app name in the red header, the question with the
		// number as title, the description below, "block" (red) and "not spam" buttons and the
		// settings button; it has no icon of its own.
		OutAppDialog.Builder builder = OutAppDialog.createBuilder(this, getSupportFragmentManager());
		builder.setTag("spam_suspected_call_dialog").setHeaderText(R.string.app_name).setHeaderGradient(R.color.ui_bg_progress_red_theme_start, R.color.ui_bg_progress_red_theme_center, R.color.ui_bg_progress_red_theme_end)
				.setTitle((CharSequence) message).setMessage(R.string.caller_feedback_popup_description).setPrimaryButtonText(R.string.caller_feedback_popup_button_block).setPrimaryButtonBackground(R.drawable.ui_bg_button_red).setSecondaryButtonText(R.string.caller_feedback_popup_button_not_spam).setSettingsButtonVisible(true)
				.setCancelable(true);
		builder.show();
	}

	private void finishActivity() {
		// overridePendingTransition(0, 0) right after finish suppresses the closing animation, so
		// the empty black layout disappears at once.
		finish();
		overridePendingTransition(0, 0);
	}

	private void onDialogSkipped() {
		FeatureTags.callBlock.debug("PhoneRep dialog skipped");
		trackSkipped();
	}

	private void reportNumber(boolean isSpammer) {
		trackVote(isSpammer);

		// Every vote, spam or not, calls this first. CallerCheckReceiver then never offers the
		// dialog for this number again, and the number's stored dialog dates are dropped.
		CallerCheckStore.markAlreadyReplied(this, phoneNumber);

		if (isSpammer) {
			// With blocking on, the number goes straight into the blacklist, and the toast appears
			// only if that succeeded. With blocking off, nothing is written here; the number is
			// passed to the call-filter screen through its args instead.
			if (mSettings.getCallBlockSettings().isBlockingEnabled()) {
				if (blacklistNumber(phoneNumber)) {
					Toast.makeText(this, Html.fromHtml(getString(R.string.caller_check_number_reported_toast_message, "<b>" + phoneNumber + "</b>")), Toast.LENGTH_SHORT).show();
				}
			} else {
				// open the call filter screen to add the number
				Bundle args = CallFilterActivity.createArgs(phoneNumber, true);
				mActivityRouter.open(this, 9, args);
			}

		} else {
			Toast.makeText(this, getString(R.string.caller_check_number_not_spam_toast_message), Toast.LENGTH_SHORT).show();
		}
	}

	private void openSettings() {
		trackSettingsTapped();
		mActivityRouter.open(this, 68, null);
	}

	/**
	 * Returns true once the number is in the blacklist and active. A new number gets a new entry
	 * plus a CallFilterAddNumberEvent on the bus. An existing entry, active or not, is only set
	 * active, and no event is posted. A null or empty number, or an SQLException, gives false, so
	 * reportNumber shows no toast.
	 */
	private boolean blacklistNumber(String number) {
		if (number == null || number.isEmpty()) {
			return false;
		}

		try {
			BlackListEntry foundEntry = mBlackListDao.findByNumber(number);
			if (foundEntry == null) {
				// entry with such number does not exist
				foundEntry = new BlackListEntry(null, number, number, true);
				mBlackListDao.create(foundEntry);
				mBus.post(new CallFilterAddNumberEvent(number));
			} else {
				// entry with such number already exists - activate
				mBlackListDao.setActive(foundEntry.getId(), true);
			}

			FeatureTags.callBlock.debug("Phone number " + number + " successfully blacklisted");

			return true;

		} catch (SQLException e) {
			FeatureTags.callBlock.debug(e, "Error while blacklisting phone number " + number);
			return false;
		}
	}

	@Override
	protected String getScreenName() {
		return "phonerep_feedback_dialog_activity";
	}

	// ------------------ Burger tracking  ----------------------

	private void trackEvent(String action) {

		// ASK_FOR_FEEDBACK comes from the server verdict. UNKNOWN_CALLER and a null action both
		// map to the unknown popup name, so each tracked action is grouped by why the dialog
		// appeared.
		String popupEvent = checkAction == CallerCheckAction.ASK_FOR_FEEDBACK ?
				"popup_shown_spam" : "popup_shown_unknown";
		CallBlockerFeedbackEvent event = new CallBlockerFeedbackEvent(popupEvent, action);
		mTracker.get().track(event);
	}

	private void sendBurgerEvent(SpamFeedbackEvent event) {
		mBurger.addEvent(event);
	}

	/**
	 * A vote sends two events: a SpamFeedbackEvent with the verdict and latch flag through Burger,
	 * and a CallBlockerFeedbackEvent through the lazily obtained Tracker.
	 */
	private void trackVote(boolean isSpammer) {
		sendBurgerEvent(SpamFeedbackEvent.createSpamVerdictEvent(phoneNumber, isSpammer, latchActivated));
		trackEvent(isSpammer ? "blocked_number" : "not_spam");
		FeatureTags.callBlock.debug("PhoneRep user voting (isSpammer = " + isSpammer + ") event added");
	}

	/**
	 * A skip sends the same pair of events without a verdict; a settings tap goes to Tracker only.
	 */
	private void trackSkipped() {
		sendBurgerEvent(SpamFeedbackEvent.createEvent(phoneNumber, latchActivated));
		trackEvent("dismissed");
		FeatureTags.callBlock.debug("PhoneRep user voting skipped event added");
	}

	private void trackSettingsTapped() {
		trackEvent("settings_tapped");
	}
}
