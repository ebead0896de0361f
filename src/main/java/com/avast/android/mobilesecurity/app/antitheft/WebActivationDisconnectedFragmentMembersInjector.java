/*
 * Fills the injectable fields of a WebActivationDisconnectedFragment. injectFields passes the
 * context, Tracker and a lazily resolved FirebaseAnalytics to BaseFragmentMembersInjector, then
 * sets the activity router and AppSettings through the static setters below. It follows the
 * connected-fragment injector but takes AppSettings in place of the notification types.
 */
package com.avast.android.mobilesecurity.app.antitheft;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class WebActivationDisconnectedFragmentMembersInjector implements MembersInjector<WebActivationDisconnectedFragment> {
    private Provider<Context> context;
    private Provider<Tracker> dependency;
    private Provider<FirebaseAnalytics> analytics;
    private Provider<ActivityRouter> activityRouter;
    private Provider<AppSettings> settings;

    public WebActivationDisconnectedFragmentMembersInjector(
            Provider<Context> context,
            Provider<Tracker> dependency,
            Provider<FirebaseAnalytics> analytics,
            Provider<ActivityRouter> activityRouter,
            Provider<AppSettings> settings)
    {
        this.context = context;
        this.dependency = dependency;
        this.analytics = analytics;
        this.activityRouter = activityRouter;
        this.settings = settings;
    }

    @Override
    public void injectMembers(WebActivationDisconnectedFragment instance) {
        injectFields(instance);
    }

    public void injectFields(WebActivationDisconnectedFragment instance)
    {
        BaseFragmentMembersInjector.injectContext(instance, context.get());
        BaseFragmentMembersInjector.injectTracker(instance, dependency.get());
        // The analytics instance is fetched from its provider on the first use of the Lazy, not
        // here.
        BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(analytics));
        setActivityRouter(instance, activityRouter.get());
        setSettings(instance, settings.get());
    }

    public static void setActivityRouter(WebActivationDisconnectedFragment instance, ActivityRouter activityRouter)
    {
        instance.activityRouter = activityRouter;
    }

    /**
     * Plain field write with no check, so whatever settings.get() returned is stored as is.
     */
    public static void setSettings(WebActivationDisconnectedFragment instance, AppSettings settings)
    {
        instance.settings = settings;
    }
}
