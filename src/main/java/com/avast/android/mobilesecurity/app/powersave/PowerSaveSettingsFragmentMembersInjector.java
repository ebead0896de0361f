/*
 * Fills a PowerSaveSettingsFragment's dependencies. injectMembers casts and delegates to
 * injectFragment. injectFragment sets the base-fragment context, tracker and lazily wrapped
 * analytics through BaseFragmentMembersInjector, then the fragment's own mobile data control and
 * power save controller. Both of this fragment's own dependencies are resolved eagerly with get,
 * so neither is Lazy.
 */
package com.avast.android.mobilesecurity.app.powersave;

import android.content.Context;

import com.obvivik.tablet.billing.MobileDataControl;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.powersave.PowerSaveController;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class PowerSaveSettingsFragmentMembersInjector implements MembersInjector {
    private Provider<MobileDataControl> mobileData;
    private Provider<PowerSaveController> powerSaveController;
    private Provider<Tracker> tracker;
    private Provider<FirebaseAnalytics> firebaseAnalytics;
    private Provider<Context> context;

    public PowerSaveSettingsFragmentMembersInjector(
            Provider<MobileDataControl> mobileData,
            Provider<PowerSaveController> powerSaveController,
            Provider<Tracker> tracker,
            Provider<FirebaseAnalytics> firebaseAnalytics,
            Provider<Context> context) {
        this.mobileData = mobileData;
        this.powerSaveController = powerSaveController;
        this.tracker = tracker;
        this.firebaseAnalytics = firebaseAnalytics;
        this.context = context;
    }

    @Override
    public void injectMembers(Object instance) {
        // Throws ClassCastException for any other type.
        injectFragment((PowerSaveSettingsFragment) instance);
    }

    public void injectFragment(PowerSaveSettingsFragment instance) {
        BaseFragmentMembersInjector.injectContext(instance, context.get());
        BaseFragmentMembersInjector.injectTracker(instance, tracker.get());
        BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalytics));
        // The own fields are set after the base fields. Each get runs its provider during
        // injection, not when the fragment first uses the value.
        setMobileData(instance, mobileData.get());
        setPowerSaveController(instance, powerSaveController.get());
    }

    public static void setMobileData(PowerSaveSettingsFragment instance, MobileDataControl mobileData) {
        instance.mMobileData = mobileData;
    }

    public static void setPowerSaveController(PowerSaveSettingsFragment instance, PowerSaveController powerSaveController) {
        instance.mPowerSaveController = powerSaveController;
    }
}
