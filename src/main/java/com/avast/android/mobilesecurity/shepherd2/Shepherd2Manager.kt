/*
 * Builds and keeps current the parameters that the Shepherd2Client sends: identity, partner id,
 * licence features, consent flags, hard-coded test variants and the virus database version.
 * initialize assembles the full parameter Bundle once and starts the client. It then registers a
 * partner id callback and a config listener that logs configs and reposts them on the event bus,
 * and subscribes this object to the bus. Later events and setter calls send partial Bundles
 * through updateParams, mostly followed by forceUpdate. registerConfigListeners is a separate
 * one-time step that attaches the injected listeners.
 */
package com.avast.android.mobilesecurity.shepherd2

import android.content.Context
import android.os.Bundle
import com.obvivik.tablet.R
import com.obvivik.tablet.billing.AppSettings
import com.obvivik.tablet.billing.DeviceIdentifier
import com.obvivik.tablet.billing.EngineResultHolder
import com.obvivik.tablet.billing.EventBus
import com.obvivik.tablet.billing.FeatureTags
import okhttp3.OkHttpClient
import com.obvivik.tablet.billing.Shepherd2ConfigChangedEvent
import com.obvivik.tablet.billing.Shepherd2SafeguardConfigProvider
import com.obvivik.tablet.billing.Subscribe
import com.obvivik.tablet.billing.UuidProvider
import com.avast.android.dagger.Application
import com.avast.android.mobilesecurity.abtest.ABTestVariant
import com.avast.android.mobilesecurity.eula.EulaAcceptedEvent
import com.avast.android.mobilesecurity.gdpr.ConsentStateProvider
import com.avast.android.mobilesecurity.util.BuildFlavor
import com.avast.android.notification.internal.push.PushNotificationConfigListener
import com.avast.android.partner.PartnerIdCallback
import com.avast.android.partner.PartnerIdProvider
import com.avast.android.sdk.engine.EngineFacade
import com.avast.android.sdk.engine.EngineStatus
import com.avast.android.shepherd2.KeyValueParcelable
import com.avast.android.shepherd2.Shepherd2Client
import com.avast.android.shepherd2.Shepherd2Config
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class Shepherd2Manager @Inject constructor(
    @param:Application private val context: Context,
    private val bus: EventBus,
    @param:Named("okhttp_client_default") private val okHttpClient: OkHttpClient,
    private val settings: AppSettings,
    private val onConfigChangedListeners: Lazy<Map<String, Shepherd2Config.OnConfigChangedListener>>,
    private val pushNotificationConfigListener: Lazy<PushNotificationConfigListener>,
    private val shepherd2SafeguardConfigProvider: Lazy<Shepherd2SafeguardConfigProvider>,
    private val consentStateProvider: ConsentStateProvider,
    private val localTests: Set<@JvmSuppressWildcards ABTestVariant>
) {

    /**
     * Set before any setup work runs, so if a later step throws, the flag stays true and later
     * calls still return early.
     */
    private var initialized = false
    /**
     * Assigned only inside initialize and kept as a field so the listener object given to
     * Shepherd2Config stays referenced by this manager.
     */
    private lateinit var configChangedListener: Shepherd2Config.OnConfigChangedListener
    /**
     * Guards registerConfigListeners on its own; nothing here ties its order to initialize.
     */
    private var listenersRegistered = false

    @Synchronized
    fun initialize() {
        // @Synchronized makes concurrent first calls run one at a time, so only the first gets
        // past this check.
        if (initialized) return

        FeatureTags.shepherd2.debug("Shepherd^2 init started.")
        initialized = true

        val deviceHash = DeviceIdentifier.getDeviceHash(context)
        val machineId = UuidProvider.getMachineId(context)
        val backendUrl = ShepherdEndpoints.getBackendUrl(context, settings)
        FeatureTags.shepherd2.debug("Shepherd2 backend = %s", backendUrl)

        // Each local test variant becomes a name/value parcelable so the list can be stored in the
        // Bundle as a parcelable array list.
        val testVariants = localTests.map { KeyValueParcelable(it.name, it.value) }

        val params = Bundle()
        params.putString("intent.extra.internal.SHEPHERD2_SERVER", backendUrl)
        params.putString("intent.extra.common.INSTALLATION_GUID", settings.identity().installationGuid())
        params.putString("intent.extra.common.UUID", settings.identity().uuid())
        params.putString("intent.extra.common.PROFILE_ID", deviceHash)
        params.putString("intent.extra.common.AVG_MACHINE_ID", machineId)
        params.putString("intent.extra.common.PARTNER_ID", context.getString(R.string.partner_id))
        params.putStringArrayList("intent.extra.common.LICENCE_FEATURES", ArrayList(settings.licence().features()))
        // Consent flags are sent as ints through asInt: true gives 1, false gives 0, and an
        // unknown (null) state gives 2.
        params.putInt("intent.extra.common.IS_THIRD_PARTY_ANALYTICS_ENABLED", consentStateProvider.isThirdPartyAnalyticsEnabled().asInt())
        params.putInt("intent.extra.common.IS_PRODUCT_DEVELOPMENT_RESEARCH_ENABLED", consentStateProvider.isProductDevelopmentResearchEnabled().asInt())
        params.putInt("intent.extra.common.IS_SALES_ONLINE_CONTENT_ENABLED", consentStateProvider.isSalesOnlineContentEnabled().asInt())
        params.putParcelableArrayList("intent.extra.common.HARDCODED_TESTS", ArrayList(testVariants))

        // True on every flavor except the Sony tablet, where it follows the upload setting; a Sony
        // tablet with uploads disabled gives false. The same value is passed for both logging
        // arguments.
        val allowFormattedLogging = !BuildFlavor.isSonyTablet() || settings.app().isShepherdUploadEnabled()

        Shepherd2Client.initialize(okHttpClient, ShepherdAppProvider.getShepherdApp(context), context, params,
            allowFormattedLogging, allowFormattedLogging)

        // Registered after Shepherd2Client.initialize, so when the callback compares against
        // getParams the initial PARTNER_ID from resources is already present.
        PartnerIdProvider.getInstance().addCallback(PartnerIdListener())

        configChangedListener = ConfigChangedListener()
        Shepherd2Config.addOnConfigChangedListener(configChangedListener)

        // Done after client setup, so the @Subscribe handlers below, which call updateParams, only
        // run once the client holds its initial params.
        bus.register(this)

        FeatureTags.shepherd2.debug("Shepherd^2 init finished.")

        // The VPS version is sent as a separate update; if the engine is not ready yet, only
        // onVirusDatabaseUpdated will supply it later.
        updateVpsVersion(context)
    }

    private fun updateVpsVersion(context: Context) {
        // The AV SDK throws when it is not initialized yet; the update is then skipped.
        val status: EngineStatus

        try {
            status = EngineFacade.getStatus(context, null)
        } catch (e: IllegalStateException) {
            FeatureTags.shepherd2.debug("Unable to update S^2 with VPS Version. AV SDK is not initialized yet.")
            return
        }

        val params = Bundle()
        // The Bundle carries only this key, so the update touches just the VPS version.
        params.putString("intent.extra.ams.VPS_VERSION", status.getVpsVersion())

        Shepherd2Client.updateParams(params)
    }

    private fun logConfigs(shepherdConfig: Shepherd2Config) {
        val configs = shepherdConfig.getConfigValues()

        // A null map only writes this message; nothing else is logged for that change.
        if (configs == null) {
            FeatureTags.shepherd2.debug("No new Shepherd^2 configs available.")
            return
        }

        val config = StringBuilder()
        // Entries are joined with no separator, e.g. keys a=1 and b=2 give "<a : 1><b : 2>".
        for (configEntry in configs.entries) {
            config.append("<").append(configEntry.key).append(" : ").append(configEntry.value).append(">")
        }

        FeatureTags.shepherd2.debug("New Shepherd^2 Configs: " + config.toString())
    }

    @Synchronized
    fun registerConfigListeners() {
        FeatureTags.shepherd2.debug("Registering Shepherd^2 OnConfigChangedListeners.")
        // The log line comes before the check, so repeated calls still show up in the log.
        if (listenersRegistered) return

        listenersRegistered = true

        // Lazy.get resolves the injected map only on the first registration; the map keys serve
        // only as log tags.
        val userActivityGaugerTags = onConfigChangedListeners.get()
        for ((tag, value) in userActivityGaugerTags) {
            Shepherd2Config.addOnConfigChangedListener(value)
            FeatureTags.shepherd2.verbose("Shepherd2 OnConfigChangedListener '$tag' added.")
        }

        // The push notification listener gets its config provider in the same one-time step as the
        // other listeners.
        pushNotificationConfigListener.get().setConfigProvider(shepherd2SafeguardConfigProvider.get())
    }

    @Subscribe
    fun onEulaAccepted(event: EulaAcceptedEvent) {
        // The work is handed to EulaAcceptedTask instead of being done inside the bus handler.
        EulaAcceptedTask().executeAsync()
    }

    @Subscribe
    fun onVirusDatabaseUpdated(updateEvent: EngineResultHolder) {
        val engine = updateEvent.getEngine()
        // Without an engine in the event, no parameters are sent.
        if (engine != null) {
            FeatureTags.shepherd2.debug("Shepherd2: Updating Shepherd libraries with new VPS version: ${engine.getVpsVersion()}")
            val params = Bundle()
            params.putString("intent.extra.ams.VPS_VERSION", engine.getVpsVersion())
            Shepherd2Client.updateParams(params)
        }
    }

    /**
     * Sends the full current feature list from settings, then calls forceUpdate, in the same way
     * as the consent setters.
     */
    fun updateLicenceFeatures() {
        val params = Bundle()
        params.putStringArrayList("intent.extra.common.LICENCE_FEATURES", ArrayList(settings.licence().features()))

        Shepherd2Client.updateParams(params)
        Shepherd2Client.forceUpdate()
    }

    /**
     * Passing null sends 2, the same value initialize uses for an unknown consent state.
     */
    fun setThirdPartyAnalyticsEnabled(isEnabled: Boolean?) {
        sendBooleanSetting("intent.extra.common.IS_THIRD_PARTY_ANALYTICS_ENABLED", isEnabled)
    }

    fun setProductDevelopmentResearchEnabled(isEnabled: Boolean?) {
        sendBooleanSetting("intent.extra.common.IS_PRODUCT_DEVELOPMENT_RESEARCH_ENABLED", isEnabled)
    }
    fun setSalesOnlineContentEnabled(isEnabled: Boolean?) {
        sendBooleanSetting("intent.extra.common.IS_SALES_ONLINE_CONTENT_ENABLED", isEnabled)
    }

    /**
     * Shared path for the three consent setters: one int parameter, then updateParams and
     * forceUpdate.
     */
    private fun sendBooleanSetting(paramId: String, value: Boolean?) {
        val params = Bundle()
        params.putInt(paramId, value.asInt())

        Shepherd2Client.updateParams(params)
        Shepherd2Client.forceUpdate()
    }

    /**
     * Three-state mapping, so null must stay distinguishable from false on the receiving side.
     */
    private fun Boolean?.asInt(): Int = when (this) {
        null -> 2
        false -> 0
        true -> 1
    }

    /**
     * Inner class so the callback can read settings; creationTime records registration time for
     * the delay logged below.
     */
    private inner class PartnerIdListener : PartnerIdCallback {
        private val creationTime = System.currentTimeMillis()

        override fun onPartnerIdObtained(partnerId: String) {
            FeatureTags.shepherd2.debug("Partner ID obtained, updating Shepherd^2 params...")

            // check if PartnerId has changed before updating
            val currentParams = Shepherd2Client.getParams()

            // If the stored params lack PARTNER_ID, getString yields null, the comparison fails,
            // and the new id is written.
            if (partnerId == currentParams.getString("intent.extra.common.PARTNER_ID")) {
                FeatureTags.shepherd2.debug("PartnerId did not change, skipping update.")
            } else {
                // update PartnerId, and upload params
                val params = Bundle()
                params.putString("intent.extra.common.PARTNER_ID", partnerId)
                Shepherd2Client.updateParams(params)

                // Same Sony tablet condition as allowFormattedLogging; the new id is stored in
                // params even when forceUpdate is skipped.
                if (!BuildFlavor.isSonyTablet() || settings.app().isShepherdUploadEnabled()) {
                    Shepherd2Client.forceUpdate()
                }

                // Delay measured from the listener's construction in initialize to this successful
                // change.
                FeatureTags.shepherd2.verbose("Time of partner id callback delay: " + (System.currentTimeMillis() - creationTime) + "[ms]")
            }
        }

        override fun getPriority(): Int {
            return 1
        }
    }

    /**
     * Bridges client config changes to the event bus, logging each config before posting it.
     */
    private inner class ConfigChangedListener : Shepherd2Config.OnConfigChangedListener {
        override fun onConfigChanged(shepherdConfig: Shepherd2Config) {
            logConfigs(shepherdConfig)
            bus.post(Shepherd2ConfigChangedEvent(shepherdConfig))
        }

        override fun onConfigFailed(e: Exception, s: String) {
            // Failures are only logged; no bus event is posted, so subscribers keep whatever
            // config they last received.
            FeatureTags.shepherd2.debug(e, "Failed to download Shepherd^2 config; $s")
        }
    }

}
