/*
 * Injects a WipeCommand's fields. injectMembers casts the instance and forwards it to
 * injectFields. injectFields calls get() on each Provider once and writes the five shared
 * dependencies through CommandInjector. It then writes the AlarmController value into
 * mProtectionProvider through the static setProtectionProvider.
 */
package com.avast.android.sdk.antitheft.internal.command.commands;

import android.content.Context;

import com.obvivik.tablet.billing.AccountStore;
import com.obvivik.tablet.billing.AlarmController;
import com.obvivik.tablet.billing.CommandContext;
import com.avast.android.sdk.antitheft.internal.api.AntiTheftBackendApiWrapper;
import com.avast.android.sdk.antitheft.internal.command.CommandInjector;
import com.avast.android.sdk.antitheft.internal.telephony.TelephonyManagerWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WipeCommandMembersInjector implements MembersInjector {
  private Provider<Context> contextProvider;

  private Provider<AntiTheftBackendApiWrapper> apiWrapperProvider;

  private Provider<AccountStore> commandTrackerProvider;

  private Provider<TelephonyManagerWrapper> telephonyProvider;

  private Provider<CommandContext> commandContextProvider;

  private Provider<AlarmController> protectionProvider;

  public WipeCommandMembersInjector(
      Provider<Context> contextProvider,
      Provider<AntiTheftBackendApiWrapper> apiWrapperProvider,
      Provider<AccountStore> commandTrackerProvider,
      Provider<TelephonyManagerWrapper> telephonyProvider,
      Provider<CommandContext> commandContextProvider,
      Provider<AlarmController> protectionProvider) {
    this.contextProvider = contextProvider;
    this.apiWrapperProvider = apiWrapperProvider;
    this.commandTrackerProvider = commandTrackerProvider;
    this.telephonyProvider = telephonyProvider;
    this.commandContextProvider = commandContextProvider;
    this.protectionProvider = protectionProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Throws ClassCastException unless a WipeCommand is passed.
    this.injectFields((WipeCommand) instance);
  }

  public void injectFields(WipeCommand wipeCommand) {
    CommandInjector.setContext(wipeCommand, contextProvider.get());
    CommandInjector.setApiWrapper(wipeCommand, apiWrapperProvider.get());
    CommandInjector.setCommandTracker(wipeCommand, commandTrackerProvider.get());
    CommandInjector.setTelephonyManager(wipeCommand, telephonyProvider.get());
    CommandInjector.setCommandContext(wipeCommand, commandContextProvider.get());
    // The AlarmController comes from the provider named protectionProvider and lands in
    // mProtectionProvider.
    setProtectionProvider(wipeCommand, protectionProvider.get());
  }

  /**
   * Static and stateless; it only performs the field write, so it can be reused to set this field
   * alone.
   */
  public static void setProtectionProvider(WipeCommand command,
      AlarmController mProtectionProvider) {
    command.mProtectionProvider = mProtectionProvider;
  }
}
