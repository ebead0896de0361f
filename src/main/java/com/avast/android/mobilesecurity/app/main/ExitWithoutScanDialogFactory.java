/*
 * Builds ExitWithoutScanDialog objects for a given fragment, taking settings and a Lazy tracker
 * from the providers on each create call. Every constructor and create argument is checked for
 * null. A missing argument throws NullPointerException naming its one-based argument index; for
 * example, a null fragment in create reports index 1.
 */
package com.avast.android.mobilesecurity.app.main;

import android.support.v4.app.Fragment;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.Tracker;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Provider;

public final class ExitWithoutScanDialogFactory {
  private final Provider<AppSettings> settingsProvider;
  private final Provider<Lazy<Tracker>> trackerProvider;

  @Inject
  public ExitWithoutScanDialogFactory(
      Provider<AppSettings> settings,
      Provider<Lazy<Tracker>> tracker) {
    this.settingsProvider = checkNotNull(settings, 1);
    this.trackerProvider = checkNotNull(tracker, 2);
  }

  public ExitWithoutScanDialog create(Fragment fragment) {
    return new ExitWithoutScanDialog(
        checkNotNull(fragment, 1),
        checkNotNull(settingsProvider.get(), 2),
        checkNotNull(trackerProvider.get(), 3));
  }

  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
          + argumentIndex);
    }
    return reference;
  }
}
