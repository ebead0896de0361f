/*
 * Builds ChargingScreenController instances from providers as a dagger Factory. Context, Charging
 * and AppSettings are fetched eagerly on each createInstance. The notification center and tracker
 * are wrapped with DoubleCheck.lazy, so they resolve on first use and then stay cached inside that
 * controller. Both get and createInstance build a new controller on every call.
 */
package com.avast.android.mobilesecurity.chargingscreen;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.charging.Charging;
import com.avast.android.notification.NotificationCenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChargingScreenControllerFactory implements Factory<ChargingScreenController> {
    private final Provider<Context> contextProvider;

    private final Provider<Charging> chargingProvider;

    private final Provider<AppSettings> settingsProvider;

    private final Provider<NotificationCenter> notificationsProvider;

    private final Provider<Tracker> eventBusProvider;

    public ChargingScreenControllerFactory(Provider<Context> contextProvider, Provider<Charging> chargingProvider, Provider<AppSettings> settingsProvider, Provider<NotificationCenter> notificationsProvider, Provider<Tracker> eventBusProvider) {
        this.contextProvider = contextProvider;
        this.chargingProvider = chargingProvider;
        this.settingsProvider = settingsProvider;
        this.notificationsProvider = notificationsProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public ChargingScreenController get() {
        return createInstance();
    }

    public ChargingScreenController createInstance() {
        // Each call creates fresh Lazy wrappers, so any caching happens only inside the wrappers
        // of the controller being built.
        return new ChargingScreenController(contextProvider.get(), chargingProvider.get(), settingsProvider.get(), DoubleCheck.lazy(notificationsProvider), DoubleCheck.lazy(eventBusProvider));
    }

    /**
     * Static entry point equivalent to the constructor, with the same parameter order.
     */
    public static ChargingScreenControllerFactory create(Provider<Context> contextProvider, Provider<Charging> chargingProvider, Provider<AppSettings> settingsProvider, Provider<NotificationCenter> notificationsProvider, Provider<Tracker> eventBusProvider) {
        return new ChargingScreenControllerFactory(contextProvider, chargingProvider, settingsProvider, notificationsProvider, eventBusProvider);
    }

}
