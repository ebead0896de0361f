/*
 * Members injection of BaseIntentService: the kill switch.
 */
package com.avast.android.mobilesecurity.service;

import com.avast.android.mobilesecurity.killswitch.KillSwitch;

public final class BaseIntentServiceInjector {

  private BaseIntentServiceInjector() {
  }

  public static void injectKillSwitch(BaseIntentService instance, KillSwitch killSwitch) {
    instance.killswitchOperator = killSwitch;
  }
}
