/*
 * Program A's application. It builds the object graph (MobileSecurityComponent) once, on creation,
 * and hands it to every screen, service and receiver through from(context).getComponent(). On
 * creation it also gives the job library the app's job creator, so scheduled jobs run.
 */
package com.avast.android.mobilesecurity;

import android.app.Application;
import android.content.Context;

import com.avast.android.mobilesecurity.androidjob.AndroidJobCreator;
import com.avast.android.mobilesecurity.antitheft.AntiTheftReadyListener;
import com.avast.android.mobilesecurity.antitheft.AntiTheftSdk;
import com.avast.android.mobilesecurity.eula.PostEulaInitEvent;
import com.evernote.android.job.JobManager;
import com.obvivik.tablet.billing.TrackingEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MobileSecurityApplication extends Application {

    private AppComponent component;
    private final List<AntiTheftReadyListener> antiTheftReadyListeners = new CopyOnWriteArrayList<>();

    public static MobileSecurityApplication from(Context context) {
        return (MobileSecurityApplication) context.getApplicationContext();
    }

    public static MobileSecurityApplication get(Context context) {
        return from(context);
    }

    public static MobileSecurityApplication getInstance(Context context) {
        return from(context);
    }

    public static MobileSecurityApplication getApplication(Context context) {
        return from(context);
    }

    public static AppComponent getComponent(Context context) {
        return from(context).getComponent();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        JobManager.create(this).addJobCreator(new AndroidJobCreator());
        getComponent();
    }

    /**
     * Runs the start phases that follow the EULA: ApplicationInitializer's initializeAfterEula,
     * then initializeAfterLicense, which ends by posting PostEulaInitEvent. ApplicationInitializer
     * is not in the build yet (most of the features it starts are not), so for now this builds the
     * graph and posts the event that completes the EULA setup.
     */
    public void initialize() {
        getComponent().getBus().post(new PostEulaInitEvent());
    }

    /**
     * Hands a screen's tracking event to the app's tracker.
     */
    public void track(TrackingEvent event) {
        getComponent().getTracker().track(event);
    }

    public synchronized AppComponent getComponent() {
        if (component == null) {
            component = MobileSecurityComponent.builder().appModule(new AppModule(this)).build();
        }
        return component;
    }

    /**
     * Screens and receivers that started before the anti-theft SDK was ready wait here for it.
     */
    public void addAntiTheftReadyListener(AntiTheftReadyListener listener) {
        antiTheftReadyListeners.add(listener);
    }

    public void removeAntiTheftReadyListener(AntiTheftReadyListener listener) {
        antiTheftReadyListeners.remove(listener);
    }

    /**
     * Called by ApplicationInitializer once the anti-theft SDK is ready; tells each waiting listener.
     */
    public void onAntiTheftReady(AntiTheftSdk sdk) {
        for (AntiTheftReadyListener listener : antiTheftReadyListeners) {
            listener.onAntiTheftReady(sdk);
        }
    }
}
