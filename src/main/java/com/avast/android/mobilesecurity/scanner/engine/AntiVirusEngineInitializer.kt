/*
 * Configures the AV SDK engine once, from string resources, settings, EULA state, consent and a
 * remote boolean config. After a successful setConfig it pushes the VPS version to Shepherd2,
 * registers itself and the VPS update monitor on the bus through the main-thread handler, and
 * fetches the advertising ID on a new thread. Later calls change the live engine config by copying
 * the current config and altering one value, and they do so only once initialization has
 * succeeded. The settings setters persist their value in any case, so the next initialize picks it
 * up. The initialized flag lives in the companion, so every instance in the process shares it.
 */
package com.avast.android.mobilesecurity.scanner.engine

import android.content.ComponentName
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler

import com.obvivik.tablet.R
import com.obvivik.tablet.billing.AppSettings
import com.obvivik.tablet.billing.EventBus
import com.obvivik.tablet.billing.FeatureTags
import com.obvivik.tablet.billing.Subscribe
import com.avast.android.dagger.Application
import com.avast.android.mobilesecurity.eula.EulaAcceptedEvent
import com.avast.android.mobilesecurity.eula.EulaHelper
import com.avast.android.mobilesecurity.gdpr.ConsentStateProvider
import com.avast.android.mobilesecurity.scanner.engine.shields.AppInstallShieldService
import com.avast.android.mobilesecurity.scanner.engine.update.VirusDatabaseUpdateService
import com.avast.android.mobilesecurity.scanner.engine.update.VirusDatabaseUpdatedSubscriber
import com.avast.android.mobilesecurity.shepherd2.getBooleanConfig
import com.avast.android.mobilesecurity.util.BuildFlavor
import com.avast.android.sdk.engine.EngineConfig
import com.avast.android.sdk.engine.EngineFacade
import com.avast.android.sdk.engine.EngineStatus
import com.avast.android.sdk.engine.InvalidConfigException
import com.avast.android.sdk.engine.Logger
import com.avast.android.shepherd2.Shepherd2Client
import com.avast.android.urlinfo.UrlInfo
import com.avast.android.urlinfo.UrlInfoConfig
import com.avast.android.urlinfo.UrlInfoException
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException

import java.io.IOException

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class AntiVirusEngineInitializer @Inject constructor(
    @Application private val context: Context,
    private val settings: AppSettings,
    private val bus: EventBus,
    private val eulaHelper: EulaHelper,
    private val vpsUpdateMonitor: VirusDatabaseUpdatedSubscriber,
    private val mainThreadHandler: Handler,
    private val consentStateProvider: ConsentStateProvider
) {

    /**
     * Reads the shared companion flag under this instance's lock, the same lock the synchronized
     * methods hold.
     */
    val isInitialized: Boolean
        @Synchronized get() = initialized

    @Throws(AntiVirusEngineInitException::class)
    @Synchronized
    fun initialize() {
        // Repeat calls return at once. Because the flag is set only after setConfig succeeds, a
        // call that failed can be tried again.
        if (isInitialized) {
            return
        }

        FeatureTags.scanner.debug("Initializing AV SDK.")

        val apiKey = context.getString(R.string.av_sdk_api_key)
        // toLong throws NumberFormatException for a non-numeric resource, and nothing here catches
        // it, so it escapes initialize.
        val callerId = context.getString(R.string.url_info_caller_id).toLong()
        val urlInfoApiKey = context.getString(R.string.url_info_sdk_api_key)
        val guid = settings.engineSettings.getGuid()

        val eulaAccepted = eulaHelper.isEulaAccepted()
        val vpsDiffUpdateEnabled = "AntiVirus".getBooleanConfig("vpsDiffUpdateEnabled", false)

        // Both services are passed to the SDK under fixed string keys.
        val components = mapOf(
            "app_install_service" to ComponentName(context, AppInstallShieldService::class.java),
            "vps_update_service" to ComponentName(context, VirusDatabaseUpdateService::class.java)
        )

        // The builder captures the current settings, consent and EULA state once. Later changes
        // reach the engine only through the setters below.
        val engineConfigBuilder = EngineConfig.builder()
            .setGuid(guid)
            .setApiKey(apiKey)
            .setUrlInfo(callerId, urlInfoApiKey)
            .setLogger(EngineLogger())
            .setVpsUpdatesAllowed(eulaAccepted)
            .setVpsDiffUpdatesEnabled(vpsDiffUpdateEnabled)
            .setScanReporting(consentStateProvider.isConsentGiven())
            .setWebLogging(settings.scanSettings.isWebLogging())
            .setPupDetection(settings.scanSettings.isPupDetection())
            .setAppVersionCode(BuildFlavor.getVersionCode(context))
            .setAppVersionName(BuildFlavor.getVersionName(context))
            .setComponents(components)
            .setCustomVpsServer(Uri.parse(context.getString(R.string.vps_update_server)))

        // on this flavor automatic VPS updates stay off until the EULA is accepted
        if (BuildFlavor.isRestrictedFlavor() && !eulaAccepted) {
            // On a restricted flavor without EULA acceptance, automatic updates are switched off
            // explicitly. onEulaAccepted later turns both allowed and automatic updates back on.
            engineConfigBuilder.setAutomaticVpsUpdates(false)
        }

        try {
            EngineFacade.setConfig(context, engineConfigBuilder.build())
            // Set right after setConfig, so the steps that follow run against an initialized
            // engine and any later failure leaves the flag true.
            initialized = true

            FeatureTags.scanner.debug("Initialized AV SDK with guid: $guid")
            initUrlInfo(guid, callerId, urlInfoApiKey)
            FeatureTags.scanner.debug("Initialized UrlInfo SDK with caller id: $callerId")

            // A null status makes updateShepherdVpsVersion do nothing.
            val engineStatus = EngineFacade.getStatus(context, null)
            updateShepherdVpsVersion(engineStatus)

            // Registration is posted and never run inline, so bus events such as EulaAcceptedEvent
            // reach this object only once the main thread runs the runnable.
            mainThreadHandler.post {
                bus.register(this@AntiVirusEngineInitializer)
                bus.register(vpsUpdateMonitor)
            }

            // The result arrives on another thread through updateGuid, which finds the flag
            // already true.
            fetchAdvertisingId()
        } catch (e: InvalidConfigException) {
            // The SDK's config error is wrapped in AntiVirusEngineInitException and rethrown,
            // leaving the flag false.
            FeatureTags.scanner.error(e, "Exception while initializing AV SDK Engine.")

            throw AntiVirusEngineInitException("AV SDK Engine init failed.", e)
        } catch (e: SecurityException) {
            // Only logged, and initialize then returns normally. If setConfig threw, the flag
            // stays false. If a later step threw, it is already true.
            FeatureTags.scanner.info(e, "Exception while initializing AV SDK Engine.")
        }

    }

    /**
     * URL reputation for the web shields, asked from the server the url_info_server setting names.
     * A failure is only logged: the shields then answer "unknown".
     */
    private fun initUrlInfo(guid: String?, callerId: Long, apiKey: String) {
        try {
            val config = UrlInfoConfig.newBuilder()
                    .setGuid(guid)
                    .setCallerIdAndApiKey(callerId, apiKey)
                    .setServerUri(Uri.parse(context.getString(R.string.url_info_server)))
                    .build()
            try {
                UrlInfo.initialize(context, config)
            } catch (e: IllegalStateException) { // already set up in this process: this config applies
                UrlInfo.reinitialize(context, config)
            }
        } catch (e: UrlInfoException) {
            FeatureTags.scanner.error(e, "Exception while initializing UrlInfo SDK.")
        }
    }

    private fun updateShepherdVpsVersion(status: EngineStatus?) {
        if (status != null) {
            FeatureTags.scanner.debug("Shepherd2: Updating Shepherd libraries with new VPS version: ${status.vpsVersion}")

            val bundle = Bundle()
            // The version travels to Shepherd2 as a string extra under this key.
            bundle.putString("intent.extra.ams.VPS_VERSION", status.vpsVersion)

            try {
                Shepherd2Client.updateParams(bundle)
            } catch (e: RuntimeException) { //Not initialized yet
                FeatureTags.shepherd2.debug("Unable to update S^2 with VPS Version. S^2 not initialized yet.")
            }
        }
    }

    private fun fetchAdvertisingId() {
        // A plain thread that nothing keeps track of. Failures from Play services or IO are only
        // logged at debug level.
        Thread(Runnable {
            try {
                val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                // A null info is skipped. The id is applied as the config's advertising ID, and
                // the guid from settings set in initialize stays in place.
                advertisingIdInfo?.let {
                    updateGuid(it.id)
                }
            } catch (e: IOException) {
                FeatureTags.scanner.debug(e, "Unable to get Advertising ID Info; IO.")
            } catch (e: GooglePlayServicesNotAvailableException) {
                FeatureTags.scanner.debug(e, "Unable to get Advertising ID Info; Play Services N/A.")
            } catch (e: GooglePlayServicesRepairableException) {
                FeatureTags.scanner.debug(e, "Unable to get Advertising ID Info; Play Services")
            }

        }).start()
    }

    @Subscribe
    fun onEulaAccepted(event: EulaAcceptedEvent) {
        // Delivered through the bus registration made in initialize.
        enableAutoVpsUpdates()
    }

    @Synchronized
    private fun enableAutoVpsUpdates() {

        // Does nothing before initialization succeeds. Like the setters below, this method holds
        // the instance lock.
        if (isInitialized) {
            val configBuilder = EngineConfig.builder(EngineFacade.getConfig())
            // Both flags are set, which undoes the restricted-flavor gate applied in initialize.
            configBuilder.setVpsUpdatesAllowed(true)
            configBuilder.setAutomaticVpsUpdates(true)
            try {
                EngineFacade.updateConfig(context, configBuilder.build())
            } catch (e: InvalidConfigException) {
                FeatureTags.scanner.error(e, "Exception while enabling Automatic VPS updates in AV SDK Engine.")
            }

        }

    }

    @Synchronized
    fun setWebLoggingEnabled(enabled: Boolean) {
        // Persisted before the initialization check, so a change made before init still reaches
        // the engine through initialize.
        settings.scanSettings.setWebLogging(enabled)

        if (isInitialized) {
            val config = EngineConfig.builder(EngineFacade.getConfig())
                .setWebLogging(enabled)
                .build()
            try {
                EngineFacade.updateConfig(context, config)
            } catch (e: InvalidConfigException) {
                FeatureTags.settings.error(e, "Exception while updating AV SDK Engine web logging.")
            }

        }
    }

    @Synchronized
    fun setPupDetectionEnabled(enabled: Boolean) {
        // Same order as web logging: the setting is saved first and the engine is updated only if
        // it is running.
        settings.scanSettings.setPupDetection(enabled)

        if (isInitialized) {
            val config = EngineConfig.builder(EngineFacade.getConfig())
                .setPupDetection(enabled)
                .build()
            try {
                EngineFacade.updateConfig(context, config)
            } catch (e: InvalidConfigException) {
                FeatureTags.settings.error(e, "Exception while updating AV SDK Engine PUP detection.")
            }

        }
    }

    @Synchronized
    fun updateScanReporting() {
        if (isInitialized) {
            val config = EngineConfig.builder(EngineFacade.getConfig())
                .setScanReporting(consentStateProvider.isConsentGiven())
                .build()
            try {
                EngineFacade.updateConfig(context, config)
            } catch (e: InvalidConfigException) {
                FeatureTags.settings.error(e, "Exception while updating AV SDK Engine scan reporting.")
            }

        }
    }

    /**
     * Copies the live config and changes only the advertising ID. Config errors are logged and not
     * rethrown.
     */
    @Synchronized
    private fun updateGuid(guid: String) {
        if (isInitialized) {
            val configBuilder = EngineConfig.builder(EngineFacade.getConfig())
            configBuilder.setAdvertisingId(guid)
            try {
                EngineFacade.updateConfig(context, configBuilder.build())
            } catch (e: InvalidConfigException) {
                FeatureTags.scanner.error(e, "Exception while updating AV SDK Engine.")
            }

        }
    }

    /**
     * Thrown only when setConfig rejects the config, and it carries the SDK exception as its
     * cause.
     */
    class AntiVirusEngineInitException(message: String, cause: Throwable) : Exception(message, cause)

    /**
     * Routes every SDK log level to the scanner tag, passing the throwable first where one is
     * given. SDK warning maps to warn.
     */
    private class EngineLogger : Logger {

        override fun verbose(s: String) {
            FeatureTags.scanner.verbose(s)
        }

        override fun verbose(s: String, throwable: Throwable) {
            FeatureTags.scanner.verbose(throwable, s)
        }

        override fun debug(s: String) {
            FeatureTags.scanner.debug(s)
        }

        override fun debug(s: String, throwable: Throwable) {
            FeatureTags.scanner.debug(throwable, s)
        }

        override fun info(s: String) {
            FeatureTags.scanner.info(s)
        }

        override fun info(s: String, throwable: Throwable) {
            FeatureTags.scanner.info(throwable, s)
        }

        override fun warning(s: String) {
            FeatureTags.scanner.warn(s)
        }

        override fun warning(s: String, throwable: Throwable) {
            FeatureTags.scanner.warn(throwable, s)
        }

        override fun error(s: String) {
            FeatureTags.scanner.error(s)
        }

        override fun error(s: String, throwable: Throwable) {
            FeatureTags.scanner.error(throwable, s)
        }

        override fun wtf(s: String) {
            FeatureTags.scanner.assertion(s)
        }

        override fun wtf(s: String, throwable: Throwable) {
            FeatureTags.scanner.assertion(throwable, s)
        }
    }

    /**
     * Holds the shared initialized flag, which only initialize writes.
     */
    companion object {

        /**
         * Tells whether the AV engine has been initialized.
         */
        private var initialized: Boolean = false

    }
}
