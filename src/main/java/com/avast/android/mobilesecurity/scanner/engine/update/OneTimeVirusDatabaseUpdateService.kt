/*
 * Runs one manual virus database update for each start request and reports the outcome. The result
 * and the engine status read afterwards go to the activity log and are posted on the bus as an
 * EngineResultHolder. Dependencies are injected in onCreate, which the service lifecycle runs
 * before onHandleIntent, so the lateinit fields are set before any intent is handled. start()
 * sends an intent without extras, and onHandleIntent does not read it.
 */
package com.avast.android.mobilesecurity.scanner.engine.update

import android.content.Context
import android.content.Intent

import io.reactivex.Single
import com.obvivik.tablet.billing.EngineResultHolder
import com.obvivik.tablet.billing.EventBus
import com.obvivik.tablet.billing.FeatureTags
import com.avast.android.mobilesecurity.MobileSecurityApplication
import com.avast.android.mobilesecurity.activitylog.ActivityLogHelper
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngine
import com.avast.android.mobilesecurity.service.BaseIntentService
import com.avast.android.mobilesecurity.service.ServiceListener
import com.avast.android.mobilesecurity.util.ServiceStarter
import com.avast.android.sdk.engine.EngineStatus
import com.avast.android.sdk.engine.ScanSession

import javax.inject.Inject

/**
 * Update VPS to newer version.
 */
class OneTimeVirusDatabaseUpdateService : BaseIntentService("one_time_virus_database_update_service"), ServiceListener {

    @Inject
    lateinit var activityLogHelper: ActivityLogHelper

    @Inject
    lateinit var antiVirusEngine: Single<AntiVirusEngine>

    @Inject
    lateinit var bus: EventBus

    override fun onCreate() {
        super.onCreate()
        MobileSecurityApplication.from(this)
            .getComponent()
            .inject(this)
    }

    override fun onHandleIntent(intent: Intent?) {
        // When isKillSwitchOff is false, the update is skipped entirely, and nothing is written to
        // the activity log or posted on the bus.
        if (!isKillSwitchOff()) {
            FeatureTags.common.debug("OneTimeVirusDatabaseUpdateService is disabled by killswitch.")
            return
        }
        // Do a manual update
        val result = antiVirusEngine.blockingGet().updateVirusDatabase()

        // Log the result
        FeatureTags.settings.debug("VPS manual update result: %s", result)

        // Engine status is read after updateVirusDatabase returns, so the version that is logged
        // and posted is the one in place after the update.
        val engineStatus = antiVirusEngine.blockingGet().getEngineStatus()
        logUpdateResult(result, engineStatus)
        bus.post(EngineResultHolder(result, engineStatus))
    }

    /**
     * Maps the update result to an activity log code: RESULT_UPDATED gives 1, RESULT_UP_TO_DATE
     * gives 3 and every other result gives 2. A null engine status logs an empty version string.
     */
    private fun logUpdateResult(result: ScanSession.UpdateResult, engineStatus: EngineStatus?) {
        val resultCode = when (result) {
            ScanSession.UpdateResult.RESULT_UPDATED -> 1
            ScanSession.UpdateResult.RESULT_UP_TO_DATE -> 3
            else -> 2
        }

        activityLogHelper.logEvent(2, resultCode, engineStatus?.getVpsVersion() ?: "")
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            ServiceStarter.startServiceCompat(context, Intent(context, OneTimeVirusDatabaseUpdateService::class.java))
        }
    }
}
