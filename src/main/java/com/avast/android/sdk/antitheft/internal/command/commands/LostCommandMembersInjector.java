/*
 * Fills the dependency fields of a LostCommand during Dagger member injection. injectMembers casts
 * the untyped instance and passes it to injectFields. injectFields takes one object from each
 * Provider field and writes it into the command. The five base dependencies go through
 * CommandInjector's static setters, and the one LostCommand-specific field goes through
 * setInternalProtectionProvider.
 */
package com.avast.android.sdk.antitheft.internal.command.commands;

import android.content.Context;

import com.obvivik.tablet.billing.AccountStore;
import com.obvivik.tablet.billing.CommandContext;
import com.avast.android.sdk.antitheft.internal.api.AntiTheftBackendApiWrapper;
import com.avast.android.sdk.antitheft.internal.command.CommandInjector;
import com.avast.android.sdk.antitheft.internal.protection.InternalProtectionProvider;
import com.avast.android.sdk.antitheft.internal.telephony.TelephonyManagerWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LostCommandMembersInjector implements MembersInjector {
  private Provider<Context> contextProvider;

  private Provider<AntiTheftBackendApiWrapper> apiWrapperProvider;

  private Provider<AccountStore> commandTrackerProvider;

  private Provider<TelephonyManagerWrapper> telephonyProvider;

  private Provider<CommandContext> commandContextProvider;

  private Provider<InternalProtectionProvider> internalProtectionProvider;

  public LostCommandMembersInjector(
      Provider<Context> contextProvider,
      Provider<AntiTheftBackendApiWrapper> apiWrapperProvider,
      Provider<AccountStore> commandTrackerProvider,
      Provider<TelephonyManagerWrapper> telephonyProvider,
      Provider<CommandContext> commandContextProvider,
      Provider<InternalProtectionProvider> internalProtectionProvider) {
    this.contextProvider = contextProvider;
    this.apiWrapperProvider = apiWrapperProvider;
    this.commandTrackerProvider = commandTrackerProvider;
    this.telephonyProvider = telephonyProvider;
    this.commandContextProvider = commandContextProvider;
    this.internalProtectionProvider = internalProtectionProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException for anything but a LostCommand, so this injector only
    // works when bound to that type.
    this.injectFields((LostCommand) instance);
  }

  public void injectFields(LostCommand lostCommand) {
    // Each Provider.get() runs once per injection, so the command keeps whatever instance the
    // provider yields at that moment.
    CommandInjector.setContext(lostCommand, contextProvider.get());
    CommandInjector.setApiWrapper(lostCommand, apiWrapperProvider.get());
    CommandInjector.setCommandTracker(lostCommand, commandTrackerProvider.get());
    CommandInjector.setTelephonyManager(lostCommand, telephonyProvider.get());
    CommandInjector.setCommandContext(lostCommand, commandContextProvider.get());
    setInternalProtectionProvider(lostCommand, internalProtectionProvider.get());
  }

  /**
   * Static, so it can be called without an injector instance; it writes the field directly, which
   * requires the field to stay visible to this package.
   */
  public static void setInternalProtectionProvider(LostCommand command,
      InternalProtectionProvider mInternalProtectionProvider) {
    command.mInternalProtectionProvider = mInternalProtectionProvider;
  }
}
