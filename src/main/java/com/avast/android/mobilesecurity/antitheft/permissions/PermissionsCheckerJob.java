/*
 * Runs as a job under the evernote job library and checks that Anti-Theft still has every
 * permission it requires. When Anti-Theft is active in its settings or its status, and the
 * requirements stored in AppSettings are not met, the job calls checkPermissions. That method
 * disables Anti-Theft, shows the missing-permission notification once and records that the user
 * was told. Both the job entry and checkPermissions do work only while isBlocked() returns true;
 * otherwise they log a message and return.
 */
package com.avast.android.mobilesecurity.antitheft.permissions;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AntiTheft;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.BaseKillSwitchJob;
import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.antitheft.AntiTheftPackages;
import com.avast.android.mobilesecurity.antitheft.notification.AntiTheftNotifications;
import com.avast.android.mobilesecurity.util.PermissionUtils;
import com.avast.android.notification.StandardNotification;
import com.avast.android.notification.NotificationCenter;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;

import javax.inject.Inject;

/**
 * This job checks required permissions.
 */
public class PermissionsCheckerJob extends BaseKillSwitchJob {

    @Inject
    AppSettings mSettings;
    @Inject
    AntiTheftNotifications mNotificationFactory;
    @Inject
    NotificationCenter mNotificationManager;

    @Override
    protected Job.Result onRunJob(Job.Params params) {
        super.onRunJob(params);
        if (isBlocked()) {
            Context context = getContext();
            // Injection must come before mSettings is read below, because the fields stay null
            // until this call.
            MobileSecurityApplication.getInstance(context).getComponent().inject(this);

            AntiTheft antiTheft = AntiTheft.getInstance(context);
            if(antiTheft.getSettings().isActive() || antiTheft.getStatus().isActive()) {
                if(!PermissionUtils.areRequirementsMet(context, mSettings.getAntiTheftSettings().getRequirements())) {
                    checkPermissions();
                    // This early return skips the call on ab with 1001 whenever the permission
                    // check ran.
                    return Job.Result.SUCCESS;
                }
            }

            NotificationManagerCompat.from(context).cancel(1001);
        } else {
            FeatureTags.common.debug("PermissionsCheckerJob is disabled by killswitch.");
        }
        return Job.Result.SUCCESS;
    }

    /**
     * Builds the job request tagged PermissionsCheckerJob through the JobRequest builder chain, so
     * callers need no job instance.
     */
    public static void scheduleJob() {
        new JobRequest.Builder("PermissionsCheckerJob")
            .startNow()
            .build()
            .schedule();
    }

    /**
	 * Checks required permissions to be sure everything works correctly. Disables Anti-Theft and displays a notification if not all of required permissions are granted.
	 */
	private void checkPermissions() {
        Context context = getContext();
		if (isBlocked()) {
            if(AntiTheftPackages.isAntiTheftInstalled(context)) {
                FeatureTags.antiTheft.debug("Standalone Anti-Theft installed - won't check permissions.");
                return;
            }

            // Once this flag is set, the method returns before either branch below, so neither
            // show nor cancel runs again and the notification appears at most once.
            if (mSettings.getAntiTheftSettings().isMissingPermissionsNotified()) {
                FeatureTags.antiTheft.debug("User was already notified about missing permissions. Hope the user isn't stupid.");
                return;
            }

            boolean status = PermissionUtils.areRequirementsMet(context, mSettings.getAntiTheftSettings().getRequirements());

			AntiTheft antiTheft = AntiTheft.getInstance(context);
			// Anti-Theft is disabled only when it is enabled and a requirement is missing; in
			// every other case an earlier missing-permission notification is cancelled.
			if (antiTheft.isEnabled() && !status) {
				antiTheft.disable();
				StandardNotification builder = mNotificationFactory.buildMissingPermissionNotification();
				// Show and cancel use the same id 2224 and R.id tag, so the two must stay in sync
				// for cancel to find this notification.
				mNotificationManager.show(2224, R.id.notification_antitheft_missing_permission, builder);
				mSettings.getAntiTheftSettings().setMissingPermissionsNotified();
			} else {
				mNotificationManager.cancel(2224, R.id.notification_antitheft_missing_permission);
			}
		} else {
			FeatureTags.common.debug("PermissionsCheckerService is disabled by killswitch.");
		}

	}
}
