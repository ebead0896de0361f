/*
 * Fills the dependencies of an already created SetSendSmsToMyAvastCommand. The five members every
 * command shares go through the CommandInjector helpers, and then the settings object is written
 * straight into the command's own field. injectMembers is the untyped entry point and only
 * forwards to injectCommand.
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

public final class SetSendSmsToMyAvastCommandMembersInjector implements MembersInjector {
  private Provider<Context> contextProvider;
  private Provider<AntiTheftBackendApiWrapper> backendApiWrapperProvider;
  private Provider<AccountStore> accountStoreProvider;
  private Provider<TelephonyManagerWrapper> telephonyManagerWrapperProvider;
  private Provider<CommandContext> commandContextProvider;
  private Provider<AntiTheftSdkSettings> settingsProvider;

  public SetSendSmsToMyAvastCommandMembersInjector(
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
    // The cast throws ClassCastException for any other type, so only SetSendSmsToMyAvastCommand
    // instances may be passed here.
    injectCommand((SetSendSmsToMyAvastCommand) instance);
  }

  public void injectCommand(SetSendSmsToMyAvastCommand command) {
    // Each value is fetched from its provider when injectCommand runs, not when the injector is
    // built.
    CommandInjector.injectContext(command, contextProvider.get());
    CommandInjector.injectBackendApiWrapper(command, backendApiWrapperProvider.get());
    CommandInjector.injectAccountStore(command, accountStoreProvider.get());
    CommandInjector.injectTelephonyManagerWrapper(command, telephonyManagerWrapperProvider.get());
    CommandInjector.injectCommandContext(command, commandContextProvider.get());
    setSettingsProvider(command, settingsProvider.get());
  }

  /**
   * Static and package-level so it can write the field directly; the value stored in
   * mSettingsProvider is an AntiTheftSdkSettings object, not a Provider.
   */
  public static void setSettingsProvider(SetSendSmsToMyAvastCommand command, AntiTheftSdkSettings settingsProvider) {
    command.mSettingsProvider = settingsProvider;
  }
}
