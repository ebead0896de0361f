/*
 * Members injector of BrowserHistoryCleanerService: the browser history cleaner and the executor its
 * cleaning task runs on.
 */
package com.avast.android.mobilesecurity.service.feature;

import com.avast.android.mobilesecurity.app.browsercleaning.BrowserHistoryCleaner;

import java.util.concurrent.ThreadPoolExecutor;

public final class BrowserHistoryInjector {

  private BrowserHistoryInjector() {
  }

  public static void injectBrowserCleaner(BrowserHistoryCleanerService instance, BrowserHistoryCleaner historyCleaner) {
    instance.mHistoryCleaner = historyCleaner;
  }

  public static void injectExecutor(BrowserHistoryCleanerService instance, ThreadPoolExecutor executor) {
    instance.mExecutor = executor;
  }
}
