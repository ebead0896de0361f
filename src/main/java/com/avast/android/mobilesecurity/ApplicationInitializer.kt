/*
 * Bootstraps the application in two synchronized phases. initializeAfterEula builds the dependency
 * graph, injects this object, and sets up crash reporting, remote configuration, migrations,
 * accounts, the event bus and broadcast receivers. initializeAfterLicense then starts the
 * protection features, analytics, campaigns, scheduled jobs and the scanning engine, and its body
 * runs only once because of the fullyInitialized guard. License changes arrive as bus events. They
 * are applied at once, or, while the EULA is not accepted, kept as a single pending event that the
 * second phase replays. The migration results held in antiTheftActivated and antiTheftReady are
 * computed in the first phase and read in the second, so the phases must run in that order.
 */
package com.avast.android.mobilesecurity

import android.accessibilityservice.AccessibilityServiceInfo
import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.accessibility.AccessibilityManager
import com.obvivik.tablet.R
import com.obvivik.tablet.billing.AccountBrand
import com.obvivik.tablet.billing.AntiTheft
import com.obvivik.tablet.billing.AntiTheftProtectionCampaignEventReporter
import com.obvivik.tablet.billing.AppInfoInitializer
import com.obvivik.tablet.billing.AppSettings
import com.obvivik.tablet.billing.AppsFlyerIdEvent
import com.obvivik.tablet.billing.Brand
import com.obvivik.tablet.billing.CommonInitializer
import com.obvivik.tablet.billing.CrashlyticsManager
import com.obvivik.tablet.billing.DashboardPopupManager
import com.obvivik.tablet.billing.EventBus
import com.obvivik.tablet.billing.FeatureTags
import com.obvivik.tablet.billing.Ffl2Manager
import com.obvivik.tablet.billing.FirebaseTrackerHolder
import com.obvivik.tablet.billing.LicenseChangedEvent
import com.obvivik.tablet.billing.LicenseEventFactory
import com.obvivik.tablet.billing.LicenseFeaturesEvent
import com.obvivik.tablet.billing.LoggedOutTrackingEvent
import com.obvivik.tablet.billing.PartnerInitializer
import com.obvivik.tablet.billing.PhoneRepInitializer
import com.obvivik.tablet.billing.PushInitializer
import com.obvivik.tablet.billing.RealtimeProtectionController
import com.obvivik.tablet.billing.SettingsStore
import com.obvivik.tablet.billing.Shepherd2ConfigChangedEvent
import com.obvivik.tablet.billing.Subscribe
import com.obvivik.tablet.billing.Task
import com.obvivik.tablet.billing.Tracker
import com.obvivik.tablet.billing.UndeliverableErrors
import com.obvivik.tablet.billing.UuidChangedEvent
import com.obvivik.tablet.billing.VaultManager
import com.avast.android.account.AvastAccountManager
import com.avast.android.adc.Adc
import com.avast.android.charging.Charging
import com.avast.android.mobilesecurity.activitylog.ActivityLogDumpShieldsReceiver
import com.avast.android.mobilesecurity.activitylog.ActivityLogHelper
import com.avast.android.mobilesecurity.adc.AdcInitializer
import com.avast.android.mobilesecurity.antitheft.AntiTheftFeatureRules
import com.avast.android.mobilesecurity.antitheft.AntiTheftReadyListener
import com.avast.android.mobilesecurity.antitheft.AntiTheftSdk
import com.avast.android.mobilesecurity.antitheft.AntiTheftSettingsToggle
import com.avast.android.mobilesecurity.antitheft.notification.AntiTheftNotifications
import com.avast.android.mobilesecurity.antitheft.notification.LastKnownLocationController
import com.avast.android.mobilesecurity.app.account.ApiRequestHeaders
import com.avast.android.mobilesecurity.app.appinsights.AppInsightsNotification
import com.avast.android.mobilesecurity.app.browsercleaning.BrowserHistoryCleanerJob
import com.avast.android.mobilesecurity.app.datausage.fetch.DataUsageFetchService
import com.avast.android.mobilesecurity.app.datausage.loader.DataUsageLoaderService
import com.avast.android.mobilesecurity.app.networksecurity.WifiContentObserver
import com.avast.android.mobilesecurity.app.networksecurity.newwifi.NewWifiJob
import com.avast.android.mobilesecurity.app.networksecurity.newwifi.WifiConnectionReceiver
import com.avast.android.mobilesecurity.app.scanner.UntrustedSourceInstallScanActivity
import com.avast.android.mobilesecurity.app.shields.AppInstallShieldHandler
import com.avast.android.mobilesecurity.app.shields.FileShieldHandler
import com.avast.android.mobilesecurity.applocking.AppLockController
import com.avast.android.mobilesecurity.billing.BillingScreenApi
import com.avast.android.mobilesecurity.billing.PurchaseCancelReceiver
import com.avast.android.mobilesecurity.burger.BurgerEventSink
import com.avast.android.mobilesecurity.burger.BurgerManager
import com.avast.android.mobilesecurity.bus.BusLogWriter
import com.avast.android.mobilesecurity.callblock.CallBlockingController
import com.avast.android.mobilesecurity.callblock.feedback.CallerCheckReceiver
import com.avast.android.mobilesecurity.campaign.CampaignEventListener
import com.avast.android.mobilesecurity.campaign.CampaignInitializer
import com.avast.android.mobilesecurity.chargingscreen.ChargingManager
import com.avast.android.mobilesecurity.cleanup.job.CleanupScheduledJob
import com.avast.android.mobilesecurity.clipboardcleaner.ClipboardCleaner
import com.avast.android.mobilesecurity.datausage.notification.DataUsageCancelNotificationService
import com.avast.android.mobilesecurity.eula.EulaHelper
import com.avast.android.mobilesecurity.eula.PostEulaInitEvent
import com.avast.android.mobilesecurity.feed.FeedInitializer
import com.avast.android.mobilesecurity.gdpr.ConsentStateProvider
import com.avast.android.mobilesecurity.gdpr.ConsentUpdater
import com.avast.android.mobilesecurity.gdpr.ProductLicenseManager
import com.avast.android.mobilesecurity.gdpr.notification.AdConsentNotificationController
import com.avast.android.mobilesecurity.killswitch.KillSwitch
import com.avast.android.mobilesecurity.migration.Ams4MigrationTask
import com.avast.android.mobilesecurity.networksecurity.UnignoreNetworkSecurityScanResultsJob
import com.avast.android.mobilesecurity.networksecurity.WifiSpeedCheckNotifier
import com.avast.android.mobilesecurity.notification.NotificationChannelCreator
import com.avast.android.mobilesecurity.notification.TaskKillerNotificationService
import com.avast.android.mobilesecurity.pin.notification.NoPinResetAccountNotificationFactory
import com.avast.android.mobilesecurity.powersave.PowerSaveController
import com.avast.android.mobilesecurity.prevcar.PrevCarApi
import com.avast.android.mobilesecurity.receiver.AppInstallMonitorReceiver
import com.avast.android.mobilesecurity.receiver.ConnectivityChangeReceiver
import com.avast.android.mobilesecurity.receiver.LocationProvidersReceiver
import com.avast.android.mobilesecurity.receiver.ScreenOnOffReceiver
import com.avast.android.mobilesecurity.receiver.ScreenUnlockedReceiver
import com.avast.android.mobilesecurity.scanner.AppInstalledSubscriber
import com.avast.android.mobilesecurity.scanner.VulnerabilityContentObserver
import com.avast.android.mobilesecurity.scanner.ScanResultCleaner
import com.avast.android.mobilesecurity.scanner.ScheduledSmartScannerReceiver
import com.avast.android.mobilesecurity.scanner.VpsOutdatedCheckJob
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngineInitializer
import com.avast.android.mobilesecurity.scanner.engine.shields.AccessibilityServiceClassProvider
import com.avast.android.mobilesecurity.scanner.engine.shields.ShieldStateChangedSubscriber
import com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldController
import com.avast.android.mobilesecurity.service.KeepAliveService
import com.avast.android.mobilesecurity.settings.Ams4Settings
import com.avast.android.mobilesecurity.settings.LicenseSettings
import com.avast.android.mobilesecurity.settings.migration.job.AccountDataMigrationJob
import com.avast.android.mobilesecurity.shepherd2.Shepherd2Manager
import com.avast.android.mobilesecurity.stats.MobileSecurityStatusChangeManager
import com.avast.android.mobilesecurity.stetho.StethoInitializer
import com.avast.android.mobilesecurity.subscription.LicenseStatus
import com.avast.android.mobilesecurity.util.BuildFlavor
import com.avast.android.mobilesecurity.util.ViewServerCallbacks
import com.avast.android.mobilesecurity.util.WidgetUpdater
import com.avast.android.mobilesecurity.vpn.SecureLineInitializer
import com.avast.android.partner.PartnerIdProvider
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Lazy
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import uk.co.chrisjenx.calligraphy.CalligraphyConfig

/**
 * Acts as the listener passed to AntiTheftSdk.initialize, so onAntiTheftReady is called back on
 * this instance. Subclasses may override the protected open hooks (initLicenseAndAccounts,
 * initStetho, initVpn, getComponentHolder) to change individual steps.
 */
open class ApplicationInitializer(protected val application: MobileSecurityApplication) : AntiTheftReadyListener {

    /**
     * Static helper reachable without an instance, so a new account UUID can be pushed into the
     * Shepherd2 parameters from anywhere.
     */
    companion object UuidUpdater {
        /**
         * Wraps the UUID, which may be null, in a Bundle under the key the call expects, then
         * hands it to Shepherd2Client.updateParams. A RuntimeException from that call is caught and only logged, so calling
         * this before Shepherd2 is initialized is harmless but drops the update.
         */
        fun updateShepherdUuid(uuid: String?) {
            FeatureTags.shepherd2.debug("New (My Account) UUID obtained, updating Shepherd^2 params...")
            val params = Bundle()
            params.putString("intent.extra.common.UUID", uuid)
            try {
                com.avast.android.shepherd2.Shepherd2Client.updateParams(params)
            } catch (e: RuntimeException) { // Shepherd2 not init yet
                FeatureTags.shepherd2.debug("Unable to update UUID in Shepherd^2 config. It's not initialized yet.")
            }
        }
    }

    /**
     * Built on first access and then reused. AppModule receives both this initializer and the
     * application. getComponentHolder returns this same instance, so every caller shares one
     * graph.
     */
    private val component: AppComponent by lazy {
        MobileSecurityComponent.builder().appModule(AppModule(application)).build()
    }

    @Inject lateinit var commonInitializer: CommonInitializer
    @Inject lateinit var killswitchOperator: Lazy<KillSwitch>
    @Inject lateinit var feedInitializer: Lazy<FeedInitializer>
    /**
     * Created lazily from the application context on first use, for example by
     * initAnalyticsTracking or checkAccessibilityService. It does not depend on injection.
     */
    val firebaseAnalytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(application) }
    val firebaseTracker: FirebaseTrackerHolder by lazy { FirebaseTrackerHolder.create(firebaseAnalytics) }
    @Inject lateinit var licenseCheckHelper: Lazy<LicenseStatus>
    @Inject lateinit var gdprConsentHelper: Lazy<ConsentUpdater>
    @Inject lateinit var gdprLibraryHelper: Lazy<ProductLicenseManager>
    /**
     * settings and appSettings are both injected AppSettings, and the methods below use them
     * interchangeably.
     */
    @Inject lateinit var settings: AppSettings
    @Inject lateinit var appSettings: AppSettings
    @Inject @Named("TRIAL_LICENCE_DAYS_LENGTH") @JvmField var trialLengthDays: Int = 0
    @Inject lateinit var partnerInitializer: PartnerInitializer
    @Inject lateinit var pinResetAccountNotificationFactory: Lazy<NoPinResetAccountNotificationFactory>
    @Inject lateinit var avgSettingsMigrationOperator: Lazy<Task>
    @Inject lateinit var activityLogHelper: Lazy<ActivityLogHelper>
    @Inject lateinit var ams4Settings: Ams4Settings
    @Inject lateinit var abilityProvider: Lazy<AntiTheftFeatureRules>
    @Inject lateinit var stethoInitializer: StethoInitializer
    @Inject lateinit var vaultInitializer: VaultManager
    @Inject lateinit var crashReportingInitializer: CrashlyticsManager
    /**
     * Held after startEngineJobs so the scan progress listener it started stays referenced by this
     * object.
     */
    private var engineScanner: VulnerabilityContentObserver? = null
    /**
     * Holds the shield-state subscriber registered on the bus in startEngineBus.
     */
    private var engineComponent: ShieldStateChangedSubscriber? = null
    @Inject lateinit var powerSaveController: Lazy<PowerSaveController>
    @Inject lateinit var vpnInitializer: Lazy<SecureLineInitializer>
    @Inject lateinit var prevCarController: PrevCarApi
    @Inject lateinit var bus: EventBus
    @Inject lateinit var busLogger: BusLogWriter
    @Inject lateinit var appInstallMonitorReceiver: Lazy<AppInstallMonitorReceiver>
    @Inject lateinit var connectivityChangeReceiver: ConnectivityChangeReceiver
    @Inject lateinit var locationStateChangedReceiver: LocationProvidersReceiver
    @Inject lateinit var screenOnOffReceiver: ScreenOnOffReceiver
    @Inject lateinit var screenUnlockedReceiver: ScreenUnlockedReceiver
    @Inject lateinit var billingPurchaseCancelledReceiver: PurchaseCancelReceiver
    @Inject lateinit var burgerInitializer: Lazy<BurgerManager>
    @Inject lateinit var burgerTracker: Lazy<BurgerEventSink>
    @Inject lateinit var antiVirusEngineInitializer: AntiVirusEngineInitializer
    @Inject lateinit var mobileSecurityStatusChangeManager: MobileSecurityStatusChangeManager
    @Inject lateinit var popupController: Lazy<DashboardPopupManager>
    @Inject lateinit var amsCampaigns: CampaignEventListener
    @Inject lateinit var tracker: Tracker
    /**
     * Set when onAntiTheftReady delivers the SDK instance. It is null until then.
     */
    private var antiTheftInstance: AntiTheftSdk? = null
    @Inject lateinit var ffl2: Ffl2Manager
    @Inject lateinit var adcInitializer: Lazy<AdcInitializer>
    @Inject lateinit var consentStateProvider: ConsentStateProvider
    @Inject lateinit var shepherd2Initializer: Lazy<Shepherd2Manager>
    @Inject lateinit var realtimeProtectionController: RealtimeProtectionController
    @Inject lateinit var appLifecycle: AppLifecycle
    @Inject lateinit var wifiSpeedCheckNotificationController: WifiSpeedCheckNotifier
    @Inject lateinit var callerCheckReceiver: CallerCheckReceiver
    @Inject lateinit var webShieldController: Lazy<WebShieldController>
    @Inject lateinit var appLocking: Lazy<AppLockController>
    @Inject lateinit var scannerResultResolvedSubscriber: ScanResultCleaner
    @Inject lateinit var eulaHelper: Lazy<EulaHelper>
    @Inject lateinit var campaignsEventReporter: AntiTheftProtectionCampaignEventReporter
    @Inject lateinit var viewServerActivityCallbacks: ViewServerCallbacks
    @Inject lateinit var antiTheftPinProvider: SettingsStore
    @Inject lateinit var antiTheftNotificationFactory: Lazy<AntiTheftNotifications>
    @Inject lateinit var campaignsInitializer: Lazy<CampaignInitializer>
    @Inject lateinit var jobManager: Lazy<com.evernote.android.job.JobManager>
    @Inject lateinit var devSettings: LicenseSettings
    @Inject lateinit var phoneRepInitializer: PhoneRepInitializer
    @Inject lateinit var clipboardCleaner: ClipboardCleaner
    @Inject lateinit var callBlockingController: CallBlockingController
    @Inject lateinit var appInfoInitializer: AppInfoInitializer
    @Inject lateinit var addonAppInstallSubscriber: AppInstalledSubscriber
    @Inject lateinit var chargingScreenInitializer: ChargingManager
    @Inject lateinit var charging: Lazy<Charging>
    @Inject lateinit var lastKnownLocationController: Lazy<LastKnownLocationController>
    @Inject lateinit var appInsightsWelcomeNotificationFactory: Lazy<AppInsightsNotification>
    @Inject lateinit var wifiConnectionChangeReceiver: WifiConnectionReceiver
    @Inject lateinit var fileShieldEventNotificationManager: FileShieldHandler
    @Inject lateinit var appInstallShieldEventNotificationManager: AppInstallShieldHandler
    @Inject lateinit var customHeaderCreator: ApiRequestHeaders
    @Inject lateinit var billingInitializer: Lazy<BillingScreenApi>
    @Inject lateinit var antiTheftActivationReporter: AntiTheftSettingsToggle
    @Inject lateinit var notificationManager: Lazy<com.avast.android.notification.NotificationCenter>
    @Inject lateinit var notificationChannelsHelper: Lazy<NotificationChannelCreator>
    @Inject lateinit var avastPushInitializer: PushInitializer
    @Inject lateinit var adConsentNotificationController: Lazy<AdConsentNotificationController>

    /**
     * True only when runMigrationsIfNeeded actually ran its migrations in this process.
     * initializeAfterLicense reports its negation as the trial flag, and setAvastPushEnabled
     * receives it.
     */
    private var antiTheftActivated = false
    /**
     * Holds the result of migrateVersionSettings, which is true only for a detected version
     * upgrade. It gates notifyAntiTheftDeactivated, the app-updated campaign report and the Adc
     * call in initAdc.
     */
    private var antiTheftReady = false
    /**
     * Set only at the end of initializeAfterLicense. Later calls to that method then skip straight
     * to posting PostEulaInitEvent.
     */
    var fullyInitialized = false
        private set
    /**
     * Set when a license change arrives before the EULA is accepted. retryLicenseNotify clears it.
     */
    private var licenseChangePending = false
    /**
     * Only the latest deferred event is kept. A second change before EULA acceptance overwrites
     * the first, so the replay applies the newest state.
     */
    private var pendingLicenseEvent: LicenseChangedEvent? = null
    private var engineShie: WifiContentObserver? = null

    /**
     * Returns null before injection instead of throwing, so callers can ask for the kill switch at
     * any time.
     */
    fun getKillSwitch(): KillSwitch? = if (::killswitchOperator.isInitialized) {
        killswitchOperator.get()
    } else null

    /**
     * Returns false before injection. Afterwards it delegates to the charging component's handleIntent, whose
     * Boolean becomes the result.
     */
    fun handleIntent(intent: Intent, extras: Bundle?): Boolean {
        return if (::charging.isInitialized) charging.get().handleIntent(intent, extras) else false
    }

    /**
     * Same as handleIntent but for an array of intents, with the same false result before
     * injection.
     */
    fun handleIntents(intents: Array<Intent>, extras: Bundle?): Boolean {
        return if (::charging.isInitialized) charging.get().handleIntents(intents, extras) else false
    }

    /**
     * Passes the instance to the application first, then stores it. It then re-runs initCampaigns
     * and reports the current active state to the campaign reporter. notifyAntiTheftDeactivated
     * only acts if antiTheftReady was set in initializeAfterEula.
     */
    override fun onAntiTheftReady(instance: AntiTheftSdk) {
        application.onAntiTheftReady(instance)
        antiTheftInstance = instance
        initCampaigns()
        val antiTheftActive = AntiTheft.getInstance(application).status.isActive()
        campaignsEventReporter.reportAntiTheftActive(antiTheftActive)
        notifyAntiTheftDeactivated()
    }

    /**
     * Bus handler for license changes. It becomes active only after registerBusSubscribers registers
     * this object on the bus.
     */
    @Subscribe
    fun onLicenseChangedEvent(licenseChangedEvent: LicenseChangedEvent) {
        FeatureTags.billing.debug("[Application] Licence state changed.")
        // Before EULA acceptance the change is parked rather than applied. initializeAfterLicense
        // calls retryLicenseNotify, which replays it.
        if (eulaHelper.get().isEulaAccepted()) {
            FeatureTags.billing.debug("[Application] Licence state changed. EULA accepted. Notify licence changed.")
            notifyLicenseChanged(licenseChangedEvent)
            adConsentNotificationController.get().update()
        } else {
            FeatureTags.billing.debug("[Application] Licence state changed. EULA NOT accepted. Postpone notify licence changed.")
            licenseChangePending = true
            pendingLicenseEvent = licenseChangedEvent
        }
    }

    /**
     * Whenever the Shepherd2 configuration changes, crash reporting is reconfigured with the new
     * config.
     */
    @Subscribe
    fun onShepherdConfigurationChanged(shepherd2Event: Shepherd2ConfigChangedEvent) {
        crashReportingInitializer.logShepherdTests(shepherd2Event.getShepherdConfig())
    }

    /**
     * Synchronized so concurrent callers cannot run injection and migrations twice at the same
     * time. Every later step relies on the injection done first.
     */
    @Synchronized
    fun initializeAfterEula() {
        // Must come first: every lateinit field used below, and by the bus handlers, is filled
        // here.
        component.inject(this)
        // Crash reporting starts before the rest so failures in later steps are captured. The user
        // id it sets is whatever UUID was stored before, because initLicenseAndAccounts stores the
        // new one further down.
        initCrashReporting()
        initStetho()
        initPartner()
        // Shepherd2 is initialized and started before updateShepherdUuid is reached through
        // initLicenseAndAccounts, so that later update does not fall into the caught
        // RuntimeException.
        shepherd2Initializer.get().initialize()
        shepherd2Initializer.get().registerConfigListeners()
        initBurger()
        // Pushes the Shepherd2 config returned by getConfig() into crash reporting once at startup.
        // After that, onShepherdConfigurationChanged keeps it current.
        crashReportingInitializer.logShepherdTests(com.avast.android.shepherd2.Shepherd2Client.getConfig())
        initNotificationChannels()
        // Runs before runMigrationsIfNeeded and migrateVersionSettings, because both overwrite the
        // stored last version code that this step compares against.
        cleanBrowserHistoryJob()
        initCalligraphy()
        startPowerSave()
        vaultInitializer.initialize()
        initVpn()
        // The callbacks are always registered, and the developer setting only toggles whether they
        // do anything.
        application.registerActivityLifecycleCallbacks(viewServerActivityCallbacks)
        viewServerActivityCallbacks.setEnabled(devSettings.isViewServerEnabled())
        // When full migrations run, the version-upgrade path is skipped entirely, and
        // antiTheftReady then keeps its default false.
        antiTheftActivated = runMigrationsIfNeeded()
        if (!antiTheftActivated) {
            antiTheftReady = migrateVersionSettings()
            checkLockingMigration()
            updateBatteryOptimization()
        }
        // The push component is initialized with the migration flag here. initializeAfterLicense
        // later calls setEnabled(true) on it unconditionally.
        setAvastPushEnabled(antiTheftActivated)
        // Configures the account manager and stores the account UUID. It runs after Shepherd2 has
        // started so updateShepherdUuid can apply.
        initLicenseAndAccounts()
        // antiTheftReady is passed as the isLicenseChange argument, so Adc.getInstance().send() is called only
        // on a detected version upgrade.
        initAdc(antiTheftReady)
        initCommon()
        // Bus subscribers are registered before checkLicenseState so handlers are in place when
        // license work runs.
        registerBusSubscribers()
        // Applies the license state known right now through notifyLicenseChanged, without going
        // through the EULA check in onLicenseChangedEvent.
        checkLicenseState()
        registerReceivers()
        startPrevCar()
        appLifecycle.register(application)
    }

    /**
     * Synchronized and guarded by fullyInitialized, so the feature start-up runs once even if this
     * is called repeatedly. PostEulaInitEvent is still posted on every call.
     */
    @Synchronized
    fun initializeAfterLicense() {
        if (!fullyInitialized) {
            KeepAliveService.start(application.applicationContext)
            // Passing this as the listener leads to onAntiTheftReady being called with the SDK
            // instance.
            initAntiTheft()
            initPartnerIdListener()
            initAppsFlyer()
            initGdprLibrary()
            initCallerCheck()
            // initCampaigns is called here and again from onAntiTheftReady. Either call does
            // nothing unless campaigns are enabled in app state.
            initCampaigns()
            UntrustedSourceInstallScanActivity.setComponentEnabled(application)
            campaignsEventReporter.reportAppStarted()
            // The trial flag is the negation of antiTheftActivated, so a run that performed full
            // migrations reports isTrial false.
            val isTrial = !antiTheftActivated
            // Converts the injected day count to milliseconds. For example, 14 days becomes
            // 1,209,600,000 ms.
            val trialLength = TimeUnit.DAYS.toMillis(trialLengthDays.toLong())
            campaignsEventReporter.reportTrial(isTrial, trialStartTime, trialLength)
            if (antiTheftReady) {
                campaignsEventReporter.reportAppUpdated()
            }
            // Replays any license change parked before EULA acceptance. If none was parked, it
            // re-checks when a valid license has no stored feature keys.
            retryLicenseNotify()
            WidgetUpdater.requestWidgetUpdate(application.applicationContext)
            avastPushInitializer.setRegistrationEnabled(true)
            adConsentNotificationController.get().update()
            startRealtimeProtection()
            // The engine's initialized signal is subscribed before the engine is started, and
            // realtime protection is started just above, so it can receive onEngineInitialized.
            initAntiVirusEngine()
            startAppLocking()
            startFeed()
            startAppInfo()
            startPhoneRep()
            startClipboardCleaner()
            startChargingScreen()
            startLastKnownLocation()
            startCallBlocking()
            startEngineBus()
            startEngineJobs()
            scheduleJobs()
            startReceivers()
            DataUsageLoaderService.startIfEnabled(application.applicationContext, settings)
            // Set only after every start step returns. If a step throws, the flag stays false and
            // a later call runs the whole block again.
            fullyInitialized = true
            FeatureTags.common.debug("Application fully initialized.")
        }
        bus.post(PostEulaInitEvent())
    }

    private fun startRealtimeProtection() {
        realtimeProtectionController.start()
    }

    private fun startAppLocking() {
        appLocking.get().refreshLockState()
    }

    private fun startFeed() {
        feedInitializer.get().initialize()
    }

    private fun startCallBlocking() {
        callBlockingController.initialize()
    }

    private fun startAppInfo() {
        appInfoInitializer.initialize()
    }

    private fun startPhoneRep() {
        phoneRepInitializer.initIfNeeded()
    }

    private fun startClipboardCleaner() {
        clipboardCleaner.startListening()
    }

    private fun startChargingScreen() {
        chargingScreenInitializer.initCharging()
        chargingScreenInitializer.migrateSettings()
    }

    private fun startLastKnownLocation() {
        lastKnownLocationController.get().startMonitoring()
    }

    private fun startPrevCar() {
        prevCarController.start()
    }

    /**
     * Registers the broadcast receivers during the first phase. The location providers receiver is
     * registered only on Android O (API 26) and later.
     */
    private fun registerReceivers() {
        connectivityChangeReceiver.register(application)
        appInstallMonitorReceiver.get().register()
        screenUnlockedReceiver.register()
        wifiConnectionChangeReceiver.register()
        screenOnOffReceiver.register()
        billingPurchaseCancelledReceiver.register()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            locationStateChangedReceiver.register()
        }
    }

    /**
     * Registers this initializer and the listed components on the bus.
     * appLocking and feedInitializer are forced through get() here, so those objects are created
     * at this point.
     */
    private fun registerBusSubscribers() {
        listOf(
                this,
                busLogger,
                appLocking.get(),
                phoneRepInitializer,
                feedInitializer.get(),
                callBlockingController,
                appInstallShieldEventNotificationManager,
                fileShieldEventNotificationManager,
                scannerResultResolvedSubscriber,
                mobileSecurityStatusChangeManager,
                addonAppInstallSubscriber,
                wifiSpeedCheckNotificationController
        ).forEach { bus.register(it) }

    }

    private fun initNotificationChannels() {
        notificationChannelsHelper.get().createChannels()
    }

    private fun cleanBrowserHistoryJob() {
        // True when the stored last version code is lower than the installed one. This covers an
        // upgrade, and also a first run if no code was stored yet.
        val jobNeedsToBeUpdated = appSettings.appState().getLastVersionCode() < BuildFlavor.getVersionCode(application)
        if (jobNeedsToBeUpdated) {
            val jobManager = jobManager.get()
            val startedJobs = jobManager.getAllJobRequestsForTag("BrowserHistoryCleanerScheduledJob")
            // When more than one request is stored for the job tag, all are cancelled with the same tag. A
            // single entry leaves the jobs as they are.
            if (startedJobs.size > 1) {
                jobManager.cancelAllForTag("BrowserHistoryCleanerScheduledJob")
            }
        }
    }

    open fun getComponentHolder(): AppComponent {
        return component
    }

    private fun initPartner() {
        partnerInitializer.initialize()
    }

    private fun initCommon() {
        commonInitializer.initialize()
    }

    private fun initBurger() {
        burgerInitializer.get().ensureInitialized()
    }

    /**
     * Read from a private preferences file each time it is accessed. It yields 0 when the value
     * was never written.
     */
    private val trialStartTime: Long
        get() {
            return application.getSharedPreferences("nahche", Context.MODE_PRIVATE).getLong("taarihsfira", 0)
        }

    /**
     * True only when a valid license exists, the billing provider is not refreshing the license,
     * and no feature keys are stored yet. That is the case in which checkLicenseState is worth
     * re-running.
     */
    private fun shouldRetryLicenseNotify(): Boolean {
        val billingProvider = billingInitializer.get().menu
        val physicalProtection = billingProvider.isLicenseRefreshing()
        val hasActiveLicense = licenseCheckHelper.get().isLicensed()
        val currentLicenseKey = appSettings.license().getFeatureKeys()
        return hasActiveLicense && !physicalProtection && currentLicenseKey.isEmpty()
    }

    /**
     * Returns null when no account is connected. Otherwise it returns the UUID of the first
     * account whose brand equals the Brand constant tested in the loop. If none matches, it
     * returns the first connected account's UUID.
     */
    private val avastAccountId: String?
        get() {
            val manager = AvastAccountManager.getInstance()
            val accounts = manager.accounts
            if (accounts.isEmpty()) {
                return null
            }
            for (account in accounts) {
                if (account.brand == AccountBrand.AVAST) {
                    return account.uuid
                }
            }

            // fall back to the first connected account
            return accounts[0].uuid
        }

    /**
     * Registers a callback that records each partner id as both a tracker custom dimension, whose
     * index comes from an integer resource, and a Firebase user property. Analytics tracking is
     * then configured right after registration.
     */
    private fun initPartnerIdListener() {
        PartnerIdProvider.getInstance().registerCallback(object : com.avast.android.partner.PartnerIdCallback {
            override fun onPartnerIdResolved(partnerId: String) {
                tracker.setCustomDimension(
                        application.resources.getInteger(R.integer.ga_custom_dimension_partner_id),
                        partnerId
                )
                firebaseAnalytics.setUserProperty("partner_id", partnerId)
            }
        })
        initAnalyticsTracking()
    }

    /**
     * Opt-out is the inverse of the analytics consent, and Firebase collection follows the consent
     * directly. The stored UUID is attached as the guid user property, which may be null if no
     * account was found.
     */
    private fun initAnalyticsTracking() {
        val hasConsent = consentStateProvider.hasAnalyticsConsent()
        tracker.setOptOut(application, !hasConsent)
        firebaseAnalytics.setAnalyticsCollectionEnabled(hasConsent)
        firebaseAnalytics.setUserProperty("guid", appSettings.identity().getUuid())
        checkAccessibilityService()
    }

    /**
     * Does nothing on dev builds. On other builds the library is configured with the dev key from
     * resources, but the final call with the application runs only when analytics consent is
     * present.
     */
    private fun initAppsFlyer() {
        if (!BuildFlavor.isDev()) {
            val devKey = application.getString(R.string.appsflyer_dev_key)
            val appsFlyer = com.appsflyer.AppsFlyerLib.getInstance()
            appsFlyer.init(devKey, null, application.applicationContext)
            com.appsflyer.AppsFlyerProperties.getInstance().loadProperties(application)
            com.appsflyer.AppsFlyerProperties.getInstance().set("keyPropDisableAFKeystore", true)
            if (consentStateProvider.hasAnalyticsConsent()) {
                appsFlyer.startTracking(application)
            }
            // The id event is sent once per installation. The flag is written after sendEvent
            // returns, so if sending throws, the event is attempted again on the next start.
            if (!appSettings.appState().isAppsFlyerEventSent()) {
                burgerTracker.get().addEvent(AppsFlyerIdEvent(application.applicationContext))
                appSettings.appState().setAppsFlyerEventSent()
            }
        }
    }

    /**
     * Chooses the test or production account hosts from the backend environment, configures the
     * account manager through its builder, and then publishes the resulting UUID.
     */
    protected open fun initLicenseAndAccounts() {
        val brand = BuildFlavor.getBrand()
        val headers = customHeaderCreator.getRequestHeaders()

        val apiHosts = if (BuildFlavor.isBackendTest()) {
            Pair("https://id-test.accounts.example", "https://tickets-test.accounts.example")
        } else {
            Pair("https://id.accounts.example", "https://tickets.accounts.example")
        }

        // The first host of the pair goes to the builder's setBrand call and the second to its setProduct call.
        val ffl2Id = apiHosts.first
        val ffl2Domain = apiHosts.second

        val config = com.avast.android.account.AccountConfig.newBuilder()
                .setContext(application)
                .setSettings(ffl2)
                .setHeaders(headers)
                .setBrand(ffl2Id)
                .setProduct(ffl2Domain)
                .setTransport(brand)


        val ams4ApiKey = ams4Settings.getApiKey()
        // The API key is added to the configuration only when one is stored, and otherwise left
        // out.
        if (ams4ApiKey != null) {
            config.setApiKey(ams4ApiKey)
        }

        val manager = AvastAccountManager.getInstance()
        manager.initialize(config.build())
        // The UUID may be null when no account is connected. It is still stored, posted in
        // UuidChangedEvent and passed to updateShepherdUuid, so listeners also learn about the
        // absence.
        val uuid = avastAccountId
        appSettings.identity().setUuid(uuid)
        bus.post(UuidChangedEvent(uuid))
        updateShepherdUuid(uuid)
    }

    /**
     * Sets the app-wide default font and the attribute used to override it per view.
     */
    private fun initCalligraphy() {
        CalligraphyConfig.initDefault(CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/OpenSans-Semibold.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build())
    }

    protected open fun initStetho() {
        stethoInitializer.initialize()
    }

    protected open fun initVpn() {
        vpnInitializer.get().init()
    }

    /**
     * Runs from both initializeAfterLicense and onAntiTheftReady. It only acts when campaigns are
     * enabled.
     */
    private fun initCampaigns() {
        if (appSettings.appState().isCampaignsEnabled()) {
            campaignsInitializer.get().initialize()
        }
    }

    private fun initCrashReporting() {
        crashReportingInitializer.initialize()
        FeatureTags.common.debug("Crash reporting init")
        // Installs the handler from UndeliverableErrors right after crash reporting itself is
        // initialized.
        UndeliverableErrors.installHandler()
        crashReportingInitializer.setUserId(appSettings.identity().getUuid())
    }

    private fun setAvastPushEnabled(enabled: Boolean) {
        avastPushInitializer.start(enabled)
    }

    /**
     * Passes this as the ready listener along with the settings, EULA, bus, PIN, notification,
     * feature-rule, license and header collaborators. The deactivation check runs immediately
     * afterwards.
     */
    private fun initAntiTheft() {
        AntiTheftSdk.initialize(
                application,
                appSettings,
                eulaHelper.get(),
                bus,
                antiTheftPinProvider,
                this,
                antiTheftNotificationFactory.get(),
                abilityProvider.get(),
                licenseCheckHelper.get(),
                customHeaderCreator,
                antiTheftActivationReporter
        )
        notifyAntiTheftDeactivated()
    }

    /**
     * Acts only after a version upgrade, when antiTheftReady is true. If anti-theft is initialized
     * and active but its provider is not connected, it deactivates anti-theft, posts the
     * deactivation notification and tracks a logged_out event. A connected provider leaves
     * everything untouched.
     */
    private fun notifyAntiTheftDeactivated() {
        if (!antiTheftReady) {
            return
        }
        val antiTheft = AntiTheft.getInstance(application.applicationContext)
        if (antiTheft.isInitialized() && antiTheft.status.isActive()) {
            val result = antiTheft.connectionController
            if (result.isReady()) {
                return
            }
            antiTheft.disable()
            val antiTheftDeactivatedNotification = antiTheftNotificationFactory.get().buildDeactivatedNotification()
            notificationManager.get().show(
                    2224,
                    R.id.notification_antitheft_deactivated,
                    antiTheftDeactivatedNotification
            )
            tracker.trackEvent(LoggedOutTrackingEvent("logged_out"))
        }
    }

    /**
     * With campaigns enabled and Ffl2 both registered and authorized, initialize is called without
     * arguments and the method returns early. Every other case has it observe ffl2 (so a failed
     * start is retried when its values change) and then calls initialize. In both
     * paths Adc.getInstance().send() follows only when isLicenseChange is true.
     */
    private fun initAdc(isLicenseChange: Boolean) {
        if (appSettings.appState().isCampaignsEnabled()) {
            if (ffl2.isRegistered() && ffl2.isAuthorized()) {
                adcInitializer.get().initialize()
                if (isLicenseChange) {
                    Adc.getInstance().send()
                }
                return
            }
        }
        adcInitializer.get().observe(ffl2)
        adcInitializer.get().initialize()
        if (isLicenseChange) {
            Adc.getInstance().send()
        }
    }

    private fun startPowerSave() {
        powerSaveController.get().start()
    }

    private fun initGdprLibrary() {
        gdprLibraryHelper.get().initLicenseClient()
    }

    private fun initCallerCheck() {
        callerCheckReceiver.register()
    }

    /**
     * Builds a LicenseChangedEvent from the helper's current license type and feature keys and
     * applies it as if it had arrived on the bus.
     */
    private fun checkLicenseState() {
        val helper = licenseCheckHelper.get()
        notifyLicenseChanged(LicenseChangedEvent(helper.getLicenseType(), helper.getProductIds()))
    }

    /**
     * Sends the keys as one comma-separated property. For example, ["x", "y"] becomes "x, y", and
     * an empty list becomes an empty string.
     */
    @SuppressLint("CheckResult")
    private fun sendFeatureKeys(keys: List<String>) {
        val content = keys.joinToString()
        ffl2.putValue("AMS_features", content)
    }

    /**
     * Maps the license type to a reason code. Type 1 is treated as a subscription and gives 8.
     * Type 0 is neither free nor a subscription and gives 4. Any other value, such as 2, counts as
     * free and gives 7.
     */
    private fun notifyLicenseChanged(event: LicenseChangedEvent) {
        FeatureTags.billing.debug("[Application] Notify licence state changed.")
        val licenseType = event.licenseType
        val isSubscription = licenseType == 1
        val isFree = licenseType != 0 && !isSubscription
        val reason = if (isFree) {
            7
        } else if (isSubscription) {
            8
        } else {
            4
        }
        burgerInitializer.get().setAppVariant(reason)
        val keys = event.featureKeys
        // Campaign events are computed before the stored keys are replaced, because they compare
        // the incoming keys against the stored ones.
        sendCampaignLicenseEvents(keys, appSettings.license().getFeatureKeys())
        // Stores the keys, refreshes the Shepherd2 config and sends them out only when the key set
        // differs. A repeated event with the same keys skips all three.
        if (hasLicenseFeaturesChanged(keys, appSettings.license().getFeatureKeys())) {
            appSettings.license().setFeatureKeys(keys)
            shepherd2Initializer.get().updateLicenceFeatures()
            sendFeatureKeys(keys)
        }
        consentStateProvider.setFreeLicense(isFree)
        gdprConsentHelper.get().onFreeLicenseConsentsUpdated(event.licenseType)
        gdprLibraryHelper.get().sync()
        // For free licenses, personalized ads are enabled only when the ad consent is exactly
        // true. A null consent counts as not given.
        if (isFree) {
            val gdprConsentForContentRecommendation = consentStateProvider.getAdConsent()
            feedInitializer.get().updateThirdPartyAdsConsent(gdprConsentForContentRecommendation == true)
        }
    }

    /**
     * Callers pass the incoming keys first and the stored keys second. The had flag therefore
     * reads the stored list, and the has flag reads the incoming one.
     */
    private fun sendCampaignLicenseEvents(currentFeatures: List<String>, newFeatures: List<String>) {
        FeatureTags.billing.debug("[Application] Send Campaign licence events.")
        if (!hasLicenseFeaturesChanged(currentFeatures, newFeatures)) {
            FeatureTags.billing.debug("[Application] Send Campaign licence events. Licence features are same. Do nothing.")
            return
        }
        // A list counts as premium if it contains either of the two premium key strings.
        val hadPremiumLicense = newFeatures.contains("gavp/pro")
                || newFeatures.contains("gavp/pro/android")
        val hasPremiumLicense = currentFeatures.contains("gavp/pro")
                || currentFeatures.contains("gavp/pro/android")
        val hadNoPremiumButNowHasPremium = !hadPremiumLicense && hasPremiumLicense
        val hadPremiumButNowHasntPremium = hadPremiumLicense && !hasPremiumLicense
        // The features event is sent with a 365-day validity, which is 31,536,000,000 ms.
        val validity = TimeUnit.DAYS.toMillis(365)
        amsCampaigns.reportEvent(
                LicenseFeaturesEvent(
                        null,
                        currentFeatures,
                        validity
                )
        )
        // A gain of premium reports a started event and a loss reports an ended event, both with
        // 730 days, which is 63,072,000,000 ms. No change in premium status sends only the
        // features event.
        if (hadNoPremiumButNowHasPremium) {
            val fullPaidValidity = TimeUnit.DAYS.toMillis((365 * 2).toLong())
            amsCampaigns.reportEvent(
                    LicenseEventFactory.createStarted(
                            null,
                            fullPaidValidity
                    )
            )
        } else if (hadPremiumButNowHasntPremium) {
            val fullPaidValidity = TimeUnit.DAYS.toMillis((365 * 2).toLong())
            amsCampaigns.reportEvent(
                    LicenseEventFactory.createEnded(
                            null,
                            fullPaidValidity
                    )
            )
        }
    }

    /**
     * Null lists count as empty. The comparison ignores order, so ["a", "b"] against ["b", "a"]
     * reports no change, while a different size always reports a change.
     */
    private fun hasLicenseFeaturesChanged(currentFeatures: List<String?>?, newFeatures: List<String?>?): Boolean {
        FeatureTags.billing.debug("[Application] current license features: $newFeatures")
        FeatureTags.billing.debug("[Application] new license features: $currentFeatures")
        val current = currentFeatures ?: emptyList()
        val nev = newFeatures ?: emptyList()
        val featuresChanged = nev.size != current.size || !current.containsAll(nev)
        FeatureTags.billing.debug("[Application] license features changed: $featuresChanged")
        return featuresChanged
    }

    /**
     * Returns false without touching anything when app state says no migration is needed.
     * Otherwise it runs the full migration and returns true.
     */
    private fun runMigrationsIfNeeded(): Boolean {
        if (!appSettings.appState().isMigrationNeeded()) {
            return false
        }
        // Uses the last version code before it is overwritten two lines later, so this update must
        // stay ahead of setLastVersionCode.
        appSettings.lockingSettings().update(appLocking.get().isAppLockingActive(), appSettings.appState().getLastVersionCode())
        setSelfLockingDisabled()
        appSettings.appState().setLastVersionCode(BuildFlavor.getVersionCode(application))
        appSettings.appState().updateSdkVersion()
        appSettings.shields().reset()
        Ams4MigrationTask(application).run()
        activityLogHelper.get().log(1, 1, buildAppVersionString())
        avgSettingsMigrationOperator.get().run()
        initNewWifiJob()
        popupController.get().reset()
        // The done flag is written last. If any earlier step throws, the flag stays unset and the
        // migration runs again on the next start.
        appSettings.appState().setMigrationDone()
        return true
    }

    /**
     * Formats the version as name followed by the code in parentheses, for example "5.2 (123)". It
     * returns null when the version name is unavailable.
     */
    private fun buildAppVersionString(): String? {
        val versionName = BuildFlavor.getVersionName(application)
        val versionCode = BuildFlavor.getVersionCode(application)
        return if (versionName != null) "$versionName ($versionCode)" else null
    }

    /**
     * Returns true only for an upgrade, where the stored code is above -1 and lower than the
     * installed one. It returns false with no stored code, with the same version, or after a
     * downgrade. In every case it then stores the installed code.
     */
    private fun migrateVersionSettings(): Boolean {
        val oldVersion = appSettings.appState().getLastVersionCode()
        val newVersion = BuildFlavor.getVersionCode(application)
        var valid = false
        if (oldVersion > -1) {
            if (newVersion > oldVersion) {
                appSettings.appState().setPreviousVersionCode(oldVersion)
                activityLogHelper.get().log(1, 2, buildAppVersionString())
                // Writes the current shield state back through setState.
                appSettings.shields()
                        .setState(appSettings.shields().getState())
                webShieldController.get().onAppUpdated()
                setSelfLockingDisabled()
                appSettings.lockingSettings().update(appLocking.get().isAppLockingActive(), appSettings.appState().getLastVersionCode())
                // forceUpdate() is called only when the EULA has already been accepted.
                if (eulaHelper.get().isEulaAccepted()) com.avast.android.shepherd2.Shepherd2Client.forceUpdate()
                pinResetAccountNotificationFactory.get().showNotification()
                // one-time upgrade steps keyed to the previously installed version code
                appSettings.appState().setFileShieldCrashAffected(oldVersion <= 317704 && newVersion > 317704)
                // Shows the app insights welcome notification for any upgrade whose previous code
                // was 318717 or lower.
                if (oldVersion <= 318717) {
                    appSettings.appInsights().setWelcomePending(true)
                    appInsightsWelcomeNotificationFactory.get().showWelcomeNotification()
                }
                valid = true
            } else {
                valid = false
            }
        }
        appSettings.appState().setLastVersionCode(newVersion)
        return valid
    }

    /**
     * Compares the stored Android SDK level with the running one. With stored level 27 and running
     * level 28, app locking is told the system was updated and self-locking is disabled. A stored
     * -1 or an unchanged level skips both. The current level is always stored afterwards.
     */
    private fun checkLockingMigration() {
        val lastVersion = appSettings.appState().getLastSdkVersion()
        val currentVersion = Build.VERSION.SDK_INT
        if (lastVersion > -1) {
            if (currentVersion > lastVersion) {
                appLocking.get().disableSelfLockOnAmsRestart()
                setSelfLockingDisabled()
            }
        }
        appSettings.appState().updateSdkVersion()
    }

    private fun updateBatteryOptimization() {
    }

    /**
     * Has an effect only on Android O (API 26) and later. On older versions the setting is left as
     * it is.
     */
    private fun setSelfLockingDisabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            appSettings.features().setSelfLockingDisabled(true)
        }
    }

    private fun initNewWifiJob() {
        NewWifiJob.scheduleJob(application)
    }

    /**
     * A parked event takes priority and is applied once, then cleared. The pending flag is reset
     * even when no event was stored. Without a parked event, the license is re-checked only when
     * shouldRetryLicenseNotify allows it.
     */
    private fun retryLicenseNotify() {
        FeatureTags.billing.debug("[Application] Retry notify licence state changed. Failed before = $licenseChangePending; pending event = $pendingLicenseEvent")
        if (licenseChangePending) {
            pendingLicenseEvent?.let {
                notifyLicenseChanged(it)
                pendingLicenseEvent = null
            }
            licenseChangePending = false
        } else if (shouldRetryLicenseNotify()) {
            checkLicenseState()
        }
    }

    /**
     * Looks for this app's accessibility service among the enabled services with generic feedback.
     * It then logs one of five outcomes to Firebase.
     */
    private fun checkAccessibilityService() {
        var result = "WTF"
        var exception: Exception? = null
        try {
            val a11yManager = application.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
            var foundA11yService: AccessibilityServiceInfo? = null
            val searchedComponentName = ComponentName(application, AccessibilityServiceClassProvider.getAccessibilityServiceClass())
            if (a11yManager != null) {
                val enabledServices = a11yManager.getEnabledAccessibilityServiceList(
                        AccessibilityServiceInfo.FEEDBACK_GENERIC)
                if (enabledServices != null) {
                    for (info in enabledServices.toMutableList()) {
                        val serviceInfo = info.resolveInfo.serviceInfo
                        val componentName = ComponentName(
                                serviceInfo.packageName, serviceInfo.name)
                        if (searchedComponentName == componentName) {
                            foundA11yService = info
                            break
                        }
                    }
                }
            }
            val found = foundA11yService != null
            // The result combines whether the manager exists, whether accessibility is enabled,
            // and whether the service was found. For example, an enabled manager with the service
            // present yields MANAGER_OK_SERVICE_OK.
            result = if (a11yManager == null) "MANAGER_NULL" else if (a11yManager.isEnabled) if (found) "MANAGER_OK_SERVICE_OK" else "MANAGER_OK_SERVICE_FAIL" else if (found) "MANAGER_FAIL_SERVICE_OK" else "MANAGER_FAIL_SERVICE_FAIL"
        } catch (e: Exception) {
            // Any exception during the lookup replaces the result, and its stack trace is added to
            // the logged parameters.
            result = "EXCEPTION_THROWN"
            exception = e
        }

        val params = Bundle()
        params.putString("result", result)
        if (exception != null) {
            params.putString("exception", Log.getStackTraceString(exception))
        }
        firebaseAnalytics.logEvent("Accessibility_Manager_Check", params)
    }

    /**
     * The subscription result is not kept, so nothing disposes it here. Realtime protection is
     * notified each time the engine's initialized stream emits.
     */
    @SuppressLint("CheckResult")
    private fun initAntiVirusEngine() {
        component.getInitializedEngine()
                .subscribe { _ ->
                    FeatureTags.scanner.debug("AntiVirus engine initialized.")
                    realtimeProtectionController.onEngineInitialized()
                }
        antiVirusEngineInitializer.initialize()
    }

    /**
     * Keeps the engine's shield-state subscriber in a field and registers it on the bus.
     */
    private fun startEngineBus() {
        engineComponent = component.getShieldStateChangedSubscriber()
        bus.register(engineComponent)
    }

    /**
     * Starts the engine's scan progress listener and the wifi content observer from the app
     * component, keeping both in fields.
     */
    private fun startEngineJobs() {
        engineScanner = component.getVulnerabilityContentObserver()
        engineScanner?.start()
        engineShie = component.wifiContentObserver()
        engineShie?.register()
    }

    /**
     * The browser history cleaner job is scheduled or cancelled on every start to match the
     * current setting. The account data migration job is scheduled only while app state says it is
     * needed.
     */
    private fun scheduleJobs() {
        UnignoreNetworkSecurityScanResultsJob.schedule()
        CleanupScheduledJob.schedule()
        // Browser history cleaner
        if (settings.features().isBrowserHistoryCleaningEnabled()) {
            BrowserHistoryCleanerJob.scheduleJob()
        } else {
            BrowserHistoryCleanerJob.cancelJob()
        }

        prevCarController.scheduleCheck()
        VpsOutdatedCheckJob.scheduleNextCheck(settings, false)

        if (settings.appState().isAccountDataMigrationNeeded()) {
            AccountDataMigrationJob.schedule()
        }
    }

    /**
     * Schedules the recurring scanner, activity log, task killer and data usage work using the
     * application context.
     */
    private fun startReceivers() {
        ScheduledSmartScannerReceiver.scheduleNextScan(application.applicationContext, settings)
        ActivityLogDumpShieldsReceiver.schedule(application.applicationContext)
        TaskKillerNotificationService.scheduleReschedule(application.applicationContext, settings)
        DataUsageCancelNotificationService.schedule(application.applicationContext, settings)
        DataUsageFetchService.scheduleFetch(application.applicationContext)
    }
}
