/*
 * Schedules PermissionsCheckerJob on boot, on quick-boot power-on and when the screen turns on or
 * off. If a standalone Anti-Theft package is installed, it does nothing. When AntiTheft is not
 * initialized yet, or getInstance throws IllegalStateException, scheduling is put off to a
 * one-shot AntiTheftReadyListener registered on the application.
 */
package com.avast.android.mobilesecurity.antitheft.permissions;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.obvivik.tablet.billing.AntiTheft;
import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.antitheft.AntiTheftPackages;
import com.avast.android.mobilesecurity.antitheft.AntiTheftReadyListener;
import com.avast.android.mobilesecurity.antitheft.AntiTheftSdk;

public class PermissionsCheckerReceiver extends WakefulBroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
        final MobileSecurityApplication application = MobileSecurityApplication.getInstance(context);
        // This check comes before injection, so nothing is injected when the standalone package is
        // present.
        if(AntiTheftPackages.isAntiTheftInstalled(application)) {
            FeatureTags.antiTheft.debug("Standalone Anti-Theft installed - won't check permissions.");
            return;
        }

        application.getComponent().inject(this);

		String action = intent.getAction();
		// A null action or any other action is ignored; the null test must come first because
		// equals is called on the action.
		if (action != null && (action.equals(Intent.ACTION_BOOT_COMPLETED)||
                action.equals(Intent.ACTION_SCREEN_ON) ||
                action.equals(Intent.ACTION_SCREEN_OFF) ||
                action.equals("android.intent.action.QUICKBOOT_POWERON"))) {

            AntiTheft antiTheft = null;
            try{
                antiTheft = AntiTheft.getInstance(context);
            } catch(IllegalStateException e) {
                FeatureTags.antiTheft.debug("PermissionChecker: Anti-Theft is not initialized yet. Will wait for it...");
            }

			if(antiTheft != null && antiTheft.isInitialized()) {
                PermissionsCheckerJob.scheduleJob();
            } else{
                // Each qualifying broadcast that arrives before Anti-Theft is ready registers its
                // own listener instance.
                application.addAntiTheftReadyListener(new ScheduleJobOnReadyListener(application));
            }
		}
	}

    /**
     * Schedules the permissions check once Anti-Theft is ready.
     */
    private static class ScheduleJobOnReadyListener implements AntiTheftReadyListener {
        private MobileSecurityApplication application;

        ScheduleJobOnReadyListener(MobileSecurityApplication application) {
            this.application = application;
        }

        @Override
        public void onAntiTheftReady(AntiTheftSdk sdk) {
            // The listener unregisters itself first, so later ready events cannot schedule the job
            // again through this instance.
            application.removeAntiTheftReadyListener(this);
            PermissionsCheckerJob.scheduleJob();
        }
    }
}
