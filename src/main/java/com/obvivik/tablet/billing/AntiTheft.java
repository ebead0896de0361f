package com.obvivik.tablet.billing;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Entry of the anti-theft SDK, one per process. init takes the branded configuration and reports
 * ready through the callback; the settings say whether protection is on (isEnabled, disable).
 * The device admin receiver of the configuration reaches the SDK through the connection
 * controller: enabling the admin connects it, disabling disconnects, failed unlock passwords are
 * counted until one succeeds.
 */
public class AntiTheft {

    /**
     * Told once init has taken the configuration.
     */
    public interface InitCallback {
        void onInitialized();
    }

    /**
     * Hands out the SDK's activity bridge (the screen the SDK starts its system dialogs from).
     */
    public interface ActivityBridgeProvider {
        ActivityBridge getActivityBridge();
    }

    private static final String STATE_PREFS = "antitheft_sdk_state";

    private static AntiTheft instance;

    private final Context context;
    private final AntiTheftSdkSettings settings;
    private final SharedPreferences state;
    private final DeviceAdminConnection connectionController;
    private final ActivityBridgeProvider activityBridgeProvider;
    private volatile BrandedConfig config;
    private final CommandProvider commandProvider = new CommandProvider();
    private final Authorizer authorizer = new Authorizer();
    private final NotificationProvider notificationProvider = new NotificationProvider();
    private final LockManager lockManager = new LockManager();
    private final MessageScreen messageScreen = new MessageScreen();
    private final CloudUploadProvider cloudUploadProvider = new CloudUploadProvider();
    private final UpdateProvider updateProvider = new UpdateProvider();
    private final SyncProvider syncProvider = new SyncProvider();
    private final PushHandler pushHandler = new PushHandler();
    private final Status status = new Status();
    private final AccountClient accountClient = new AccountClient();
    private final AccountHelper accountHelper = new AccountHelper();
    private final TheftieUploader theftieUploader = new TheftieUploader();
    private final ActivityTracker activityTracker = new ActivityTracker();
    private TheftieRequester theftieRequester;

    private AntiTheft(Context context) {
        this.context = context.getApplicationContext();
        settings = new AntiTheftSdkSettings(this.context);
        state = this.context.getSharedPreferences(STATE_PREFS, Context.MODE_PRIVATE);
        connectionController = new DeviceAdminConnection();
        com.avast.android.sdk.antitheft.internal.command.commands.set.CommandInjectorHolder.init(this.context);
        activityBridgeProvider = new ActivityBridgeProvider() {
            @Override
            public ActivityBridge getActivityBridge() {
                return connectionController;
            }
        };
    }

    public static synchronized AntiTheft getInstance(Context context) {
        if (instance == null) {
            instance = new AntiTheft(context);
        }
        return instance;
    }

    public static AntiTheft get(Context context) {
        return getInstance(context);
    }

    public void init(BrandedConfig config, InitCallback callback) {
        this.config = config;
        if (callback != null) {
            callback.onInitialized();
        }
    }

    public boolean isInitialized() {
        return config != null;
    }

    public boolean isReady() {
        return isInitialized();
    }

    public AntiTheftSdkSettings getSettings() {
        return settings;
    }

    public boolean isEnabled() {
        return settings.isActive();
    }

    public void disable() {
        settings.setProtectionEnabled(false);
    }

    /**
     * True once the device is connected to the web account.
     */
    public boolean isActivated() {
        return state.getBoolean("activated", false);
    }

    public ConnectionController getConnectionController() {
        return connectionController;
    }

    public ActivityBridgeProvider getActivityBridgeProvider() {
        return activityBridgeProvider;
    }

    /**
     * The configured device admin receiver, or null before init or when the brand sets none.
     */
    ComponentName getDeviceAdmin() {
        BrandedConfig current = config;
        if (current == null || current.getDeviceAdminReceiver() == null) {
            return null;
        }
        return new ComponentName(context, current.getDeviceAdminReceiver());
    }

    /**
     * Turns the protection on for this device and tells the activation listener of the
     * configuration.
     */
    public void activate() {
        settings.setProtectionEnabled(true);
        state.edit().putBoolean("activated", true).apply();
        BrandedConfig current = config;
        if (current != null && current.getActivationListener() != null) {
            current.getActivationListener().onActivated();
        }
    }

    /**
     * Undoes activate: the protection goes off, the device is no longer connected to the web
     * account, and the activation listener of the configuration is told.
     */
    public void deactivate() {
        settings.setProtectionEnabled(false);
        state.edit().putBoolean("activated", false).apply();
        BrandedConfig current = config;
        if (current != null && current.getActivationListener() != null) {
            current.getActivationListener().onDeactivated();
        }
    }

    /**
     * The link to the user's online account.
     */
    public AccountClient getAccountClient() {
        return accountClient;
    }

    /**
     * The account steps of the login screens.
     */
    public AccountHelper getAccountHelper() {
        return accountHelper;
    }

    /**
     * Takes pictures with the device's camera (the theftie of the camera trap and its check).
     */
    public synchronized TheftieRequester getTheftieRequester() {
        if (theftieRequester == null) {
            theftieRequester = new TheftieRequester(context);
        }
        return theftieRequester;
    }

    public TheftieUploader getTheftieUploader() {
        return theftieUploader;
    }

    /**
     * The screen the SDK starts its cloud connection dialogs from while one is connecting.
     */
    public ActivityTracker getActivityTracker() {
        return activityTracker;
    }

    /**
     * Protection can be turned on once the SDK has its configuration and a PIN is set (the lock
     * screen could not be unlocked without one).
     */
    public boolean canBeEnabled() {
        return isInitialized() && !android.text.TextUtils.isEmpty(settings.getPin());
    }

    /**
     * The thief message screen (configuration's thief message layout); dismissing it goes through
     * this controller.
     */
    public LockController getLockController() {
        return messageScreen;
    }

    public CommandProvider getCommandProvider() {
        return commandProvider;
    }

    public Authorizer getAuthorizer() {
        return authorizer;
    }

    public NotificationProvider getNotificationProvider() {
        return notificationProvider;
    }

    public LockManager getLockManager() {
        return lockManager;
    }

    public CloudUploadProvider getCloudUploadProvider() {
        return cloudUploadProvider;
    }

    public UpdateProvider getUpdateProvider() {
        return updateProvider;
    }

    public SyncProvider getSyncProvider() {
        return syncProvider;
    }

    public PushHandler getPushHandler() {
        return pushHandler;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * The device was reported lost (LOST command) and not yet found again.
     */
    public boolean isStolen() {
        return state.getBoolean("stolen", false);
    }

    public void setStolen(boolean stolen) {
        state.edit().putBoolean("stolen", stolen).apply();
    }

    /**
     * Backups go to the account's cloud, which this build cannot reach: there is none.
     */
    public BackupManager getBackupManager() {
        return null;
    }

    /**
     * Hands each batch of commands the device received (by SMS with the PIN, or from the account)
     * to the listeners, which record or count them.
     */
    public static class CommandProvider {
        private final List<CommandCounter> listeners = new CopyOnWriteArrayList<>();

        public void addListener(CommandCounter listener) {
            listeners.add(listener);
        }

        public void removeListener(CommandCounter listener) {
            listeners.remove(listener);
        }

        public void onCommandsReceived(List<CommandData> commands) {
            for (CommandCounter listener : listeners) {
                listener.count(commands);
            }
        }
    }

    /**
     * The screens of the anti-theft that ask for the PIN before they show (RequestAuthorizationActivity):
     * an activity is registered while it lives.
     */
    public static class Authorizer {
        private final Set<Activity> registered = Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());

        public void register(Activity activity) {
            if (activity != null) {
                registered.add(activity);
            }
        }

        public void unregister(Activity activity) {
            registered.remove(activity);
        }

        public boolean isRegistered(Activity activity) {
            return registered.contains(activity);
        }
    }

    /**
     * Whether the SDK shows its own notifications.
     */
    public class NotificationProvider {
        public void setEnabled(boolean enabled) {
            state.edit().putBoolean("notifications_enabled", enabled).apply();
        }

        public boolean isEnabled() {
            return state.getBoolean("notifications_enabled", true);
        }
    }

    /**
     * The device lock of the anti-theft (LOCK command, SIM change): locked until the right PIN
     * unlocks it. While locked, the configuration's device lock screen covers the screen as an
     * overlay window; unlocking takes it away.
     */
    public class LockManager {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private View lockScreen;

        public void lock() {
            state.edit().putBoolean("device_locked", true).apply();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showLockScreen();
                }
            });
        }

        public void unlock() {
            state.edit().putBoolean("device_locked", false).apply();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    hideLockScreen();
                }
            });
        }

        public boolean isLocked() {
            return state.getBoolean("device_locked", false);
        }

        /**
         * The lock screen's emergency button: the phone's emergency dialer.
         */
        public void startEmergencyCall() {
            Intent intent = new Intent("com.android.phone.EmergencyDialer.DIAL");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                FeatureTags.antiTheft.warn("No emergency dialer.");
            }
        }

        private void showLockScreen() {
            BrandedConfig current = config;
            if (lockScreen != null || !isLocked() || current == null || current.getDeviceLockscreenLayout() == 0) {
                return;
            }
            View view = LayoutInflater.from(context).inflate(current.getDeviceLockscreenLayout(), null);
            int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, type,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED,
                    PixelFormat.OPAQUE);
            try {
                ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).addView(view, params);
                lockScreen = view;
            } catch (RuntimeException e) {
                FeatureTags.antiTheft.warn("The lock screen cannot be shown: " + e);
            }
        }

        private void hideLockScreen() {
            if (lockScreen == null || isLocked()) {
                return;
            }
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).removeView(lockScreen);
            lockScreen = null;
        }
    }

    /**
     * Shows a message to whoever holds the device over the screen, until dismissed.
     */
    public class MessageScreen implements LockController {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private View messageView;

        public void show(final String message) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    BrandedConfig current = config;
                    if (current == null || current.getThiefMessageLayout() == 0) {
                        return;
                    }
                    if (messageView == null) {
                        View view = LayoutInflater.from(context).inflate(current.getThiefMessageLayout(), null);
                        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                                : WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
                        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, type,
                                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED,
                                PixelFormat.OPAQUE);
                        try {
                            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).addView(view, params);
                            messageView = view;
                        } catch (RuntimeException e) {
                            FeatureTags.antiTheft.warn("The message cannot be shown: " + e);
                            return;
                        }
                    }
                    if (messageView instanceof MessageListener) {
                        ((MessageListener) messageView).onMessage(message);
                    }
                }
            });
        }

        @Override
        public void unlock() {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (messageView != null) {
                        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).removeView(messageView);
                        messageView = null;
                    }
                }
            });
        }
    }

    /**
     * Uploads to a cloud storage of the user's account. The account's cloud cannot be reached from
     * this build: no storage is offered and connecting fails.
     */
    public static class CloudUploadProvider {
        public List<BackupProvider> getAvailableProviders() {
            return Collections.emptyList();
        }

        public BackupProvider getSelectedProvider() {
            return null;
        }

        /** The account connected, or null when the connection failed. */
        public String connect(Activity activity, BackupProvider provider)
                throws com.avast.android.sdk.antitheft.exception.InsufficientPermissionException {
            return null;
        }

        public void disconnect() {
        }
    }

    /**
     * Registers this version of the SDK with the account server, which this build cannot reach:
     * the update is refused.
     */
    public static class UpdateProvider {
        public boolean update() {
            return false;
        }
    }

    /**
     * Syncs settings and commands with the account server, which this build cannot reach: the sync
     * is refused.
     */
    public static class SyncProvider {
        public boolean sync() {
            return false;
        }
    }

    /**
     * A push from the account server says the account has commands or settings for this device:
     * they are fetched by a sync.
     */
    public class PushHandler {
        public boolean handle(android.os.Bundle data) {
            return syncProvider.sync();
        }
    }

    /**
     * Whether the device is protected through the account (connected and protection on).
     */
    public class Status {
        public boolean isActive() {
            return isActivated() && settings.isActive();
        }
    }

    /**
     * The device administration of the anti-theft: connected while the admin is enabled; failed
     * unlock passwords since the last successful one are counted. As the activity bridge it takes
     * the result of the system's "activate device admin" screen that connectForActivity or
     * connectForFragment opened.
     */
    private class DeviceAdminConnection implements ConnectionController, ActivityBridge {

        private int pendingRequestCode = -1;

        @Override
        public boolean isReady() {
            return state.getBoolean("device_admin_connected", false);
        }

        @Override
        public void connect() {
            state.edit().putBoolean("device_admin_connected", true).apply();
        }

        @Override
        public void connectForActivity(Activity activity, int requestCode) {
            Intent intent = createAddAdminIntent();
            if (intent != null) {
                pendingRequestCode = requestCode;
                activity.startActivityForResult(intent, requestCode);
            }
        }

        @Override
        public void connectForFragment(Fragment fragment, int requestCode) {
            Intent intent = createAddAdminIntent();
            if (intent != null) {
                pendingRequestCode = requestCode;
                fragment.startActivityForResult(intent, requestCode);
            }
        }

        @Override
        public void retry() {
            state.edit().putInt("failed_unlock_attempts", state.getInt("failed_unlock_attempts", 0) + 1).apply();
        }

        @Override
        public void cancel() {
            state.edit().putBoolean("device_admin_connected", false).apply();
        }

        @Override
        public void reset() {
            state.edit().putInt("failed_unlock_attempts", 0).apply();
        }

        @Override
        public void disconnect() {
            state.edit().putBoolean("device_admin_connected", false).apply();
        }

        @Override
        public void attachActivity(Activity activity) {
            // the admin screen's result comes back through onActivityResult of that activity
        }

        @Override
        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
            if (requestCode == pendingRequestCode) {
                pendingRequestCode = -1;
                if (resultCode == Activity.RESULT_OK) {
                    connect();
                }
            }
        }

        private Intent createAddAdminIntent() {
            ComponentName admin = getDeviceAdmin();
            if (admin == null) {
                return null;
            }
            Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
            intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, admin);
            return intent;
        }
    }

    /**
     * Account steps around a connection to the user's account. The account server cannot be reached
     * from this build: a sign-up has nothing to prepare and a failed connection nothing to repair.
     */
    public static class AccountHelper {
        public void prepareRegistration() {
        }

        public void handleError(Activity activity) {
        }
    }

    /**
     * Uploads a theftie to the user's account, which this build cannot reach: the upload fails.
     */
    public static class TheftieUploader {
        public boolean upload(CameraFrame theftie) {
            return false;
        }
    }

    /**
     * Remembers the activity attached while a cloud connection runs (its dialogs need one).
     */
    public static class ActivityTracker {
        private java.lang.ref.WeakReference<Activity> current = new java.lang.ref.WeakReference<>(null);

        public void attach(Activity activity) {
            current = new java.lang.ref.WeakReference<>(activity);
        }

        public void detach(Activity activity) {
            if (current.get() == activity) {
                current = new java.lang.ref.WeakReference<>(null);
            }
        }
    }
}
