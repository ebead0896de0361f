/*
 * Decides, in a background job, whether the currently connected Wi-Fi network is one the device
 * has not seen before and actually reaches the internet, and if so opens a Wi-Fi dialog or starts
 * a network security scan. scheduleJob captures the SSID connected at scheduling time in the job
 * extras. onRunJob injects dependencies and, on the first successful run, only stores every
 * configured network as known. Later runs filter the network through shouldCheckWifi, confirm the
 * SSID still matches the captured one, and then probe the internet. A failed probe returns
 * RESCHEDULE until the fifth iteration, and a network that reaches the dialog or autoscan branch
 * is saved as known, so later runs stop at the isKnown check.
 */
package com.avast.android.mobilesecurity.app.networksecurity.newwifi

import com.obvivik.tablet.R
import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import com.obvivik.tablet.billing.AppSettings
import com.obvivik.tablet.billing.BaseKillSwitchJob
import com.obvivik.tablet.billing.FeatureTags
import com.obvivik.tablet.billing.VpnController
import com.avast.android.mobilesecurity.MobileSecurityApplication
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter
import com.avast.android.mobilesecurity.app.networksecurity.newwifi.db.KnownWifiDao
import com.avast.android.mobilesecurity.app.networksecurity.openwifi.OpenWifiDao
import com.avast.android.mobilesecurity.eula.EulaHelper
import com.avast.android.mobilesecurity.networksecurity.NetworkSecurityService
import com.avast.android.mobilesecurity.networksecurity.db.dao.NetworkSecurityResultDao
import com.avast.android.mobilesecurity.networksecurity.db.dao.WifiSpeedCheckInfoDao
import com.avast.android.mobilesecurity.subscription.LicenseStatus
import com.avast.android.mobilesecurity.vpn.VpnStateChecker
import com.avast.android.networksecurity.NetworkHelpers
import com.evernote.android.job.Job
import com.evernote.android.job.JobRequest
import com.evernote.android.job.util.support.PersistableBundleCompat
import com.squareup.okhttp.OkHttpClient
import com.squareup.okhttp.Request
import dagger.Lazy
import java.sql.SQLException
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/** Checks whether a newly connected, unknown Wi-Fi network has internet access and, if so, offers or starts a security scan */
class NewWifiJob : BaseKillSwitchJob() {

    companion object {
        private const val KEY_INITIAL_SSID: String = "KEY_INITIAL_SSID"

        /**
         * Snapshots the current SSID into the request extras so the run can tell whether the
         * network changed meanwhile; the linear 2000 ms backoff makes each RESCHEDULE wait longer
         * by the same step.
         */
        @JvmStatic
        fun scheduleJob(context: Context) {
            JobRequest.Builder("NewWifiJob")
                    .setExtras(buildJobParams(context))
                    .setUpdateCurrent(true)
                    .setBackoffCriteria(2000L, JobRequest.BackoffPolicy.LINEAR)
                    .startNow()
                    .build()
                    .schedule()
        }

        private fun buildJobParams(context: Context): PersistableBundleCompat {
            // The cast is nullable, so without a WifiManager a null SSID is stored, and the run
            // then always exits at the SSID comparison because a non-null current SSID never
            // equals null.
            val mgr = context.getSystemService(Context.WIFI_SERVICE) as? WifiManager
            return PersistableBundleCompat()
                    .apply { putString(KEY_INITIAL_SSID, mgr?.connectionInfo?.ssid) }
        }

        /**
         * Reads back the value buildJobParams stored under KEY_INITIAL_SSID, or null when it is
         * absent.
         */
        private fun Job.Params.readInitialSsid() =
                extras.getString(KEY_INITIAL_SSID, null)
    }

    /**
     * These fields are filled only by the inject call in onRunJob, and the Dagger Lazy wrappers
     * defer building each dependency until get() is called on a path that needs it.
     */
    @Inject
    lateinit var activityRouter: Lazy<ActivityRouter>
    @Inject
    lateinit var licenseCheckHelper: Lazy<LicenseStatus>
    @Inject
    lateinit var eulaHelper: Lazy<EulaHelper>
    @Inject
    lateinit var settings: AppSettings
    @Inject
    lateinit var networkSecurityResultDao: Lazy<NetworkSecurityResultDao>
    @Inject
    lateinit var wifiSpeedCheckInfoDao: Lazy<WifiSpeedCheckInfoDao>
    @Inject
    lateinit var vpnSessionManager: Lazy<VpnController>
    @Inject
    lateinit var openWifiDao: Lazy<OpenWifiDao>
    @Inject
    lateinit var knowWifiDao: Lazy<KnownWifiDao>

    /**
     * Read once per run from the job params and compared against the live SSID in onRunJob.
     */
    private val initialSsid by lazy { params.readInitialSsid() }
    /**
     * One-based attempt number derived from the failure count of the job parameters, fixed for this run and compared with 5 to
     * stop retrying.
     */
    private val iteration by lazy { params.failureCount + 1 }

    /**
     * Connecting may take up to 15 s, but a body read slower than 5 s throws, and
     * isInternetReachable counts that as no internet.
     */
    private val client by lazy {
        OkHttpClient().apply {
            setConnectTimeout(15L, TimeUnit.SECONDS)
            setReadTimeout(5L, TimeUnit.SECONDS)
        }
    }
    /**
     * isInternetReachable accepts only a body that is exactly "1" after trimming, so any other
     * answer, such as a redirected page, counts as unreachable.
     */
    private val request by lazy {
        Request.Builder()
                .url(System.getProperty("newwifi.pong.url", context.getString(R.string.new_wifi_pong_url)))
                .build()
    }

    /**
     * Every user of wifiManager treats null as "no Wi-Fi data": saveKnownNetworks fails and the
     * wifiInfo getter returns null.
     */
    private val wifiManager by lazy { context.getSystemService(Context.WIFI_SERVICE) as? WifiManager }

    override fun onRunJob(params: Job.Params): Job.Result {
        super.onRunJob(params)

        if (!isBlocked) {
            FeatureTags.common.d("NewWifiJob is disabled by killswitch.")
            return Job.Result.SUCCESS
        }

        // Injection has to happen before any @Inject field is read, and a run that ends at the
        // isBlocked check never injects.
        MobileSecurityApplication.get(context)
                .component
                .inject(this)

        // The first run only records the configured networks as known and does not judge the
        // current one, so networks the user already had never trigger a dialog; if storing fails,
        // the flag stays unset and the next run retries.
        if (!settings.networkSecuritySettings().areKnownNetworksStored()) {
            FeatureTags.networkSecurity.d("Storing all known networks...")
            saveKnownNetworks()

            return Job.Result.SUCCESS
        }

        FeatureTags.networkSecurity.d("Checking potentially unknown network...")

        if (!shouldCheckWifi()) {
            // Network shouldn't be checked for other reasons
            return Job.Result.SUCCESS
        }

        // wifiInfo is a getter, so this is a fresh query of the current connection.
        val initialInfo = wifiInfo
        val initialSsid = initialInfo?.ssid

        if (initialSsid == null) {
            FeatureTags.networkSecurity.d("WifiInfo is null")
            return Job.Result.SUCCESS
        }

        // Both values come from WifiInfo.ssid; e.g. scheduled on "Cafe" but now on "Home", they
        // differ and the job ends without probing a network it was not scheduled for.
        if (initialSsid != this.initialSsid) {
            FeatureTags.networkSecurity.d("The new Wi-Fi $initialSsid connected, but initial was ${this.initialSsid}. Exiting.")
            return Job.Result.SUCCESS
        }

        // handleUnknownNetwork may still end without acting, but the run finishes with SUCCESS
        // either way.
        if (hasInternetConnection()) {
            handleUnknownNetwork()
            return Job.Result.SUCCESS
        }

        // Iterations 1 to 4 return RESCHEDULE when the probe fails; the fifth failing run gives up
        // with SUCCESS.
        if (iteration >= 5) {
            FeatureTags.networkSecurity.d("Wi-Fi has no internet")
            return Job.Result.SUCCESS
        }

        return Job.Result.RESCHEDULE
    }

    /**
     * An empty or null SSID list is treated as failure, so the stored flag is set only after at
     * least one SSID was added.
     */
    private fun saveKnownNetworks() {
        val mgr = wifiManager
        val configuredNetworks = mgr?.configuredNetworks
        val ssids = if (mgr != null && configuredNetworks != null) {
            configuredNetworks.map { it.SSID }
        } else {
            null
        }

        if (ssids != null && ssids.isNotEmpty()) {
            FeatureTags.networkSecurity.d("Saving known WiFi networks $ssids")
            knowWifiDao.get().saveNetworks(ssids)
            FeatureTags.networkSecurity.d("Storing all known networks success.")
            settings.networkSecuritySettings().setKnownNetworksStored()
        } else {
            FeatureTags.networkSecurity.d("Storing all known networks failed. Will be checked on the next run.")
        }
    }

    /**
     * Without a valid license and ad consent it returns without dialog, scan or saving, so the
     * network is checked again later. Otherwise, with notifications on, it opens target 71 with
     * the SSID and saves it; with notifications off and autoscan on, it starts
     * NetworkSecurityService with 5 and saves it; with both off, nothing happens, a case
     * shouldCheckWifi already rejects.
     */
    private fun handleUnknownNetwork() {
        FeatureTags.networkSecurity.d("WiFi network $initialSsid is unknown...")

        if (!licenseCheckHelper.get().isLicensed()) {
            if (!settings.consentSettings().hasAdConsent()) {
                FeatureTags.networkSecurity.d("... but we don't have an ad consent. Wont't risk displaying dialog over other dialog.")
                return
            }
        }

        val wifiNotificationsDisabled = !settings.wifiSettings().areWifiNotificationsEnabled()
        val wifiAutoscanEnabled = settings.wifiSettings().isWifiAutoscanEnabled()

        if (wifiNotificationsDisabled) {
            if (wifiAutoscanEnabled) {
                FeatureTags.networkSecurity.d("WiFi notifications are disabled by user but auto-scan is enabled.")
                NetworkSecurityService.start(context, 5)
                saveKnownSsid(initialSsid)
            } else {
                FeatureTags.networkSecurity.d("WiFi notifications are disabled by user and auto-scan is disabled.")
            }
        } else {
            FeatureTags.networkSecurity.d("WiFi notifications are enabled by user. Show Wi-Fi dialog.")
            val data = Bundle().apply { putString("ssid", initialSsid) }
            activityRouter.get().open(context, 71, data)
            saveKnownSsid(initialSsid)
        }
    }

    /**
     * Once added, the isKnown check in shouldCheckWifi stops later runs for this SSID.
     */
    private fun saveKnownSsid(ssid: String) {
        FeatureTags.networkSecurity.d("Saving known WiFi network $ssid")
        knowWifiDao.get().saveNetwork(ssid)
    }

    /**
     * && short-circuits, so no HTTP request is made unless the supplicant state reports a
     * connection.
     */
    private fun hasInternetConnection(): Boolean {
        FeatureTags.networkSecurity.d("Checking internet connection of unknown network: ssid: $initialSsid iteration #$iteration")
        return isConnected(wifiInfo) && isInternetReachable()
    }

    /** Contacts a test server and checks that it answers with "1". */
    private fun isInternetReachable(): Boolean {
        // Any exception, such as a timeout or I/O failure, yields false instead of failing the
        // job.
        return try {
            val body = client
                    .newCall(request)
                    .execute()
                    .body()
                    .string()

            return body.trim() == "1"
        } catch (e: Exception) {
            // Nothing to do here - no internet
            false
        }
    }

    /**
     * Gates run in order (EULA, user settings, two VPN checks, current Wi-Fi, then databases), and
     * any false ends the run with SUCCESS.
     */
    private fun shouldCheckWifi(): Boolean {
        if (!eulaHelper.get().isEulaAccepted()) {
            FeatureTags.networkSecurity.d("Won't check WiFi before EULA accepted.")
            return false
        }

        val wifiNotificationsDisabled = !settings.wifiSettings().areWifiNotificationsEnabled()
        val wifiAutoscanEnabled = settings.wifiSettings().isWifiAutoscanEnabled()

        // Autoscan alone keeps the check going: with notifications off and autoscan on, the check
        // continues.
        if (wifiNotificationsDisabled && !wifiAutoscanEnabled) {
            FeatureTags.networkSecurity.d("WiFi notifications and autoscan are disabled by user.")
            return false
        }

        // The system-level VPN and the app's own VPN session are checked separately, and either
        // being active skips the network.
        if (VpnStateChecker.isVpnUp()) {
            FeatureTags.networkSecurity.d("VPN is connected. No reason to bother our precious user with security.")
            return false
        }

        val vpnState = vpnSessionManager.get().sessionInfo
        if (vpnState.isActive()) {
            FeatureTags.networkSecurity.d("VPN is connected. No reason to bother our precious user with security.")
            return false
        }

        val openWifiDao = openWifiDao.get()

        // Runs before the null and known checks, so last-seen is updated even for networks that
        // are rejected afterwards.
        recordOpenWifi(openWifiDao)

        val wifiInfo = wifiInfo
        if (wifiInfo == null) {
            FeatureTags.networkSecurity.d("Cannot retrieve WifiInfo object.")
            return false
        }

        val ssid = wifiInfo.ssid

        // "<unknown ssid>" is the placeholder WifiInfo returns when the SSID is withheld, so
        // comparing it with known networks would be meaningless.
        if ("<unknown ssid>" == ssid) {
            FeatureTags.networkSecurity.d("$ssid probably due to missing location permission. Nothing to do here.")
            return false
        }

        val knownWifiDao = knowWifiDao.get()
        if (knownWifiDao.isKnown(ssid)) {
            FeatureTags.networkSecurity.d("WiFi $ssid is known to the device. Probably to the user too :)")
            return false
        }

        val networkSecurityResultDao = networkSecurityResultDao.get()

        // A network counts as tested if either a security or a speed result exists for its SSID
        // and BSSID; an SQLException in either lookup counts as untested.
        if (hasSecurityResult(wifiInfo, networkSecurityResultDao)
                || hasSpeedResult(wifiInfo, wifiSpeedCheckInfoDao.get())) {
            FeatureTags.networkSecurity.d("WiFi $ssid was already tested.")
            return false
        }

        return true
    }

    /**
     * Queried on every access and never cached, so two reads may see different connections.
     */
    private val wifiInfo: WifiInfo?
        get() = wifiManager?.connectionInfo

    private fun recordOpenWifi(openWifiDao: OpenWifiDao) {
        // Only SSIDs already present in openWifiDao get their last-seen time updated; nothing is
        // inserted here.
        wifiInfo?.let { NetworkHelpers.cleanSsid(it.ssid) }?.let { ssid ->
            if (openWifiDao.isKnown(ssid)) {
                openWifiDao.saveConnection(ssid, System.currentTimeMillis())
            }
        }
    }

    private fun hasSecurityResult(wifiInfo: WifiInfo, networkSecurityResultDao: NetworkSecurityResultDao): Boolean {
        try {
            val securityResults = networkSecurityResultDao.getResults(wifiInfo.ssid, wifiInfo.bssid)

            // A null or empty list both mean no result.
            return securityResults != null && !securityResults.isEmpty()
        } catch (e: SQLException) {
            FeatureTags.networkSecurity.d("Unable to obtain WiFi security test results.")
        }

        return false
    }

    private fun hasSpeedResult(wifiInfo: WifiInfo, wifiSpeedCheckInfoDao: WifiSpeedCheckInfoDao): Boolean {
        try {
            val wifiInfoInDb = wifiSpeedCheckInfoDao.getLastUpdate(wifiInfo.ssid, wifiInfo.bssid)
            // Any stored speed entry counts, regardless of its age.
            return wifiInfoInDb != null
        } catch (e: SQLException) {
            FeatureTags.networkSecurity.d("Unable to obtain WiFi speed test results.")
        }

        return false
    }
}
