/*
 * Provides the graph's KillSwitch: the DisabledKillSwitch, as no remote switch is wired in.
 */
package com.avast.android.mobilesecurity.killswitch;

import dagger.internal.Factory;

public final class KillSwitchFactory implements Factory<KillSwitch> {
  private static final KillSwitchFactory INSTANCE = new KillSwitchFactory();

  @Override
  public KillSwitch get() {
    return new DisabledKillSwitch();
  }

  public static KillSwitchFactory create() {
    return INSTANCE;
  }
}
