package com.avast.android.feed.conditions;

import com.avast.android.feed.internal.device.di.ParamsComponentHolder;

/**
 * Sets HasAvastAppCondition's injected field (the feed graph calls it from inject).
 */
public final class HasAvastAppCondition_MembersInjector {

  private HasAvastAppCondition_MembersInjector() {
  }

  public static void injectMParamsComponentHolder(HasAvastAppCondition instance,
      ParamsComponentHolder mParamsComponentHolder) {
    instance.mParamsComponentHolder = mParamsComponentHolder;
  }
}
