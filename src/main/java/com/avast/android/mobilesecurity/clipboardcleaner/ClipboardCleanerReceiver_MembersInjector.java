/*
 * Fills ClipboardCleanerReceiver's three injected fields from providers. injectMembers delegates
 * to injectFields, which pulls one value from each provider and writes it through a static setter
 * per field. The setters assign the receiver's package-private fields directly, so those fields
 * cannot be made private without changing this class.
 */
package com.avast.android.mobilesecurity.clipboardcleaner;

import com.obvivik.tablet.billing.AppSettings;
import com.avast.android.notification.safeguard.SafeGuardFilter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClipboardCleanerReceiver_MembersInjector implements MembersInjector<ClipboardCleanerReceiver> {
  private Provider<ClipboardCleaner> clipboardCleanerProvider;
  private Provider<SafeGuardFilter> safeGuardFilterProvider;
  private Provider<AppSettings> settingsProvider;

  public ClipboardCleanerReceiver_MembersInjector(
      Provider<ClipboardCleaner> clipboardCleanerProvider,
      Provider<SafeGuardFilter> safeGuardFilterProvider,
      Provider<AppSettings> settingsProvider) {
    this.clipboardCleanerProvider = clipboardCleanerProvider;
    this.safeGuardFilterProvider = safeGuardFilterProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(ClipboardCleanerReceiver arg0) {
    injectFields(arg0);
  }
  
  public void injectFields(ClipboardCleanerReceiver instance) {
    // Each injection calls get() on every provider, so whether receivers share instances depends
    // entirely on how each provider is scoped.
    ClipboardCleanerReceiver_MembersInjector.injectClipboardCleaner(instance, clipboardCleanerProvider.get());
    ClipboardCleanerReceiver_MembersInjector.injectSafeGuardFilter(instance, safeGuardFilterProvider.get());
    ClipboardCleanerReceiver_MembersInjector.injectSettings(instance, settingsProvider.get());
  }
  
  public static void injectClipboardCleaner(ClipboardCleanerReceiver instance, ClipboardCleaner clipboardCleaner) {
    instance.mClipboardCleaner = clipboardCleaner;
  }
    
  public static void injectSafeGuardFilter(ClipboardCleanerReceiver instance, SafeGuardFilter safeGuardFilter) {
    instance.mSafeGuardFilter = safeGuardFilter;
  }
    
  public static void injectSettings(ClipboardCleanerReceiver instance, AppSettings settings) {
    instance.mSettings = settings;
  }
}
