/*
 * Sets up the application process. It hands a list of lifecycle features to the toolkit
 * initializer, starts the toolkit service and the app-block service, and initializes the main
 * screen and the passcode lock manager. A static reference to the instance is kept for
 * getInstance. Both startActivity overloads first offer the intent to PendingAdClick, which can
 * defer the launch so that the activity is not started immediately.
 */
package com.obvivik;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.multidex.MultiDexApplication;

import app.velroto.avg.com.fastcharging.ads.PendingAdClick;

import com.obvivik.applocker.AppBlockService;
import com.obvivik.ui.AntivirusLandingActivity;
import com.obvivik.ui.main.AntivirusMainScreen;
import com.obvivik.pincode.lock.PasscodeLockManager;
import com.ixvozo.billing.BuyerProcessNotifier;
import com.ixvozo.toolkit.ServiceMessenger;
import com.ixvozo.toolkit.ToolkitInitializer;
import com.ixvozo.toolkit.ToolkitInitializer.ToolkitConfig;
import com.ixvozo.toolkit.ads.analytics.FlurryTracker;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.services.Lifecycle;
import com.ixvozo.toolkit.startup.StartupListener;
import com.ixvozo.salesforcecloud.SalesForceProvider;
import com.ixvozo.ui.general.UiPreferences;
import com.ralmebex.NetworkSecurityInitializer;
import com.ralmebex.SdkInitializer;

import java.util.ArrayList;
import java.util.List;

public final class AvApplication extends MultiDexApplication {

    /**
     * Assigned by both constructors and again in onCreate. It is null until an instance has been
     * constructed.
     */
    private static AvApplication instance;

    public AvApplication() {
        instance = this;
    }

    /**
     * Lets the application be built around an existing context. A null context is rejected, and
     * attachBaseContext is called so that context calls work without the framework attaching one.
     */
    public AvApplication(Context applicationContext) {
        this();
        if (applicationContext == null) {
            throw new IllegalArgumentException("Context == null");
        }
        attachBaseContext(applicationContext);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // initialize
        List<Lifecycle> features = new ArrayList<>();
        features.add(new FlurryTracker(this, "YOUR_FLURRY_API_KEY"));
        features.add(new SalesForceProvider(this));
        features.add(new BuyerProcessNotifier());
        features.add(new NetworkSecurityInitializer(this));
        features.add(new StartupListener(this));
        features.add(new SdkInitializer(this));
        // The feature list, app name and reporter go into the toolkit config, and the toolkit is
        // initialized before the startup work below.
        ToolkitConfig toolkitConfig = new ToolkitConfig(this).setFeatures(features).setDebug(true).setAppName("av").setReporter(new AvReporter(this));
        ToolkitInitializer.initialize(toolkitConfig);

        instance = this;
        Logger.trace();
        // Any exception from the startup preferences, the files directory or the service start is
        // logged and swallowed, so the main screen and app-block setup after the block still run.
        try {

            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    return null;
                }
            };


            new AntivirusStartupTask(this);
            (new UiPreferences(this)).setLandingActivity(AntivirusLandingActivity.class.getName());

            // Creates the private files directory if it is missing. The boolean result is ignored.
            getFilesDir().mkdirs();

            startService(ServiceMessenger.createStartIntent(this));

        } catch (Exception e) {
            Logger.logError(e);
        }
        AntivirusMainScreen.initialize(this);
        startAppBlockService();

        final Context appContext = getApplicationContext();
        PasscodeLockManager.getInstance().init(appContext);
    }

    private void startAppBlockService() {
        Intent intent = new Intent(this, AppBlockService.class);
        startService(intent);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * Returns whichever instance was assigned last, or null if none has been constructed yet.
     */
    @Deprecated
    public static AvApplication getInstance() {
        return instance;
    }

    /**
     * Without options, the intent goes through tryDeferIntent. It is started only when
     * PendingAdClick did not take it.
     */
    @Override
    public void startActivity(Intent intent) {
        Logger.log("startActivity: intent = " + intent + "extras: " + intent.getExtras());
        PendingAdClick pendingAdClick = PendingAdClick.getInstance(this);
        boolean wasDeferred = pendingAdClick.tryDeferIntent(intent);
        if (!wasDeferred) {
            super.startActivity(intent);
        }
    }

    /**
     * With options, deferIfLocked decides instead. The framework start runs only when the intent
     * was not deferred.
     */
    @Override
    public void startActivity(Intent intent, Bundle options) {
        Logger.log("startActivity: intent = " + intent + "extras: " + intent.getExtras() + " options: " + options);
        PendingAdClick pendingAdClick = PendingAdClick.getInstance(this);
        boolean wasDeferred = pendingAdClick.deferIfLocked(intent, options);
        if (!wasDeferred) {
            super.startActivity(intent, options);
        }
    }

}
