/*
 * Injects a MessageCommand's dependencies. injectMembers casts the instance and delegates to
 * injectFields. injectFields fetches each provider's object once and writes the shared context,
 * API wrapper, command tracker, telephony wrapper and command context through CommandInjector. It
 * then stores the LockController in the command's mMessageProvider field.
 */
package com.avast.android.sdk.antitheft.internal.command.commands;

import android.content.Context;

import com.obvivik.tablet.billing.AccountStore;
import com.obvivik.tablet.billing.CommandContext;
import com.obvivik.tablet.billing.LockController;
import com.avast.android.sdk.antitheft.internal.api.AntiTheftBackendApiWrapper;
import com.avast.android.sdk.antitheft.internal.command.CommandInjector;
import com.avast.android.sdk.antitheft.internal.telephony.TelephonyManagerWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageCommandMembersInjector implements MembersInjector {
  private Provider<Context> contextProvider;

  private Provider<AntiTheftBackendApiWrapper> apiWrapperProvider;

  private Provider<AccountStore> commandTrackerProvider;

  private Provider<TelephonyManagerWrapper> telephonyProvider;

  private Provider<CommandContext> commandContextProvider;

  private Provider<LockController> messageProvider;

  public MessageCommandMembersInjector(
      Provider<Context> contextProvider,
      Provider<AntiTheftBackendApiWrapper> apiWrapperProvider,
      Provider<AccountStore> commandTrackerProvider,
      Provider<TelephonyManagerWrapper> telephonyProvider,
      Provider<CommandContext> commandContextProvider,
      Provider<LockController> messageProvider) {
    this.contextProvider = contextProvider;
    this.apiWrapperProvider = apiWrapperProvider;
    this.commandTrackerProvider = commandTrackerProvider;
    this.telephonyProvider = telephonyProvider;
    this.commandContextProvider = commandContextProvider;
    this.messageProvider = messageProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // A ClassCastException results if the injected object is not a MessageCommand.
    this.injectFields((MessageCommand) instance);
  }

  public void injectFields(MessageCommand messageCommand) {
    CommandInjector.setContext(messageCommand, contextProvider.get());
    CommandInjector.setApiWrapper(messageCommand, apiWrapperProvider.get());
    CommandInjector.setCommandTracker(messageCommand, commandTrackerProvider.get());
    CommandInjector.setTelephonyManager(messageCommand, telephonyProvider.get());
    CommandInjector.setCommandContext(messageCommand, commandContextProvider.get());
    // The only command-specific field; the value comes from the provider named messageProvider
    // even though its type is LockController.
    setMessageProvider(messageCommand, messageProvider.get());
  }

  /**
   * Plain field write with no checks, so a null from the provider is stored as is.
   */
  public static void setMessageProvider(MessageCommand command, LockController mMessageProvider) {
    command.mMessageProvider = mMessageProvider;
  }
}
