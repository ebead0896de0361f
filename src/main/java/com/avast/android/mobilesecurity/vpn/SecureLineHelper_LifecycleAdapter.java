/*
 * Routes lifecycle events from a LifecycleOwner to SecureLineHelper. On ON_START it registers the
 * bus and then the connector, on ON_STOP it unregisters them in the same order, and it ignores
 * every other event.
 */
package com.avast.android.mobilesecurity.vpn;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class SecureLineHelper_LifecycleAdapter implements GeneratedAdapter {
  final SecureLineHelper secureLineHelper;

  SecureLineHelper_LifecycleAdapter(SecureLineHelper secureLineHelper) {
    this.secureLineHelper = secureLineHelper;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // Calls made for ON_ANY are dropped, because no method here is bound to that event.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      // With a logger present, each method runs only if approveCall accepts its name. Without a
      // logger, the method always runs.
      if (!hasLogger || logger.approveCall("registerBus$app_tabletAvgBackendProdRelease", 1)) {
        secureLineHelper.registerBus$app_tabletAvgBackendProdRelease();
      }
      if (!hasLogger || logger.approveCall("registerConnector$app_tabletAvgBackendProdRelease", 1)) {
        secureLineHelper.registerConnector$app_tabletAvgBackendProdRelease();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      if (!hasLogger || logger.approveCall("unregisterBus$app_tabletAvgBackendProdRelease", 1)) {
        secureLineHelper.unregisterBus$app_tabletAvgBackendProdRelease();
      }
      if (!hasLogger || logger.approveCall("unregisterConnector$app_tabletAvgBackendProdRelease", 1)) {
        secureLineHelper.unregisterConnector$app_tabletAvgBackendProdRelease();
      }
      return;
    }
  }
}
