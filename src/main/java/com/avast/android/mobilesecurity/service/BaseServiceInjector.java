/*
 * Members injection of BaseService: the kill switch.
 */
package com.avast.android.mobilesecurity.service;

import com.avast.android.mobilesecurity.killswitch.KillSwitch;

public final class BaseServiceInjector {

  private BaseServiceInjector() {
  }

  public static void injectKillSwitch(BaseService instance, KillSwitch killSwitch) {
    instance.killswitchOperator = killSwitch;
  }
}
