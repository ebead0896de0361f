/*
 * Adds this app's hooks to the base VPS update service. It decides whether the current network may
 * be used, initializes the engine before the base class handles an update intent, and reacts to
 * the update lifecycle callbacks. onUpdateStarted records the engine status and a monotonic start
 * time, and onUpdateFinished uses both to report the elapsed time. onUpdateFinished then logs the
 * result, checks whether a follow-up VpsUpdateJob is needed and posts an EngineResultHolder.
 * Injection happens on demand from both entry points, guarded by a flag.
 */
package com.avast.android.mobilesecurity.scanner.engine.update

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.SystemClock

import com.obvivik.tablet.billing.AppSettings
import io.reactivex.Single
import com.obvivik.tablet.billing.EngineResultHolder
import com.obvivik.tablet.billing.EventBus
import com.obvivik.tablet.billing.FeatureTags
import com.obvivik.tablet.billing.VpsUpdateEvent
import com.avast.android.burger.Burger
import com.avast.android.mobilesecurity.MobileSecurityApplication
import com.avast.android.mobilesecurity.activitylog.ActivityLogHelper
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngine
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngineInitializer
import com.avast.android.sdk.engine.EngineStatus
import com.avast.android.sdk.engine.ScanSession
import com.avast.android.sdk.update.BaseVpsUpdateService
import com.evernote.android.job.JobManager

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class VirusDatabaseUpdateService : BaseVpsUpdateService() {

    @Inject
    lateinit var activityLogHelper: ActivityLogHelper

    @Inject
    lateinit var antiVirusEngine: Single<AntiVirusEngine>

    @Inject
    lateinit var antiVirusEngineInitializer: AntiVirusEngineInitializer

    @Inject
    lateinit var burger: Burger

    @Inject
    lateinit var bus: EventBus

    @Inject
    lateinit var jobManager: JobManager

    @Inject
    lateinit var settings: AppSettings

    /**
     * Set once injectDependencies has run, so later calls from isNetworkSuitable or
     * initializeEngine return at once and injection happens at most once per instance.
     */
    private var injected = false
    /**
     * startTime and versionAtStart are written by onUpdateStarted and read by onUpdateFinished, so
     * those two callbacks must come in that order.
     */
    private var startTime: Long = 0
    private var versionAtStart: EngineStatus? = null

    /**
     * With Wi-Fi-only off, any network passes, even a null info. With it on, only a non-null Wi-Fi
     * network passes, so a mobile connection returns false.
     */
    override fun isNetworkSuitable(info: NetworkInfo?): Boolean {
        injectDependencies()
        return !settings.vpsSettings().isUpdateOnWifiOnly() || info != null && info.type == ConnectivityManager.TYPE_WIFI
    }

    private fun injectDependencies() {
        if (injected) {
            return
        }
        MobileSecurityApplication.from(this)
            .getComponent()
            .inject(this)
        injected = true
    }

    /**
     * If engine initialization throws, the base class handling is skipped and the intent is
     * dropped after a debug log.
     */
    protected override fun handleUpdateIntent(intent: Intent) {
        if (!initializeEngine()) {
            return
        }
        super.handleUpdateIntent(intent);
    }

    private fun initializeEngine(): Boolean {
        try {
            injectDependencies()
            antiVirusEngineInitializer.initialize()
        } catch (e: AntiVirusEngineInitializer.AntiVirusEngineInitException) {
            FeatureTags.scanner.debug(e, "Can't init engine, not going to do anything.")
            return false
        }

        return true
    }

    override fun onUpdateStarted() {
        versionAtStart = antiVirusEngine.blockingGet().getEngineStatus()
        startTime = SystemClock.elapsedRealtime()
        FeatureTags.scanner.debug("Automatic VPS update started.")
    }

    override fun onUpdateFinished(updateResultStructure: ScanSession) {
        FeatureTags.scanner.debug("Automatic VPS update finished with result: " + updateResultStructure.result)
        // Both ends of the elapsed time use SystemClock.elapsedRealtime, so wall clock changes
        // during the update do not affect it. The millisecond difference is narrowed to Int.
        sendBurgerEvent(updateResultStructure, versionAtStart, (SystemClock.elapsedRealtime() - startTime).toInt())
        val engineStatus = antiVirusEngine.blockingGet().getEngineStatus()
        val result = updateResultStructure.result

        // And finally log and notify
        logUpdateResult(result, engineStatus)
        scheduleVpsJob(result);

        bus.post(EngineResultHolder(result, engineStatus))
    }

    override fun onUpdateProgress(current: Long, total: Long) {
        // Logs a rounded percentage; for example, current 512 of total 2048 gives 0.25 * 100 = 25.
        FeatureTags.scanner.debug("Automatic VPS update progress: %d%%", Math.round(current / total.toFloat() * 100))
    }

    private fun sendBurgerEvent(updateResult: ScanSession, engineStatus: EngineStatus?, elapsedTime: Int) {
        burger.addEvent(VpsUpdateEvent.create(this, updateResult, engineStatus, elapsedTime))
    }

    /**
     * Uses the same 1/3/2 code mapping as the manual service but records it through
     * logAutomaticEvent instead of logEvent.
     */
    private fun logUpdateResult(result: ScanSession.UpdateResult, engineStatus: EngineStatus?) {
        val resultCode = when (result) {
            ScanSession.UpdateResult.RESULT_UPDATED -> 1
            ScanSession.UpdateResult.RESULT_UP_TO_DATE -> 3
            else -> 2
        }
        activityLogHelper.logAutomaticEvent(2, resultCode, engineStatus?.getVpsVersion() ?: "")
    }

    /**
     * Ensures a job has been scheduled if the VPS looks like being outdated.
     */
    private fun scheduleVpsJob(updateResult: ScanSession.UpdateResult) {
        val jobs = jobManager.getAllJobRequestsForTag("VpsUpdateJob");

        // RESULT_UPDATED, RESULT_UP_TO_DATE and RESULT_OLD_APPLICATION_VERSION take this
        // branch. It cancels the jobs under the tag and resets the last check time instead of
        // scheduling. Every other result falls through to the time check when no job exists.
        if (updateResult == ScanSession.UpdateResult.RESULT_UPDATED ||
            updateResult == ScanSession.UpdateResult.RESULT_UP_TO_DATE ||
            updateResult == ScanSession.UpdateResult.RESULT_OLD_APPLICATION_VERSION) {
            jobManager.cancelAllForTag("VpsUpdateJob");
            settings.vpsSettings().resetLastVpsUpdateCheck();
        } else if (jobs.isEmpty()) {
            // No job has been scheduled yet.
            // More than four hours (14,400,000 ms) must have passed since the stored last
            // check. A check 5 hours ago schedules a job, and one exactly 4 hours ago or less
            // does not. The Wi-Fi-only setting becomes the job's unmetered requirement.
            val now = System.currentTimeMillis();
            val lastUpdate = settings.vpsSettings().getLastVpsUpdateCheck();
            val timeSinceLastUpdate = now - lastUpdate;

            // Schedule a job if the last update was long enough ago
            if (timeSinceLastUpdate > TimeUnit.HOURS.toMillis(4)) {
                VpsUpdateJob.schedule(settings.vpsSettings().isUpdateOnWifiOnly());
            }
        }
    }
}
