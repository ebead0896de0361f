/*
 * Fills the injectable fields of a WebActivationConnectedFragment from a set of Providers.
 * injectMembers delegates to injectFields, which first hands the context, Tracker and a lazy
 * FirebaseAnalytics to BaseFragmentMembersInjector and then assigns the activity router,
 * notification center and AntiTheftNotifications through this class's static setters. Each
 * Provider is queried once per injected fragment.
 */
package com.avast.android.mobilesecurity.app.antitheft;

import android.content.Context;

import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.antitheft.notification.AntiTheftNotifications;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.notification.NotificationCenter;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class WebActivationConnectedFragmentMembersInjector implements MembersInjector<WebActivationConnectedFragment> {
    private Provider<Context> context;
    /**
     * Supplies the Tracker passed to injectTracker for the base fragment fields.
     */
    private Provider<Tracker> dependency;
    private Provider<FirebaseAnalytics> analytics;
    private Provider<ActivityRouter> activityRouter;
    private Provider<NotificationCenter> notificationManager;
    private Provider<AntiTheftNotifications> notificationFactory;

    public WebActivationConnectedFragmentMembersInjector(
            Provider<Context> context,
            Provider<Tracker> dependency,
            Provider<FirebaseAnalytics> analytics,
            Provider<ActivityRouter> activityRouter,
            Provider<NotificationCenter> notificationManager,
            Provider<AntiTheftNotifications> notificationFactory)
    {
        this.context = context;
        this.dependency = dependency;
        this.analytics = analytics;
        this.activityRouter = activityRouter;
        this.notificationManager = notificationManager;
        this.notificationFactory = notificationFactory;
    }

    @Override
    public void injectMembers(WebActivationConnectedFragment instance) {
        injectFields(instance);
    }

    /**
     * Base-class fields are set before the fragment's own, so all six are assigned when this
     * returns; if a Provider throws, the later assignments do not happen.
     */
    public void injectFields(WebActivationConnectedFragment instance)
    {
        BaseFragmentMembersInjector.injectContext(instance, context.get());
        BaseFragmentMembersInjector.injectTracker(instance, dependency.get());
        // DoubleCheck.lazy wraps the provider so FirebaseAnalytics is obtained on first use and
        // then cached, not at injection time.
        BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(analytics));
        setActivityRouter(instance, activityRouter.get());
        setNotificationManager(instance, notificationManager.get());
        setNotificationFactory(instance, notificationFactory.get());
    }

    /**
     * Static so the assignment can be reused without an injector instance; it writes the field
     * directly, so that field must not be private.
     */
    public static void setActivityRouter(WebActivationConnectedFragment instance, ActivityRouter activityRouter)
    {
        instance.activityRouter = activityRouter;
    }

    public static void setNotificationManager(WebActivationConnectedFragment instance, NotificationCenter notificationManager)
    {
        instance.notificationManager = notificationManager;
    }

    public static void setNotificationFactory(WebActivationConnectedFragment instance, AntiTheftNotifications notificationFactory)
    {
        instance.notificationFactory = notificationFactory;
    }
}
