/*
 * Fills a LockedEmptyOverlayActivity's event bus, fingerprint checker and settings from Dagger
 * providers. Unlike the other activity injectors in this package, it sets no base activity fields,
 * and it queries every provider eagerly during injection.
 */
package com.avast.android.mobilesecurity.app.locking;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;
import com.avast.android.mobilesecurity.applocking.fingerprint.FingerprintAvailabilityChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LockedEmptyOverlayActivityMembersInjector implements MembersInjector {
  private Provider<EventBus> busProvider;

  private Provider<FingerprintAvailabilityChecker> fingerprintProviderProvider;

  private Provider<AppSettings> settingsProvider;

  public LockedEmptyOverlayActivityMembersInjector(
      Provider<EventBus> busProvider,
      Provider<FingerprintAvailabilityChecker> fingerprintProviderProvider,
      Provider<AppSettings> settingsProvider) {
    this.busProvider = busProvider;
    this.fingerprintProviderProvider = fingerprintProviderProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // An object of any other type makes this cast throw ClassCastException.
    injectFields((LockedEmptyOverlayActivity) instance);
  }

  public void injectFields(LockedEmptyOverlayActivity instance) {
    setBus(instance, busProvider.get());
    setFingerprintProvider(instance, fingerprintProviderProvider.get());
    setSettings(instance, settingsProvider.get());
  }

  /**
   * Each setter writes one field directly, so those fields must not be private.
   */
  public static void setBus(LockedEmptyOverlayActivity instance, EventBus mBus) {
    instance.mBus = mBus;
  }

  public static void setFingerprintProvider(LockedEmptyOverlayActivity instance,
      FingerprintAvailabilityChecker mFingerprintProvider) {
    instance.mFingerprintProvider = mFingerprintProvider;
  }

  public static void setSettings(LockedEmptyOverlayActivity instance, AppSettings mSettings) {
    instance.mSettings = mSettings;
  }
}
