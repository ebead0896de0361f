/*
 * Injects a TakePictureCommand's dependencies for Dagger. injectMembers casts the untyped object
 * and hands it to injectFields. injectFields pulls one value from every Provider: five shared ones
 * written through CommandInjector, then three picture-specific ones written through the static
 * setters. The picture-specific values are the TheftieRequester, a CommandScheduler kept as
 * mLongRunningCommandManager, and an InternalTheftieStorageProvider. Every setter writes a single
 * distinct field of the command.
 */
package com.avast.android.sdk.antitheft.internal.command.commands;

import android.content.Context;

import com.obvivik.tablet.billing.AccountStore;
import com.obvivik.tablet.billing.CommandContext;
import com.obvivik.tablet.billing.TheftieRequester;
import com.avast.android.sdk.antitheft.internal.api.AntiTheftBackendApiWrapper;
import com.avast.android.sdk.antitheft.internal.command.CommandInjector;
import com.avast.android.sdk.antitheft.internal.command.queue.CommandScheduler;
import com.avast.android.sdk.antitheft.internal.protection.theftie.InternalTheftieStorageProvider;
import com.avast.android.sdk.antitheft.internal.telephony.TelephonyManagerWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TakePictureCommandMembersInjector implements MembersInjector {
  private Provider<Context> contextProvider;

  private Provider<AntiTheftBackendApiWrapper> apiWrapperProvider;

  private Provider<AccountStore> commandTrackerProvider;

  private Provider<TelephonyManagerWrapper> telephonyProvider;

  private Provider<CommandContext> commandContextProvider;

  /**
   * Holds a TheftieRequester provider whose value is assigned to mTheftieProvider.
   */
  private Provider<TheftieRequester> theftieProvider;

  private Provider<CommandScheduler> longRunningCommandManager;

  private Provider<InternalTheftieStorageProvider> internalTheftieStorageProvider;

  public TakePictureCommandMembersInjector(
      Provider<Context> contextProvider,
      Provider<AntiTheftBackendApiWrapper> apiWrapperProvider,
      Provider<AccountStore> commandTrackerProvider,
      Provider<TelephonyManagerWrapper> telephonyProvider,
      Provider<CommandContext> commandContextProvider,
      Provider<TheftieRequester> theftieProvider,
      Provider<CommandScheduler> longRunningCommandManager,
      Provider<InternalTheftieStorageProvider> internalTheftieStorageProvider) {
    this.contextProvider = contextProvider;
    this.apiWrapperProvider = apiWrapperProvider;
    this.commandTrackerProvider = commandTrackerProvider;
    this.telephonyProvider = telephonyProvider;
    this.commandContextProvider = commandContextProvider;
    this.theftieProvider = theftieProvider;
    this.longRunningCommandManager = longRunningCommandManager;
    this.internalTheftieStorageProvider = internalTheftieStorageProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Any object other than a TakePictureCommand makes this cast throw ClassCastException.
    this.injectFields((TakePictureCommand) instance);
  }

  public void injectFields(TakePictureCommand takePictureCommand) {
    CommandInjector.setContext(takePictureCommand, contextProvider.get());
    CommandInjector.setApiWrapper(takePictureCommand, apiWrapperProvider.get());
    CommandInjector.setCommandTracker(takePictureCommand, commandTrackerProvider.get());
    CommandInjector.setTelephonyManager(takePictureCommand, telephonyProvider.get());
    CommandInjector.setCommandContext(takePictureCommand, commandContextProvider.get());
    // Calls get() on each provider exactly once per injection, so a provider that creates new
    // objects gives this command its own instance.
    setTheftieProvider(takePictureCommand, theftieProvider.get());
    setLongRunningCommandManager(takePictureCommand, longRunningCommandManager.get());
    setInternalTheftieStorageProvider(takePictureCommand, internalTheftieStorageProvider.get());
  }

  public static void setTheftieProvider(TakePictureCommand command, TheftieRequester mTheftieProvider) {
    command.mTheftieProvider = mTheftieProvider;
  }

  /**
   * Same field name and CommandScheduler type as in the audio command injector, but this overload
   * targets TakePictureCommand.
   */
  public static void setLongRunningCommandManager(TakePictureCommand command,
      CommandScheduler mLongRunningCommandManager) {
    command.mLongRunningCommandManager = mLongRunningCommandManager;
  }

  /**
   * Assigns the value as is, with no validation of null.
   */
  public static void setInternalTheftieStorageProvider(TakePictureCommand command,
      InternalTheftieStorageProvider mInternalTheftieStorageProvider) {
    command.mInternalTheftieStorageProvider = mInternalTheftieStorageProvider;
  }
}
