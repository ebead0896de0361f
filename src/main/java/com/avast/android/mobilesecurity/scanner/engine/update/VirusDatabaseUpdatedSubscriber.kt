/*
 * Reacts to each EngineResultHolder on the bus, such as those posted by both update services, by
 * scheduling VPS outdated checks through VpsOutdatedCheckJob.
 */
package com.avast.android.mobilesecurity.scanner.engine.update

import com.obvivik.tablet.billing.AppSettings
import com.obvivik.tablet.billing.EngineResultHolder
import com.obvivik.tablet.billing.Subscribe
import com.avast.android.mobilesecurity.scanner.VpsOutdatedCheckJob
import com.avast.android.sdk.engine.ScanSession

import dagger.Lazy

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Listen for VPS to be updated
 */
@Singleton
class VirusDatabaseUpdatedSubscriber @Inject constructor(private val settingsLazy: Lazy<AppSettings>) {

    @Subscribe
    fun onVirusDatabaseUpdated(updateEvent: EngineResultHolder) {
        val result = updateEvent.result

        // Both successful outcomes run an immediate check, and only RESULT_UPDATED also schedules
        // the next one. Any other result does nothing. AppSettings is resolved through the Lazy
        // only on the RESULT_UPDATED path.
        if (result == ScanSession.UpdateResult.RESULT_UPDATED || result == ScanSession.UpdateResult.RESULT_UP_TO_DATE) {
            VpsOutdatedCheckJob.scheduleImmediate()
        }

        if (result == ScanSession.UpdateResult.RESULT_UPDATED) {
            VpsOutdatedCheckJob.scheduleNextCheck(settingsLazy.get(), true)
        }
    }
}
