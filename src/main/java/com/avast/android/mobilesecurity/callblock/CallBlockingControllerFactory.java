/*
 * Dependency-injection factory that builds CallBlockingController from seven providers. The
 * constructor and the static create method only store the providers. Each call to get resolves
 * every provider at that moment and constructs a new controller, so get itself applies no caching.
 */
package com.avast.android.mobilesecurity.callblock;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;
import com.avast.android.mobilesecurity.activitylog.ActivityLogHelper;
import com.avast.android.mobilesecurity.eula.EulaHelper;
import com.avast.android.notification.NotificationCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory class for creating controller instances via Dependency Injection.
 */
public final class CallBlockingControllerFactory implements Factory<CallBlockingController> {
    private final Provider<Context> appContextProvider;
    private final Provider<ActivityLogHelper> activityLogHelperProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<CallBlockingPreferences> preferencesProvider;
    private final Provider<EulaHelper> eulaHelperProvider;
    private final Provider<AppSettings> settingsProvider;
    private final Provider<NotificationCenter> notificationHelperProvider;

    /**
     * The providers are kept, not resolved, so dependencies are fetched only when get is called.
     */
    public CallBlockingControllerFactory(Provider<Context> appContextProvider, Provider<ActivityLogHelper> activityLogHelperProvider,
        Provider<EventBus> eventBusProvider, Provider<CallBlockingPreferences> preferencesProvider, Provider<EulaHelper> eulaHelperProvider,
        Provider<AppSettings> settingsProvider, Provider<NotificationCenter> notificationHelperProvider) {

        this.appContextProvider = appContextProvider;
        this.activityLogHelperProvider = activityLogHelperProvider;
        this.eventBusProvider = eventBusProvider;
        this.preferencesProvider = preferencesProvider;
        this.eulaHelperProvider = eulaHelperProvider;
        this.settingsProvider = settingsProvider;
        this.notificationHelperProvider = notificationHelperProvider;
    }

    @Override
    public CallBlockingController get() {
        // Every call yields a new controller built from freshly resolved dependencies, passed in
        // the controller constructor's parameter order.
        return new CallBlockingController(appContextProvider.get(), activityLogHelperProvider.get(), eventBusProvider.get(),
            preferencesProvider.get(), eulaHelperProvider.get(), settingsProvider.get(), notificationHelperProvider.get());
    }

    /**
     * Static equivalent of the constructor, taking the same providers in the same order.
     */
    public static CallBlockingControllerFactory create(Provider<Context> appContextProvider, Provider<ActivityLogHelper> activityLogHelperProvider,
        Provider<EventBus> eventBusProvider, Provider<CallBlockingPreferences> preferencesProvider, Provider<EulaHelper> eulaHelperProvider,
        Provider<AppSettings> settingsProvider, Provider<NotificationCenter> notificationHelperProvider) {

        return new CallBlockingControllerFactory(appContextProvider, activityLogHelperProvider, eventBusProvider, preferencesProvider,
            eulaHelperProvider, settingsProvider, notificationHelperProvider);
    }
}
