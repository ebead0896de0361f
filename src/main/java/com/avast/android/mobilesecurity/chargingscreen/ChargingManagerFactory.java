/*
 * Dagger Factory that builds ChargingManager. Only the context and NotificationCenter are fetched
 * when an instance is built. The controller, feed tool, tracker, analytics and Burger are passed
 * as DoubleCheck.lazy wrappers, so none of them is resolved until a callback or initCharging needs
 * it. Keeping the controller lazy also means building the manager does not build
 * ChargingScreenController. Both get and createInstance return a new manager on every call.
 */
package com.avast.android.mobilesecurity.chargingscreen;

import android.content.Context;

import com.obvivik.tablet.billing.Tracker;
import com.avast.android.burger.Burger;
import com.avast.android.notification.NotificationCenter;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChargingManagerFactory implements Factory<ChargingManager> {
    private final Provider<Context> contextProvider;

    private final Provider<NotificationCenter> notificationsProvider;

    private final Provider<ChargingScreenController> controllerProvider;

    private final Provider<ChargingFeedTool> chargingFeedProvider;

    private final Provider<Tracker> eventBusProvider;

    private final Provider<FirebaseAnalytics> analyticsProvider;

    private final Provider<Burger> burgerProvider;

    public ChargingManagerFactory(Provider<Context> contextProvider, Provider<NotificationCenter> notificationsProvider, Provider<ChargingScreenController> controllerProvider, Provider<ChargingFeedTool> chargingFeedProvider, Provider<Tracker> eventBusProvider, Provider<FirebaseAnalytics> analyticsProvider, Provider<Burger> burgerProvider) {
        this.contextProvider = contextProvider;
        this.notificationsProvider = notificationsProvider;
        this.controllerProvider = controllerProvider;
        this.chargingFeedProvider = chargingFeedProvider;
        this.eventBusProvider = eventBusProvider;
        this.analyticsProvider = analyticsProvider;
        this.burgerProvider = burgerProvider;
    }

    @Override
    public ChargingManager get() {
        return createInstance();
    }

    public ChargingManager createInstance() {
        // The order follows the ChargingManager constructor. NotificationCenter is passed eagerly
        // here, unlike in ChargingScreenControllerFactory, where it is lazy.
        return new ChargingManager(contextProvider.get(), notificationsProvider.get(), DoubleCheck.lazy(controllerProvider), DoubleCheck.lazy(chargingFeedProvider), DoubleCheck.lazy(eventBusProvider), DoubleCheck.lazy(analyticsProvider), DoubleCheck.lazy(burgerProvider));
    }

    /**
     * Static entry point equivalent to the constructor, with the same parameter order.
     */
    public static ChargingManagerFactory create(Provider<Context> contextProvider, Provider<NotificationCenter> notificationsProvider, Provider<ChargingScreenController> controllerProvider, Provider<ChargingFeedTool> chargingFeedProvider, Provider<Tracker> eventBusProvider, Provider<FirebaseAnalytics> analyticsProvider, Provider<Burger> burgerProvider) {
        return new ChargingManagerFactory(contextProvider, notificationsProvider, controllerProvider, chargingFeedProvider, eventBusProvider, analyticsProvider, burgerProvider);
    }

}
