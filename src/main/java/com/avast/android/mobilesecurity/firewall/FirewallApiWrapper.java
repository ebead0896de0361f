/*
 * Runs firewall operations on AsyncTask.THREAD_POOL_EXECUTOR and reports each outcome to one
 * settable Listener. applyRules and removeRules load every stored rule from FirewallRulesDao on
 * the caller's thread. The task then changes the enabled flag in AppSettings before calling
 * applyRulesToSystem, which reads that flag to choose between applying the list and clearing all
 * rules. In onPostExecute the task result is combined with a fresh read of the flag to pick the
 * listener method, and the apply path also posts a FirewallStateEvent on the EventBus.
 */
package com.avast.android.mobilesecurity.firewall;

import android.content.Context;
import android.os.AsyncTask;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.FirewallStateEvent;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.firewall.db.dao.FirewallRulesDao;
import com.avast.android.mobilesecurity.firewall.db.model.FirewallRule;

import java.util.List;

import javax.inject.Inject;

/**
 * This class will run all operation on background and call listeners after the work is done.
 */
public class FirewallApiWrapper {

	@Inject
	EventBus mBus;

	@Inject
	FirewallRulesDao mFirewallRulesDao;

	@Inject
	AppSettings mSettings;

	/**
	 * Only one listener is held, and setListener replaces it. While it is null, every notify path
	 * logs instead of calling back.
	 */
	private Listener listener;
	/**
	 * Application context from the constructor, used for the root checks and all FirewallApi
	 * calls.
	 */
	private Context context;

	/**
	 * The constructor injects itself through the application component, so mBus, mSettings and
	 * mFirewallRulesDao are set before it returns.
	 */
	@Inject
	public FirewallApiWrapper(@Application Context context) {
		this.context = context;

		// Make sure to inject dependencies
		MobileSecurityApplication.get(context).getComponent().inject(this);
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	public void checkPrerequisites() {
		// check all prerequisites needed for firewall to work:
		// - su is available
		// - root access is granted
		new CheckPrerequisitesTask()
			.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * Reads the full rule list synchronously on the calling thread, then passes it as the single
	 * parameter of a new ApplyRulesTask.
	 */
	public void applyRules() {
		// TODO do not fetch whole database here and use CursorLoader instead
		List<FirewallRule> rules = mFirewallRulesDao.getAllRules();

		new ApplyRulesTask()
			.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, rules);
	}

	/**
	 * Same loading as applyRules, but the list goes to RemoveRulesTask.
	 */
	public void removeRules() {
		// TODO do not fetch whole database here and use CursorLoader instead
		List<FirewallRule> rules = mFirewallRulesDao.getAllRules();

		new RemoveRulesTask()
			.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, rules);
	}

	/**
	 * Apply success reaches the listener through its onCancelled method.
	 */
	private void notifyApplySucceeded() {
		if (listener != null) {
			listener.onCancelled();
		} else {
			FeatureTags.firewall.debug("Missing FirewallApiWrapperListener! Can't notify UI!");
		}
	}

	/**
	 * Apply failure reaches the listener through getFragment.
	 */
	private void notifyApplyFailed() {
		if (listener != null) {
			listener.getFragment();
		} else {
			FeatureTags.firewall.debug("Missing FirewallApiWrapperListener! Can't notify UI!");
		}
	}

	private void notifyRemoveSucceeded() {
		if (listener != null) {
			listener.onRemoveSucceeded();
		} else {
			FeatureTags.firewall.debug("Missing FirewallApiWrapperListener! Can't notify UI!");
		}
	}

	private void notifyRemoveFailed() {
		if (listener != null) {
			listener.onRemoveFailed();
		} else {
			FeatureTags.firewall.debug("Missing FirewallApiWrapperListener! Can't notify UI!");
		}
	}

	/**
	 * Every method is called from onPostExecute, so on the thread where AsyncTask delivers
	 * results.
	 */
	public interface Listener {
		void onPrerequisitesChecked(boolean allChecksPassed, int errorNumber);

		void onCancelled();

		void getFragment();

		void onRemoveSucceeded();

		void onRemoveFailed();
	}

	private class CheckPrerequisitesTask extends AsyncTask<Void, Void, Boolean> {

		// Prerequisites not met errors (if any)
		private static final int NO_PREREQUISITES_ERROR_CODE = 0;
		private static final int ERROR_CODE_NO_ROOT_ACCESS = 1;
		private static final int ERROR_CODE_NO_SU = 2;

		// Error number that occurred on Prerequisites checking
		private int errorCode = NO_PREREQUISITES_ERROR_CODE;


		/**
		 * su is checked before root access, so a device without su reports code 2 and skips the
		 * root check. Each call creates a new task, so errorCode starts at 0 and stays 0 when both
		 * checks pass.
		 */
		@Override
		protected Boolean doInBackground(Void... params) {
			if (!FirewallApi.isSuAvailable()) {
				errorCode = ERROR_CODE_NO_SU;
				return false;
			}

			if (!FirewallApi.hasRootAccess(context)) {
				errorCode = ERROR_CODE_NO_ROOT_ACCESS;
				return false;
			}

			return true;
		}

		@Override
		protected void onPostExecute(Boolean allPrerequisitesMet) {
			notifyListener(allPrerequisitesMet);
		}

		protected void notifyListener(Boolean allPrerequisitesMet) {
			if (listener != null) {
				listener.onPrerequisitesChecked(allPrerequisitesMet, errorCode);
			} else {
				FeatureTags.firewall.debug("Missing FirewallApiWrapperListener! Can't notify UI!");
			}
		}
	}

	private class ApplyRulesTask extends AsyncTask<Object, Void, Boolean> {

		@Override
		protected Boolean doInBackground(Object... params) {
			// params[0] is the list handed over by applyRules; the cast is unchecked.
			List<FirewallRule> rules = (List<FirewallRule>) params[0];

			try {
				FeatureTags.firewall.debug("Applying rules...");

				// The setting must be on before applyRulesToSystem runs, because that method reads
				// it and would clear the rules instead of applying them.
				if (!mSettings.getFirewallSettings().isEnabled()) {
					// do not turn on if firewall is already on
					mSettings.getFirewallSettings().setEnabled(true);
				}

				// On failure the setting is switched back off and a false FirewallStateEvent is
				// posted, so bus subscribers see the firewall as off.
				if (!applyRulesToSystem(rules)) {
					FeatureTags.firewall.debug("Failed to apply rules! Turning firewall OFF.");
					mSettings.getFirewallSettings().setEnabled(false);

					mBus.post(new FirewallStateEvent(false));

					return false;
				}
			} catch (Exception e) {
				FeatureTags.firewall.warn(e, "Error applying rules");
				return false;
			}

			// Reached only when the rules were applied without an exception; it posts a true
			// state event.
			mBus.post(new FirewallStateEvent(true));

			return true;
		}

		@Override
		protected void onPostExecute(Boolean success) {
			onApplyResult(success);
		}

		protected void onApplyResult(Boolean success) {
			// Success is reported only if the setting is still enabled when the result arrives.
			// applyRulesToSystem switches it off when root access is missing.
			if (success && mSettings.getFirewallSettings().isEnabled()) {
				FirewallApiWrapper.this.notifyApplySucceeded();
			} else {
				FirewallApiWrapper.this.notifyApplyFailed();
			}
		}
	}

	private class RemoveRulesTask extends AsyncTask<Object, Void, Boolean> {

		@Override
		protected Boolean doInBackground(Object... params) {
			List<FirewallRule> rules = (List<FirewallRule>) params[0];
			try {
				FeatureTags.firewall.debug("Removing rules...");

				// Turning the setting off first makes applyRulesToSystem take the clearRules
				// branch, so the passed list is not applied.
				if (mSettings.getFirewallSettings().isEnabled()) {
					mSettings.getFirewallSettings().setEnabled(false);
					FeatureTags.firewall.debug("Firewall disabled.");
				}

				if (!applyRulesToSystem(rules)) {
					FeatureTags.firewall.debug("Failed to remove rules.");
					return false;
				}
			} catch (Exception e) {
				FeatureTags.firewall.error(e, "Error disabling rules");
				return false;
			}

			return true;
		}

		@Override
		protected void onPostExecute(Boolean success) {
			onRemoveResult(success);
		}

		protected void onRemoveResult(Boolean success) {
			// Removal counts as successful only if the setting is still off when the result
			// arrives.
			if (success && !mSettings.getFirewallSettings().isEnabled()) {
				FirewallApiWrapper.this.notifyRemoveSucceeded();
			} else {
				FirewallApiWrapper.this.notifyRemoveFailed();
			}
		}
	}

	/**
	 * Apply rules for connection to/from the Internet
	 *
	 * @param rules rules to apply.
	 * @return <code>true</code> if the rules are set up correctly
	 */
	private boolean applyRulesToSystem(List<FirewallRule> rules) {
		// Without root access, the setting is forced off and false is returned without calling
		// FirewallApi.
		if (FirewallApi.hasRootAccess(context)) {
			// The flag set by the calling task picks the mode: enabled applies the list with the
			// stored rules mode, while disabled clears all rules and ignores the list.
			final boolean firewallEnabled = mSettings.getFirewallSettings().isEnabled();
			boolean rulesApplied = false;

			try {
				if (firewallEnabled) {
					rulesApplied = FirewallApi.applyRules(context, rules, true, mSettings.getFirewallSettings().getRulesMode());
				} else {
					rulesApplied = FirewallApi.clearRules(context);
				}
			} catch (RuntimeException ex) {
				// A RuntimeException from FirewallApi is logged and returned as false. A plain
				// false result falls through to the shared failure log below.
				FeatureTags.firewall.warn(ex, "Apply rules internal exception.");
				return false;
			}

			if (rulesApplied) {
				FeatureTags.firewall.debug("Rules applied.");
				return true;
			}
		} else {
			mSettings.getFirewallSettings().setEnabled(false);
			FeatureTags.firewall.debug("Missing root privileges! Disabling firewall...");
		}

		FeatureTags.firewall.debug("Failed to apply firewall rules.");
		return false;
	}
}
