/*
 * Members injection of ClipboardCleanerService: the clipboard cleaner and the worker pool its
 * clean task runs on (the kill switch and the popup preloader come through the base services).
 */
package com.avast.android.mobilesecurity.clipboardcleaner;

import java.util.concurrent.ThreadPoolExecutor;

public final class ClipboardCleanerInjector {

  private ClipboardCleanerInjector() {
  }

  public static void injectClipboardCleaner(ClipboardCleanerService instance, ClipboardCleaner clipboardCleaner) {
    instance.mClipboardCleaner = clipboardCleaner;
  }

  public static void injectExecutor(ClipboardCleanerService instance, ThreadPoolExecutor executor) {
    instance.mExecutor = executor;
  }
}
