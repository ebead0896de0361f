package com.zenrilio;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.zenrilio.sms.SmsCommandHandler;
import com.zenrilio.service.LockDeviceService;
import com.zenrilio.ui.ActivityShout;
import com.obvivik.permissions.AppPermission;
import com.obvivik.pincode.PinStorage;
import com.obvivik.resources.ResourceIds;
import com.obvivik.wipe.DataWiper;
import com.ixvozo.toolkit.analytics.AnalyticsHelper;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.uid.UidProvider;
import com.ixvozo.toolkit.zen.AccountUtils;
import com.ixvozo.ui.general.utils.NotificationBuilder;
import com.ixvozo.ui.general.rateus.RateUsManager;

import java.util.HashSet;
import java.util.Set;

public final class AntiTheftManager {

	public abstract class ContextRunnable implements Runnable {

		protected Context context;

		public ContextRunnable(Context context) {
			this.context = context;
		}
	}

	/**
	 * Error code to send to HQ on failed unregister from anti-theft,
	 * it indicates that the emails used to register and unregister did not
	 * match.
	 */
	private final String unregisterMismatchError = "Error_unregister_diffrent_mail";

	/**
	 * Error code to send to HQ when a command is received without a valid
	 * registered user.
	 */
	private final String noRegisteredUserError = "NO_REGISTERED_USER";

	/**
	 * A specific message received from HQ we check for when they advise us
	 * the unregister notification was bounced.
	 */
	private final String bouncedMarker = "Bounced";

	/**
	 * List of all valid action names.
	 */
	private final Set<String> knownActions = new HashSet<String>();

	/**
	 * Only-instance.
	 */
	private static AntiTheftManager instance = null;

	/**
	 * Get a long value from a bundle with a default value in case the user has
	 * not provided a valid number.
	 *
	 * @param bundle The actions entire set of data
	 * @param key    The key to look for the data item
	 * @param def    The default value
	 * @return long  A valid long value, either from the key, or the default
	 */
	private long parseLongArg(final Bundle bundle, final String key, final long def) {
		final String data = bundle.getString(key);
		long time = 0;
		if (!TextUtils.isEmpty(data)) {
			try {
				time = Long.parseLong(data);
			} catch (Exception e) {
				Logger.error(e);
			}
		}

		time = time > 0 ? time : def;
		return time;
	}

	/**
	 * Get the single instance of this class.
	 *
	 * @return AntiTheftManager A singleton instance of this class
	 */
	public synchronized static final AntiTheftManager getInstance() {
		if (instance == null) {
			instance = new AntiTheftManager();
		}

		return instance;
	}

	/**
	 * Load all valid actions for this module.
	 */
	private AntiTheftManager() {
		knownActions.add("lockmyphone");
		knownActions.add("unlockmyphone");
		knownActions.add("screammyphone");
		knownActions.add("wipemyphone");
		knownActions.add("resetsmscode");
		knownActions.add("deviceunregister");
		knownActions.add("locatemyphone");
	}

	/**
	 * @param context   A valid context to use in this method
	 * @param extras    The actions entire set of data
	 * @param countdown The number of times we still need to track within
	 * the allowed tracking time frame
	 * @param config    The location tracker to use
	 * @param phone     The uaid the location is reported for
	 * @return Runnable A repeatable task used to find the device
	 */
	private Runnable createLocateTask(final Context context, final Bundle extras, final long countdown, final LocationProvider config, final String phone) {
		return new ContextRunnable(context) {

			private int counter = 0;

			@Override
			public void run() {
				counter++;
				if (isSmsCommand(extras)) {
					if (counter == countdown) {
						sendLocationReply(context, config, extras);
					}
				} else {
					AntiTheftRequests.sendLocation(context, config, phone);
				}
				if (counter == countdown) {
					config.stop();
				}
			}
		};
	}

	/**
	 * Extract the action name from this command bundle.
	 *
	 * @param b The commands extras
	 * @return String The action or null if no such action exists
	 */
	private String getActionName(final Bundle b) {
		String action = b.getString("action");
		if (TextUtils.isEmpty(action)) {
			action = null;
		} else {
			action = action.toLowerCase();
		}

		return action;
	}

	/**
	 * Show a notification to users to indicate that an unregister notice has
	 * failed.
	 *
	 * @param context The context to use for creating the notification
	 */
	private void showUnregisterNotification(final Context context) {
		Logger.trace();
		Class cls = null;
		try {
			cls = Class.forName("com.obvivik.ui.AntivirusLandingActivity");
		} catch (ClassNotFoundException e) {
			Logger.error("Landing class not found, returning null");
			return;
		} catch (ClassCastException uch) {
			Logger.error("Landing class not found, returning null");
			return;
		}

		NotificationBuilder builder = new NotificationBuilder(context, 9001);
		builder
			.setTitleRes(ResourceIds.StringRes.anti_theft_unregister_notification_ticker_title)
			.setTextRes(ResourceIds.StringRes.anti_theft_unregister_notification_text)
			.setIconRes(ResourceIds.DrawableRes.notification_avg_symbol)
			.setLargeIconRes(ResourceIds.DrawableRes.anti_theft_error_notification_icon)
			.setLogoBackground(ResourceIds.ColorRes.avg_notification_logo_background)
			.setNavigation(cls, new String[]{"MAIN_FRAGMENT_PLACEHOLDER", "com.zenrilio.ui.AntiTheftFragment"}).show();
	}

	/**
	 * A locate command was received, we then try to find the device and then
	 * let the user know the results. Fail / Success to the phone which sent us
	 * the command.
	 *
	 * @param context A valid context which can be used
	 * @param extras  The actions parameters
	 * @param phone   The uaid the location is reported for
	 */
	private void trackAndReply(final Context context, final Bundle extras, final String phone) {
		try {
			Logger.trace();
			final long totalTime = this.parseLongArg(extras, "args1", BaseLocationProvider.FIVE_MINUTES);
			final long countdown = this.parseLongArg(extras, "args2", BaseLocationProvider.ONE_MINUTE);
			long checkTime = totalTime / countdown;
			if (checkTime <= 0) {
				checkTime = 1;
			}

			final LocationProvider config = LocationTrackerFactory.getTracker(context);
			final HandlerThread handlerThread = new HandlerThread("LR");
			handlerThread.start();
			final Handler handler = new Handler(handlerThread.getLooper());

			AntiTheftState state = new AntiTheftState();
			state.setContext(context);
			state.setExtras(extras);
			state.setConfig(config);
			state.setPhoneNumber(phone);
			state.setEnabled(isSmsCommand(extras));
			state.setStartTime(totalTime);
			state.setInterval(checkTime);
			state.setLastCheck(countdown);
			state.setTask(createLocateTask(context, extras, checkTime, config, phone));

			state.setSmsHandler(SmsCommandHandler.getInstance());
			state.setHandler(handler);

			config.setCallback(new LocationResultHandler(state));
			config.start();
		} catch (Exception e) {
			Logger.error(e);
		}
	}

	/**
	 * Get the current sim serial number from the phone so that we can detect
	 * sim changes and take action.
	 *
	 * @param prefs   Reference to the preference storage
	 * @param context A valid context which can be used
	 */
	private void storeSimSerial(final AntiTheftPrefs prefs, final Context context) {
		final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		prefs.setApprovedSims(tm.getSimSerialNumber());
	}

	/**
	 * Check if the incoming command is valid. In the case of the command coming
	 * from h/q we check that the incoming password matches the device UID.
	 * <p/>
	 * In case of a command received from the SMS we determine the validity of
	 * the action depending on the existence of a password. If a password exists
	 * then the password received from the phone is checked against the stored
	 * password. In the case that no password exists we send an appropriate
	 * message back to the user through SMS.
	 *
	 * @param context     A valid context which can be used
	 * @param antiTheftConfig Reference to the preference storage
	 * @param extras      The actions parameters
	 * @return boolean return a true if the password is valid false if not
	 */
	private boolean isPasswordValid(final Context context, final AntiTheftPrefs antiTheftConfig, final Bundle extras) {
		boolean res = false;
		String password = "";
		final String dpw = extras.getString("deviceSN");

		if (isSmsCommand(extras)) {
			if (PinStorage.getInstance(context).hasPin()) {
				password = PinStorage.getInstance(context).getPin();
			} else if (PinStorage.getRecoveryStore(context).hasPendingRecoveryToken()) {
				password = PinStorage.getRecoveryStore(context).getPendingRecoveryToken();
			}

			if (TextUtils.isEmpty(password)) {
				SmsCommandHandler.getInstance().sendSms(context, extras.getString("from"), context.getString(ResourceIds.StringRes.anti_theft_sms_passcode_not_set));
			} else if (password.equals(dpw)) {
				res = true;
			} else {
				SmsCommandHandler.getInstance().sendSms(context, extras.getString("from"), context.getString(ResourceIds.StringRes.anti_theft_sms_passcode_incorrect));
			}

		} else {
			// The password is actually now the device UID, check if it matches the
			// command password. If it does, then the commend is legit, if it does
			// not, the command is unusable.
			password = UidProvider.getUid(context);
			if (!TextUtils.isEmpty(password) && password.equals(dpw)) {
				res = true;
			}
		}

		return res;
	}

	/**
	 * Make the device enable WIFI.
	 *
	 * @param context A valid context which can be used
	 */
	private void enableWifi(final Context context) {
		try {
			final WifiManager wImanager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			if (!wImanager.isWifiEnabled()) {
				wImanager.setWifiEnabled(true);
			}
		} catch (Exception e) {
			Logger.error(e);
		}
	}

	/**
	 * Start the shout alarm.
	 *
	 * @param context A valid context which can be used
	 * @param extras  The actions parameters
	 */
	private void shoutAlarm(final Context context, final Bundle extras) {
		Logger.trace();
		final Intent intent = new Intent(context, ActivityShout.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

		context.startActivity(intent);
		sendActionReply(context, extras);
	}

	/**
	 * Take the action requested and invoke it.
	 *
	 * @param context Current running application context
	 * @param prefs   The preference storage
	 * @param command The command parameters
	 */
	private void dispatchAction(final Context context, final AntiTheftPrefs prefs, final Bundle command) {
		Logger.trace();
		final String service = getActionName(command);

		switch (service) {
		case "lockmyphone":
			lockDevice(context, prefs, command);
			break;

		case "unlockmyphone":
			unlockDevice(context, prefs, command);
			break;

		case "screammyphone":
			shoutAlarm(context, command);
			break;

		case "wipemyphone":
			wipeDevice(context, command);
			break;

		case "resetsmscode":
			resetSmsCode(context, command);
			break;

		case "deviceunregister":
			unregisterDevice(context, prefs, command);
			break;

		case "locatemyphone":
			locateDevice(context, prefs, command);
			break;

		default:
			Logger.debug("Action is not valid " + service);
		}
	}

	/**
	 * Check if this action is a known action.
	 *
	 * @param extras The actions parameters
	 * @return boolean true if the action is known
	 */
	private boolean isKnownAction(final Bundle extras) {
		final String actionName = getActionName(extras);
		return (actionName != null && knownActions.contains(actionName));
	}

	/**
	 * Wipe this device clean.
	 *
	 * @param context A valid context which can be used
	 * @param extras  The actions parameters
	 */
	private void wipeDevice(final Context context, final Bundle extras) {
		Logger.trace();
		sendActionReply(context, extras);
		boolean wiped = false;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			final DeviceAdminController daController = new DeviceAdminController(context);
			if (daController.isAdminActive()) {
				// Have admin role, go ahead an wipe the device to stop anyone
				// from browsing around the filesystem.
				daController.wipeDevice();
				wiped = true;
			}
		}

		if (!wiped) {
			// No admin role, so wipe what the app can reach by itself.
			final DataWiper smsSender = new DataWiper(context);
			DataWiper.prepare();
			smsSender.wipePersonalData();
			smsSender.wipeStorage();
			smsSender.wipeSettings();
			DataWiper.complete(context);
		}

		Logger.debug("wipe is complete");
	}

	/**
	 * Lock the device.
	 *
	 * @param context A valid context which can be used
	 * @param prefs   The preference storage
	 * @param extras  The actions parameters
	 */
	private void lockDevice(final Context context, final AntiTheftPrefs prefs, final Bundle extras) {
		Logger.trace();
		final boolean fromSms = isSmsCommand(extras);
		String dpw = fromSms ? extras.getString("deviceSN") : extras.getString("args1");
		String msg = fromSms ? context.getString(ResourceIds.StringRes.anti_theft_sms_lock_message, AccountUtils.getEmail(context)) : extras.getString("args2");

		// The DPW and MSG values together are used to store and unlock the
		// phone. At this point we input password and message either from the
		// phone or from HQ.
		// If it is from HQ, then we get the password and message from HQ,
		// save the password as the pin and use them to lock and
		// later unlock the phone.
		// If this is generated from SMS, then we set the SMS password as the
		// DPW and the default message from SMS as the message, then invoke.
		if (TextUtils.isEmpty(dpw)) {
			Logger.debug("Password not received...");
		} else {

			if(!fromSms){
				PinStorage.getInstance(context).setPin(dpw);
			}
			prefs.setLockState(AntiTheftPrefs.LockState.remote);

			if (!TextUtils.isEmpty(msg)) {
				prefs.setUpdatedLostMsg(msg);
			}

			final Intent intent = new Intent();
			intent.setClass(context, LockDeviceService.class);
			context.startService(intent);
			AnalyticsHelper.trackEvent(context, "anti_theft", fromSms ? "sms_locked" : "web_locked", null, 0);
			sendActionReply(context, extras);
		}
	}

	/**
	 * Check if this is an SMS or a command from HQ.
	 *
	 * @param extras The command parameters
	 * @return boolean true = sms , false = hq
	 */
	final boolean isSmsCommand(final Bundle extras) {
		return extras.containsKey("fromsms");
	}

	/**
	 * Reset the previous SMS code with a new code.
	 *
	 * @param context A valid context which can be used
	 * @param extras  The actions parameters
	 */
	private void resetSmsCode(final Context context, final Bundle extras) {
		Logger.trace();
		final String newCode = extras.getString("args1");
		if (!TextUtils.isEmpty(newCode)) {
			PinStorage.getInstance(context).setPin(newCode);
			AntiTheftRequests.sendAcknowledgment(context, extras);
		}
	}

	/**
	 * Unlock the device.
	 *
	 * @param context A valid context which can be used
	 * @param prefs   The preference storage
	 * @param extras  The actions parameters
	 */
	private void unlockDevice(final Context context, final AntiTheftPrefs prefs, final Bundle extras) {
		Logger.trace();
		// Reset any failed unlock attempts to 0 after a remote unlock call.
		prefs.setFailCount(0);
		prefs.setLockState(AntiTheftPrefs.LockState.none);
		// Force a new status to the h/q so that we send the current
		// status of the phone.
		AntiTheftRequests.sendStatusRequest(context);

		if (AppPermission.READ_PHONE_STATE.isGranted(context)) {
			storeSimSerial(prefs, context);
		}

		final Intent intent = new Intent();
		intent.setClass(context, LockDeviceService.class);
		context.stopService(intent);
		RateUsManager.getInstance(context).reportEvent(ResourceIds.StringRes.rate_us_key_anti_theft_unlocked);
		AnalyticsHelper.trackEvent(context, "anti_theft", "unlock_web", null, 0);
		sendActionReply(context, extras);
	}

	/**
	 * For particular actions we need to handle the replies to the HQ and SMS
	 * differently. This method handles that and sends back SMS replies /
	 * acknowledges the HQ depending on the method of the command.
	 *
	 * @param context A valid context which can be used
	 * @param extras  The actions parameters
	 */
	private void sendActionReply(final Context context, final Bundle extras) {
		if (isSmsCommand(extras)) {
			final String phone = extras.getString("from");
			final String action = getActionName(extras);
			switch (action) {
			case "screammyphone":
				SmsCommandHandler.getInstance().sendSms(context, phone, context.getString(ResourceIds.StringRes.anti_theft_sms_shout));
				break;

			case "lockmyphone":
				SmsCommandHandler.getInstance().sendSms(context, phone, context.getString(ResourceIds.StringRes.anti_theft_sms_lock));
				break;

			case "wipemyphone":
				SmsCommandHandler.getInstance().sendSms(context, phone, context.getString(ResourceIds.StringRes.anti_theft_sms_wipe));
				break;

			default:
				Logger.debug("Action not relevant for notification");
				break;

			}
		} else {
			if (AppPermission.DRAW_OVER_OTHER_APPS.isGranted(context)) {
				AntiTheftRequests.sendAcknowledgment(context, extras);
			}
		}
	}

	/**
	 * Unregister the device from anti-theft, check first if the received
	 * email matches the configured one and then show a notification if the
	 * unregister notice bounced.
	 *
	 * @param context A valid context which can be used
	 * @param prefs   The preference storage
	 * @param extras  The actions parameters
	 */
	private void unregisterDevice(final Context context, final AntiTheftPrefs prefs, final Bundle extras) {
		Logger.trace();
		if (AccountUtils.getEmail(context).equals(extras.getString("args2"))) {
			prefs.resetAll(context);
			final String arg1 = extras.getString("args1");
			if (bouncedMarker.equals(arg1)) {
				showUnregisterNotification(context);
			}
			AntiTheftRequests.sendAcknowledgment(context, extras);
		} else {
			AntiTheftRequests.sendAcknowledgmentWithError(context, extras, unregisterMismatchError);
		}
	}

	/**
	 * Start the locate function.
	 *
	 * @param context A valid context which can be used
	 * @param prefs   The preference storage
	 * @param extras  The actions parameters
	 */
	private void locateDevice(final Context context, final AntiTheftPrefs prefs, final Bundle extras) {
		Logger.trace();
		final String phone = extras.getString("uaid");
		enableWifi(context);
		if (prefs.isRegistered()) {
			trackAndReply(context, extras, phone);
		} else {
			Logger.debug("Anti-theft is not registered, send empty location");
			AntiTheftRequests.sendLocation(context, null, phone);
		}
	}

	/**
	 * Entry point for starting an action, this will get the action details from
	 * the server or the SMS and then invoke the relevant action.
	 *
	 * @param context Current running application context
	 * @param extras  The actions parameters
	 */
	public synchronized void handleCommand(final Context context, final Bundle extras) {
		Logger.trace();
		if (extras != null) {
			final AntiTheftPrefs prefs = new AntiTheftPrefs(context);
			if (prefs.isRegistered()) {
				if (isKnownAction(extras) && isPasswordValid(context, prefs, extras)) {
					Logger.debug("Action and password is valid");
					try {
						dispatchAction(context, prefs, extras);
					} catch (Exception e) {
						Logger.info("Error occurred while on action. " + e.getMessage());
					}
				} else {
					Logger.info("Action or password is not valid");
				}

				// Track anti-theft commands that are received by the device.
				if (isSmsCommand(extras)) {
					AnalyticsHelper.trackEvent(context, "sms_command", getActionName(extras), null, 0);
				} else {
					AnalyticsHelper.trackEvent(context, "gcm_command", getActionName(extras), null, 0);
				}

				Logger.traceExit();
			} else {
				if (isSmsCommand(extras)) {
					SmsCommandHandler.getInstance().sendSms(context, extras.getString("from"), context.getString(ResourceIds.StringRes.anti_theft_sms_passcode_not_set));
				} else {
					Logger.info("Got command, but no registered anti-theft users");
					AntiTheftRequests.sendAcknowledgmentWithError(context, extras, noRegisteredUserError);
				}
			}

		}
	}

	/**
	 * Send a positive location back to the user with the details of the
	 * longtitude and latitude of the last location that was found. If no
	 * location was found then an error is sent back to the user, this may be
	 * because of a phone without gps/lbs or a failure to find this, we
	 * cannot differentiate the cause of the error.
	 *
	 * @param context A valid context which can be used
	 * @param config  The location tracker to use
	 * @param extras  The actions parameters
	 */
	protected void sendLocationReply(final Context context, final LocationProvider config, final Bundle extras) {
		Logger.trace();
		double lent = 0;
		double lant = 0;

		String procProv = "";
		boolean provider = false;
		boolean fused = false;

		Bundle bundle = config.buildBundle();

		lent = bundle.getDouble("fusedlat");
		lant = bundle.getDouble("fusedlng");

		if ((lent == 0) && (lant == 0)) {
			procProv = context.getString(ResourceIds.StringRes.anti_theft_sms_locate_success_by_gps);
			lent = bundle.getDouble("gpslat");
			lant = bundle.getDouble("gpslng");

			if ((lent == 0) && (lant == 0)) {
				procProv = context.getString(ResourceIds.StringRes.anti_theft_sms_locate_success_by_network);
				lent = bundle.getDouble("netlat");
				lant = bundle.getDouble("netlng");

				if ((lent != 0) || (lant != 0)) {
					provider = true;
				}
			} else {
				provider = true;
			}
		} else {
			provider = true;
			fused = true;
		}

		if (provider) {
			String urlLocation = "https://maps.google.com/?source=friendlink&q=" + lent + "," + lant;
			String message = null;
			if (fused) {
				message = context.getString(ResourceIds.StringRes.anti_theft_sms_locate_success_by_fused, urlLocation);
			} else {
				message = context.getString(ResourceIds.StringRes.anti_theft_sms_locate_success, procProv, urlLocation);
			}

			SmsCommandHandler.getInstance().sendSms(context, extras.getString("from"), message);

		} else {
			SmsCommandHandler.getInstance().sendSms(context, extras.getString("from"), context.getString(ResourceIds.StringRes.anti_theft_sms_locate_error, procProv));
		}
	}
}
