/*
 * Fills the dependencies of an already created SetSirenCommand. It hands context, backend wrapper,
 * account store, telephony wrapper and command context to the shared CommandInjector helpers, then
 * stores the settings object on the command. injectMembers only casts and delegates to
 * injectCommand.
 */
package com.avast.android.sdk.antitheft.internal.command.commands.set;

import android.content.Context;

import com.obvivik.tablet.billing.AccountStore;
import com.obvivik.tablet.billing.AntiTheftSdkSettings;
import com.obvivik.tablet.billing.CommandContext;
import com.avast.android.sdk.antitheft.internal.api.AntiTheftBackendApiWrapper;
import com.avast.android.sdk.antitheft.internal.command.CommandInjector;
import com.avast.android.sdk.antitheft.internal.telephony.TelephonyManagerWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetSirenCommandMembersInjector implements MembersInjector {
  private Provider<Context> contextProvider;
  private Provider<AntiTheftBackendApiWrapper> backendApiWrapperProvider;
  private Provider<AccountStore> accountStoreProvider;
  private Provider<TelephonyManagerWrapper> telephonyManagerWrapperProvider;
  private Provider<CommandContext> commandContextProvider;
  private Provider<AntiTheftSdkSettings> settingsProvider;

  public SetSirenCommandMembersInjector(
      Provider<Context> contextProvider,
      Provider<AntiTheftBackendApiWrapper> backendApiWrapperProvider,
      Provider<AccountStore> accountStoreProvider,
      Provider<TelephonyManagerWrapper> telephonyManagerWrapperProvider,
      Provider<CommandContext> commandContextProvider,
      Provider<AntiTheftSdkSettings> settingsProvider) {
    this.contextProvider = contextProvider;
    this.backendApiWrapperProvider = backendApiWrapperProvider;
    this.accountStoreProvider = accountStoreProvider;
    this.telephonyManagerWrapperProvider = telephonyManagerWrapperProvider;
    this.commandContextProvider = commandContextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Passing anything other than a SetSirenCommand fails here with ClassCastException before any
    // member is set.
    injectCommand((SetSirenCommand) instance);
  }

  public void injectCommand(SetSirenCommand command) {
    CommandInjector.injectContext(command, contextProvider.get());
    CommandInjector.injectBackendApiWrapper(command, backendApiWrapperProvider.get());
    CommandInjector.injectAccountStore(command, accountStoreProvider.get());
    CommandInjector.injectTelephonyManagerWrapper(command, telephonyManagerWrapperProvider.get());
    CommandInjector.injectCommandContext(command, commandContextProvider.get());
    // Settings are assigned last, after all base-command members, and each provider is queried
    // once per injectCommand call.
    setSettingsProvider(command, settingsProvider.get());
  }

  /**
   * mSettingsProvider receives the AntiTheftSdkSettings instance itself; the field must be visible
   * from this package for the direct assignment to compile.
   */
  public static void setSettingsProvider(SetSirenCommand command, AntiTheftSdkSettings settingsProvider) {
    command.mSettingsProvider = settingsProvider;
  }
}
