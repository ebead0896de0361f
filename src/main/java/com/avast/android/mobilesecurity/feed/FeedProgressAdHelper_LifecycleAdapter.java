/*
 * Forwards lifecycle events to FeedProgressAdHelper. Only ON_DESTROY is acted on, by calling
 * target.onDestroy(); the onAny pass and every other event do nothing.
 */
package com.avast.android.mobilesecurity.feed;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class FeedProgressAdHelper_LifecycleAdapter implements GeneratedAdapter {
  final FeedProgressAdHelper target;

  FeedProgressAdHelper_LifecycleAdapter(FeedProgressAdHelper target) {
    this.target = target;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger lifecycleErrorHandler) {
    boolean hasLogger = false;
    if (lifecycleErrorHandler != null) hasLogger = true;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      // When a logger is given, onDestroy runs only if approveCall allows it; without a logger it
      // always runs.
      if (!hasLogger || lifecycleErrorHandler.approveCall("onDestroy", 1)) {
        target.onDestroy();
        return;
      } else {
        return;
      }
    }
  }
}
