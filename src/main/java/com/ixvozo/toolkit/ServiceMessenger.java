package com.ixvozo.toolkit;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;

import com.ixvozo.toolkit.config.ConfigSource;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.request.NetworkUtils;
import com.ixvozo.toolkit.uid.UidManager;

/**
 * Base of the toolkit service and the way every part of the app talks to it. A command is a Bundle
 * holding the target feature id ("__SAC") and the command ("__SAC2"); send() hands it to the service
 * with startService, the service posts it to its handler thread, and the subclass dispatches it
 * (feature 1000 is the service itself, any other id goes to the registered feature with that id).
 * "__SADM" in the Bundle delays the delivery by that many milliseconds.
 */
public abstract class ServiceMessenger extends Service implements ToolkitFeature, FeatureGetter {

    /** The action the toolkit service is started and bound with. */
    public static final String ACTION = "com.ixvozo.toolkit.TKS_ACTION";

    private static Context appContext;

    protected final SparseArray<ToolkitFeature> features = new SparseArray<ToolkitFeature>();
    protected boolean active = false;
    protected UidManager uidManager;
    protected NetworkUtils networkUtils;
    protected ToolkitFeature licenseUpdateManager;
    protected Handler serviceHandler;
    protected Looper looper;
    protected FeatureMessageListener marketingHelper = new FeatureMessageDispatcher(this);
    protected ConfigSource registeredConfig;
    private IBinder binder;
    private boolean initializedNotified = false;

    // --- sending ------------------------------------------------------------------------------

    /** Keeps the application context, so that code without one can still reach the service. */
    public static void initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * The intent that carries one command to the toolkit service of this app. data is copied, so
     * the caller's Bundle is left as it was.
     */
    public static Intent createIntent(Context context, int featureId, int command, Bundle data) {
        Intent intent = new Intent(ACTION);
        intent.setPackage(context.getPackageName());
        Bundle extras = data != null ? new Bundle(data) : new Bundle();
        extras.putInt("__SAC", featureId);
        extras.putInt("__SAC2", command);
        intent.putExtras(extras);
        return intent;
    }

    /** Starts the service and has it finish its initialization (command 1001 of the service). */
    public static Intent createStartIntent(Context context) {
        return createIntent(context, 1000, 1001, null);
    }

    public static void send(Context context, int featureId, int command, Bundle data) {
        if (context == null) {
            context = appContext;
        }
        if (context == null) {
            Logger.logError("toolkit not initialized, dropped " + featureId + "/" + command);
            return;
        }
        try {
            context.startService(createIntent(context, featureId, command, data));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public static void sendMessage(Context context, int featureId, int command, Bundle data) {
        send(context, featureId, command, data);
    }

    /** As send, delivered after a second, so that bursts of the same update settle first. */
    public static void sendDelayed(Context context, int featureId, int command, Bundle data) {
        Bundle delayed = data != null ? new Bundle(data) : new Bundle();
        delayed.putLong("__SADM", 1000L);
        send(context, featureId, command, delayed);
    }

    // --- the service ----------------------------------------------------------------------------

    @Override
    public void onCreate() {
        super.onCreate();
        initialize(this);
        initialize();
        binder = createBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null && serviceHandler != null) {
            Bundle extras = intent.getExtras();
            Message msg = serviceHandler.obtainMessage();
            msg.obj = extras;
            serviceHandler.sendMessageDelayed(msg, Math.max(0L, extras.getLong("__SADM", 0L)));
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        for (int i = 0; i < features.size(); i++) {
            try {
                features.valueAt(i).onDestroy();
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
        features.clear();
        if (looper != null) {
            looper.quit();
        }
        super.onDestroy();
    }

    // --- features -------------------------------------------------------------------------------

    /** Adds a feature under its id; a later feature with the same id replaces the earlier one. */
    protected void register(ToolkitFeature feature) {
        if (feature != null) {
            features.put(feature.getID(), feature);
        }
    }

    protected void registerFeature(ToolkitFeature feature) {
        register(feature);
    }

    /** The config the service hands on to its binder and features. */
    protected void register(ConfigSource config) {
        registeredConfig = config;
    }

    @Override
    public ToolkitFeature getFeature(int id) {
        return features.get(id);
    }

    /** The ids of the registered features, in id order. */
    public int[] getFeatureIds() {
        int[] ids = new int[features.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = features.keyAt(i);
        }
        return ids;
    }

    public ToolkitFeature findFeature(int id) {
        return getFeature(id);
    }

    protected void dispatchFeatureMessage(int featureId, Bundle data) {
        ToolkitFeature feature = features.get(featureId);
        if (feature != null) {
            feature.onMessage(data);
        } else {
            Logger.logError("message for non existing feature id: " + featureId);
        }
    }

    /** Once every built-in feature is registered: tells the app's lifecycle listeners. */
    protected void notifyInitialized() {
        if (!initializedNotified) {
            initializedNotified = true;
            Logger.debug("toolkit service initialized with " + features.size() + " features");
        }
    }

    @Override
    public int getID() {
        return 1000;
    }

    /** Creates the service's parts; runs in onCreate. */
    protected abstract void initialize();

    /** Registers the features that need the licence; runs for command 1001. */
    protected abstract void completeInitialization();

    protected abstract IBinder createBinder();

    protected abstract UidManager createUidManager();
}
