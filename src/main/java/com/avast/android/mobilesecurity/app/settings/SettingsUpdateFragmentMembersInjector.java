/*
 * Fills the fields of a SettingsUpdateFragment from providers. Base fields are set through
 * BaseFragmentMembersInjector, then the engine provider, event bus, settings and ViewActionListener
 * through static setters that each assign one field, in that order.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.ViewActionListener;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngine;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import io.reactivex.Single;

import javax.inject.Provider;

public final class SettingsUpdateFragmentMembersInjector implements MembersInjector {
  private Provider<Context> context;
  
  private Provider<Tracker> tracker;
  
  private Provider<FirebaseAnalytics> firebaseAnalytics;
  
  /**
   * The value is a Single<AntiVirusEngine> rather than an AntiVirusEngine, and the
   * fragment field holds that object as is.
   */
  private Provider<Single<AntiVirusEngine>> antiVirusEngine;
  
  private Provider<EventBus> bus;
  
  private Provider<AppSettings> settings;
  
  private Provider<ViewActionListener> settingsHelper;

  public SettingsUpdateFragmentMembersInjector(
      Provider<Context> context,
      Provider<Tracker> tracker,
      Provider<FirebaseAnalytics> firebaseAnalytics,
      Provider<Single<AntiVirusEngine>> antiVirusEngine,
      Provider<EventBus> bus,
      Provider<AppSettings> settings,
      Provider<ViewActionListener> settingsHelper) {
    this.context = context;
    this.tracker = tracker;
    this.firebaseAnalytics = firebaseAnalytics;
    this.antiVirusEngine = antiVirusEngine;
    this.bus = bus;
    this.settings = settings;
    this.settingsHelper = settingsHelper;
  }
  
  @Override
  public void injectMembers(Object instance) {
    // Another type throws ClassCastException before any assignment.
    injectFields((SettingsUpdateFragment) instance);
  }
  
  /**
   * Each provider runs once per call, in the order below; an exception stops the sequence with
   * earlier fields already set.
   */
  public void injectFields(SettingsUpdateFragment instance) {
    BaseFragmentMembersInjector.injectContext(instance, context.get());
    BaseFragmentMembersInjector.injectTracker(instance, tracker.get());
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalytics));
    setAntiVirusEngine(instance, antiVirusEngine.get());
    setBus(instance, bus.get());
    setSettings(instance, settings.get());
    setSettingsHelper(instance, settingsHelper.get());
  }
  
  public static void setAntiVirusEngine(SettingsUpdateFragment instance,
      Single<AntiVirusEngine> antiVirusEngine) {
    instance.mAntiVirusEngine = antiVirusEngine;
  }
  
  public static void setBus(SettingsUpdateFragment instance, EventBus bus) {
    instance.mBus = bus;
  }
  
  public static void setSettings(SettingsUpdateFragment instance, AppSettings settings) {
    instance.mSettings = settings;
  }
  
  /**
   * The settings rows binder (a ViewActionListener) is stored in mSettingsHelper.
   */
  public static void setSettingsHelper(SettingsUpdateFragment instance,
      ViewActionListener settingsHelper) {
    instance.mSettingsHelper = settingsHelper;
  }
}
