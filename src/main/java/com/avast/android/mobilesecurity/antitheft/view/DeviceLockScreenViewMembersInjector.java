/*
 * Fills the three injected fields of DeviceLockScreenView from providers. injectMembers casts its
 * argument, so it throws ClassCastException for any other type, and delegates to
 * injectDeviceLockScreenView. That method takes one value from each provider and stores it through
 * the static setters, in the order settings, tracker, lock reset. The static setters can also be
 * called alone to set a single field.
 */
package com.avast.android.mobilesecurity.antitheft.view;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.lock.LockChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceLockScreenViewMembersInjector implements MembersInjector {

    private Provider<LockChecker> lockResetProvider;
    private Provider<AppSettings> settingsProvider;
    private Provider<Tracker> trackerProvider;

    public DeviceLockScreenViewMembersInjector() {
    }

    public DeviceLockScreenViewMembersInjector(Provider<AppSettings> settingsProvider,
            Provider<Tracker> trackerProvider, Provider<LockChecker> lockResetProvider) {
        this.settingsProvider = settingsProvider;
        this.trackerProvider = trackerProvider;
        this.lockResetProvider = lockResetProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        injectDeviceLockScreenView((DeviceLockScreenView) instance);
    }

    public void injectDeviceLockScreenView(DeviceLockScreenView instance) {
        setSettings(instance, settingsProvider.get());
        setTracker(instance, trackerProvider.get());
        setLockReset(instance, lockResetProvider.get());
    }

    public static void setSettings(DeviceLockScreenView instance, AppSettings settings) {
        instance.mSettings = settings;
    }

    public static void setTracker(DeviceLockScreenView instance, Tracker tracker) {
        instance.mTracker = tracker;
    }

    public static void setLockReset(DeviceLockScreenView instance, LockChecker lockReset) {
        instance.mLockReset = lockReset;
    }
}
