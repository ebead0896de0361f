/*
 * Factory for the window manager of CommonAndroidServicesModule.
 */
package com.avast.android.dagger.android.modules;

import android.content.Context;
import android.view.WindowManager;

import dagger.internal.Preconditions;

public final class WindowManagerFactory {

  private WindowManagerFactory() {
  }

  public static WindowManager provideWindowManager(CommonAndroidServicesModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideWindowManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
