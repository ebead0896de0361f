/*
 * Assigns VaultExpandedImageFragment's dependencies from Dagger providers. injectMembers delegates
 * to injectFragment. injectFragment first fills the fields inherited from BaseFragment through
 * BaseFragmentMembersInjector, then sets the fragment's own fields with static setters.
 * FirebaseAnalytics is the only dependency passed as a Lazy rather than as an instance, so it is
 * not created during injection. The fragment calls the component's inject in injectDependencies,
 * and every field must be set before onCreate, which uses mBus and
 * mDeleteAndExportDialogHelperFactory at once.
 */
package com.avast.android.mobilesecurity.app.vault.expandedimage;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.DeleteAndExportDialogHelperFactory;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.VaultLockHelper;
import com.obvivik.tablet.billing.VaultManager;
import com.avast.android.mobilesecurity.app.vault.core.VaultServiceCommander;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class VaultExpandedImageFragmentMembersInjector implements MembersInjector<VaultExpandedImageFragment> {
  private Provider<Context> contextProvider;
  private Provider<Tracker> trackerProvider;
  private Provider<FirebaseAnalytics> analyticsProvider;
  private Provider<EventBus> busProvider;
  private Provider<VaultManager> vaultInitializerProvider;
  private Provider<VaultServiceCommander> commanderProvider;
  private Provider<VaultLockHelper> lockHandlerProvider;
  private Provider<AppSettings> settingsProvider;
  private Provider<DeleteAndExportDialogHelperFactory> dialogHelperFactoryProvider;

  public VaultExpandedImageFragmentMembersInjector(
      Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<EventBus> busProvider,
      Provider<VaultManager> vaultInitializerProvider,
      Provider<VaultServiceCommander> commanderProvider,
      Provider<VaultLockHelper> lockHandlerProvider,
      Provider<AppSettings> settingsProvider,
      Provider<DeleteAndExportDialogHelperFactory> dialogHelperFactoryProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.analyticsProvider = analyticsProvider;
    this.busProvider = busProvider;
    this.vaultInitializerProvider = vaultInitializerProvider;
    this.commanderProvider = commanderProvider;
    this.lockHandlerProvider = lockHandlerProvider;
    this.settingsProvider = settingsProvider;
    this.dialogHelperFactoryProvider = dialogHelperFactoryProvider;
  }

  public void injectMembers(VaultExpandedImageFragment instance) {
    injectFragment(instance);
  }

  /**
   * The base-class fields are set first, then the fragment's own. Each provider's get() is called
   * once per injection.
   */
  public void injectFragment(VaultExpandedImageFragment instance) {
    BaseFragmentMembersInjector.injectContext(instance, contextProvider.get());
    BaseFragmentMembersInjector.injectTracker(instance, trackerProvider.get());
    // DoubleCheck.lazy wraps the provider, so FirebaseAnalytics is created on first use and then
    // reused for this fragment.
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(analyticsProvider));
    injectBus(instance, busProvider.get());
    injectVaultInitializer(instance, vaultInitializerProvider.get());
    injectVaultServiceCommander(instance, commanderProvider.get());
    injectVaultLockHandler(instance, lockHandlerProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectDeleteAndExportDialogHelperFactory(instance, dialogHelperFactoryProvider.get());
  }


  public static void injectBus(VaultExpandedImageFragment instance, EventBus proxyBus) {
    instance.mBus = proxyBus;
  }


  public static void injectVaultInitializer(VaultExpandedImageFragment instance, VaultManager proxyVaultInitializer) {
    instance.mVaultInitializer = proxyVaultInitializer;
  }


  public static void injectVaultServiceCommander(VaultExpandedImageFragment instance, VaultServiceCommander proxyVaultServiceCommander) {
    instance.mVaultServiceCommander = proxyVaultServiceCommander;
  }


  public static void injectVaultLockHandler(VaultExpandedImageFragment instance, VaultLockHelper proxyVaultLockHandler) {
    instance.mVaultLockHandler = proxyVaultLockHandler;
  }


  public static void injectSettings(VaultExpandedImageFragment instance, AppSettings proxySettings) {
    instance.mSettings = proxySettings;
  }


  public static void injectDeleteAndExportDialogHelperFactory(VaultExpandedImageFragment instance, DeleteAndExportDialogHelperFactory proxyDeleteAndExportDialogHelperFactory) {
    instance.mDeleteAndExportDialogHelperFactory = proxyDeleteAndExportDialogHelperFactory;
  }
}
