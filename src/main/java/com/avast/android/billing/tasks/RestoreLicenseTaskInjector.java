/*
 * Dagger members injector for RestoreLicenseTask: sets its licence restorer and the billing event
 * dispatcher it reports restore progress to.
 */
package com.avast.android.billing.tasks;

import com.obvivik.tablet.billing.BillingEventDispatcher;
import com.avast.android.billing.LicenseRestorer;

public final class RestoreLicenseTaskInjector {

  private RestoreLicenseTaskInjector() {
  }

  public static void setRestoreLicenseManager(RestoreLicenseTask instance, LicenseRestorer restoreLicenseManager) {
    instance.mRestoreLicenseManager = restoreLicenseManager;
  }

  public static void setTrackingProxy(RestoreLicenseTask instance, BillingEventDispatcher trackingProxy) {
    instance.mTrackingProxy = trackingProxy;
  }
}
