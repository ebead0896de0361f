/*
 * Fills the dependencies of an already created SetStartCcConfigWhenLostCommand. The five base
 * members are set through CommandInjector in a fixed order, and then the AntiTheftSdkSettings value
 * is written into the command's field. The typed injectCommand does the work, and injectMembers
 * only adapts the raw MembersInjector interface to it.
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

public final class SetStartCcConfigWhenLostCommandMembersInjector implements MembersInjector {
  private Provider<Context> contextProvider;
  private Provider<AntiTheftBackendApiWrapper> backendApiWrapperProvider;
  private Provider<AccountStore> accountStoreProvider;
  private Provider<TelephonyManagerWrapper> telephonyManagerWrapperProvider;
  private Provider<CommandContext> commandContextProvider;
  private Provider<AntiTheftSdkSettings> settingsProvider;

  public SetStartCcConfigWhenLostCommandMembersInjector(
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
    // The unchecked cast means a wrong instance type surfaces as ClassCastException at injection
    // time.
    injectCommand((SetStartCcConfigWhenLostCommand) instance);
  }

  public void injectCommand(SetStartCcConfigWhenLostCommand command) {
    CommandInjector.injectContext(command, contextProvider.get());
    CommandInjector.injectBackendApiWrapper(command, backendApiWrapperProvider.get());
    CommandInjector.injectAccountStore(command, accountStoreProvider.get());
    CommandInjector.injectTelephonyManagerWrapper(command, telephonyManagerWrapperProvider.get());
    CommandInjector.injectCommandContext(command, commandContextProvider.get());
    // Every provider's get() runs on each call, so injecting two commands asks each provider
    // twice.
    setSettingsProvider(command, settingsProvider.get());
  }

  /**
   * Writes an AntiTheftSdkSettings object, not a provider, into mSettingsProvider; this requires
   * that field to be accessible within the package.
   */
  public static void setSettingsProvider(SetStartCcConfigWhenLostCommand command, AntiTheftSdkSettings settingsProvider) {
    command.mSettingsProvider = settingsProvider;
  }
}
