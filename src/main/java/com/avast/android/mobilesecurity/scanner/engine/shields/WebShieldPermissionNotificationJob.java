/*
 * Deferred job that reminds the user when the web shield is on but the browser is not protected.
 * scheduleNotification enqueues at most one request under the tag
 * WebShieldPermissionNotificationJob; onRunJob later injects its dependencies, re-checks the
 * controller state at run time and either posts the notification and marks it shown in settings or
 * logs that it is no longer needed.
 */
package com.avast.android.mobilesecurity.scanner.engine.shields;

import android.content.Context;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.BaseKillSwitchJob;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.WebShieldChromeDisabledNotification;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.notification.NotificationCenter;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class WebShieldPermissionNotificationJob extends BaseKillSwitchJob {

    @Inject AppSettings mSettings;
    @Inject NotificationCenter mNotificationManager;
    @Inject WebShieldController mWebShieldController;

    static void scheduleNotification() {
        // An existing request under the same tag makes this call a no-op, so repeated calls never
        // queue more than one job.
        Set jobs = JobManager.instance().getAllJobRequestsForTag("WebShieldPermissionNotificationJob");
        if (!jobs.isEmpty()) {
            FeatureTags.shield.debug("WebShield notification already scheduled (" + jobs.size() + ").");
            return;
        }

        // The job runs between 10 and 20 minutes from now.
        long delayMillis = TimeUnit.MINUTES.toMillis(10L);
        long delayMillisMaxJitter = TimeUnit.MINUTES.toMillis(20L);
        new JobRequest.Builder("WebShieldPermissionNotificationJob")
                .setExecutionWindow(delayMillis, delayMillisMaxJitter)
                .setUpdateCurrent(true)
                .build()
                .schedule();
        FeatureTags.shield.debug("WebShield notification scheduled.");
    }

    @Override
    protected Job.Result onRunJob(Job.Params params) {
        super.onRunJob(params);

        // When isBlocked() returns false, the job ends with SUCCESS before injection, so the
        // fields below stay unset on that path.
        if (!isBlocked()) {
            FeatureTags.common.debug("WebShieldPermissionNotificationJob is disabled by killswitch.");
            return Job.Result.SUCCESS;
        }

        Context context = getContext();
        MobileSecurityApplication.from(context).getComponent().inject(this);
        // The state is checked again at run time because it may have changed since scheduling; for
        // example, if browser protection was turned on in the meantime, nothing is shown.
        if (mWebShieldController.isEnabled() && !mWebShieldController.isBrowserProtected() && !mWebShieldController.isDisabledByUser()) {
            // show notification
            mNotificationManager.show(
                    4444,
                    R.id.notification_web_shield_chrome_disabled,
                    WebShieldChromeDisabledNotification.buildWebShieldNotification(context));
            // Recorded in the web shield settings only after the notification has been shown.
            mSettings.getWebShieldSettings().markChromeDisabledNotificationShown();

        } else {
            FeatureTags.shield.debug("Notification is not necessary anymore.");
        }

        // SUCCESS is returned on every path, including when nothing is shown.
        return Job.Result.SUCCESS;
    }
}
