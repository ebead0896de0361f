/*
 * Injects a RecordAudioCommand with the five dependencies every command shares, plus three of its
 * own. injectMembers casts the object and delegates to injectFields. injectFields fetches one
 * instance from each Provider and writes the shared ones through CommandInjector. It then writes
 * the SmsSender, the CommandScheduler and the InternalCloudUploadProvider through the static
 * setters below. Each of those setters assigns exactly one distinct field of the command.
 */
package com.avast.android.sdk.antitheft.internal.command.commands;

import android.content.Context;

import com.obvivik.tablet.billing.AccountStore;
import com.obvivik.tablet.billing.CommandContext;
import com.obvivik.tablet.billing.SmsSender;
import com.avast.android.sdk.antitheft.internal.api.AntiTheftBackendApiWrapper;
import com.avast.android.sdk.antitheft.internal.cloud.InternalCloudUploadProvider;
import com.avast.android.sdk.antitheft.internal.command.CommandInjector;
import com.avast.android.sdk.antitheft.internal.command.queue.CommandScheduler;
import com.avast.android.sdk.antitheft.internal.telephony.TelephonyManagerWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordAudioCommandMembersInjector implements MembersInjector {
  private Provider<Context> contextProvider;

  private Provider<AntiTheftBackendApiWrapper> apiWrapperProvider;

  private Provider<AccountStore> commandTrackerProvider;

  private Provider<TelephonyManagerWrapper> telephonyProvider;

  private Provider<CommandContext> commandContextProvider;

  /**
   * Typed as SmsSender but stored into the command's mRecordAudioProvider field.
   */
  private Provider<SmsSender> recordAudioProvider;

  /**
   * The CommandScheduler instance is assigned to the command's mLongRunningCommandManager.
   */
  private Provider<CommandScheduler> longRunningCommandManager;

  private Provider<InternalCloudUploadProvider> internalCloudUploadProvider;

  public RecordAudioCommandMembersInjector(
      Provider<Context> contextProvider,
      Provider<AntiTheftBackendApiWrapper> apiWrapperProvider,
      Provider<AccountStore> commandTrackerProvider,
      Provider<TelephonyManagerWrapper> telephonyProvider,
      Provider<CommandContext> commandContextProvider,
      Provider<SmsSender> recordAudioProvider,
      Provider<CommandScheduler> longRunningCommandManager,
      Provider<InternalCloudUploadProvider> internalCloudUploadProvider) {
    this.contextProvider = contextProvider;
    this.apiWrapperProvider = apiWrapperProvider;
    this.commandTrackerProvider = commandTrackerProvider;
    this.telephonyProvider = telephonyProvider;
    this.commandContextProvider = commandContextProvider;
    this.recordAudioProvider = recordAudioProvider;
    this.longRunningCommandManager = longRunningCommandManager;
    this.internalCloudUploadProvider = internalCloudUploadProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Throws ClassCastException if the object is not a RecordAudioCommand.
    this.injectFields((RecordAudioCommand) instance);
  }

  public void injectFields(RecordAudioCommand recordAudioCommand) {
    CommandInjector.setContext(recordAudioCommand, contextProvider.get());
    CommandInjector.setApiWrapper(recordAudioCommand, apiWrapperProvider.get());
    CommandInjector.setCommandTracker(recordAudioCommand, commandTrackerProvider.get());
    CommandInjector.setTelephonyManager(recordAudioCommand, telephonyProvider.get());
    CommandInjector.setCommandContext(recordAudioCommand, commandContextProvider.get());
    // The three command-specific setters each write a separate field, so their relative order does
    // not change the result.
    setRecordAudioProvider(recordAudioCommand, recordAudioProvider.get());
    setLongRunningCommandManager(recordAudioCommand, longRunningCommandManager.get());
    setInternalCloudUploadProvider(recordAudioCommand, internalCloudUploadProvider.get());
  }

  /**
   * Direct field assignment with no null check; whatever the provider returned, including null, is
   * kept.
   */
  public static void setRecordAudioProvider(RecordAudioCommand command, SmsSender mRecordAudioProvider) {
    command.mRecordAudioProvider = mRecordAudioProvider;
  }

  public static void setLongRunningCommandManager(RecordAudioCommand command,
      CommandScheduler mLongRunningCommandManager) {
    command.mLongRunningCommandManager = mLongRunningCommandManager;
  }

  /**
   * Static, so it is usable without an injector instance; it needs package access to
   * mInternalCloudUploadProvider.
   */
  public static void setInternalCloudUploadProvider(RecordAudioCommand command,
      InternalCloudUploadProvider mInternalCloudUploadProvider) {
    command.mInternalCloudUploadProvider = mInternalCloudUploadProvider;
  }
}
