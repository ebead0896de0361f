/*
 * Creates ClipboardCleaner instances from five providers, one per constructor argument. The
 * constructor and create only store the providers; nothing is resolved until get or createInstance
 * runs. Each such call fetches every dependency and constructs a new ClipboardCleaner, so any
 * single-instance behavior must come from whatever wraps this factory.
 */
package com.avast.android.mobilesecurity.clipboardcleaner;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.BrowserCleaner;
import com.obvivik.tablet.billing.EventBus;
import com.avast.android.notification.NotificationCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClipboardCleaner_Factory implements Factory<ClipboardCleaner> {
  private final Provider<Context> contextProvider;
  private final Provider<AppSettings> settingsProvider;
  private final Provider<NotificationCenter> notificationHelperProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<BrowserCleaner> clipboardHistoryProvider;
  
  @Override
  public ClipboardCleaner get() {    
    // Never caches: every call yields a fresh ClipboardCleaner with its own clipboard manager
    // lookup.
    return createInstance();
  }
  
  public ClipboardCleaner_Factory(Provider<Context> contextProvider, Provider<AppSettings> settingsProvider, Provider<NotificationCenter> notificationHelperProvider, Provider<EventBus> eventBusProvider, Provider<BrowserCleaner> clipboardHistoryProvider) {    
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.eventBusProvider = eventBusProvider;
    this.clipboardHistoryProvider = clipboardHistoryProvider;
  }

  public ClipboardCleaner createInstance() {
    // Arguments follow the ClipboardCleaner constructor order exactly. Construction also runs
    // Looper.prepare on the calling thread, giving that thread a looper if it lacked one.
    return new ClipboardCleaner(contextProvider.get(), settingsProvider.get(), notificationHelperProvider.get(), eventBusProvider.get(), clipboardHistoryProvider.get());
  }
  
  public static ClipboardCleaner_Factory create(Provider<Context> contextProvider, Provider<AppSettings> settingsProvider, Provider<NotificationCenter> notificationHelperProvider, Provider<EventBus> eventBusProvider, Provider<BrowserCleaner> clipboardHistoryProvider) {    
    // Stores the providers unchanged, so a provider passed here is consulted again on every later
    // get.
    return new ClipboardCleaner_Factory(contextProvider, settingsProvider, notificationHelperProvider, eventBusProvider, clipboardHistoryProvider);
  }
}
