/*
 * Program A's application. It makes ApplicationInitializer (program A's start) on creation and hands
 * out its graph (MobileSecurityComponent) to every screen, service and receiver through
 * from(context).getComponent(). With the EULA accepted the start runs at once; otherwise the EULA
 * screen runs it through InitService.
 */
package com.avast.android.mobilesecurity;

import android.app.Application;
import android.content.Context;

import com.avast.android.mobilesecurity.androidjob.AndroidJobCreator;
import com.avast.android.mobilesecurity.antitheft.AntiTheftReadyListener;
import com.avast.android.mobilesecurity.antitheft.AntiTheftSdk;
import com.avast.android.mobilesecurity.billing.BillingScreenApi;
import com.evernote.android.job.JobManager;
import com.obvivik.tablet.billing.LicenseChangedEvent;
import com.obvivik.tablet.billing.Subscribe;
import com.obvivik.tablet.billing.TrackingEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MobileSecurityApplication extends Application {

    private ApplicationInitializer initializer;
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
        if (getComponent().getEulaHelper().isEulaAccepted()) {
            initialize();
        }
    }

    /**
     * Program A's start (ApplicationInitializer): the phase after the EULA, then the phase after the
     * licence, at once when the billing provider is not refreshing the licence, else on the first
     * licence change. The second phase ends by posting PostEulaInitEvent.
     */
    public void initialize() {
        final ApplicationInitializer start = getInitializer();
        start.initializeAfterEula();
        BillingScreenApi billing = start.getBillingInitializer().get();
        if (!billing.getMenu().isLicenseRefreshing()) {
            start.initializeAfterLicense();
        } else {
            getComponent().getBus().register(new Object() {
                @Subscribe
                public void onLicenseChanged(LicenseChangedEvent event) {
                    getComponent().getBus().unregister(this);
                    start.initializeAfterLicense();
                }
            });
        }
    }

    /**
     * Hands a screen's tracking event to the app's tracker.
     */
    public void track(TrackingEvent event) {
        getComponent().getTracker().track(event);
    }

    public synchronized ApplicationInitializer getInitializer() {
        if (initializer == null) {
            initializer = new ApplicationInitializer(this);
        }
        return initializer;
    }

    public AppComponent getComponent() {
        return getInitializer().getComponentHolder();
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
