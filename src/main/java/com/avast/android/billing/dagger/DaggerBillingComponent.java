/*
 * Implements BillingComponent by wiring module factories into a graph of providers once, at
 * construction, and then pushing resolved instances into activities, tasks, jobs and the billing
 * provider through its inject methods. Builder checks the modules, the constructor runs
 * initialize, and initialize assigns every provider field in dependency order. Almost every
 * provider is wrapped with DoubleCheck.provider, so the component holds one instance per binding,
 * made on first request and shared by all injected objects. The BillingTracker and license cache
 * factories stay unwrapped, so nothing here caches what they yield.
 */
package com.avast.android.billing.dagger;

import android.content.Context;

import com.obvivik.tablet.billing.BillingEventDispatcher;
import com.obvivik.tablet.billing.BillingEventDispatcherFactory;
import com.obvivik.tablet.billing.BillingInitializer;
import com.obvivik.tablet.billing.BillingJsonParserFactory;
import com.obvivik.tablet.billing.BillingPreferences;
import com.obvivik.tablet.billing.BillingAccountManager;
import com.obvivik.tablet.billing.EventTracker;
import com.obvivik.tablet.billing.ExecutorProvider;
import com.obvivik.tablet.billing.FirebaseEventLogger;
import com.obvivik.tablet.billing.BillingTrackerImpl;
import com.obvivik.tablet.billing.OfferRepository;
import com.obvivik.tablet.billing.OffersListener;
import com.obvivik.tablet.billing.TrackingConfig;
import com.avast.android.billing.AbstractBillingProviderImpl;
import com.avast.android.billing.BillingConfig;
import com.avast.android.billing.BillingController;
import com.avast.android.billing.BillingProviderMembersInjector;
import com.avast.android.billing.LicenseManager;
import com.avast.android.billing.LicenseManager2;
import com.avast.android.billing.LicenseRefreshJob;
import com.avast.android.billing.LicenseRefreshJob_MembersInjector;
import com.avast.android.billing.LicenseRestorer;
import com.avast.android.billing.OffersRefreshJob;
import com.avast.android.billing.OffersRefreshJob_MembersInjector;
import com.avast.android.billing.api.model.menu.MenuItemClickListener;
import com.avast.android.billing.tasks.AlphaActivateLegacyVoucherAsyncTask;
import com.avast.android.billing.tasks.AlphaActivateLegacyVoucherAsyncTaskInjector;
import com.avast.android.billing.tasks.AlphaActivateVoucherAsyncTask;
import com.avast.android.billing.tasks.AlphaActivateVoucherAsyncTaskInjector;
import com.avast.android.billing.tasks.AlphaActivateWalletKeyAsyncTask;
import com.avast.android.billing.tasks.AlphaActivateWalletKeyAsyncTaskInjector;
import com.avast.android.billing.tasks.AlphaOffersAsyncTask;
import com.avast.android.billing.tasks.AlphaOffersAsyncTaskInjector;
import com.avast.android.billing.tasks.AlphaUnlinkWalletKeyAsyncTask;
import com.avast.android.billing.tasks.AlphaUnlinkWalletKeyAsyncTaskInjector;
import com.avast.android.billing.tasks.PurchaseTask;
import com.avast.android.billing.tasks.PurchaseTaskInjector;
import com.avast.android.billing.tasks.RestoreLicenseTask;
import com.avast.android.billing.tasks.RestoreLicenseTaskInjector;
import com.avast.android.billing.ui.CampaignsPurchaseActivity;
import com.avast.android.billing.ui.ExitOverlayActivity;
import com.avast.android.billing.ui.NativeExitOverlayActivity;
import com.avast.android.billing.ui.NativePurchaseActivity;
import com.avast.android.billing.ui.PurchaseActivityMembersInjector;
import com.avast.android.billing.ui.PurchaseActivityModelFactory;
import com.avast.android.sdk.billing.provider.avast.AvastProvider;

import com.avast.android.mobilesecurity.burger.BurgerEventSink;
import com.avast.android.sdk.billing.tracking.BillingTracker;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBillingComponent implements BillingComponent {
	/**
	 * Cached Context from LibModule; the settings, package-name, licensing-server, job and avast
	 * providers read it, so it is assigned first.
	 */
	private Provider<Context> contextProvider;
	private Provider<BillingPreferences> settingsProvider;
	private Provider<BurgerEventSink> burgerProvider;
	/**
	 * Holds the package name that LibModule derives from the context; the TrackingConfig carries
	 * it as its tracking id.
	 */
	private Provider<String> apiKeyProvider;
	/**
	 * Holds the shared TrackingConfig, built from apiKeyProvider; both the
	 * BillingTracker factory and the license cache factory take it.
	 */
	private Provider<TrackingConfig> eventBusProvider;
	/**
	 * Unwrapped, so every get() returns a new BillingTracker from BillingModule; LicenseRefreshJob
	 * and the offer repository receive the factory itself rather than one tracker.
	 */
	private BillingTrackerFactory billingTrackerProvider;
	/**
	 * Holds the BillingAccountManager that AbstractBillingProviderImpl receives as its account manager;
	 * it is the only injection target that reads it.
	 */
	private Provider<BillingAccountManager> sdkConfigProvider;
	private Provider<ExecutorProvider> schedulerProvider;
	private Provider<OfferRepository> offerRepositoryProvider;
	private Provider<EventTracker> eventTrackerProvider;
	private Provider<FirebaseEventLogger> firebaseEventLoggerProvider;
	/**
	 * Not wrapped in DoubleCheck; it is handed as a factory to the purchase activities, the
	 * billing provider and the BillingController binding.
	 */
	private Provider<BillingTrackerImpl> licenseCacheProvider;
	private Provider<BillingInitializer> sessionProvider;
	private Provider<BillingController> alphaBillingProvider;
	/**
	 * Holds the BillingEventDispatcher built from the Burger, EventTracker and
	 * FirebaseEventLogger; every injector that sets a tracking proxy passes this object.
	 */
	private Provider<BillingEventDispatcher> restoreLicenseManagerProvider;
	private Provider<MenuItemClickListener> menuProvider;
	private Provider<LicenseManager2> licensingServerProvider;
	private Provider<BillingConfig> billingConfigProvider;
	/**
	 * Holds the LicenseRestorer that BillingModule builds from the BillingController, licensing
	 * server, executor and BillingConfig providers.
	 */
	private Provider<LicenseRestorer> restoreLicenseManagerProvider2;
	private Provider<PurchaseActivityModelFactory> purchaseActivityModelFactoryProvider;
	private Provider<AbstractBillingProviderImpl> providerImplProvider;
	/**
	 * Holds the Integer from LibModule_ProvideMinimumDialogWidthFactory, given to the purchase
	 * activities as their minimum dialog width.
	 */
	private Provider<Integer> intProvider;
	private Provider<com.evernote.android.job.JobManager> jobProvider;
	/**
	 * Holds the LicenseManager, whose binding needs the billing, config, licensing server,
	 * preferences and event dispatcher providers, so it can only be assigned after all of them.
	 */
	private Provider<LicenseManager> alphaMobileShieldProvider;
	private Provider<AvastProvider> avastProvider;
	private Provider<OffersListener> offersListenerProvider;

	/**
	 * Private so that only Builder.build, after its module checks, can create a component; all
	 * wiring is done here, before any inject call.
	 */
	private DaggerBillingComponent(Builder builder) {
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Each factory captures the provider objects passed to it at this moment, so a field must be
	 * assigned before any later line uses it; moving a line above its inputs would hand the
	 * factory null and fail on its first get(). No binding is instantiated here: providers only
	 * run when an inject method or another provider asks for them.
	 */
	private void initialize(final Builder builder) {
		final LibModule libModule = builder.libModule;
		final BillingModule billingModule = builder.billingModule;
		this.contextProvider =
				DoubleCheck.provider(new Provider<Context>() {
					@Override
					public Context get() {
						return libModule.provideContext();
					}
				});
		// SettingsModule receives the cached Context and the BillingJsonParserFactory instance as
		// its parser source.
		this.settingsProvider =
				DoubleCheck.provider(SettingsFactory.create(builder.settingsModule, contextProvider, BillingJsonParserFactory.getInstance()));
		this.burgerProvider =
				DoubleCheck.provider(new Provider<BurgerEventSink>() {
					@Override
					public BurgerEventSink get() {
						return billingModule.provideBurgerConfig();
					}
				});
		this.apiKeyProvider =
				DoubleCheck.provider(new Provider<String>() {
					@Override
					public String get() {
						return libModule.providePackageName(contextProvider.get());
					}
				});
		this.eventBusProvider =
				DoubleCheck.provider(new Provider<TrackingConfig>() {
					@Override
					public TrackingConfig get() {
						return new TrackingConfig(apiKeyProvider.get());
					}
				});
		// Left unwrapped so each request builds a fresh BillingTracker from the same cached Burger
		// and TrackingConfig.
		this.billingTrackerProvider =
				BillingTrackerFactory.create(billingModule, burgerProvider, eventBusProvider);
		this.schedulerProvider =
				DoubleCheck.provider(ProvideExecutorsFactory.create(libModule));
		// The offer repository receives the unwrapped tracker factory along with the cached
		// preferences and executor providers.
		this.offerRepositoryProvider =
				DoubleCheck.provider(OffersManagerFactory.create(billingModule, settingsProvider, billingTrackerProvider, schedulerProvider));
		this.sessionProvider =
				DoubleCheck.provider(StorageFactory.create(billingModule));
		// Unwrapped: every request is a new tracker with its own session id.
		this.licenseCacheProvider = new Provider<BillingTrackerImpl>() {
			@Override
			public BillingTrackerImpl get() {
				return new BillingTrackerImpl(burgerProvider.get(), eventBusProvider.get());
			}
		};
		// Depends on sessionProvider, schedulerProvider and licenseCacheProvider, so those three
		// are assigned above it.
		this.alphaBillingProvider =
				DoubleCheck.provider(AlphaBillingFactory.create(billingModule, sessionProvider, schedulerProvider, licenseCacheProvider));
		this.eventTrackerProvider =
				DoubleCheck.provider(ProvideEventTrackerFactory.create(libModule));
		this.firebaseEventLoggerProvider =
				DoubleCheck.provider(ProvideFirebaseEventLoggerFactory.create(libModule));
		// newInstance captures the Burger, EventTracker and FirebaseEventLogger providers, which
		// is why the last two are assigned just above.
		this.restoreLicenseManagerProvider =
				DoubleCheck.provider(BillingEventDispatcherFactory.newInstance(burgerProvider, eventTrackerProvider, firebaseEventLoggerProvider));
		this.menuProvider =
				DoubleCheck.provider(new Provider<MenuItemClickListener>() {
					@Override
					public MenuItemClickListener get() {
						return libModule.provideMenuClickListener();
					}
				});
		this.licensingServerProvider =
				DoubleCheck.provider(LicenseManagerFactory.create(billingModule, contextProvider, settingsProvider));
		this.billingConfigProvider =
				DoubleCheck.provider(ProvideBillingConfigFactory.create(libModule));
		// Needs alphaBillingProvider, licensingServerProvider, schedulerProvider and
		// billingConfigProvider, hence it comes after all four.
		this.restoreLicenseManagerProvider2 =
				DoubleCheck.provider(LicenseRestorerFactory.create(billingModule, alphaBillingProvider, licensingServerProvider, schedulerProvider, billingConfigProvider));
		// One model factory per component.
		this.purchaseActivityModelFactoryProvider =
				DoubleCheck.provider(new Provider<PurchaseActivityModelFactory>() {
					@Override
					public PurchaseActivityModelFactory get() {
						return new PurchaseActivityModelFactory();
					}
				});
		this.providerImplProvider =
				DoubleCheck.provider(new Provider<AbstractBillingProviderImpl>() {
					@Override
					public AbstractBillingProviderImpl get() {
						return libModule.provideBillingProvider();
					}
				});
		this.intProvider =
				DoubleCheck.provider(new Provider<Integer>() {
					@Override
					public Integer get() {
						return libModule.provideMinimumDialogWidth();
					}
				});
		this.jobProvider =
				DoubleCheck.provider(new Provider<com.evernote.android.job.JobManager>() {
					@Override
					public com.evernote.android.job.JobManager get() {
						return libModule.provideJobManager(contextProvider.get());
					}
				});
		this.alphaMobileShieldProvider =
				DoubleCheck.provider(ProductLicenseFactory.create(billingModule, alphaBillingProvider, billingConfigProvider, licensingServerProvider, settingsProvider, restoreLicenseManagerProvider));
		this.avastProvider =
				DoubleCheck.provider(new Provider<AvastProvider>() {
					@Override
					public AvastProvider get() {
						return billingModule.provideAvastProvider(contextProvider.get());
					}
				});
		this.offersListenerProvider =
				DoubleCheck.provider(ProvideOffersListenerFactory.create(libModule));
		// Assigned last because it consumes avastProvider, alphaBillingProvider,
		// restoreLicenseManagerProvider2 and offersListenerProvider, all set above.
		this.sdkConfigProvider =
				DoubleCheck.provider(BillingProviderFactory.create(billingModule, avastProvider, alphaBillingProvider, restoreLicenseManagerProvider2, offersListenerProvider));
	}

	/**
	 * Each public inject delegates to a private helper of the matching type; the helpers return
	 * the instance, but the interface methods discard it.
	 */
	@Override
	public void inject(ExitOverlayActivity activity) {
		injectExitOverlayActivity(activity);
	}

	@Override
	public void inject(CampaignsPurchaseActivity activity) {
		injectCampaignsPurchaseActivity(activity);
	}

	@Override
	public void inject(NativeExitOverlayActivity activity) {
		injectNativeExitOverlayActivity(activity);
	}

	@Override
	public void inject(NativePurchaseActivity activity) {
		injectNativePurchaseActivity(activity);
	}

	@Override
	public void inject(AbstractBillingProviderImpl abstractBillingProviderImpl) {
		injectAbstractBillingProviderImpl(abstractBillingProviderImpl);
	}

	@Override
	public void inject(LicenseRefreshJob licenseRefreshJob) {
		injectLicenseRefreshJob(licenseRefreshJob);
	}

	@Override
	public void inject(OffersRefreshJob offersRefreshJob) {
		injectOffersRefreshJob(offersRefreshJob);
	}

	@Override
	public void inject(AlphaActivateVoucherAsyncTask activateVoucherTask) {
		injectAlphaActivateVoucherAsyncTask(activateVoucherTask);
	}

	@Override
	public void inject(AlphaActivateLegacyVoucherAsyncTask activateLegacyVoucherTask) {
		injectAlphaActivateLegacyVoucherAsyncTask(activateLegacyVoucherTask);
	}

	@Override
	public void inject(AlphaActivateWalletKeyAsyncTask alphaActivateWalletKeyAsyncTask) {
		injectAlphaActivateWalletKeyAsyncTask(alphaActivateWalletKeyAsyncTask);
	}

	@Override
	public void inject(AlphaUnlinkWalletKeyAsyncTask unlinkWalletKeyTask) {
		injectAlphaUnlinkWalletKeyAsyncTask(unlinkWalletKeyTask);
	}

	@Override
	public void inject(AlphaOffersAsyncTask offersTask) {
		injectAlphaOffersAsyncTask(offersTask);
	}

	@Override
	public void inject(PurchaseTask purchaseTask) {
		injectPurchaseTask(purchaseTask);
	}

	@Override
	public void inject(RestoreLicenseTask restoreLicenseTask) {
		injectRestoreLicenseTask(restoreLicenseTask);
	}

	/**
	 * Fills ten members through PurchaseActivityMembersInjector. Offers, billing, tracking proxy
	 * and menu go in as DoubleCheck.lazy wrappers and are built on first use; the rest are
	 * resolved now, so the first injection builds the LicenseRestorer and its inputs.
	 */
	private ExitOverlayActivity injectExitOverlayActivity(ExitOverlayActivity instance) {
		PurchaseActivityMembersInjector.injectOffersProvider(instance, DoubleCheck.lazy(offerRepositoryProvider));
		PurchaseActivityMembersInjector.injectBillingProvider(instance, DoubleCheck.lazy(alphaBillingProvider));
		// The license cache goes in as the unwrapped factory, not as an instance.
		PurchaseActivityMembersInjector.injectBillingTrackerProvider(instance, licenseCacheProvider);
		PurchaseActivityMembersInjector.injectTrackingProxy(instance, DoubleCheck.lazy(restoreLicenseManagerProvider));
		// alphaBillingProvider is passed lazily above and eagerly here; both resolve to the same
		// cached BillingController because the provider is wrapped in DoubleCheck.
		PurchaseActivityMembersInjector.injectAlphaBilling(instance, alphaBillingProvider.get());
		PurchaseActivityMembersInjector.injectMenuExtensionController(instance, DoubleCheck.lazy(menuProvider));
		PurchaseActivityMembersInjector.injectRestoreLicenseManager(instance, restoreLicenseManagerProvider2.get());
		PurchaseActivityMembersInjector.injectPurchaseActivityModelFactory(instance, purchaseActivityModelFactoryProvider.get());
		PurchaseActivityMembersInjector.injectBillingProviderImpl(instance, providerImplProvider.get());
		PurchaseActivityMembersInjector.injectMinimumDialogWidth(instance, intProvider.get());
		return instance;
	}

	/**
	 * Identical to injectExitOverlayActivity apart from the instance type: same ten members, same
	 * lazy and eager split.
	 */
	private CampaignsPurchaseActivity injectCampaignsPurchaseActivity(
			CampaignsPurchaseActivity instance) {
		PurchaseActivityMembersInjector.injectOffersProvider(instance, DoubleCheck.lazy(offerRepositoryProvider));
		PurchaseActivityMembersInjector.injectBillingProvider(instance, DoubleCheck.lazy(alphaBillingProvider));
		PurchaseActivityMembersInjector.injectBillingTrackerProvider(instance, licenseCacheProvider);
		PurchaseActivityMembersInjector.injectTrackingProxy(instance, DoubleCheck.lazy(restoreLicenseManagerProvider));
		PurchaseActivityMembersInjector.injectAlphaBilling(instance, alphaBillingProvider.get());
		PurchaseActivityMembersInjector.injectMenuExtensionController(instance, DoubleCheck.lazy(menuProvider));
		PurchaseActivityMembersInjector.injectRestoreLicenseManager(instance, restoreLicenseManagerProvider2.get());
		PurchaseActivityMembersInjector.injectPurchaseActivityModelFactory(instance, purchaseActivityModelFactoryProvider.get());
		PurchaseActivityMembersInjector.injectBillingProviderImpl(instance, providerImplProvider.get());
		PurchaseActivityMembersInjector.injectMinimumDialogWidth(instance, intProvider.get());
		return instance;
	}

	/**
	 * Same member set and lazy or eager split as the other purchase-activity helpers.
	 */
	private NativeExitOverlayActivity injectNativeExitOverlayActivity(
			NativeExitOverlayActivity instance) {
		PurchaseActivityMembersInjector.injectOffersProvider(instance, DoubleCheck.lazy(offerRepositoryProvider));
		PurchaseActivityMembersInjector.injectBillingProvider(instance, DoubleCheck.lazy(alphaBillingProvider));
		PurchaseActivityMembersInjector.injectBillingTrackerProvider(instance, licenseCacheProvider);
		PurchaseActivityMembersInjector.injectTrackingProxy(instance, DoubleCheck.lazy(restoreLicenseManagerProvider));
		PurchaseActivityMembersInjector.injectAlphaBilling(instance, alphaBillingProvider.get());
		PurchaseActivityMembersInjector.injectMenuExtensionController(instance, DoubleCheck.lazy(menuProvider));
		PurchaseActivityMembersInjector.injectRestoreLicenseManager(instance, restoreLicenseManagerProvider2.get());
		PurchaseActivityMembersInjector.injectPurchaseActivityModelFactory(instance, purchaseActivityModelFactoryProvider.get());
		PurchaseActivityMembersInjector.injectBillingProviderImpl(instance, providerImplProvider.get());
		PurchaseActivityMembersInjector.injectMinimumDialogWidth(instance, intProvider.get());
		return instance;
	}

	/**
	 * Same member set and lazy or eager split as the other purchase-activity helpers.
	 */
	private NativePurchaseActivity injectNativePurchaseActivity(NativePurchaseActivity instance) {
		PurchaseActivityMembersInjector.injectOffersProvider(instance, DoubleCheck.lazy(offerRepositoryProvider));
		PurchaseActivityMembersInjector.injectBillingProvider(instance, DoubleCheck.lazy(alphaBillingProvider));
		PurchaseActivityMembersInjector.injectBillingTrackerProvider(instance, licenseCacheProvider);
		PurchaseActivityMembersInjector.injectTrackingProxy(instance, DoubleCheck.lazy(restoreLicenseManagerProvider));
		PurchaseActivityMembersInjector.injectAlphaBilling(instance, alphaBillingProvider.get());
		PurchaseActivityMembersInjector.injectMenuExtensionController(instance, DoubleCheck.lazy(menuProvider));
		PurchaseActivityMembersInjector.injectRestoreLicenseManager(instance, restoreLicenseManagerProvider2.get());
		PurchaseActivityMembersInjector.injectPurchaseActivityModelFactory(instance, purchaseActivityModelFactoryProvider.get());
		PurchaseActivityMembersInjector.injectBillingProviderImpl(instance, providerImplProvider.get());
		PurchaseActivityMembersInjector.injectMinimumDialogWidth(instance, intProvider.get());
		return instance;
	}

	/**
	 * Resolves every member eagerly except the license cache. sdkConfigProvider.get() builds the
	 * BillingAccountManager chain, including avastProvider and offersListenerProvider, which no other
	 * helper requests.
	 */
	private AbstractBillingProviderImpl injectAbstractBillingProviderImpl(
			AbstractBillingProviderImpl instance) {
		BillingProviderMembersInjector.setAlphaBilling(instance, alphaBillingProvider.get());
		BillingProviderMembersInjector.setLicensingServerProvider(instance, licensingServerProvider.get());
		BillingProviderMembersInjector.setJobManager(instance, jobProvider.get());
		BillingProviderMembersInjector.setTrackingProxy(instance, restoreLicenseManagerProvider.get());
		// Passed as the factory itself, so the billing provider, not this component, decides when
		// to ask it for a value.
		BillingProviderMembersInjector.setBillingTrackerProvider(instance, licenseCacheProvider);
		BillingProviderMembersInjector.setRestoreLicenseManager(instance, restoreLicenseManagerProvider2.get());
		BillingProviderMembersInjector.setLicenseManager(instance, alphaMobileShieldProvider.get());
		BillingProviderMembersInjector.setAccountManager(instance, sdkConfigProvider.get());
		return instance;
	}

	/**
	 * The job receives billingTrackerProvider itself, so each tracker it requests is newly built,
	 * while its other four members are the component's cached instances.
	 */
	private LicenseRefreshJob injectLicenseRefreshJob(LicenseRefreshJob instance) {
		LicenseRefreshJob_MembersInjector.injectLicensingServer(instance, licensingServerProvider.get());
		LicenseRefreshJob_MembersInjector.injectAlphaBilling(instance, alphaBillingProvider.get());
		LicenseRefreshJob_MembersInjector.injectSettings(instance, settingsProvider.get());
		LicenseRefreshJob_MembersInjector.injectBillingTrackerProvider(instance, billingTrackerProvider);
		LicenseRefreshJob_MembersInjector.injectRestoreLicenseManager(instance, restoreLicenseManagerProvider2.get());
		return instance;
	}

	/**
	 * Only cached bindings are injected, so all OffersRefreshJob instances share the same
	 * preferences, BillingController and OfferRepository.
	 */
	private OffersRefreshJob injectOffersRefreshJob(OffersRefreshJob instance) {
		OffersRefreshJob_MembersInjector.setSettings(instance, settingsProvider.get());
		OffersRefreshJob_MembersInjector.setAlphaBilling(instance, alphaBillingProvider.get());
		OffersRefreshJob_MembersInjector.setAlphaOffersManager(instance, offerRepositoryProvider.get());
		return instance;
	}

	/**
	 * The voucher, legacy voucher, wallet-key activation and wallet-key unlink helpers each set
	 * the same pair: the shared BillingController and the BillingEventDispatcher as tracking
	 * proxy.
	 */
	private AlphaActivateVoucherAsyncTask injectAlphaActivateVoucherAsyncTask(
			AlphaActivateVoucherAsyncTask instance) {
		AlphaActivateVoucherAsyncTaskInjector.injectAlphaBilling(instance, alphaBillingProvider.get());
		AlphaActivateVoucherAsyncTaskInjector.injectTrackingProxy(instance, restoreLicenseManagerProvider.get());
		return instance;
	}

	private AlphaActivateLegacyVoucherAsyncTask injectAlphaActivateLegacyVoucherAsyncTask(
			AlphaActivateLegacyVoucherAsyncTask instance) {
		AlphaActivateLegacyVoucherAsyncTaskInjector.injectAlphaBilling(instance, alphaBillingProvider.get());
		AlphaActivateLegacyVoucherAsyncTaskInjector.injectTrackingProxy(instance, restoreLicenseManagerProvider.get());
		return instance;
	}

	private AlphaActivateWalletKeyAsyncTask injectAlphaActivateWalletKeyAsyncTask(
			AlphaActivateWalletKeyAsyncTask instance) {
		AlphaActivateWalletKeyAsyncTaskInjector.injectAlphaBilling(instance, alphaBillingProvider.get());
		AlphaActivateWalletKeyAsyncTaskInjector.injectTrackingProxy(instance, restoreLicenseManagerProvider.get());
		return instance;
	}

	private AlphaUnlinkWalletKeyAsyncTask injectAlphaUnlinkWalletKeyAsyncTask(
			AlphaUnlinkWalletKeyAsyncTask instance) {
		AlphaUnlinkWalletKeyAsyncTaskInjector.injectAlphaBilling(instance, alphaBillingProvider.get());
		AlphaUnlinkWalletKeyAsyncTaskInjector.injectTrackingProxy(instance, restoreLicenseManagerProvider.get());
		return instance;
	}

	/**
	 * Offers tasks receive the shared BillingController and OfferRepository but no tracking proxy.
	 */
	private AlphaOffersAsyncTask injectAlphaOffersAsyncTask(AlphaOffersAsyncTask instance) {
		AlphaOffersAsyncTaskInjector.injectAlphaBilling(instance, alphaBillingProvider.get());
		AlphaOffersAsyncTaskInjector.injectAlphaOffersManager(instance, offerRepositoryProvider.get());
		return instance;
	}

	/**
	 * Receives the offer repository, BillingController, preferences and event dispatcher, all
	 * cached, so every PurchaseTask works against the same objects.
	 */
	private PurchaseTask injectPurchaseTask(PurchaseTask instance) {
		PurchaseTaskInjector.injectAlphaOffersManager(instance, offerRepositoryProvider.get());
		PurchaseTaskInjector.injectAlphaBilling(instance, alphaBillingProvider.get());
		PurchaseTaskInjector.injectSettings(instance, settingsProvider.get());
		PurchaseTaskInjector.injectTrackingProxy(instance, restoreLicenseManagerProvider.get());
		return instance;
	}

	/**
	 * Resolving the LicenseRestorer builds the BillingController and licensing server on first use
	 * if no earlier injection has done so.
	 */
	private RestoreLicenseTask injectRestoreLicenseTask(RestoreLicenseTask instance) {
		RestoreLicenseTaskInjector.setRestoreLicenseManager(instance, restoreLicenseManagerProvider2.get());
		RestoreLicenseTaskInjector.setTrackingProxy(instance, restoreLicenseManagerProvider.get());
		return instance;
	}

	/**
	 * Collects the three modules before the component exists; build can be called repeatedly, each
	 * time producing a separate component with its own cached instances.
	 */
	public static final class Builder {
		private BillingModule billingModule;
		private LibModule libModule;
		private SettingsModule settingsModule;
		private Builder() {
		}

		/**
		 * LibModule is checked first, then SettingsModule is defaulted, then BillingModule is
		 * checked. With neither LibModule nor BillingModule set, the exception reads
		 * "com.avast.android.billing.dagger.LibModule must be set"; with both set and no
		 * SettingsModule, a new SettingsModule() is used.
		 */
		public BillingComponent build() {
			if (libModule == null) {
				throw new IllegalStateException(LibModule.class.getCanonicalName() + " must be set");
			}
			if (settingsModule == null) {
				// SettingsModule is the only optional module because a default instance can be
				// made here; the other two must come from the caller.
				this.settingsModule = new SettingsModule();
			}
			if (billingModule == null) {
				throw new IllegalStateException(BillingModule.class.getCanonicalName() + " must be set");
			}
			return new DaggerBillingComponent(this);
		}

		/**
		 * Each setter rejects null immediately through Preconditions.checkNotNull, so build only
		 * sees modules that were never set, and a repeated call replaces the earlier module.
		 */
		public Builder setBillingModule(BillingModule billingModule) {
			this.billingModule = Preconditions.checkNotNull(billingModule);
			return this;
		}

		public Builder setLibModule(LibModule libModule) {
			this.libModule = Preconditions.checkNotNull(libModule);
			return this;
		}

		public Builder setSettingsModule(SettingsModule settingsModule) {
			this.settingsModule = Preconditions.checkNotNull(settingsModule);
			return this;
		}
	}
}
