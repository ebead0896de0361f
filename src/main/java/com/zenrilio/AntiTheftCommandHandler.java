/*
 * Receives remote anti-theft commands as a Bundle, either from the backend push channel or parsed
 * from an SMS (marked by a "fromsms" key), and runs the matching action. processCommand first
 * requires a registered anti-theft setup, then a known action and a matching secret, before
 * executeAction dispatches to lock, unlock, shout, wipe, passcode reset, unregister or locate.
 * Actions update AntiTheftSettings, start or stop services, and reply either by SMS to the "from"
 * number or through AntiTheftCommands acknowledgements for web commands. Location requests fill an
 * AntiTheftState, hand it to a LocationResultListener and drive periodic reports on a dedicated
 * handler thread.
 */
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

import com.zenrilio.service.LockDeviceService;
import com.zenrilio.sms.SmsCommandHandler;
import com.zenrilio.ui.ActivityShout;
import com.zenrilio.ui.AntiTheftFragment;
import com.obvivik.lib.R;
import com.obvivik.permissions.PermissionChecker;
import com.obvivik.pincode.PasscodeManager;
import com.obvivik.pincode.history.PasscodeHistory;
import com.obvivik.wipe.DeviceWiper;
import com.ixvozo.libzenclient.ZenClient;
import com.ixvozo.toolkit.ads.notification.NotificationBuilder;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.services.ModuleManager;
import com.ixvozo.toolkit.uid.UidUtils;
import com.ixvozo.ui.general.rateus.RateUsTracker;

import java.util.HashSet;
import java.util.Set;

/**
 * Handle all command types: C2DM via backend, and from the SMS
 */
public final class AntiTheftCommandHandler {

    /**
     * Created lazily on the first getInstance call; the synchronized accessor keeps two threads
     * from creating separate instances.
     */
    private static AntiTheftCommandHandler instance;

    public static final synchronized AntiTheftCommandHandler getInstance() {
        if (instance == null) {
            instance = new AntiTheftCommandHandler();
        }
        return instance;
    }

    /**
     * Error codes passed to acknowledgeWithError, plus the marker compared with args1 in
     * unregisterDevice.
     */
    private final String errorNoRegisteredUser;
    private final String bouncedMail;
    private final String errorDifferentMail;
    /**
     * Lowercase action names accepted by isKnownAction; getAction lowercases the incoming action,
     * so "LockMyPhone" matches "lockmyphone". Each entry has a case in executeAction.
     */
    private final Set<String> commands;

    private AntiTheftCommandHandler() {
        errorNoRegisteredUser = "NO_REGISTERED_USER";
        bouncedMail = "Bounced";
        errorDifferentMail = "Error_unregister_diffrent_mail";
        commands = new HashSet<String>();
        commands.add("lockmyphone");
        commands.add("unlockmyphone");
        commands.add("screammyphone");
        commands.add("wipemyphone");
        commands.add("resetsmscode");
        commands.add("deviceunregister");
        commands.add("locatemyphone");
    }

    /**
     * Process command message
     *
     * @param context
     * @param bundle
     */
    public synchronized void processCommand(Context context, Bundle bundle) {
        // Synchronized on the singleton, so commands from SMS and from the backend are handled one
        // after another, never at the same time. A null bundle is dropped with no reply.
        Logger.traceStart();
        if (bundle == null) {
            return;
        }

        AntiTheftSettings settings = new AntiTheftSettings(context);
        // Without registration no secret can be checked: an SMS sender gets the "passcode not set"
        // text, while a web command gets the NO_REGISTERED_USER error acknowledgement.
        if (!settings.isRegistered()) {
            if (isSmsCommand(bundle)) {
                SmsCommandHandler.getInstance().sendSms(context, bundle.getString("from"),
                        context.getString(R.string.anti_theft_sms_passcode_not_set));
            } else {
                Logger.error("Got command, but no registered anti-theft users");
                AntiTheftCommands.acknowledgeWithError(context, bundle, errorNoRegisteredUser);
            }

        } else {
            // The && short-circuits, so isPasswordValid, which may itself reply by SMS, runs only
            // for a known action; an SMS with an unknown action gets no reply at all.
            if (isKnownAction(bundle) && isPasswordValid(context, settings, bundle)) {
                //verify a password and valid action
                Logger.info("Action and password is valid");
                try {
                    // Any exception thrown by an action is logged here and does not escape to the
                    // caller; the usage event below is still logged.
                    executeAction(context, settings, bundle);
                } catch (Exception e) {
                    Logger.error("Error occurred while on action. " + e.getMessage());
                }

            } else {
                //do nothing, action is not valid
                Logger.error("Action or password is not valid");
            }


            // Event Logger
            if (isSmsCommand(bundle)) {
                // The event label is the lowercased action, or null when the bundle carried none.
                ModuleManager.INSTANCE.getFeatureModule().logEvent("sms_command", getAction(bundle), null, 0);
            } else {
                ModuleManager.INSTANCE.getFeatureModule().logEvent("gcm_command", getAction(bundle), null, 0);
            }
            Logger.traceEnd();
        }
    }

    /**
     * Returns null for a missing or empty "action" so callers test a single value; otherwise the
     * lowercased text.
     */
    private String getAction(Bundle bundle) {
        String action = bundle.getString("action");
        return TextUtils.isEmpty(action) ? null : action.toLowerCase();
    }

    /**
     * Verify action is valid
     *
     * @param bundle
     * @return
     */
    private boolean isKnownAction(Bundle bundle) {
        String action = getAction(bundle);
        return action != null && commands.contains(action);
    }

    /**
     * Verify a password
     *
     * @param context
     * @param settings
     * @param bundle
     * @return
     */
    private boolean isPasswordValid(Context context, AntiTheftSettings settings, Bundle bundle) {
        // For SMS the secret in "deviceSN" must equal the SMS passcode, taken from the current
        // passcode store or, if that is unset, from the legacy one. Both failure cases reply to
        // the sender so they learn why nothing happened.
        if (isSmsCommand(bundle)) {
            String password = null;

            if (PasscodeManager.getInstance(context).isPasscodeSet()) {
                password = PasscodeManager.getInstance(context).getPasscode();
            } else if (PasscodeManager.getLegacyInstance(context).isLegacyPasscodeSet()) {
                password = PasscodeManager.getLegacyInstance(context).getLegacyPasscode();
            }

            if (TextUtils.isEmpty(password)) {
                SmsCommandHandler.getInstance().sendSms(context, bundle.getString("from"),
                        context.getString(R.string.anti_theft_sms_passcode_not_set));
                return false;
            } else if (password.equals(bundle.getString("deviceSN"))) {
                return true;
            } else {
                SmsCommandHandler.getInstance().sendSms(context, bundle.getString("from"),
                        context.getString(R.string.anti_theft_sms_passcode_incorrect));
                return false;
            }

        } else {
            // Web commands carry the device serial in "deviceSN" instead; an empty local serial
            // fails the check whatever the bundle holds.
            String deviceSerial = UidUtils.getDeviceSerial(context);
            return !TextUtils.isEmpty(deviceSerial) && deviceSerial.equals(bundle.getString("deviceSN"));
        }
    }

    /**
     * Check the message is an SMS command
     *
     * @param bundle
     * @return
     */
    final boolean isSmsCommand(Bundle bundle) {
        // Only the presence of the key matters, not its value.
        return bundle.containsKey("fromsms");
    }

    /**
     * After an anti-theft command is validated, do the requested action
     *
     * @param context
     * @param settings
     * @param bundle
     */
    private void executeAction(Context context, AntiTheftSettings settings, Bundle bundle) {
        Logger.traceStart();
        String action = getAction(bundle);
        // Relies on processCommand having checked isKnownAction: getAction returns null for a
        // missing action, and switching on a null String throws NullPointerException. The default
        // branch is reached only if commands gains a name with no case here.
        switch (action) {
            default:
                Logger.info("Action is not valid " + action);
                break;

            case "lockmyphone":
                lockPhone(context, settings, bundle);
                break;

            case "unlockmyphone":
                unlockPhone(context, settings, bundle);
                break;

            case "screammyphone":
                shoutAlarm(context, bundle);
                break;

            case "wipemyphone":
                wipeDevice(context, bundle);
                break;

            case "resetsmscode":
                resetSmsCode(context, bundle);
                break;

            case "deviceunregister":
                unregisterDevice(context, settings, bundle);
                break;

            case "locatemyphone":
                locateDevice(context, settings, bundle);
                break;
        }
    }

    /**
     * Lock a device
     *
     * @param context
     * @param settings
     * @param bundle
     */
    private void lockPhone(Context context, AntiTheftSettings settings, Bundle bundle) {
        Logger.traceStart();
        //lock a phone
        boolean isSmsCommand = isSmsCommand(bundle);
        // SMS commands reuse the passcode that authenticated them, and the lost-device message is
        // a fixed text naming the account email; web commands carry a new passcode in args1 and a
        // custom message in args2.
        String pass = isSmsCommand ? bundle.getString("deviceSN") : bundle.getString("args1");
        String msg = isSmsCommand ? context.getString(R.string.anti_theft_sms_lock_message, ZenClient.getAccountEmail(context)) : bundle.getString("args2");

        // With no passcode nothing is locked and no confirmation is sent.
        if (TextUtils.isEmpty(pass)) {
            Logger.info("Password not received...");

        } else {

            // Only web locks replace the stored passcode; an SMS lock keeps the existing one,
            // which it has just matched.
            if (!isSmsCommand) {
                //store password
                PasscodeManager.getInstance(context).setPasscode(pass);
            }

            // The lock state is already remote by the time LockDeviceService is started below.
            settings.setLockState(AntiTheftSettings.LockState.remote);
            // An empty message leaves the previously stored lost-device message in place.
            if (!TextUtils.isEmpty(msg)) {
                settings.setUpdatedLostMsg(msg);
            }
            //lock device
            Intent intent = new Intent();
            intent.setClass(context, LockDeviceService.class);
            context.startService(intent);

            // Event Logger
            String event = isSmsCommand ? "sms_locked" : "web_locked";
            ModuleManager.INSTANCE.getFeatureModule().logEvent("anti_theft", event, null, 0);
            sendActionConfirmation(context, bundle);
        }
    }

    /**
     * Unlock a device
     *
     * @param context
     * @param settings
     * @param bundle
     */
    private void unlockPhone(Context context, AntiTheftSettings settings, Bundle bundle) {
        // Reverses a lock: clears the failed-unlock counter, sets the lock state to none, calls
        // requestStatus, then stops LockDeviceService.
        Logger.traceStart();
        //unlock device
        settings.setFailCount(0);
        settings.setLockState(AntiTheftSettings.LockState.none);
        AntiTheftCommands.requestStatus(context);

        //store SIM card
        if (PermissionChecker.READ_PHONE_STATE.isGranted(context)) {
            // The current SIM serial is recorded as approved only when READ_PHONE_STATE is
            // granted, because storeSimSerial reads it through TelephonyManager.
            storeSimSerial(settings, context);
        }

        //stop lock screen
        Intent intent = new Intent();
        intent.setClass(context, LockDeviceService.class);
        context.stopService(intent);
        RateUsTracker.getInstance(context).recordAction(R.string.rate_us_key_anti_theft_unlocked);

        // Event Logger
        ModuleManager.INSTANCE.getFeatureModule().logEvent("anti_theft", "unlock_web", null, 0);
        // For an SMS unlock sendActionConfirmation has no matching case, so only a log line
        // results.
        sendActionConfirmation(context, bundle);
    }

    /**
     * Shout the alarm (start the ActivityShout)
     *
     * @param context
     * @param bundle
     */
    private void shoutAlarm(Context context, Bundle bundle) {
        Logger.traceStart();
        //start shout activity
        Intent nintent = new Intent(context, ActivityShout.class);
        // NEW_TASK is required to start an activity from a non-activity context; SINGLE_TOP with
        // CLEAR_TOP brings an existing ActivityShout to the front instead of stacking a second
        // one.
        nintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(nintent);

        // shout
        sendActionConfirmation(context, bundle);
    }

    /**
     * Wipe all data from device
     *
     * @param context
     * @param bundle
     */
    private void wipeDevice(Context context, Bundle bundle) {
        Logger.traceStart();
        //wipe data
        sendActionConfirmation(context, bundle);
        // The confirmation above goes out before any data is erased. The device-admin wipe is
        // tried first on SDK 8 and later; if admin rights are not active, the fallback clears
        // accounts, storage, cache and sensitive data step by step.
        boolean isWiped = false;
        if (Build.VERSION.SDK_INT >= 8) {
            DeviceAdminHelper dm = new DeviceAdminHelper(context);
            if (dm.isAdminActive()) {
                dm.wipeDevice();
                isWiped = true;
            }
        }
        if (!isWiped) {
            DeviceWiper wiper = new DeviceWiper(context);
            DeviceWiper.prepareWipe();
            wiper.clearAccounts();
            wiper.clearStorage();
            wiper.clearCache();
            DeviceWiper.wipeSensitiveData(context);
        }
        Logger.info("wipe is complete");
    }

    /**
     * Replaces the SMS passcode with args1 and drops the old one from PasscodeHistory; an empty
     * args1 changes nothing and sends no acknowledgement.
     */
    private void resetSmsCode(Context context, Bundle bundle) {
        Logger.traceStart();
        //reset sms code
        String pass = bundle.getString("args1");
        if (!TextUtils.isEmpty(pass)) {
            PasscodeManager passcodeManager = PasscodeManager.getInstance(context);

            //Get current passcode and set the new one instead
            String oldPasscode = passcodeManager.getPasscode();
            passcodeManager.setPasscode(pass);
            PasscodeHistory.getInstance().remove(oldPasscode);

            AntiTheftCommands.acknowledge(context, bundle);
        }
    }

    /**
     * Unregisters only when args2 equals the signed-in account email; a command naming another
     * address gets the Error_unregister_diffrent_mail error and settings stay untouched.
     */
    private void unregisterDevice(Context context, AntiTheftSettings settings, Bundle bundle) {
        Logger.traceStart();
        //unregister device
        if (ZenClient.getAccountEmail(context).equals(bundle.getString("args2"))) {
            settings.resetAll(context);

            //If received that account's emailID bounced when received unregister command, show notification
            if (bouncedMail.equals(bundle.getString("args1"))) {
                showUnregisteredNotification(context);
            }

            AntiTheftCommands.acknowledge(context, bundle);
        } else {
            AntiTheftCommands.acknowledgeWithError(context, bundle, errorDifferentMail);
        }
    }

    /**
     * Shows the notification indicating the device is unregistered.
     *
     * @param context
     */
    private void showUnregisteredNotification(Context context) {
        Logger.traceStart();
        Class landingClass;
        try {
            // The landing activity is looked up by name at run time; if it is absent, the method
            // returns without showing any notification.
            landingClass = Class.forName("com.obvivik.ui.AntivirusLandingActivity");
        } catch (ClassNotFoundException | ClassCastException e) {
            Logger.warn("Landing class not found, returning null");
            return;
        }

        // Title and ticker share one string; the chain passes the landing class together with the
        // MAIN_FRAGMENT_PLACEHOLDER key paired with the AntiTheftFragment class name.
        NotificationBuilder notificationBuilder = new NotificationBuilder(context, 9001);
        notificationBuilder
                .setTitleRes(R.string.anti_theft_unregister_notification_ticker_title)
                .setTickerRes(R.string.anti_theft_unregister_notification_ticker_title)
                .setTextRes(R.string.anti_theft_unregister_notification_text)
                .setSmallIconRes(R.drawable.notification_avg_symbol)
                .setLargeIconRes(R.drawable.anti_theft_error_notification_icon)
                .setCustomColor(context.getResources().getColor(R.color.avg_notification_logo_background))
                .setChain(landingClass,
                        new String[]{"MAIN_FRAGMENT_PLACEHOLDER", AntiTheftFragment.class.getName()});
        notificationBuilder.notifyAsync();

    }

    /**
     * Locate the device, enabling the wifi first.
     *
     * @param context
     */
    private void locateDevice(Context context, AntiTheftSettings settings, Bundle bundle) {
        // The "uaid" value travels as the message in every location report for this request.
        Logger.traceStart();

        //locate phone
        String message = bundle.getString("uaid");

        // Failures while switching Wi-Fi on are only logged, so locating still proceeds.
        enableWifi(context);

        //location only if user is registered
        if (settings.isRegistered()) {
            startLocationTracking(context, bundle, message);
        } else {
            // device is not registered, so location cannot be performed
            // just send back an empty response
            Logger.info("Anti-theft is not registered, send empty location");
            // An unregistered device answers with a report that carries no tracker.
            AntiTheftCommands.sendLocationReport(context, null, message);
        }
    }

    /**
     * Start location tracking process
     *
     * @param context Context
     * @param bundle  Bundle
     * @param message String
     */
    private void startLocationTracking(Context context, Bundle bundle, String message) {
        try {
            Logger.traceStart();
            // args1 and args2 are whole numbers given as text; missing, unparseable or
            // non-positive values fall back to the defaults. The number of report rounds is their
            // quotient: "300" and "60" give 5 rounds, while "30" and "60" give 0, raised to 1.
            long startTime = readTimeoutArg(bundle, "args1", BaseLocationProvider.FIVE_MINUTES);
            long timeout = readTimeoutArg(bundle, "args2", BaseLocationProvider.ONE_MINUTE);
            long endTime = startTime / timeout;
            if (endTime <= 0) {
                endTime = 1;
            }


            LocationProvider config = LocationTrackerFactory.getTracker(context);

            //update the location periodically, until the end of the procedure.
            HandlerThread handlerThread = new HandlerThread("LR");
            // The "LR" HandlerThread supplies the looper on which LocationResultListener posts the
            // timeout rounds, keeping them off the caller's thread.
            handlerThread.start();
            Handler handler = new Handler(handlerThread.getLooper());

            // Holds everything LocationResultListener copies in its constructor; locked is true
            // for SMS commands, which makes the listener send a "locating" SMS instead of an
            // immediate report.
            AntiTheftState state = new AntiTheftState();
            state.setContext(context);
            state.setBundle(bundle);
            state.setConfig(config);
            state.setMessage(message);
            state.setLocked(isSmsCommand(bundle));
            state.setStartTime(startTime);
            state.setEndTime(endTime);
            state.setTimeout(timeout);
            // The task gets endTime as its round limit, the same count the listener uses for
            // scheduling, so the last scheduled run is the one that stops the tracker.
            state.setRunnable(createLocationTimeoutTask(context, bundle, endTime, config, message));
            state.setSmsHandler(SmsCommandHandler.getInstance());
            state.setHandler(handler);

            // The callback is installed before start, so the tracker already has a listener for
            // its first result.
            config.setCallback(new LocationResultListener(state));
            config.start();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private long readTimeoutArg(Bundle bundle, String arg, long defaultTime) {
        final String seconds = bundle.getString(arg);
        long time = 0;
        // "abc" makes parseLong throw, which is logged and leaves time at 0, so the default is
        // returned, as for "0" or "-5".
        if (!TextUtils.isEmpty(seconds)) {
            try {
                time = Long.parseLong(seconds);
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
        return (time > 0 ? time : defaultTime);
    }

    /**
     * Location timeout Task
     *
     * @param context    Context
     * @param bundle     Bundle
     * @param maxCount   long
     * @param locConfig  LocationProvider
     * @param message    String
     */
    private Runnable createLocationTimeoutTask(final Context context, final Bundle bundle, final long maxCount,
                                               final LocationProvider locConfig, final String message
    ) {
        // count belongs to this task instance, so each locate request counts its own rounds. SMS
        // requests reply only on the final round, with the best coordinates gathered by then; web
        // requests get a report every round. With maxCount 3, rounds 1 and 2 report (web) or stay
        // silent (SMS), and round 3 reports and stops the tracker.
        return new ContextRunnable(context) {
            private int count = 0;

            @Override
            public void run() {
                count++;
                if (isSmsCommand(bundle)) {
                    if (count == maxCount) {
                        sendLocationSms(context, locConfig, bundle);
                    }
                } else {
                    // update UI
                    AntiTheftCommands.sendLocationReport(context, locConfig, message);
                }

                // see if we finished our iterations bounds
                if (count == maxCount) {
                    // Stopping when count reaches maxCount matches the listener, which schedules
                    // exactly that many runs.
                    locConfig.stop();
                }
            }
        };
    }

    private void enableWifi(Context context) {
        // enable WIFI if necessary
        try {
            // Any exception here, including a missing Wi-Fi permission, is caught and only logged.
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (!wifiManager.isWifiEnabled()) {
                wifiManager.setWifiEnabled(true);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Picks coordinates in the order fused, GPS, network; a pair of exactly 0,0 counts as no fix,
     * and Bundle.getDouble returns 0.0 for a missing key. LegacyLocationTracker puts no fused
     * keys, so with it the search always starts at GPS. Example: fused 0,0, GPS 0,0 and network
     * 45.5,9.2 give a success SMS naming the network source.
     */
    protected void sendLocationSms(Context context, LocationProvider config, Bundle bundle) {
        Logger.traceStart();
        Bundle resultBundle = config.buildBundle();
        // check if we have valid coordinates and there was no error
        double latitude = resultBundle.getDouble("fusedlat");
        double longitude = resultBundle.getDouble("fusedlng");
        String source = "";
        boolean fusedPosition = true;
        // Stays true once fused or GPS gave a non-zero pair; only the network step can set it
        // false.
        boolean validPosition = true;
        // chek fused position
        if (latitude == 0 && longitude == 0) {
            // no fused position, try GPS
            fusedPosition = false;
            source = context.getString(R.string.anti_theft_sms_locate_success_by_gps);
            latitude = resultBundle.getDouble("gpslat");
            longitude = resultBundle.getDouble("gpslng");
            // check if GPS worked
            if (latitude == 0 && longitude == 0) {
                // no valid GPS position, try network
                latitude = resultBundle.getDouble("netlat");
                longitude = resultBundle.getDouble("netlng");
                source = context.getString(R.string.anti_theft_sms_locate_success_by_network);
                // see if this worked
                validPosition = latitude != 0 || longitude != 0;
            }
        }

        // Fused fixes use a text without a source, while GPS or network fixes name theirs. On
        // failure source holds the network text, the last one tried. The success text carries a
        // maps query URL built from the raw latitude and longitude.
        if (validPosition) {
            // we have valid coordinations, must format the SMS text...
            String smsText;
            String url = "https://maps.google.com/?source=friendlink&q=" + latitude + "," + longitude;
            if (fusedPosition) {
                smsText = context.getString(R.string.anti_theft_sms_locate_success_by_fused, url);
            } else {
                smsText = context.getString(R.string.anti_theft_sms_locate_success, source, url);
            }

            // must send sms
            SmsCommandHandler.getInstance().sendSms(context, bundle.getString("from"), smsText);
        } else {
            // we could not retrieve a valid position, send error
            SmsCommandHandler.getInstance().sendSms(context, bundle.getString("from"),
                    context.getString(R.string.anti_theft_sms_locate_error, source));
        }
    }

    /**
     * Send confirmation to the user when actions like lock / shout performed.
     *
     * @param context
     * @param bundle
     */
    private void sendActionConfirmation(Context context, Bundle bundle) {
        // SMS senders get a text only for shout, lock and wipe; other actions fall to the default.
        // Web commands are acknowledged here only when the draw-over-other-apps permission is
        // granted. getAction must be non-null, which validation in processCommand ensures.
        if (isSmsCommand(bundle)) {
            //process command from SMS
            String destinationNo = bundle.getString("from");
            switch (getAction(bundle)) {
                case "screammyphone":
                    SmsCommandHandler.getInstance().sendSms(context, destinationNo,
                            context.getString(R.string.anti_theft_sms_shout));
                    break;

                case "lockmyphone":
                    SmsCommandHandler.getInstance().sendSms(context, destinationNo,
                            context.getString(R.string.anti_theft_sms_lock));
                    break;

                case "wipemyphone":
                    SmsCommandHandler.getInstance().sendSms(context, destinationNo,
                            context.getString(R.string.anti_theft_sms_wipe));
                    break;

                default:
                    Logger.info("Action not relevant for notification");
                    break;
            }
        } else {
            //process command from C2DM (Web console)
            if (PermissionChecker.DRAW_OVER_OTHER_APPS.isGranted(context)) {
                AntiTheftCommands.acknowledge(context, bundle);
            }
        }
    }

    /**
     * The caller checks READ_PHONE_STATE first; the serial read here is passed to addApprovedSim
     * as returned.
     */
    private void storeSimSerial(AntiTheftSettings settings, Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        final String serialNumber = telephonyManager.getSimSerialNumber();
        settings.addApprovedSim(serialNumber);
    }

    /**
     * Support for context aware runnable class.
     *
     */
    public abstract class ContextRunnable implements Runnable {
        /**
         * An inner class, so each instance also holds the enclosing handler; subclasses still
         * implement run and can use context.
         */
        protected Context context;

        public ContextRunnable(Context context) {
            this.context = context;
        }
    }
}
