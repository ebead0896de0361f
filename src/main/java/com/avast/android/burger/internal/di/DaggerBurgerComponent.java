/*
 * Wires the library's objects together. Builder collects the modules, and build() checks the
 * required ones and fills in defaults. initialize() then chains factories into providers that hold
 * each other by reference, so nothing is created during wiring and each object is built on its
 * first get(). Providers wrapped in DoubleCheck cache that first result, so every consumer shares
 * one instance. The unwrapped ones go back to their module on every request. The get methods and
 * the inject overloads are the only ways out of the component.
 */
package com.avast.android.burger.internal.di;

import dagger.internal.DoubleCheck;
import android.content.Context;

import com.avast.analytics.burger.proto.BurgerProto.Identity;
import com.avast.analytics.burger.proto.BurgerProto.CustomParam;
import com.avast.analytics.burger.proto.BurgerProto.Product;
import com.avast.android.burger.Burger;
import com.avast.android.burger.BurgerConfig;
import com.avast.android.burger.BurgerMembersInjector;
import com.avast.android.burger.event.BaseEvent;
import com.avast.android.burger.event.EventBuilderMembersInjector;
import com.avast.android.burger.internal.BurgerCore;
import com.avast.android.burger.internal.BurgerCoreMembersInjector;
import com.avast.android.burger.internal.BurgerMessageService;
import com.avast.android.burger.internal.BurgerMessageServiceMembersInjector;
import com.avast.android.burger.internal.ReferralReceiver;
import com.avast.android.burger.internal.ReferralReceiverMembersInjector;
import com.avast.android.burger.internal.config.ConfigAccessor;
import com.avast.android.burger.internal.jobs.BurgerJob;
import com.avast.android.burger.internal.jobs.BurgerJobMembersInjector;
import com.avast.android.burger.internal.jobs.DeviceInfoJob;
import com.avast.android.burger.internal.jobs.DeviceInfoJobMembersInjector;
import com.avast.android.burger.internal.jobs.HeartBeatJob;
import com.avast.android.burger.internal.jobs.HeartBeatJobMembersInjector;
import com.avast.android.burger.internal.jobs.Scheduler;
import com.avast.android.burger.internal.backend.BackendApi;
import com.avast.android.burger.internal.backend.BackendEndpoints;
import com.avast.android.burger.internal.backend.SendJob;
import com.avast.android.burger.internal.rules.RuleSet;
import com.avast.android.burger.internal.storage.EventStore;
import com.avast.android.burger.internal.storage.RecordStore;
import com.avast.android.burger.storage.BurgerStorage;
import com.avast.android.listener.BundleDispatcher;
import com.avast.android.network.auth.AuthKeyStorage;

import java.util.List;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import retrofit.client.Client;

public final class DaggerBurgerComponent implements BurgerComponent {
  /**
   * Every provider and injector field is assigned once in initialize() and afterwards only read by
   * the accessors and inject methods.
   */
  private Provider<ConfigAccessor> configAccessorProvider;

  private Provider<Scheduler> schedulerProvider;

  private Provider<Context> contextProvider;

  private Provider<AuthKeyStorage> authKeyStorageProvider;

  private Provider<RecordStore> recordStoreProvider;

  private Provider<BurgerConfig> burgerConfigProvider;

  private Provider<BackendEndpoints> backendEndpointsProvider;

  private Provider<Client> clientProvider;

  private Provider<BackendApi> backendApiProvider;

  private Provider<SendJob> sendJobProvider;

  private Provider<BurgerStorage> burgerStorageProvider;

  private Provider<Product> productInfoProvider;

  private MembersInjector<Burger> burgerInjector;

  private Provider<RuleSet> ruleSetProvider;

  private Provider<BundleDispatcher> bundleDispatcherProvider;

  private MembersInjector<BurgerCore> burgerCoreInjector;

  private MembersInjector<ReferralReceiver> referralReceiverInjector;

  private Provider<EventStore> eventStoreProvider;

  /**
   * Despite its name, this field holds the Identity provider built by ClientInfoFactory.
   */
  private Provider<Identity> apiServiceProvider;

  private MembersInjector<BurgerMessageService> burgerMessageServiceInjector;

  private Provider<List<CustomParam>> interceptorsProvider;

  private MembersInjector<BaseEvent.EventBuilder> eventBuilderInjector;

  private MembersInjector<BurgerJob> burgerJobInjector;

  private MembersInjector<HeartBeatJob> heartBeatJobInjector;

  private MembersInjector<DeviceInfoJob> deviceInfoJobInjector;

  private DaggerBurgerComponent(Builder builder) {  
    // The assert is checked only when JVM assertions are enabled. build() is the only caller and
    // passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: factories capture the Provider reference itself, so each field must be assigned
   * before a later line passes it on. For example, moving the clientProvider line above the
   * authKeyStorageProvider line would hand ClientFactory a null and fail on the first request for
   * a client.
   */
  private void initialize(final Builder builder) {  
    this.configAccessorProvider = DoubleCheck.provider(ConfigFactory.create(builder.configModule));
    this.schedulerProvider = DoubleCheck.provider(ServiceModuleFactory.create(builder.serviceModule));
    // Not cached, so each get() goes back to ContextFactory and AppModule.
    this.contextProvider = ContextFactory.create(builder.appModule);
    this.authKeyStorageProvider = DoubleCheck.provider(AuthKeyStorageFactory.create(builder.storageModule, contextProvider));
    this.recordStoreProvider = DoubleCheck.provider(RecordStoreFactory.create(builder.storageModule, configAccessorProvider));
    // BurgerConfig is not cached: every get() runs BurgerConfigFactory again against the one
    // shared ConfigAccessor.
    this.burgerConfigProvider = BurgerConfigFactory.create(builder.configModule, configAccessorProvider);
    this.backendEndpointsProvider = DoubleCheck.provider(ApiConfigFactory.create(builder.networkModule, burgerConfigProvider));
    // Cached, so a single client is built on its first request and shared by RetrofitApiFactory
    // and the send job built from it.
    this.clientProvider = DoubleCheck.provider(ClientFactory.create(builder.networkModule, authKeyStorageProvider, backendEndpointsProvider, contextProvider, burgerConfigProvider));
    this.backendApiProvider = DoubleCheck.provider(RetrofitApiFactory.create(builder.networkModule, clientProvider, backendEndpointsProvider));
    this.sendJobProvider = DoubleCheck.provider(BurgerServiceFactory.create(builder.networkModule, contextProvider, authKeyStorageProvider, recordStoreProvider, backendApiProvider));
    this.burgerStorageProvider = DoubleCheck.provider(StorageFactory.create(builder.appModule, contextProvider));
    // Uncached, so each getProductInfo() call runs ProductInfoFactory again.
    this.productInfoProvider = ProductInfoFactory.create(builder.requestModule, contextProvider, burgerConfigProvider);
    // Member injectors hold providers, not values, so objects injected later still receive the
    // cached shared instances rather than copies made during wiring.
    this.burgerInjector = BurgerMembersInjector.create(burgerStorageProvider, sendJobProvider, schedulerProvider, configAccessorProvider);
    this.ruleSetProvider = DoubleCheck.provider(RuleSetFactory.create(builder.appModule));
    this.bundleDispatcherProvider = DoubleCheck.provider(SettingsFactory.create(builder.configModule));
    this.burgerCoreInjector = BurgerCoreMembersInjector.create(contextProvider, configAccessorProvider, ruleSetProvider, bundleDispatcherProvider, schedulerProvider, burgerStorageProvider);
    this.referralReceiverInjector = ReferralReceiverMembersInjector.create(burgerConfigProvider);
    this.eventStoreProvider = DoubleCheck.provider(EventStoreFactory.create(builder.storageModule));
    this.apiServiceProvider = DoubleCheck.provider(ClientInfoFactory.create(builder.requestModule, burgerConfigProvider));
    this.burgerMessageServiceInjector = BurgerMessageServiceMembersInjector.create(ruleSetProvider, eventStoreProvider, recordStoreProvider, apiServiceProvider, burgerConfigProvider, schedulerProvider, burgerStorageProvider);
    // Despite its name, this provider yields the List of CustomParam from ConfigParamsFactory and
    // is not cached, so each event builder injection asks for it again.
    this.interceptorsProvider = ConfigParamsFactory.create(builder.requestModule, burgerConfigProvider);
    this.eventBuilderInjector = EventBuilderMembersInjector.create(interceptorsProvider, burgerConfigProvider);
    this.burgerJobInjector = BurgerJobMembersInjector.create(sendJobProvider, burgerStorageProvider);
    this.heartBeatJobInjector = HeartBeatJobMembersInjector.create(burgerConfigProvider, burgerStorageProvider);
    this.deviceInfoJobInjector = DeviceInfoJobMembersInjector.create(burgerStorageProvider);
  }

  @Override
  public Scheduler getConfig() {  
    // Returns the Scheduler held by the cached provider. ServiceModule builds it on the first
    // call, and later calls return that same object.
    return schedulerProvider.get();
  }

  @Override
  public BurgerStorage getStorage() {  
    return burgerStorageProvider.get();
  }

  @Override
  public Product getProductInfo() {  
    return productInfoProvider.get();
  }

  /**
   * Each inject overload fills the fields of an object the caller already created; the component
   * never constructs these targets itself.
   */
  @Override
  public void inject(Burger burger) {  
    burgerInjector.injectMembers(burger);
  }

  @Override
  public void inject(BurgerCore burgerCore) {  
    burgerCoreInjector.injectMembers(burgerCore);
  }

  @Override
  public void inject(ReferralReceiver referralReceiver) {  
    referralReceiverInjector.injectMembers(referralReceiver);
  }

  @Override
  public void inject(BurgerMessageService burgerMessageService) {  
    burgerMessageServiceInjector.injectMembers(burgerMessageService);
  }

  @Override
  public void inject(BaseEvent.EventBuilder eventBuilder) {  
    eventBuilderInjector.injectMembers(eventBuilder);
  }

  @Override
  public void inject(BurgerJob burgerJob) {  
    burgerJobInjector.injectMembers(burgerJob);
  }

  @Override
  public void inject(HeartBeatJob heartBeatJob) {  
    heartBeatJobInjector.injectMembers(heartBeatJob);
  }

  @Override
  public void inject(DeviceInfoJob deviceInfoJob) {  
    deviceInfoJobInjector.injectMembers(deviceInfoJob);
  }

  public static final class Builder {
    private ConfigModule configModule;

    private ServiceModule serviceModule;

    private NetworkModule networkModule;

    private StorageModule storageModule;

    private AppModule appModule;

    private BurgerRequestModule requestModule;

    private Builder() {  
    }

    /**
     * Only ConfigModule and AppModule are required; the other four fall back to no-argument
     * instances. Example: builder().setConfigModule(c).setAppModule(a).build() succeeds with
     * default service, storage, network and request modules. Leaving out setAppModule throws
     * IllegalStateException naming AppModule's canonical class name.
     */
    public BurgerComponent build() {  
      if (configModule == null) {
        throw new IllegalStateException(ConfigModule.class.getCanonicalName() + " must be set");
      }
       if (serviceModule == null) {
        // Defaults are stored back into the builder, so a second build() reuses these module
        // objects. It still creates a new component with its own cached providers, so its
        // singletons are separate.
        this.serviceModule = new ServiceModule();
      }
       if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
       if (storageModule == null) {
        this.storageModule = new StorageModule();
      }
       if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
       if (requestModule == null) {
        this.requestModule = new BurgerRequestModule();
      }
      return new DaggerBurgerComponent(this);
    }

    /**
     * Setters reject null at once with NullPointerException. An explicit null therefore never
     * reaches build(), where a default would have replaced it silently.
     */
    public Builder setConfigModule(ConfigModule configModule) {  
      this.configModule = Preconditions.checkNotNull(configModule);
      return this;
    }

    public Builder setServiceModule(ServiceModule serviceModule) {  
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder setNetworkModule(NetworkModule networkModule) {  
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder setStorageModule(StorageModule storageModule) {  
      this.storageModule = Preconditions.checkNotNull(storageModule);
      return this;
    }

    public Builder setAppModule(AppModule appModule) {  
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder setRequestModule(BurgerRequestModule requestModule) {  
      this.requestModule = Preconditions.checkNotNull(requestModule);
      return this;
    }
  }
}
