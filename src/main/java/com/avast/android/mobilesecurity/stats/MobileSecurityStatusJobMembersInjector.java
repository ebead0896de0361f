/*
 * Sets MobileSecurityStatusJob's injected member (the status it reports) from the graph.
 */
package com.avast.android.mobilesecurity.stats;

import dagger.Lazy;

public final class MobileSecurityStatusJobMembersInjector {

  private MobileSecurityStatusJobMembersInjector() {
  }

  public static void injectStatsTracker(MobileSecurityStatusJob instance, Lazy<ScanStats> statsTracker) {
    instance.mStatsTracker = statsTracker;
  }
}
