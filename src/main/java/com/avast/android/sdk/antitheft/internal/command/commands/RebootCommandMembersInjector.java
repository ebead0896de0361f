/*
 * Supplies a RebootCommand with its dependencies during Dagger member injection. injectFields
 * calls get() on each Provider once, hands the five shared values to CommandInjector's setters,
 * and then writes the RebootProvider into mRebootProvider through the static setRebootProvider.
 * injectMembers is the untyped entry point and only casts before delegating.
 */
package com.avast.android.sdk.antitheft.internal.command.commands;

import android.content.Context;

import com.obvivik.tablet.billing.AccountStore;
import com.obvivik.tablet.billing.CommandContext;
import com.obvivik.tablet.billing.RebootProvider;
import com.avast.android.sdk.antitheft.internal.api.AntiTheftBackendApiWrapper;
import com.avast.android.sdk.antitheft.internal.command.CommandInjector;
import com.avast.android.sdk.antitheft.internal.telephony.TelephonyManagerWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RebootCommandMembersInjector implements MembersInjector {
  private Provider<Context> contextProvider;

  private Provider<AntiTheftBackendApiWrapper> apiWrapperProvider;

  private Provider<AccountStore> commandTrackerProvider;

  private Provider<TelephonyManagerWrapper> telephonyProvider;

  private Provider<CommandContext> commandContextProvider;

  private Provider<RebootProvider> rebootProvider;

  public RebootCommandMembersInjector(
      Provider<Context> contextProvider,
      Provider<AntiTheftBackendApiWrapper> apiWrapperProvider,
      Provider<AccountStore> commandTrackerProvider,
      Provider<TelephonyManagerWrapper> telephonyProvider,
      Provider<CommandContext> commandContextProvider,
      Provider<RebootProvider> rebootProvider) {
    this.contextProvider = contextProvider;
    this.apiWrapperProvider = apiWrapperProvider;
    this.commandTrackerProvider = commandTrackerProvider;
    this.telephonyProvider = telephonyProvider;
    this.commandContextProvider = commandContextProvider;
    this.rebootProvider = rebootProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast fails with ClassCastException unless the instance is a RebootCommand.
    this.injectFields((RebootCommand) instance);
  }

  public void injectFields(RebootCommand rebootCommand) {
    CommandInjector.setContext(rebootCommand, contextProvider.get());
    CommandInjector.setApiWrapper(rebootCommand, apiWrapperProvider.get());
    CommandInjector.setCommandTracker(rebootCommand, commandTrackerProvider.get());
    CommandInjector.setTelephonyManager(rebootCommand, telephonyProvider.get());
    CommandInjector.setCommandContext(rebootCommand, commandContextProvider.get());
    // Runs after the shared setters; it writes only mRebootProvider, so it does not touch anything
    // the earlier calls set.
    setRebootProvider(rebootCommand, rebootProvider.get());
  }

  /**
   * Static so that callers can set this one field without running the whole injection.
   */
  public static void setRebootProvider(RebootCommand command, RebootProvider mRebootProvider) {
    command.mRebootProvider = mRebootProvider;
  }
}
