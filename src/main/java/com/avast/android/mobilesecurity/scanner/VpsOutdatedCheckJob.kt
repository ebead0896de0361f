/*
 * Background job that asks the engine whether its VPS is outdated, hands the outcome to the result
 * processor, and keeps a notification and bus listeners in step with it. onRunJob first honours
 * the kill switch and then injects its lazy dependencies. It compares the stored result with id 6
 * against the engine's current answer, and from the old and new flags decides whether to show or
 * cancel the notification and whether to post a change event. The companion schedules runs either
 * at once or at a time kept in settings, which it either reuses or pushes forward.
 */
package com.avast.android.mobilesecurity.scanner

import com.obvivik.tablet.R
import com.obvivik.tablet.billing.AppSettings
import com.obvivik.tablet.billing.BaseKillSwitchJob
import io.reactivex.Single
import com.obvivik.tablet.billing.EventBus
import com.obvivik.tablet.billing.FeatureTags
import com.obvivik.tablet.billing.VulnerabilityStatusChangedEvent
import com.avast.android.mobilesecurity.MobileSecurityApplication
import com.avast.android.mobilesecurity.scanner.db.dao.VulnerabilityScannerResultDao
import com.avast.android.mobilesecurity.scanner.db.model.VulnerabilityScannerResult
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngine
import com.avast.android.mobilesecurity.scanner.engine.results.VulnerabilityScannerResultProcessor
import com.avast.android.mobilesecurity.scanner.engine.results.VulnerabilityScannerResultProcessorException
import com.avast.android.mobilesecurity.scanner.notification.VpsOutdatedNotification
import com.avast.android.mobilesecurity.util.Clock
import com.avast.android.notification.NotificationCenter
import com.evernote.android.job.JobRequest

import dagger.Lazy

import java.sql.SQLException
import java.text.SimpleDateFormat
import java.util.Date

import javax.inject.Inject

/**
 * The injected fields stay unset until onRunJob injects them, so no method here may read them
 * before that point.
 */
class VpsOutdatedCheckJob : BaseKillSwitchJob() {

    @Inject
    lateinit var antiVirusEngine: Single<AntiVirusEngine>

    @Inject
    lateinit var resultProcessor: Lazy<VulnerabilityScannerResultProcessor>

    @Inject
    lateinit var bus: Lazy<EventBus>

    @Inject
    lateinit var resultDao: Lazy<VulnerabilityScannerResultDao>

    @Inject
    lateinit var notificationManager: Lazy<NotificationCenter>

    override fun onRunJob(params: Params): Result {
        super.onRunJob(params)

        // When switched off, the job reports success without injecting, so the lateinit fields
        // remain unset for that run.
        if (!isBlocked) {
            FeatureTags.common.debug("VpsOutdatedCheckJob is disabled by killswitch.")
            return Result.SUCCESS
        }

        // Injection runs only after the kill-switch check and before any lateinit field is read.
        // The Lazy wrappers put off building each dependency until its get() is called.
        MobileSecurityApplication.getComponent(context).inject(this)

        try {
            // The old row is read before the new result goes to processResult, so wasOutdated and
            // ignored describe the state from before this run. A missing row counts as neither
            // outdated nor ignored.
            val oldResult = resultDao.get().queryForId(6)

            val wasOutdated = oldResult?.isVulnerable ?: false
            val ignored = oldResult?.isIgnored ?: false

            val isOutdated = antiVirusEngine.blockingGet().isVpsOutdated
            val result = VulnerabilityScannerResult(6, isOutdated, null)

            resultProcessor.get().processResult(result)

            FeatureTags.scanner.debug("VPS outdated check, was outdated: $wasOutdated, ignored: $ignored, is outdated: $isOutdated")

            updateNotification(wasOutdated, ignored, isOutdated)

            //send event
            if (wasOutdated != isOutdated) {
                // An event goes out only on a change. For example, stored false with the engine
                // now reporting true posts once, while a later run with true and true posts
                // nothing.
                bus.get().post(VulnerabilityStatusChangedEvent(result))
            }
        } catch (e: SQLException) {
            // Load and processing failures are both only logged, and the job still ends with
            // SUCCESS.
            FeatureTags.scanner.error(e, "Unable to load VulnerabilityScanResult in VpsOutdatedCheckJob.")
        } catch (e: VulnerabilityScannerResultProcessorException) {
            FeatureTags.scanner.error(e, "Unable to process VulnerabilityScanResult in VpsOutdatedCheckJob.")
        }

        return Result.SUCCESS
    }

    /**
     * Not outdated always cancels, even if nothing is shown. Outdated after not-outdated, when not
     * ignored, shows the notification. Outdated when it was already outdated, or when the result
     * is ignored, leaves things as they are, so the notification appears once per transition.
     */
    private fun updateNotification(wasOutdated: Boolean, ignored: Boolean, isOutdated: Boolean) {
        if (!isOutdated) {
            dismissNotification()
        } else if (!wasOutdated && !ignored) {
            showNotification()
        }
    }

    /**
     * Show and cancel use the same 4444 and R.id pair, so cancel removes what show posted.
     */
    private fun showNotification() {
        notificationManager.get().show(
                4444,
                R.id.notification_vps_outdated,
                VpsOutdatedNotification.createVpsOutdatedNotification(context)
        )
    }

    private fun dismissNotification() {
        notificationManager.get().cancel(
                4444,
                R.id.notification_vps_outdated
        )
    }

    companion object {

        /**
         * Requests a run right away under the same tag that the timed request uses.
         */
        @JvmStatic
        fun scheduleImmediate() {
            JobRequest.Builder("VpsOutdatedCheckJob")
                    .startNow()
                    .build()
                    .schedule()
        }

        @JvmStatic
        fun scheduleNextCheck(settings: AppSettings, updateCheckTime: Boolean) {
            // Without a positive VPS version nothing is scheduled and no time is stored.
            if (settings.vpsInfo.version <= 0) {
                return
            }

            val time = if (updateCheckTime) {
                // 14 × 86,400,000 = 1,209,600,000 ms, which still fits in an Int, so the product
                // doesn't overflow before it is added to now. The value is stored so that later
                // calls with updateCheckTime false reuse it.
                val nextTime = Clock.now() + 14 * 86400000 // 14 days
                settings.outdatedCheck.nextCheckTime = nextTime
                nextTime
            } else {
                settings.outdatedCheck.nextCheckTime
            }

            // A stored time of 0 or less, such as one never written, falls back to an immediate
            // run.
            if (time > 0) {
                JobRequest.Builder("VpsOutdatedCheckJob")
                        .setExact(Math.max(1L, time - Clock.now()))
                        .setUpdateCurrent(true)
                        .build()
                        .schedule()
            } else {
                scheduleImmediate()
            }

            FeatureTags.scanner.debug("Next VPS outdated check scheduled to: ${SimpleDateFormat.getInstance().format(Date(time))}")
        }
    }
}
