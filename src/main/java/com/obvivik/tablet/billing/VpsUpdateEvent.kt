/*
 * Turns a finished VPS update ScanSession into a TemplateBurgerEvent. create gathers the old and
 * new engine versions, the duration, a remote config flag and two result records into a
 * VpsUpdateInfo. The constructor then encodes that info as the event blob with blob type 1, using
 * event types prefixed by EventTypeHelper. The private builders translate engine enums value by
 * value, fall back to unknown values, and return null for diff data the session lacks.
 */
package com.obvivik.tablet.billing

import android.content.Context
import com.obvivik.tablet.billing.DiffUpdateResultInfo.DiffUpdateResult
import com.avast.android.burger.event.TemplateBurgerEvent
import com.avast.android.mobilesecurity.shepherd2.getBooleanConfig
import com.avast.android.mobilesecurity.util.EventTypeHelper
import com.avast.android.sdk.engine.ScanSession
import com.avast.android.sdk.engine.EngineStatus
import com.avast.android.sdk.engine.DiffUpdateResult as VpsDiffUpdate

/**
 * The builder chain runs inside the superclass call, so event type, blob and blob type are fixed
 * at construction, and blob.encode() runs once per event.
 */
class VpsUpdateEvent(context: Context, blob: VpsUpdateInfo) :
    TemplateBurgerEvent(VpsUpdateEvent.newBuilder().eventType(replaceTemplateIds(context)).blob(blob.encode()).blobType(1)) {

    companion object {
        /**
         * Spread as varargs into prefixEventTypes for every new event; nothing here writes to the
         * array.
         */
        private val templateIds = intArrayOf(25, 7, 1)


        /**
         * JvmStatic exposes this as a static method to Java callers, and each call returns a fresh
         * builder.
         */
        @JvmStatic
        fun newBuilder() = TemplateBurgerEvent.builder()

        private fun replaceTemplateIds(context: Context): IntArray {
            return EventTypeHelper.prefixEventTypes(context, *templateIds)
        }


        /**
         * Factory constructor.
         *
         * @param context application context
         * @param result  The VPS update result
         * @param timeMs  How long the update took to complete
         */
        fun create(context: Context, result: ScanSession, previousStatus: EngineStatus?, timeMs: Int): VpsUpdateEvent {
            val infoBuilder = VpsUpdateInfo.Builder()
            infoBuilder.oldVpsVersion = previousStatus?.getVersion()

            // extraInfo is always null in these events.
            infoBuilder.extraInfo = null
            val currentStatus = result.engineStatus

            // Read null-safely, so newVpsVersion is null when the session has no engine status,
            // just as oldVpsVersion is null without a previous status.
            infoBuilder.newVpsVersion = currentStatus?.getVersion()

            infoBuilder.durationMs = timeMs
            // Records the AntiVirus vpsDiffUpdateEnabled remote flag as read at this moment,
            // defaulting to false.
            infoBuilder.diffUpdateEnabled = "AntiVirus".getBooleanConfig("vpsDiffUpdateEnabled", false)
            infoBuilder.fullUpdateInfo = buildFullUpdateInfo(result)
            // Null when the session carries no diff update.
            infoBuilder.diffUpdateInfo = buildUpdateInfo(result)

            // Missing versions print as N/A. Example: with no previous status, a new version V and
            // a duration of 1500, the log reads N/A → V in 1500 ms.
            FeatureTags.scanner.debug("Going to log VPS update: " + (previousStatus?.getVersion() ?: "N/A")
                    + " \u2192 " + (currentStatus?.getVersion() ?: "N/A") + " in " + timeMs + " ms.")

            return VpsUpdateEvent(context, infoBuilder.build())
        }


        /**
         * Maps each ScanSession.UpdateResult to the FullUpdateInfo value of the same name. Any
         * unlisted result becomes RESULT_UNKNOWN_ERROR, so the event is still built.
         */
        private fun buildFullUpdateInfo(result: ScanSession): FullUpdateInfo {
            val requestResult: FullUpdateInfo.Result
            when (result.result) {
                ScanSession.UpdateResult.RESULT_UP_TO_DATE -> requestResult = FullUpdateInfo.Result.RESULT_UP_TO_DATE

                ScanSession.UpdateResult.RESULT_UPDATED -> requestResult = FullUpdateInfo.Result.RESULT_UPDATED

                ScanSession.UpdateResult.RESULT_OLD_APPLICATION_VERSION -> requestResult = FullUpdateInfo.Result.RESULT_OLD_APPLICATION_VERSION

                ScanSession.UpdateResult.RESULT_CONNECTION_PROBLEMS -> requestResult = FullUpdateInfo.Result.RESULT_CONNECTION_PROBLEMS

                ScanSession.UpdateResult.RESULT_NOT_ENOUGH_INTERNAL_SPACE_TO_UPDATE -> requestResult = FullUpdateInfo.Result.RESULT_NOT_ENOUGH_INTERNAL_SPACE_TO_UPDATE

                ScanSession.UpdateResult.RESULT_INVALID_VPS -> requestResult = FullUpdateInfo.Result.RESULT_INVALID_VPS

                ScanSession.UpdateResult.RESULT_UPDATE_CANCELLED -> requestResult = FullUpdateInfo.Result.RESULT_UPDATE_CANCELLED

                ScanSession.UpdateResult.RESULT_UPDATE_ONGOING -> requestResult = FullUpdateInfo.Result.RESULT_UPDATE_ONGOING

                ScanSession.UpdateResult.RESULT_VPS_VERIFICATION_ERROR -> requestResult = FullUpdateInfo.Result.RESULT_VPS_VERIFICATION_ERROR

                else -> requestResult = FullUpdateInfo.Result.RESULT_UNKNOWN_ERROR
            }

            val builder = FullUpdateInfo.Builder()
            builder.result = requestResult
            return builder.build()
        }


        /**
         * Returns null when the session has no diff update. Otherwise it copies the fail reason as
         * given and attaches statistics, which may themselves be null.
         */
        private fun buildUpdateInfo(result: ScanSession): DiffUpdateResultInfo? {
            val engineResult = result.updateResult ?: return null

            val builder = DiffUpdateResultInfo.Builder()
            builder.fail_reason = engineResult.getMessage()
            builder.diff_statistics = buildDetailsInfo(engineResult)

            val recordedResult: DiffUpdateResult
            // Same-name mapping from the engine's diff result; unlisted results become
            // RESULT_UNKNOWN_FAIL instead of failing the event.
            when (engineResult.getStatus()) {
                VpsDiffUpdate.Status.RESULT_UPDATED -> recordedResult = DiffUpdateResult.RESULT_UPDATED

                VpsDiffUpdate.Status.RESULT_UPDATE_CANCELED -> recordedResult = DiffUpdateResult.RESULT_UPDATE_CANCELED

                VpsDiffUpdate.Status.RESULT_UP_TO_DATE -> recordedResult = DiffUpdateResult.RESULT_UP_TO_DATE

                VpsDiffUpdate.Status.RESULT_INITIALIZATION_FAIL -> recordedResult = DiffUpdateResult.RESULT_INITIALIZATION_FAIL

                VpsDiffUpdate.Status.RESULT_XML_FAIL -> recordedResult = DiffUpdateResult.RESULT_XML_FAIL

                VpsDiffUpdate.Status.RESULT_VPS_VERSION_MISMATCH_FAIL -> recordedResult = DiffUpdateResult.RESULT_VPS_VERSION_MISMATCH_FAIL

                VpsDiffUpdate.Status.RESULT_DOWNLOAD_FAIL -> recordedResult = DiffUpdateResult.RESULT_DOWNLOAD_FAIL

                VpsDiffUpdate.Status.RESULT_DATA_VERIFICATION_FAIL -> recordedResult = DiffUpdateResult.RESULT_DATA_VERIFICATION_FAIL

                VpsDiffUpdate.Status.RESULT_DATA_DECOMPRESSION_FAIL -> recordedResult = DiffUpdateResult.RESULT_DATA_DECOMPRESSION_FAIL

                VpsDiffUpdate.Status.RESULT_PATCH_APPLY_FAIL -> recordedResult = DiffUpdateResult.RESULT_PATCH_APPLY_FAIL

                VpsDiffUpdate.Status.RESULT_STORE_DATA_FAIL -> recordedResult = DiffUpdateResult.RESULT_STORE_DATA_FAIL

                else -> recordedResult = DiffUpdateResult.RESULT_UNKNOWN_FAIL
            }
            builder.diff_update_result = recordedResult
            val diffUpdateResultInfo = builder.build()
            return diffUpdateResultInfo
        }

        /**
         * Returns null when there are no statistics. Otherwise it copies the download size and
         * five timing values unchanged, with no unit conversion.
         */
        private fun buildDetailsInfo(engineResult: VpsDiffUpdate): DiffUpdateStats? {
            val stats = engineResult!!.getStatistics()
                ?: return null

            val builder = DiffUpdateStats.Builder()

            builder.downloadSize = stats!!.getDownloadSize()
            builder.downloadTime = stats.getDownloadTime()
            builder.patchTime = stats.getPatchTime()
            builder.decompressionTime = stats.getDecompressionTime()
            builder.verificationTime = stats.getVerificationTime()
            builder.storeTime = stats.getStoreTime()

            return builder.build()
        }
    }
}
