/*
 * Background job that, while the firewall setting is enabled, asks FirewallApiWrapper to push the
 * stored rules to the system and blocks its worker thread on a semaphore until a listener callback
 * fires or ten minutes pass. Only the onCancelled callback marks the run as successful. On success
 * the job cancels its own pending request; otherwise it posts a failure notification that opens
 * the firewall screen. Dependencies are injected inside onRunJob, so the injected fields stay null
 * until a run reaches that step.
 */
package com.avast.android.mobilesecurity.firewall;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.BaseKillSwitchJob;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.firewall.FirewallActivity;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.avast.android.mobilesecurity.util.DeviceUtils;
import com.avast.android.mobilesecurity.util.IntentFactory;
import com.avast.android.mobilesecurity.util.NotificationUtils;
import com.avast.android.notification.StandardNotification;
import com.avast.android.notification.NotificationCenter;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

/**
 * Applies firewall rules in the background and notifies the user when applying them fails.
 */
public class ApplyFirewallRulesJob extends BaseKillSwitchJob {

	/**
	 * Ten seconds expressed in milliseconds (10000); scheduleJob uses it whenever immediately is
	 * false.
	 */
	private static final long defaultIntervalMillis = TimeUnit.SECONDS.toMillis(10);

	@Inject
	EventBus mBus;

	@Inject
	AppSettings mSettings;

	/**
	 * Each call to applyRulesAndWait replaces this wrapper's listener with a new one.
	 */
	@Inject
	FirewallApiWrapper mFirewallApiWrapper;

	@Inject
	NotificationCenter mNotificationManager;

	@Override
	protected Job.Result onRunJob(Job.Params params) {
		// The base class runs first and its result is ignored; the return value comes only from
		// the checks below.
		super.onRunJob(params);

		// When isBlocked returns false, the job ends as SUCCESS without injecting dependencies or
		// touching the firewall.
		if (!isBlocked()) {
			FeatureTags.common.debug("ApplyFirewallRulesJob is disabled by killswitch.");
			return Job.Result.SUCCESS;
		}

		final Context context = getContext();

		// Make sure to inject dependencies
		MobileSecurityApplication.get(context).getComponent().inject(this);

		// With the setting off, the run ends as FAILURE without calling the wrapper or showing a
		// notification.
		if (mSettings.getFirewallSettings().isEnabled()) {
			// apply rules only if firewall is enabled

			boolean allAppsEmpty = applyRulesAndWait();
			FeatureTags.firewall.debug("ApplyFirewallRulesJob result = " + (allAppsEmpty ? "SUCCESS" : "FAILED"));

			// allAppsEmpty is true only when the wrapper reported through onCancelled. A failure
			// callback, the ten-minute timeout or an interrupt all leave it false and lead to the
			// notification below.
			if (allAppsEmpty) {
				// everything is OK, rules applied
				cancelJob();
				return Job.Result.SUCCESS;
			} else {
				// something went wrong
				mNotificationManager.show(4444, R.id.notification_firewall_disabled, buildFailureNotification(context));
				return Job.Result.FAILURE;
			}
		} else {
			return Job.Result.FAILURE;
		}
	}

	/**
	 * The tap action is built from a list of intents: the main activity comes first unless
	 * DeviceUtils says to skip it, and FirewallActivity is always last. Auto-cancel is enabled and
	 * the large icon is tinted with red_normal.
	 */
	private StandardNotification buildFailureNotification(Context context) {
		StandardNotification.Builder notificationBuilder = new StandardNotification.Builder(R.drawable.ic_notification_white, "firewall_disabled_notification");
		notificationBuilder.setChannelId("channel_id_feature_activation");
		notificationBuilder.setTicker(context.getString(R.string.firewall_apply_rules_failed_notification_title));
		notificationBuilder.setTitle(context.getString(R.string.firewall_apply_rules_failed_notification_title));
		notificationBuilder.setText(context.getString(R.string.firewall_apply_rules_failed_notification_subtitle));
		notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(context.getString(R.string.firewall_apply_rules_failed_notification_title)));

		// Create pending intent which opens firewall
		List<Intent> intents = new LinkedList<>();
		// put main activity below the firewall screen unless the device skips it
		if (!DeviceUtils.shouldSkipMainActivity(context)) {
			intents.add(MainActivityV2.createIntent(context));
		}
		intents.add(FirewallActivity.createIntent(context, null));
		notificationBuilder.setContentIntent(IntentFactory.createPendingIntents(R.integer.request_code_regular_notification, context, intents));
		notificationBuilder.setAutoCancel(true);

		NotificationUtils.setLargeIconWithColor(context, notificationBuilder, R.color.red_normal);
		NotificationUtils.setWearBigPicture(context, notificationBuilder);

		return notificationBuilder.build();
	}

	/**
	 * Turns the wrapper's asynchronous callbacks into a blocking call. The semaphore starts with
	 * zero permits, every listener callback releases one, and this thread takes one with a
	 * ten-minute limit. The boolean from tryAcquire is ignored, which is why the warning is
	 * suppressed, so a timeout shows only as the flag still being false.
	 */
	@SuppressFBWarnings("RV_RETURN_VALUE_IGNORED")
	private boolean applyRulesAndWait() {
		// The flag is written on the thread that delivers the callbacks and read here after the
		// semaphore wait.
		final AtomicBoolean result = new AtomicBoolean(false);
		final Semaphore semaphore = new Semaphore(0);

		// wait for the rules to be applied
		FirewallApiWrapper.Listener listener = new FirewallApiWrapper.Listener() {
			@Override
			public void onCancelled() {
				// Only this callback, reached through notifyApplySucceeded, sets the flag. It is
				// set before the release so the waiting thread sees it once it wakes.
				result.set(true);
				semaphore.release();
			}

			@Override
			public void getFragment() {
				// Reached through notifyApplyFailed; it releases without setting the flag, so the
				// run ends as failure.
				semaphore.release();
			}

			@Override
			public void onRemoveSucceeded() {
				// applyRules does not trigger the remove and prerequisite callbacks, but they
				// still release, so any callback on this listener ends the wait.
				semaphore.release();
			}

			@Override
			public void onRemoveFailed() {
				semaphore.release();
			}

			@Override
			public void onPrerequisitesChecked(boolean success, int errorCode) {
				semaphore.release();
			}
		};

		// Checked again here; when the setting is off, no listener is set and the method returns
		// false at once.
		if (mSettings.getFirewallSettings().isEnabled()) {
			// The listener must be set before applyRules, because the task reports through
			// whatever listener the wrapper holds when it finishes.
			mFirewallApiWrapper.setListener(listener);
			mFirewallApiWrapper.applyRules();
			// wait for notification about rules being applied
			try {
				// An interrupt is logged and handled like a timeout, and the flag's current value
				// is returned.
				semaphore.tryAcquire(10, TimeUnit.MINUTES);
			} catch (InterruptedException ex) {
				FeatureTags.common.debug(ex, "Waiting for firewall rules to be applied failed!");
			}
		}
		return result.get();
	}

	/**
	 * Cancels any pending request through cancelJob before building one tagged with the class's
	 * simple name. immediately selects 1 ms instead of defaultIntervalMillis.
	 */
	public static void scheduleJob(boolean immediately) {
		cancelJob();
		new JobRequest.Builder(ApplyFirewallRulesJob.class.getSimpleName())
			.setExact(immediately ? TimeUnit.MILLISECONDS.toMillis(1) : defaultIntervalMillis)
			.setUpdateCurrent(true)
			.build()
			.schedule();
	}

	/**
	 * Uses the same simple-name tag as scheduleJob. onRunJob calls this after a successful apply.
	 */
	public static void cancelJob() {
		JobManager.instance().cancelAllForTag(ApplyFirewallRulesJob.class.getSimpleName());
	}
}
