/*
 * Wires the billing object graph in the shape Dagger generates: the Builder collects three
 * modules, initialize turns every binding into a provider field, and inject pushes fourteen
 * finished objects into a BillingCore. Factories receive their dependencies as Provider references
 * rather than objects, so nothing is built until a get call reaches it. Most providers are wrapped
 * in DoubleCheck, which builds once and then returns the same object for the life of this
 * component. The three new* helpers are the exception and build fresh objects on every injection.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

import com.avast.android.sdk.billing.internal.api.AldApi;
import com.avast.android.sdk.billing.internal.api.LqsApi;
import com.avast.android.sdk.billing.internal.api.VanheimApi;
import com.avast.android.sdk.billing.internal.core.BillingCore;
import com.avast.android.sdk.billing.internal.core.provider.MetaDataHelper;
import com.avast.android.sdk.billing.internal.dagger.module.AlphaModule;
import com.avast.android.sdk.billing.internal.dagger.module.BackendModule;
import com.avast.android.sdk.billing.internal.dagger.module.BillingModule;
import com.avast.android.sdk.billing.model.LicenseFactory;
import com.avast.android.sdk.billing.model.LicenseFactory_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBillingComponent implements BillingComponent {

    // Fields
    private Provider<SdkConfigHolder> appConfigProvider;
    private Provider<Context> contextProvider;
    private Provider<LicenseFactory> licenseFactoryProvider;
    private Provider<LicenseStorage> licenseStorageProvider;
    /**
     * Holds the WalletKeyStore built on license storage; it is injected into BillingCore and also
     * passed to most license operations.
     */
    private Provider<WalletKeyStore> licenseRepositoryProvider;
    private Provider<FeatureProvider> featureProvider;
    /**
     * Holds the LicenseCache built from storage, the wallet key store and the feature provider; it
     * is the most widely shared dependency in the graph.
     */
    private Provider<LicenseCache> licenseProvider;
    private Provider<String> moduleHelper;
    /**
     * Holds the UserAgentHeaders binding, which the LqsApi, VanheimApi and AldApi providers all
     * share.
     */
    private Provider<UserAgentHeaders> timeProvider;
    private Provider<LqsApi> lqsApiProvider;
    /**
     * The one BackendExceptionMapper, used by AlphaCommunicator as well as by the request builder
     * and the backend communicator.
     */
    private Provider<BackendExceptionMapper> errorConverterProvider;
    private Provider<LqsTracker> resultListenerProvider;
    private Provider<AlphaCommunicator> alphaCommunicatorProvider;
    private Provider<LicenseLoader> alphaLicenseProvider;
    private Provider<String> vanheimModule;
    private Provider<VanheimApi> vanheimApiProvider;
    private Provider<String> aldModule;
    private Provider<AldApi> aldApiProvider;
    private Provider<String> appKeyProvider;
    private Provider<String> packageNameProvider;
    private Provider<MetaDataHelper> metaDataHelperProvider;
    private Provider<com.avast.android.sdk.billing.internal.core.provider.ProviderRegistry> licenseMetaDataProvider;
    /**
     * Holds the PurchaseMapper, which has no inputs and is shared by the request builder and the
     * backend communicator.
     */
    private Provider<PurchaseMapper> settingsProvider;
    /**
     * Holds the StoreResolver, derived from license metadata and passed to both the request
     * builder and the backend communicator.
     */
    private Provider<StoreResolver> cacheProvider;
    private Provider<DeviceInfoProvider> networkProvider;
    private Provider<RequestBuilder> requestProvider;
    private Provider<AldTracker> sessionProvider;
    private Provider<BackendCommunicator> licenseServiceProvider;
    /**
     * Holds the LicenseDetailsUpdater, built through LicenseValidatorFactory; the fetcher,
     * chooser, redeemers and finder all depend on it.
     */
    private Provider<LicenseDetailsUpdater> licenseInfoSerializerProvider;
    private Provider<LicenseFetcher> offerProvider;
    private Provider<LicenseChooser> productProvider;
    private Provider<BillingRepository> billingProvider;
    private Provider<com.avast.android.sdk.billing.internal.core.provider.StoreResultValidator> executorProvider;
    /**
     * Holds the OfferManager built by OwnedProductFactory2 from the backend communicator, wallet
     * key store, license cache and owned-product mapper.
     */
    private Provider<OfferManager> purchaseProvider;
    private Provider<PurchaseResultChecker> schedulerProvider;
    private Provider<LicenseResolver> offerServiceProvider;
    private Provider<ProductPurchaser> licenseLoaderProvider;
    private Provider<StoreResultChecker> clockProvider;
    private Provider<LicenseFinder> licenseRefreshProvider;
    private Provider<OwnedProductsResultChecker> configProvider;
    private Provider<OwnedProductsLoader> trackingProvider;
    private Provider<WalletKeyRedeemer> walletProvider;
    private Provider<LicenseConnector> licenseConnectorProvider;

    /**
     * The single implementation of {@link BillingComponent}.
     */
    private DaggerBillingComponent(Builder builder) {
        // initialize must finish before the constructor returns, because inject reads every
        // provider field.
        initialize(builder);
    }

    /**
     * Returns a new Builder for {@link BillingComponent}.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new LegacyVoucherRedeemer on each call from the current singletons; it is not
     * cached, so every inject call gets a separate instance.
     */
    private LegacyVoucherRedeemer newOfferValidator() {
        return LegacyVoucherRedeemerFactory.createWith(
                licenseServiceProvider.get(),
                licenseProvider.get(),
                licenseRepositoryProvider.get(),
                productProvider.get(),
                offerProvider.get(),
                licenseInfoSerializerProvider.get());
    }

    /**
     * Unscoped in the same way; unlike the legacy variant it also takes the LicenseResolver from
     * offerServiceProvider.
     */
    private VoucherRedeemer newLicenseValidator() {
        return VoucherRedeemerFactory.createWith(
                licenseServiceProvider.get(),
                licenseProvider.get(),
                licenseRepositoryProvider.get(),
                offerServiceProvider.get(),
                productProvider.get(),
                licenseInfoSerializerProvider.get());
    }

    /**
     * Also unscoped; all three helpers read the same singleton backend communicator, license cache
     * and wallet key store, so they share state with the rest of the graph.
     */
    private BillingManager newProductValidator() {
        return BillingManagerFactory.createWith(licenseServiceProvider.get(),
                licenseProvider.get(),
                licenseRepositoryProvider.get(),
                offerProvider.get(),
                licenseInfoSerializerProvider.get(),
                offerServiceProvider.get());
    }

    /**
     * Assignment order is a dependency order: each factory receives Provider fields already set
     * above it, and a field read before its own assignment would hand null to that factory. A new
     * binding belongs after everything it takes.
     */
    private void initialize(final Builder builder) {


        // The SdkConfigHolder and Context bindings both come from the billing module passed to the
        // Builder and feed almost every later binding.
        this.appConfigProvider = DoubleCheck.provider(com.avast.android.sdk.billing.internal.dagger.module.BillingModuleSdkConfigFactory.create(builder.billingModule));
        this.contextProvider = DoubleCheck.provider(() -> builder.billingModule.provideContext());
        // The license factory depends only on configuration, so license storage and the alpha
        // license loader share one instance.
        this.licenseFactoryProvider = DoubleCheck.provider(LicenseFactory_Factory.create(appConfigProvider));
        // License storage needs the context and the license factory, so it follows both; the
        // wallet key store, feature provider and license cache all build on it.
        this.licenseStorageProvider = DoubleCheck.provider(com.avast.android.sdk.billing.internal.dagger.module.BillingModuleLicenseManagerFactory.create(builder.billingModule, contextProvider, licenseFactoryProvider));
        this.licenseRepositoryProvider = DoubleCheck.provider(WalletKeyStoreFactory.createWith(licenseStorageProvider));
        this.featureProvider = DoubleCheck.provider(() -> new FeatureProvider(licenseStorageProvider.get()));
        this.licenseProvider = DoubleCheck.provider(() -> new LicenseCache(licenseStorageProvider.get(), licenseRepositoryProvider.get(), featureProvider.get()));
        this.moduleHelper =
                () -> builder.alphaModule.provideAlphaBackendAddress();
        // UserAgentHeaders has no inputs and is obtained through getInstance rather than create.
        this.timeProvider = DoubleCheck.provider(UserAgentHeadersFactory.getInstance());
        // AlphaCommunicatorFactory wraps this provider again in a Lazy, so the LqsApi itself is
        // only built on the first license request.
        this.lqsApiProvider = DoubleCheck.provider(com.avast.android.sdk.billing.internal.dagger.module.AlphaModuleLqsApiFactory.create(builder.alphaModule, contextProvider, moduleHelper, appConfigProvider, timeProvider));
        this.errorConverterProvider = DoubleCheck.provider(com.avast.android.sdk.billing.internal.dagger.module.BackendModuleSimpleFactory.create(builder.backendModule));
        this.resultListenerProvider = DoubleCheck.provider(LqsTrackerFactory.create());
        this.alphaCommunicatorProvider = DoubleCheck.provider(AlphaCommunicatorFactory.create(lqsApiProvider, errorConverterProvider, resultListenerProvider));
        // The alpha license path chains LqsApi, AlphaCommunicator and this LicenseLoader, whose
        // output feeds the license fetcher assigned to offerProvider.
        this.alphaLicenseProvider = DoubleCheck.provider(() -> new LicenseLoader(alphaCommunicatorProvider.get(), licenseFactoryProvider.get()));
        this.vanheimModule = () -> builder.backendModule.provideVanheimBackendAddress();
        this.vanheimApiProvider = DoubleCheck.provider(com.avast.android.sdk.billing.internal.dagger.module.BackendModuleVanheimApiFactory.create(builder.backendModule, contextProvider, vanheimModule, appConfigProvider, timeProvider));
        this.aldModule = () -> builder.backendModule.provideAldBackendAddress();
        this.aldApiProvider = DoubleCheck.provider(com.avast.android.sdk.billing.internal.dagger.module.BackendModuleAldApiFactory.create(builder.backendModule, contextProvider, aldModule, appConfigProvider, timeProvider));
        this.appKeyProvider = DoubleCheck.provider(() -> builder.billingModule.providePackageName(contextProvider.get()));
        this.packageNameProvider = DoubleCheck.provider(() -> builder.billingModule.provideSdkBuildVersion());
        this.metaDataHelperProvider = DoubleCheck.provider(() -> {
            MetaDataHelper helper = new MetaDataHelper();
            helper.mContext = contextProvider.get();
            return helper;
        });
        this.licenseMetaDataProvider = DoubleCheck.provider(() -> new com.avast.android.sdk.billing.internal.core.provider.ProviderRegistry(contextProvider.get(), metaDataHelperProvider.get()));
        this.settingsProvider = DoubleCheck.provider(PurchaseMapperFactory.create());
        this.cacheProvider = DoubleCheck.provider(com.avast.android.sdk.billing.internal.dagger.module.BackendModuleProviderRegistryFactory.create(builder.backendModule, licenseMetaDataProvider));
        this.networkProvider = DoubleCheck.provider(com.avast.android.sdk.billing.internal.dagger.module.BackendModuleContextHolderFactory.create(builder.backendModule, contextProvider));
        // RequestBuilder takes eight inputs, including app key, package name, store resolver and
        // device info, which is why those bindings are assigned first.
        this.requestProvider = DoubleCheck.provider(RequestBuilderFactory.create(appKeyProvider, packageNameProvider, licenseMetaDataProvider, settingsProvider, cacheProvider, networkProvider, appConfigProvider, errorConverterProvider));
        this.sessionProvider = DoubleCheck.provider(AldTrackerFactory.create());
        // BackendCommunicator joins both backend APIs, the request builder and the shared error
        // mapper; most license operations below depend on it.
        this.licenseServiceProvider = DoubleCheck.provider(BackendCommunicatorFactory.create(vanheimApiProvider, aldApiProvider, requestProvider, cacheProvider, settingsProvider, errorConverterProvider, sessionProvider));
        this.licenseInfoSerializerProvider = DoubleCheck.provider(() -> new LicenseDetailsUpdater(licenseServiceProvider.get(), licenseRepositoryProvider.get(), licenseProvider.get()));
        // The license fetcher and the license chooser both need the details updater, so they
        // follow it.
        this.offerProvider = DoubleCheck.provider(LicenseFetcherFactory.create(alphaLicenseProvider, licenseInfoSerializerProvider));
        this.productProvider = DoubleCheck.provider(LicenseChooserFactory.create(appConfigProvider, licenseInfoSerializerProvider));
        this.billingProvider = DoubleCheck.provider(() -> new BillingRepository(licenseProvider.get(), offerProvider.get(), productProvider.get(), licenseInfoSerializerProvider.get()));
        this.executorProvider = DoubleCheck.provider(() -> new com.avast.android.sdk.billing.internal.core.provider.StoreResultValidator());
        this.purchaseProvider = DoubleCheck.provider(() -> new OfferManager(licenseServiceProvider.get(), licenseRepositoryProvider.get(), licenseProvider.get(), licenseMetaDataProvider.get(), executorProvider.get()));
        this.schedulerProvider = DoubleCheck.provider(PurchaseResultCheckerFactory.getInstance());
        this.offerServiceProvider = DoubleCheck.provider(() -> new LicenseResolver(offerProvider.get()));
        this.licenseLoaderProvider = DoubleCheck.provider(ProductPurchaserFactory.createWith(licenseMetaDataProvider, schedulerProvider, executorProvider, licenseServiceProvider, licenseProvider, licenseRepositoryProvider, licenseInfoSerializerProvider, offerServiceProvider));
        this.clockProvider = DoubleCheck.provider(StoreResultCheckerFactory.getInstance());
        // LicenseFinder has the widest input list and so comes after the fetcher, chooser and
        // details updater it takes.
        this.licenseRefreshProvider = DoubleCheck.provider(() -> new LicenseFinder(licenseMetaDataProvider.get(), licenseServiceProvider.get(), executorProvider.get(), clockProvider.get(), licenseRepositoryProvider.get(), licenseProvider.get(), productProvider.get(), offerProvider.get(), licenseInfoSerializerProvider.get()));
        this.configProvider = DoubleCheck.provider(OwnedProductsResultCheckerFactory.getInstance());
        // OwnedProductsLoader takes the metadata provider, executorProvider and an
        // OwnedProductsResultChecker.
        this.trackingProvider = DoubleCheck.provider(OwnedProductsLoaderFactory.createWith(licenseMetaDataProvider, executorProvider, configProvider));
        this.walletProvider = DoubleCheck.provider(WalletKeyRedeemerFactory.createWith(licenseProvider, productProvider, offerProvider, licenseInfoSerializerProvider));
        this.licenseConnectorProvider = DoubleCheck.provider(() -> new LicenseConnector(licenseServiceProvider.get()));
    }

    /**
     * Fills the given instance in place; the value returned by injectBillingCore is dropped.
     */
    @Override
    public void inject(BillingCore billingCore) {
        injectBillingCore(billingCore);
    }

    /**
     * Each object goes, with the instance, to the overload of a that matches its static type.
     * Eleven come from memoized providers, while the three validators are built fresh, so two
     * injected BillingCore instances share everything but those three.
     */
    private BillingCore injectBillingCore(BillingCore instance) {
        com.avast.android.sdk.billing.internal.core.BillingCoreMembersInjector.setConfigProvider(instance, appConfigProvider.get());
        com.avast.android.sdk.billing.internal.core.BillingCoreMembersInjector.setLicenseManager(instance, licenseProvider.get());
        com.avast.android.sdk.billing.internal.core.BillingCoreMembersInjector.setRefreshLicenseManager(instance, billingProvider.get());
        com.avast.android.sdk.billing.internal.core.BillingCoreMembersInjector.setOfferManager(instance, purchaseProvider.get());
        com.avast.android.sdk.billing.internal.core.BillingCoreMembersInjector.setPurchaseManager(instance, licenseLoaderProvider.get());
        com.avast.android.sdk.billing.internal.core.BillingCoreMembersInjector.setLegacyVoucherManager(instance, newOfferValidator());
        com.avast.android.sdk.billing.internal.core.BillingCoreMembersInjector.setVoucherManager(instance, newLicenseValidator());
        com.avast.android.sdk.billing.internal.core.BillingCoreMembersInjector.setFindLicenseManager(instance, licenseRefreshProvider.get());
        com.avast.android.sdk.billing.internal.core.BillingCoreMembersInjector.setFreeManager(instance, newProductValidator());
        com.avast.android.sdk.billing.internal.core.BillingCoreMembersInjector.setOwnedProductsManager(instance, trackingProvider.get());
        com.avast.android.sdk.billing.internal.core.BillingCoreMembersInjector.setWalletKeyManager(instance, licenseRepositoryProvider.get());
        com.avast.android.sdk.billing.internal.core.BillingCoreMembersInjector.setWalletKeyActivationManager(instance, walletProvider.get());
        com.avast.android.sdk.billing.internal.core.BillingCoreMembersInjector.setConnectLicenseManager(instance, licenseConnectorProvider.get());
        com.avast.android.sdk.billing.internal.core.BillingCoreMembersInjector.setLicenseFormatUpdateHelper(instance, featureProvider.get());
        return instance;
    }


    /**
     * Only the billing module can be set from outside; the alpha and backend modules are created
     * with no-argument constructors inside build.
     */
    public static final class Builder {
        private BillingModule billingModule;
        private AlphaModule alphaModule;
        private BackendModule backendModule;

        private Builder() {
        }

        /**
         * Throws IllegalStateException when setBillingModule was never called, since only that
         * module has no default.
         */
        public BillingComponent build() {
            if (billingModule == null) {
                throw new IllegalStateException(BillingModule.class.getCanonicalName() + " must be set");
            }
            if (alphaModule == null) {
                this.alphaModule = new AlphaModule();
            }
            if (backendModule == null) {
                this.backendModule = new BackendModule();
            }
            return new DaggerBillingComponent(this);
        }

        public Builder setBillingModule(BillingModule billingModule) {
            // Null is rejected here with a NullPointerException rather than later in build.
            this.billingModule = Preconditions.checkNotNull(billingModule);
            return this;
        }
    }
}
