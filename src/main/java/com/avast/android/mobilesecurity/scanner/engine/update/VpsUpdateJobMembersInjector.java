/*
 * Dagger members injector that gives a VpsUpdateJob its AppSettings, fetched from the provider
 * when injection runs.
 */
package com.avast.android.mobilesecurity.scanner.engine.update;

import com.obvivik.tablet.billing.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VpsUpdateJobMembersInjector implements MembersInjector<VpsUpdateJob> {
  private Provider<AppSettings> settingsProvider;

  public VpsUpdateJobMembersInjector(Provider<AppSettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(VpsUpdateJob instance) {
    injectFields(instance);
  }

  public void injectFields(VpsUpdateJob instance) {
    setSettings(instance, settingsProvider.get());
  }

  /**
   * Assigns the settings field directly and can be used without going through injectFields.
   */
  public static void setSettings(VpsUpdateJob instance, AppSettings settings) {
    instance.settings = settings;
  }
}
