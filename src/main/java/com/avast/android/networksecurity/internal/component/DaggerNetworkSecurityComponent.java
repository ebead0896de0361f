/*
 * Wires the library's object graph by hand. The Builder collects modules, build() fills in
 * defaults, and initialize() turns each module factory into a provider that later providers and
 * injectors take as input. The three inject methods then fill the fields of existing
 * NetworkHelpers, NetworkSecurityInstance and NsdDiscoverer objects from those providers.
 * Providers are created once per component, so every injection through one component draws on the
 * same set.
 */
package com.avast.android.networksecurity.internal.component;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.nsd.NsdManager;
import android.net.wifi.WifiManager;

import com.avast.android.networksecurity.NetworkHelpers;
import com.avast.android.networksecurity.NetworkHelpers_MembersInjector;
import com.avast.android.networksecurity.NetworkScanner;
import com.avast.android.networksecurity.NetworkScanner_Factory;
import com.avast.android.networksecurity.internal.ConfigStore;
import com.avast.android.networksecurity.internal.ConfigValidator;
import com.avast.android.networksecurity.internal.NetworkSecurityInstance;
import com.avast.android.networksecurity.internal.NetworkSecurityMembersInjector;
import com.avast.android.networksecurity.internal.ShepherdInitializer;
import com.avast.android.networksecurity.internal.api.ServiceClient;
import com.avast.android.networksecurity.internal.api.ServiceClient_Factory;
import com.avast.android.networksecurity.internal.di.AppModule;
import com.avast.android.networksecurity.internal.di.AppModule_ProvideApiFactory;
import com.avast.android.networksecurity.internal.di.AppModule_ProvideContextFactory;
import com.avast.android.networksecurity.internal.di.AppModule_ProvideNetworkHelpersFactory;
import com.avast.android.networksecurity.internal.di.NetworkSecurityModule;
import com.avast.android.networksecurity.internal.di.NetworkSecurityModule_ProvideNetworkSecurityFactory;
import com.avast.android.networksecurity.internal.di.NsdModule;
import com.avast.android.networksecurity.internal.di.NsdModule_ProvideNsdManagerFactory;
import com.avast.android.networksecurity.internal.di.RepositoryModule;
import com.avast.android.networksecurity.internal.di.RepositoryModule_ProvideDataSourceFactory;
import com.avast.android.networksecurity.internal.di.RepositoryModule_ProvideRepositoryFactory;
import com.avast.android.networksecurity.internal.di.RepositoryModule_ProvideStorageFactory;
import com.avast.android.networksecurity.internal.di.ScanModule;
import com.avast.android.networksecurity.internal.di.ScanModule_ProvideScanEngineFactory;
import com.avast.android.networksecurity.internal.di.SystemServiceModule;
import com.avast.android.networksecurity.internal.di.SystemServiceModule_ProvideConnectivityManagerFactory;
import com.avast.android.networksecurity.internal.di.SystemServiceModule_ProvideWifiManagerFactory;
import com.avast.android.networksecurity.internal.environment.EnvironmentProvider;
import com.avast.android.networksecurity.internal.installation.InstallationStore;
import com.avast.android.networksecurity.internal.preferences.Preferences;
import com.avast.android.networksecurity.internal.scan.nsd.NsdDiscoverer;
import com.avast.android.networksecurity.internal.scan.nsd.NsdDiscovererMembersInjector;

public final class DaggerNetworkSecurityComponent implements NetworkSecurityComponent {
    /**
     * Many providers below take the Context as input, so this one is built first in initialize.
     */
    private c.a.a_2<Context> contextProvider;

    private c.a.a_2<WifiManager> wifiManagerProvider;

    private c.a.a_2<ConnectivityManager> connectivityManagerProvider;

    /**
     * Used only by inject(NetworkHelpers). It is separate from networkHelpersProvider, which gets
     * its instance from AppModule rather than by injecting one.
     */
    private a.a_2<NetworkHelpers> networkHelpersInjector;

    private c.a.a_2<NetworkHelpers> networkHelpersProvider;

    private c.a.a_2<ConfigStore> configProvider;

    /**
     * Holds the EnvironmentProvider that ScanModule supplies, which is handed to
     * ServiceClient_Factory.
     */
    private c.a.a_2<EnvironmentProvider> backendProvider;

    private c.a.a_2<ServiceClient> serviceClientProvider;

    private c.a.a_2<ShepherdInitializer> analyzerProvider;

    private c.a.a_2<NetworkScanner> networkScannerProvider;

    private c.a.a_2<Preferences> preferencesProvider;

    private c.a.a_2<InstallationStore> preferencesDataProvider;

    private c.a.a_2<ConfigValidator> storageProvider;

    private a.a_2<NetworkSecurityInstance> scanResultsInjector;

    private c.a.a_2<NsdManager> nsdManagerProvider;

    private a.a_2<NsdDiscoverer> discoveryInjector;

    private DaggerNetworkSecurityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters because each provider is passed into later ones. For example, moving
     * configProvider below serviceClientProvider would hand null to ServiceClient_Factory.create.
     */
    private void initialize(final Builder builder) {
        // Some providers are passed through a.a.a_2.a before being stored, while others, such as
        // the two system service providers, are stored exactly as their factory returns them.
        this.contextProvider = a.a.a_2.a(AppModule_ProvideContextFactory.create(builder.networkSecurityModule));

        this.wifiManagerProvider = SystemServiceModule_ProvideWifiManagerFactory.create(builder.networkServicesModule,
            contextProvider);

        this.connectivityManagerProvider = SystemServiceModule_ProvideConnectivityManagerFactory.create(builder.networkServicesModule,
            contextProvider);

        // Built from the wifi and connectivity providers, so inject(NetworkHelpers) draws on
        // exactly these two.
        this.networkHelpersInjector = NetworkHelpers_MembersInjector.create(wifiManagerProvider,
            connectivityManagerProvider);

        this.networkHelpersProvider = a.a.a_2.a(AppModule_ProvideNetworkHelpersFactory.create(builder.networkSecurityModule));

        this.configProvider = a.a.a_2.a(AppModule_ProvideApiFactory.create(builder.networkSecurityModule));

        this.backendProvider = a.a.a_2.a(ScanModule_ProvideScanEngineFactory.create(builder.backendModule));

        // This provider is not passed through a.a.a_2.a, and ServiceClient_Factory.get creates a
        // new ServiceClient on every call.
        this.serviceClientProvider = ServiceClient_Factory.create(contextProvider, configProvider, backendProvider);

        this.analyzerProvider = a.a.a_2.a(NetworkSecurityModule_ProvideNetworkSecurityFactory.create(builder.analyticsModule,
            contextProvider,
            configProvider));

        this.networkScannerProvider = NetworkScanner_Factory.create(a.a.c_2.a(),
            serviceClientProvider,
            networkHelpersProvider,
            analyzerProvider,
            contextProvider);

        // These three form a chain: Preferences come from the Context, InstallationStore from
        // Preferences, and ConfigValidator from InstallationStore, so they must be created in this
        // order.
        this.preferencesProvider = a.a.a_2.a(RepositoryModule_ProvideStorageFactory.create(builder.preferencesModule,
            contextProvider));

        this.preferencesDataProvider = a.a.a_2.a(RepositoryModule_ProvideDataSourceFactory.create(builder.preferencesModule,
            preferencesProvider));

        this.storageProvider = a.a.a_2.a(RepositoryModule_ProvideRepositoryFactory.create(builder.preferencesModule,
            preferencesDataProvider));

        // NetworkSecurityInstance receives helpers, config, scanner, validator and installation
        // store, all taken from providers built above.
        this.scanResultsInjector = NetworkSecurityMembersInjector.create(networkHelpersProvider,
            configProvider,
            networkScannerProvider,
            storageProvider,
            preferencesDataProvider);

        this.nsdManagerProvider = NsdModule_ProvideNsdManagerFactory.create(builder.serviceDiscoveryModule,
            contextProvider);

        // The NsdDiscoverer injector depends only on the NsdManager provider.
        this.discoveryInjector = NsdDiscovererMembersInjector.create(nsdManagerProvider);
    }

    @Override
    public void inject(NetworkHelpers object) {
        networkHelpersInjector.injectMembers(object);
    }

    @Override
    public void inject(NetworkSecurityInstance object) {
        scanResultsInjector.injectMembers(object);
    }

    @Override
    public void inject(NsdDiscoverer object) {
        discoveryInjector.injectMembers(object);
    }

    public static final class Builder {
        private AppModule networkSecurityModule;

        private SystemServiceModule networkServicesModule;

        private ScanModule backendModule;

        private NetworkSecurityModule analyticsModule;

        private RepositoryModule preferencesModule;

        private NsdModule serviceDiscoveryModule;

        private Builder() {

        }

        /**
         * AppModule is the only required module, so build() throws IllegalStateException without
         * it. Any other missing module is replaced by a new instance made with its no-argument
         * constructor.
         */
        public NetworkSecurityComponent build() {
            if (networkSecurityModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (networkServicesModule == null) {
                this.networkServicesModule = new SystemServiceModule();
            }
            if (backendModule == null) {
                this.backendModule = new ScanModule();
            }
            if (analyticsModule == null) {
                this.analyticsModule = new NetworkSecurityModule();
            }
            if (preferencesModule == null) {
                this.preferencesModule = new RepositoryModule();
            }
            if (serviceDiscoveryModule == null) {
                this.serviceDiscoveryModule = new NsdModule();
            }
            // Modules are read only in initialize, so a setter called after build() does not
            // change a component that is already built.
            return new DaggerNetworkSecurityComponent(this);
        }

        /**
         * Each setter passes its argument through a.a.d_2.a, stores the result and returns this
         * for chaining.
         */
        public Builder analyticsModule(NetworkSecurityModule analyticsModule) {
            this.analyticsModule = a.a.d_2.a(analyticsModule);
            return this;
        }

        public Builder networkSecurityModule(AppModule networkSecurityModule) {
            this.networkSecurityModule = a.a.d_2.a(networkSecurityModule);
            return this;
        }

        public Builder networkServicesModule(SystemServiceModule networkServicesModule) {
            this.networkServicesModule = a.a.d_2.a(networkServicesModule);
            return this;
        }

        public Builder serviceDiscoveryModule(NsdModule serviceDiscoveryModule) {
            this.serviceDiscoveryModule = a.a.d_2.a(serviceDiscoveryModule);
            return this;
        }

        public Builder preferencesModule(RepositoryModule preferencesModule) {
            this.preferencesModule = a.a.d_2.a(preferencesModule);
            return this;
        }

        public Builder backendModule(ScanModule backendModule) {
            this.backendModule = a.a.d_2.a(backendModule);
            return this;
        }
    }
}
