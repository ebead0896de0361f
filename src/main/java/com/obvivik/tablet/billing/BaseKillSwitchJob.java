/*
 * Abstract one-off job that caches the kill switch from the application component in onRunJob and
 * always returns SUCCESS. isBlocked is true only after such a run stored a switch that is not
 * enabled.
 */
package com.obvivik.tablet.billing;

import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;
import com.evernote.android.job.Job;

public abstract class BaseKillSwitchJob extends Job {
  private KillSwitch killSwitch;

  @Override
  protected Job.Result onRunJob(Job.Params params) {
    killSwitch = MobileSecurityApplication.getComponent(getContext()).getKillSwitch();

    return Job.Result.SUCCESS;
  }

  protected final boolean isBlocked() {
    return killSwitch != null && !killSwitch.isEnabled();
  }
}
