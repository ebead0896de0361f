/*
 * Fills a VaultMainFragment's dependency fields from thirteen Providers that the constructor
 * stores without resolving. injectMembers casts the untyped instance and hands it to injectFields.
 * injectFields first runs the shared base-fragment injection for context, tracker and a lazy
 * analytics handle. It then assigns each vault-specific dependency through the static setters, in
 * a fixed order. Every Provider is queried again on each injectFields call, so nothing is fetched
 * or cached here before injection. The static setters write the fragment's fields directly and can
 * also be called on their own, for example to put test values into a fragment.
 */
package com.avast.android.mobilesecurity.app.vault.main;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.DeleteAndExportDialogHelperFactory;
import com.obvivik.tablet.billing.ImagePickerLauncher;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.VaultExpandedImageScreenHandler;
import com.obvivik.tablet.billing.VaultLockHelper;
import com.obvivik.tablet.billing.VaultManager;
import com.obvivik.tablet.billing.VaultRecoveryHelper;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.app.vault.core.VaultServiceCommander;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class VaultMainFragment_MembersInjector implements MembersInjector {
  private Provider<Context> context;

  /**
   * The only provider read twice per injection: once for the base-class tracker and once for the
   * fragment's own mTracker field.
   */
  private Provider<Tracker> tracker;

  private Provider<FirebaseAnalytics> firebaseAnalytics;

  private Provider<EventBus> bus;

  private Provider<DeleteAndExportDialogHelperFactory> deleteAndExportDialogHelperFactory;

  private Provider<AppSettings> settings;

  private Provider<ImagePickerLauncher> mediaHandler;

  private Provider<VaultManager> vaultInitializer;

  private Provider<VaultLockHelper> vaultLockHandler;

  private Provider<VaultServiceCommander> vaultServiceCommander;

  private Provider<VaultExpandedImageScreenHandler> vaultExpandedImageScreenHandler;

  private Provider<VaultRecoveryHelper> vaultRecoveryHandler;

  private Provider<PurchaseLauncher> iabHandler;

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException for anything that is not a VaultMainFragment, before any
    // field is touched.
    injectFields((VaultMainFragment) instance);
  }

  public void injectFields(VaultMainFragment instance) {
    // Base-class fields are injected before the fragment's own ones.
    BaseFragmentMembersInjector.injectContext(instance, context.get());
    BaseFragmentMembersInjector.injectTracker(instance, tracker.get());
    // DoubleCheck.lazy wraps the provider, so FirebaseAnalytics is obtained only on the first
    // get() of the Lazy and then reused. It is not created during injection.
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalytics));
    setBus(instance, bus.get());
    setDeleteAndExportDialogHelperFactory(instance, deleteAndExportDialogHelperFactory.get());
    setSettings(instance, settings.get());
    setMediaHandler(instance, mediaHandler.get());
    setVaultInitializer(instance, vaultInitializer.get());
    setVaultLockHandler(instance, vaultLockHandler.get());
    setVaultServiceCommander(instance, vaultServiceCommander.get());
    setVaultExpandedImageScreenHandler(instance, vaultExpandedImageScreenHandler.get());
    // A second tracker.get() call. Whether mTracker and the base tracker end up as the same object
    // depends on how the provider is scoped.
    setTracker(instance, tracker.get());
    setVaultRecoveryHandler(instance, vaultRecoveryHandler.get());
    setIabHandler(instance, iabHandler.get());
  }

  /**
   * Only keeps the providers; no get() is called until injectFields runs.
   */
  public VaultMainFragment_MembersInjector(
      Provider<Context> context,
      Provider<Tracker> tracker,
      Provider<FirebaseAnalytics> firebaseAnalytics,
      Provider<EventBus> bus,
      Provider<DeleteAndExportDialogHelperFactory> deleteAndExportDialogHelperFactory,
      Provider<AppSettings> settings,
      Provider<ImagePickerLauncher> mediaHandler,
      Provider<VaultManager> vaultInitializer,
      Provider<VaultLockHelper> vaultLockHandler,
      Provider<VaultServiceCommander> vaultServiceCommander,
      Provider<VaultExpandedImageScreenHandler> vaultExpandedImageScreenHandler,
      Provider<VaultRecoveryHelper> vaultRecoveryHandler,
      Provider<PurchaseLauncher> iabHandler) {
    this.context = context;
    this.tracker = tracker;
    this.firebaseAnalytics = firebaseAnalytics;
    this.bus = bus;
    this.deleteAndExportDialogHelperFactory = deleteAndExportDialogHelperFactory;
    this.settings = settings;
    this.mediaHandler = mediaHandler;
    this.vaultInitializer = vaultInitializer;
    this.vaultLockHandler = vaultLockHandler;
    this.vaultServiceCommander = vaultServiceCommander;
    this.vaultExpandedImageScreenHandler = vaultExpandedImageScreenHandler;
    this.vaultRecoveryHandler = vaultRecoveryHandler;
    this.iabHandler = iabHandler;
  }

  /**
   * Plain field assignment with no null check, so a null argument is stored as is. The same holds
   * for every setter below.
   */
  public static void setBus(VaultMainFragment instance, EventBus bus) {
    instance.mBus = bus;
  }

  public static void setDeleteAndExportDialogHelperFactory(VaultMainFragment instance, DeleteAndExportDialogHelperFactory deleteAndExportDialogHelperFactory) {
    instance.mDeleteAndExportDialogHelperFactory = deleteAndExportDialogHelperFactory;
  }

  public static void setSettings(VaultMainFragment instance, AppSettings settings) {
    instance.mSettings = settings;
  }

  public static void setMediaHandler(VaultMainFragment instance, ImagePickerLauncher mediaHandler) {
    instance.mMediaHandler = mediaHandler;
  }

  public static void setVaultInitializer(VaultMainFragment instance, VaultManager vaultInitializer) {
    instance.mVaultInitializer = vaultInitializer;
  }

  public static void setVaultLockHandler(VaultMainFragment instance, VaultLockHelper vaultLockHandler) {
    instance.mVaultLockHandler = vaultLockHandler;
  }

  public static void setVaultServiceCommander(VaultMainFragment instance, VaultServiceCommander vaultServiceCommander) {
    instance.mVaultServiceCommander = vaultServiceCommander;
  }

  public static void setVaultExpandedImageScreenHandler(VaultMainFragment instance, VaultExpandedImageScreenHandler vaultExpandedImageScreenHandler) {
    instance.mVaultExpandedImageScreenHandler = vaultExpandedImageScreenHandler;
  }

  public static void setTracker(VaultMainFragment instance, Tracker tracker) {
    instance.mTracker = tracker;
  }

  public static void setVaultRecoveryHandler(VaultMainFragment instance, VaultRecoveryHelper vaultRecoveryHandler) {
    instance.mVaultRecoveryHandler = vaultRecoveryHandler;
  }

  public static void setIabHandler(VaultMainFragment instance, PurchaseLauncher iabHandler) {
    instance.mIabHandler = iabHandler;
  }
}
