/*
 * Daily job that, on each run, fetches the kill switch from the application component and always
 * reports SUCCESS. isBlocked reads that stored reference, so it returns false until a run has
 * stored a non-null switch.
 */
package com.obvivik.tablet.billing;

import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;
import com.evernote.android.job.DailyJob;
import com.evernote.android.job.Job;

public class KillSwitchJob extends DailyJob {
  private KillSwitch killSwitch;

  @Override
  protected DailyJob.DailyJobResult onRunDailyJob(Job.Params params) {
    killSwitch = MobileSecurityApplication.getComponent(getContext()).getKillSwitch();

    return DailyJob.DailyJobResult.SUCCESS;
  }

  protected final boolean isBlocked() {
    return killSwitch != null && !killSwitch.isEnabled();
  }
}
