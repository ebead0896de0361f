/*
 * Follows one incoming call through phone-state broadcasts to decide whether to ask the user for
 * caller feedback. RINGING stores the number and, if the local checks pass, starts
 * CallerCheckIntentService. OFFHOOK marks the call as answered and starts timing. IDLE pops the
 * service result and may start CallerCheckDialogActivity. The call state lives in static fields,
 * so it carries across receiver instances, and it relies on the RINGING, OFFHOOK, IDLE order of an
 * incoming call.
 */
package com.avast.android.mobilesecurity.callblock.feedback;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.KillSwitchReceiver;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.MobileSecurityApplication;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CallerCheckReceiver extends KillSwitchReceiver {

	/**
	 * Measured with elapsedRealtime, so the call duration is unaffected by wall-clock changes
	 * during the call.
	 */
	private static long callStartTime = 0;
	private static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
	private static final long ONE_WEEK_MILLIS = TimeUnit.DAYS.toMillis(7);
	private static final long MAX_CALL_DURATION_MILLIS = TimeUnit.SECONDS.toMillis(120);
	private static String incomingNumber = null;
	private static boolean callOffhook = false;

	private final Context appContext;
	private final AppSettings settings;

	@Inject
	public CallerCheckReceiver(@Application Context appContext, AppSettings settings) {
		this.appContext = appContext;
		this.settings = settings;
	}

	@Override
	public void onReceive(final Context context, Intent intent) {
		super.onReceive(context, intent);

		if (!isBlocked()) {
			FeatureTags.common.debug("CallerCheckReceiver is disabled by killswitch.");
			return;
		}

		MobileSecurityApplication.from(context).getComponent().inject(this);        // --- DI ---

		if (intent.getAction().equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED)) {
			handlePhoneState(context, intent);
		}
	}

	/**
	 * Registered on the application context, so the receiver is not tied to any single activity's
	 * lifetime.
	 */
	public void register() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
		appContext.registerReceiver(this, filter);
	}

	private void handlePhoneState(final Context context, Intent intent) {
		final String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
		if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
			// A hidden number arrives as null. Storing it anyway makes the IDLE branch skip the
			// dialog for that call.
			incomingNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
			callOffhook = false;
			if (incomingNumber == null) {
				return;
			}

			// These local checks run before the server request, so a number already answered or
			// over its limit never reaches the network.
			if (!settings.getCallBlockSettings().isFeedbackEnabled()) {
				FeatureTags.callBlock.debug("PhoneRep dialog - disabled");
				return;
			}

			if (isAlreadyReplied(context)) {
				FeatureTags.callBlock.debug("PhoneRep dialog - already replied before about number " + incomingNumber);
				return;
			}

			if (hasReachedDialogLimit(context)) {
				FeatureTags.callBlock.debug("PhoneRep dialog - limit of dialogs reached");
				return;
			}

			// passing state to a new background task
			CallerCheckIntentService.start(context, incomingNumber);
		} else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
			// An outgoing call reaches OFFHOOK without RINGING. incomingNumber is still null from
			// the last reset, so the end of that call is ignored.
			callOffhook = true;
			callStartTime = SystemClock.elapsedRealtime();
		}
		else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
			// The result is popped before the answered-call test, so a missed call also clears its
			// stored result.
			CallerCheckAction action = CallerCheckStore.popCheckResult(incomingNumber);
			if (incomingNumber != null && callOffhook) {
				long callDuration = SystemClock.elapsedRealtime() - callStartTime;

				boolean askForFeedback;
				switch (action) {
				case UNKNOWN_CALLER:
					// The counter is read before it is incremented modulo 5. A stored 0 allows the
					// dialog, the values 1 to 4 block it, and the fifth call wraps back to 0.
					// Duration example: answered at 10,000 ms and idle at 70,000 ms gives 60,000
					// ms, under the 120,000 ms cap.
					askForFeedback = callDuration < MAX_CALL_DURATION_MILLIS && CallerCheckStore.getUnknownCallersCount(context) == 0;
					CallerCheckStore.incrementUnknownCallersCount(context, 5);
					break;
				case ASK_FOR_FEEDBACK:
					askForFeedback = true;
					break;
				case OK:
				case NOT_CHECKED:
				default:
					askForFeedback = false;
					break;
				}

				FeatureTags.callBlock.debug("incoming call with number " + incomingNumber + " ended - ask for feedback? " + askForFeedback);

				if (askForFeedback && settings.getCallBlockSettings().isFeedbackEnabled()) {
					// Both date lists are saved with limit 1, matching the single-date checks in
					// hasReachedDialogLimit.
					CallerCheckStore.recordDialogShown(context, incomingNumber, 1, 1);
					boolean hasReachedDialogLimit = hasReachedDialogLimit(context);
					CallerCheckDialogActivity.start(context, incomingNumber, action, hasReachedDialogLimit);
				}
			}

			callOffhook = false;
			incomingNumber = null;
		}

	}

	private boolean isAlreadyReplied(Context context) {
		if (incomingNumber == null) {
			return false;
		}

		return CallerCheckStore.wasAlreadyReplied(context, incomingNumber);
	}

	/**
	 * At most one dialog per day in total and one per week for the same number; either limit on
	 * its own blocks the dialog.
	 */
	private boolean hasReachedDialogLimit(Context context) {
		Date now = new Date();

		List<Date> allDialogDates = CallerCheckStore.getLastDialogDates(context);
		List<Date> numberDates = CallerCheckStore.getNumberDialogDates(context, incomingNumber);

		boolean exceedsGlobalLimit = exceedsLimit(now, allDialogDates, ONE_DAY_MILLIS, 1);
		boolean exceedsNumberLimit = exceedsLimit(now, numberDates, ONE_WEEK_MILLIS, 1);

		return exceedsGlobalLimit || exceedsNumberLimit;
	}

	/**
	 * Lists are stored oldest first and trimmed to the limit, so with numberOfAllowed 1 this reads
	 * the single stored date. Example: a last dialog at 1,000,000,000 ms with a one-day period
	 * allows the next at 1,086,400,000. At 1,050,000,000 the limit is still exceeded.
	 */
	private boolean exceedsLimit(Date now, List<Date> timestamps, long limitPeriod, int numberOfAllowed) {
		if (numberOfAllowed == 0) { // no dialogs allowed at all
			return true;
		}

		if (timestamps.size() < numberOfAllowed) {
			return false;
		}

		long lastDate = timestamps.get(numberOfAllowed - 1).getTime();
		long nextAllowedDate = lastDate + limitPeriod;

		return nextAllowedDate > now.getTime();
	}
}
