package com.avast.android.sdk.antitheft.internal.command.commands;

import android.content.Context;

import com.obvivik.tablet.billing.AccountStore;
import com.obvivik.tablet.billing.CommandContext;
import com.avast.android.sdk.antitheft.internal.api.AntiTheftBackendApiWrapper;
import com.avast.android.sdk.antitheft.internal.command.CommandInjector;
import com.avast.android.sdk.antitheft.internal.protection.siren.InternalSirenProvider;
import com.avast.android.sdk.antitheft.internal.telephony.TelephonyManagerWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SirenCommandMembersInjector implements MembersInjector {
  private Provider<Context> contextProvider;

  private Provider<AntiTheftBackendApiWrapper> apiWrapperProvider;

  private Provider<AccountStore> commandTrackerProvider;

  private Provider<TelephonyManagerWrapper> telephonyProvider;

  private Provider<CommandContext> commandContextProvider;

  private Provider<InternalSirenProvider> internalSirenProvider;

  public SirenCommandMembersInjector(
      Provider<Context> contextProvider,
      Provider<AntiTheftBackendApiWrapper> apiWrapperProvider,
      Provider<AccountStore> commandTrackerProvider,
      Provider<TelephonyManagerWrapper> telephonyProvider,
      Provider<CommandContext> commandContextProvider,
      Provider<InternalSirenProvider> internalSirenProvider) {
    this.contextProvider = contextProvider;
    this.apiWrapperProvider = apiWrapperProvider;
    this.commandTrackerProvider = commandTrackerProvider;
    this.telephonyProvider = telephonyProvider;
    this.commandContextProvider = commandContextProvider;
    this.internalSirenProvider = internalSirenProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    this.injectFields((SirenCommand) instance);
  }

  public void injectFields(SirenCommand sirenCommand) {
    CommandInjector.setContext(sirenCommand, contextProvider.get());
    CommandInjector.setApiWrapper(sirenCommand, apiWrapperProvider.get());
    CommandInjector.setCommandTracker(sirenCommand, commandTrackerProvider.get());
    CommandInjector.setTelephonyManager(sirenCommand, telephonyProvider.get());
    CommandInjector.setCommandContext(sirenCommand, commandContextProvider.get());
    setInternalSirenProvider(sirenCommand, internalSirenProvider.get());
  }

  public static void setInternalSirenProvider(SirenCommand command,
      InternalSirenProvider mInternalSirenProvider) {
    command.mInternalSirenProvider = mInternalSirenProvider;
  }
}
