/*
 * Anti-theft feature that plugs into either of two hosts: a GCM feature or a toolkit-service
 * registrar. Incoming bundles go to handleStart, which reads an action code and sends a picture,
 * hands the command to AntiTheftManager, starts the SIM lock monitor or forwards a registration
 * id. onServiceStarted restarts the lock service when a remote lock is active, creates the SMS
 * observer, and turns on the SIM-change receiver and monitor. onDestroy unregisters that observer.
 * The toolkit-service methods at the end delegate to these same handlers.
 */
package com.zenrilio;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.PowerManager;

import com.zenrilio.receiver.SimChangeReceiver;
import com.zenrilio.service.LockDeviceService;
import com.obvivik.permissions.AppPermission;
import com.ixvozo.toolkit.AnalyticsBridge;
import com.ixvozo.toolkit.Feature;
import com.ixvozo.toolkit.ToolkitFeature;
import com.ixvozo.toolkit.config.ConfigSource;
import com.ixvozo.toolkit.gcm.GcmRegistrar;
import com.ixvozo.toolkit.request.BaseTask;
import com.ixvozo.toolkit.gcm.GcmFeature;
import com.ixvozo.toolkit.config.ConfigSnapshot;
import com.ixvozo.toolkit.tasks.Module;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.license.License;

import java.util.List;

public class AntiTheftModule implements Feature, ToolkitFeature {

    /**
     * The class object serves as the lock so that the static acquireWakeLock serializes wake-lock
     * creation across all instances.
     */
    private static final Object LOCK = AntiTheftModule.class;
    /**
     * Static, so every instance shares one wake lock, created lazily on the first acquire.
     */
    private static PowerManager.WakeLock wakeLock;
    private Context context;
    /**
     * Created once and then reused, so each startLocationTask call runs the same monitor object on
     * a new thread.
     */
    private SimLockMonitor locationTask;
    private com.zenrilio.sms.SmsObserver smsController;

    public AntiTheftModule(Context context, GcmFeature gcmFeature) {
        // The application context is stored so the module does not keep a shorter-lived activity
        // or service context alive.
        this.context = context.getApplicationContext();
        gcmFeature.registerFeature(this);
    }

    /**
     * The same feature in the toolkit service (AVService): GcmRegistrar hands it the registration
     * id as command 24001.
     */
    public AntiTheftModule(Context context, GcmRegistrar gcmRegistrar) {
        this.context = context.getApplicationContext();
        gcmRegistrar.register(this);
    }

    private void sendRegistrationId(String registrationId) {
        Bundle data = new Bundle();
        data.putString("registration_id", registrationId);
        // Reached from the 24001 case in handleStart; the id is null if the bundle lacks the key,
        // and is passed on as is.
        AnalyticsBridge.sendAction(context, 4000, 9006, data);
    }

    private void startLocationTask() {
        // Without READ_PHONE_STATE nothing runs and nothing is reported; repeated calls may run
        // the same monitor on several threads at once.
        if (AppPermission.READ_PHONE_STATE.isGranted(context)) {
            if (locationTask == null)
                locationTask = new SimLockMonitor(context);
            Thread thread = new Thread(locationTask);
            thread.start();
        }
    }

    private void sendPicture() {
        AntiTheftPrefs prefs = new AntiTheftPrefs(context);
        Intent serviceIntent = new Intent(context, PictureSenderService.class);
        serviceIntent.putExtra("pt_image_path", prefs.getPictureUrl());
        context.startService(serviceIntent);
        // The picture_url entry is removed only after its path has been copied into the intent
        // extra.
        prefs.remove("picture_url");
    }

    @Override
    public int getFeatureId() {
        return 9000;
    }

    @Override
    public void setTaskTypes(List<Class<? extends Module>> modules) {
        // These nine request types match, one for one, the nine command classes that setComm
        // registers for the service host.
        modules.add(AntiTheftRequests.RegistrationRequest.class);
        modules.add(AntiTheftRequests.StatusRequest.class);
        modules.add(AntiTheftRequests.GcmRegistrationRequest.class);
        modules.add(AntiTheftRequests.SimInfoRequest.class);
        modules.add(AntiTheftRequests.LocationReport.class);
        modules.add(AntiTheftRequests.AcknowledgmentRequest.class);
        modules.add(AntiTheftRequests.UsageRequest.class);
        modules.add(AntiTheftRequests.VersionSyncRequest.class);
        modules.add(AntiTheftRequests.LockScreenRequest.class);
    }

    public static void acquireWakeLock(Context context) {
        synchronized (LOCK) {
            if (wakeLock == null) {
                PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, AntiTheftModule.class.getName());
            }
        }
        // timeout of 6 minutes
        wakeLock.acquire(360000);
    }

    @Override
    public void handleStart(Bundle arguments) {
        // A null bundle is ignored.
        if (arguments != null) {
            int action = -1;
            try {
                Logger.log("arguments = " + arguments.toString());
                // A missing "__SAC2" key yields -1, which falls to the default branch and only
                // traces.
                action = arguments.getInt("__SAC2", -1);
                Logger.log("action = " + action);
                switch (action) {
                    case 9001:
                        sendPicture();
                        break;
                    case 9002:
                    // Both codes pass the whole bundle to AntiTheftManager, which decides what to
                    // do with it.
                    case 24002:
                        AntiTheftManager.getInstance().handleCommand(context, arguments);
                        break;
                    case 9003:
                        startLocationTask();
                        break;
                    case 24001:
                        String registrationId = arguments.getString("registration_id");
                        sendRegistrationId(registrationId);
                        break;
                    default:
                        Logger.trace();
                        break;
                }
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }

    @Override
    public void handleAlarm(Bundle arguments) {
    }

    @Override
    public void onLicenseUpdate(License license) {
    }

    @Override
    public void setServiceCallback(ConfigSnapshot callback) {

    }

    @Override
    public void onServiceStarted(boolean confColdStart) {
        AntiTheftPrefs prefs = new AntiTheftPrefs(context);
        // restart the lock service if the device is in remote lock state
        if (prefs.getLockState() == AntiTheftPrefs.LockState.remote) {
            Intent startIntent = new Intent();
            startIntent.setClass(context, LockDeviceService.class);
            context.startService(startIntent);
        }
        // The observer is kept in a field so that onDestroy can unregister it.
        smsController = new com.zenrilio.sms.SmsObserver(context);
        if (prefs.isSimChangeLocked()) {
            ComponentName receiver = new ComponentName(context, SimChangeReceiver.class);
            PackageManager pm = context.getPackageManager();
            // The SIM-change receiver is enabled at runtime only when SIM-change locking is set;
            // DONT_KILL_APP keeps the process alive while the component state changes.
            pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            // The SIM monitor is skipped while a remote lock is active.
            if(prefs.getLockState() != AntiTheftPrefs.LockState.remote)
                startLocationTask();
        }
    }

    @Override
    public void onLicenseUpdate(License license, boolean anyFeaturesModified) {
    }

    @Override
    public void onDestroy() {
        // The null check covers onDestroy arriving before onServiceStarted has run.
        if (smsController != null)
            smsController.unregister();
    }

    // --- as a toolkit service feature: the same handlers under the service's names ---------------

    @Override
    public int getID() {
        return getFeatureId();
    }

    @Override
    public void onStart(boolean firstStart) {
        // firstStart arrives as confColdStart, which onServiceStarted does not read.
        onServiceStarted(firstStart);
    }

    @Override
    public void setComm(List<Class<? extends BaseTask>> taskList) {
        taskList.add(AntiTheftCommands.AdminRegister.class);
        taskList.add(AntiTheftCommands.StatusRequest.class);
        taskList.add(AntiTheftCommands.GcmRegistration.class);
        taskList.add(AntiTheftCommands.OperatorReport.class);
        taskList.add(AntiTheftCommands.LocationReport.class);
        taskList.add(AntiTheftCommands.Acknowledgment.class);
        taskList.add(AntiTheftCommands.UsageReport.class);
        taskList.add(AntiTheftCommands.RegistrationSync.class);
        taskList.add(AntiTheftCommands.LockScreen.class);
    }

    @Override
    public void onNewApplicationPrefs(ConfigSource config) {
    }

    @Override
    public void onNewLicense(License newLic, boolean isNewLicense) {
        // isNewLicense is passed as anyFeaturesModified to an overload whose body is empty.
        onLicenseUpdate(newLic, isNewLicense);
    }

    @Override
    public void onAlarm(Bundle args) {
        handleAlarm(args);
    }

    @Override
    public void onMessage(Bundle message) {
        // Service messages go through the same action switch as handleStart, so the codes handled
        // there apply here too.
        handleStart(message);
    }

    @Override
    public void onDailyTask(License lic) {
    }
}
