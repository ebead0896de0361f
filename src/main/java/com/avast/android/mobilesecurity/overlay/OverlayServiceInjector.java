/*
 * Members injection of OverlayService: the window manager it adds its overlays to.
 */
package com.avast.android.mobilesecurity.overlay;

import android.view.WindowManager;

public final class OverlayServiceInjector {

  private OverlayServiceInjector() {
  }

  public static void setWindowManager(OverlayService instance, WindowManager windowManager) {
    instance.mWindowManager = windowManager;
  }
}
