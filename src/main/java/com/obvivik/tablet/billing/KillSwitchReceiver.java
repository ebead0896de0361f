/*
 * Abstract broadcast receiver that stores the kill switch from the application component on each
 * broadcast with a non-null context. Subclasses calling isBlocked after super.onReceive get true
 * only when that switch exists and is not enabled.
 */
package com.obvivik.tablet.billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;

public abstract class KillSwitchReceiver extends BroadcastReceiver {
  private KillSwitch killSwitch;

  @Override
  public void onReceive(Context context, Intent intent) {
    if (context == null) {
      return;
    }

    killSwitch = MobileSecurityApplication.getComponent(context).getKillSwitch();
  }

  protected boolean isBlocked() {
    return killSwitch != null && !killSwitch.isEnabled();
  }
}
