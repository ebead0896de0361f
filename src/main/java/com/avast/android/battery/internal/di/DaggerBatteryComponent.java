/*
 * Builds and wires the battery saver's object graph. initialize creates one Provider per binding
 * and chains the factories so that each provider receives the providers it depends on; the
 * interface methods then read from that graph. Providers wrapped in DoubleCheck create their
 * object on the first get() and return that same object afterwards, while the others create a new
 * object on every get(). A caller obtains a Builder through builder(), sets the two required
 * modules, calls build(), and then injects receivers or asks for the manager and config.
 */
package com.avast.android.battery.internal.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.obvivik.tablet.billing.BatteryMonitor;
import com.obvivik.tablet.billing.BatteryMonitorFactory;
import com.obvivik.tablet.billing.BatterySaverManager;
import com.obvivik.tablet.billing.BatterySaverManagerFactory;
import com.obvivik.tablet.billing.BluetoothControl;
import com.obvivik.tablet.billing.BluetoothControlFactory;
import com.obvivik.tablet.billing.CacheControl;
import com.obvivik.tablet.billing.CacheControlFactory;
import com.obvivik.tablet.billing.CacheControlImpl;
import com.obvivik.tablet.billing.Clock;
import com.obvivik.tablet.billing.ClockFactory;
import com.obvivik.tablet.billing.DataCollector;
import com.obvivik.tablet.billing.DataCollectorFactory;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.HealthControl;
import com.obvivik.tablet.billing.HealthControlFactory;
import com.obvivik.tablet.billing.HealthControlImpl;
import com.obvivik.tablet.billing.LocationControl;
import com.obvivik.tablet.billing.LocationControlFactory;
import com.obvivik.tablet.billing.LocationControlImpl;
import com.obvivik.tablet.billing.MasterSyncControl;
import com.obvivik.tablet.billing.MasterSyncControlFactory;
import com.obvivik.tablet.billing.MobileDataControl;
import com.obvivik.tablet.billing.MobileDataControlFactory;
import com.obvivik.tablet.billing.MobileDataControlImpl;
import com.obvivik.tablet.billing.StateControl;
import com.obvivik.tablet.billing.StateControlFactory;
import com.obvivik.tablet.billing.StateControlImpl;
import com.obvivik.tablet.billing.TemperatureControl;
import com.obvivik.tablet.billing.TemperatureControlFactory;
import com.obvivik.tablet.billing.TemperatureControlImpl;
import com.obvivik.tablet.billing.ToggleControl;
import com.obvivik.tablet.billing.WifiControlFactory;
import com.obvivik.tablet.billing.WifiControlImpl;
import com.avast.android.battery.internal.bus.BusModule;
import com.avast.android.battery.internal.bus.BusProviderFactory;
import com.avast.android.battery.internal.config.ConfigHolder;
import com.avast.android.battery.internal.config.ConfigProvider;
import com.avast.android.battery.internal.config.ConfigProviderBindingFactory;
import com.avast.android.battery.internal.config.ConfigProviderFactory;
import com.avast.android.battery.internal.config.ConfigProviderModule;
import com.avast.android.battery.internal.receiver.BatteryMonitorReceiver;
import com.avast.android.battery.internal.receiver.BatteryMonitorReceiver_MembersInjector;
import com.avast.android.battery.internal.receiver.PowerReceiver;
import com.avast.android.battery.internal.receiver.PowerReceiver_MembersInjector;
import com.avast.android.battery.internal.storage.BatteryChangeConverterFactory;
import com.avast.android.battery.internal.storage.BatteryChangeFileFactory;
import com.avast.android.battery.internal.storage.BatteryChangeFileStorage;
import com.avast.android.battery.internal.storage.BatteryChangeFileStorageFactory;
import com.avast.android.battery.internal.storage.BatteryChangeStorage;
import com.avast.android.battery.internal.storage.BatteryChangeStorageFactory;
import com.avast.android.battery.internal.storage.BatteryChangesStorageModule;
import com.avast.android.battery.internal.storage.BatteryPreferencesFactory;
import com.avast.android.battery.internal.storage.PreferencesHelper;
import com.avast.android.battery.internal.storage.PreferencesHelperFactory;
import com.avast.android.battery.internal.storage.PreferencesSource;
import com.avast.android.device.settings.value.BrightnessSettings;
import com.avast.android.device.settings.value.BrightnessSettingsFactory;
import com.avast.android.device.settings.value.BrightnessSettingsImpl;
import com.avast.android.device.settings.value.TimeoutSettings;
import com.avast.android.device.settings.value.TimeoutSettingsFactory;
import com.avast.android.device.settings.value.TimeoutSettingsImpl;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class DaggerBatteryComponent implements BatteryComponent {
  /**
   * Shared by both receiver injectors, DataCollector and the manager; DoubleCheck makes them all
   * receive one instance.
   */
  private Provider<EventBus> busProvider;
  /**
   * Not cached: each getConfig() call or receiver injection asks ConfigProviderModule again
   * through ConfigProviderBindingFactory.
   */
  private Provider<ConfigProvider> configProvider;
  private MembersInjector<BatteryMonitorReceiver> batteryMonitorReceiverInjector;
  private MembersInjector<PowerReceiver> powerReceiverInjector;
  private Provider<Context> contextProvider;
  /**
   * A second, separate binding from the same module, typed as ConfigHolder; change storage and the
   * manager take the config through this one rather than through configProvider.
   */
  private Provider<ConfigHolder> configWrapperProvider;
  private Provider<File> storageFile;
  private Provider<BatteryChangeFileStorage> storageProvider;
  private Provider<BatteryChangeStorage> batteryChangeStorageProvider;
  private Provider<Clock> clockProvider;
  private Provider<SharedPreferences> preferencesProvider;
  private Provider<PreferencesHelper> preferencesHelperProvider;
  private Provider<PreferencesSource> batteryChangeStorageSourceProvider;
  private Provider<MasterSyncControl> networkInfoProvider;
  private Provider<BluetoothControl> networkStateProvider;
  /**
   * Each *Impl provider below is paired with an interface-typed field that holds the same provider
   * object after a cast; only the interface-typed fields are passed to DataCollectorFactory.
   */
  private Provider<LocationControlImpl> batteryLevelProvider;
  private Provider<LocationControl> batteryLevelSource;
  private Provider<MobileDataControlImpl> chargingProvider;
  private Provider<MobileDataControl> chargingSource;
  private Provider<WifiControlImpl> pluggedProvider;
  private Provider<ToggleControl> pluggedSource;
  private Provider<TemperatureControlImpl> temperatureProvider;
  private Provider<TemperatureControl> temperatureSource;
  private Provider<HealthControlImpl> healthProvider;
  private Provider<HealthControl> healthSource;
  private Provider<StateControlImpl> stateProvider;
  private Provider<StateControl> stateSupplier;
  private Provider<CacheControlImpl> cacheProvider;
  private Provider<CacheControl> cacheSupplier;
  private Provider<BrightnessSettingsImpl> settingsValueProvider;
  private Provider<BrightnessSettings> settingsValueSupplier;
  private Provider<TimeoutSettingsImpl> settingsProvider;
  private Provider<TimeoutSettings> settingsSupplier;
  private Provider<DataCollector> dataCollectorProvider;
  private Provider<BatteryMonitor> batteryMonitorProvider;
  private Provider<BatterySaverManager> batteryManagerProvider;

  /**
   * The assert only acts when assertions are enabled; the only caller is Builder.build, which
   * always passes itself.
   */
  private DaggerBatteryComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Statement order matters: every provider handed to a factory must already be assigned above it,
   * because a field that is still null at that point is passed as null. For example, storageFile
   * must be set before BatteryChangeFileStorageFactory.create(storageFile) is wrapped into
   * storageProvider.
   */
  private void initialize(final Builder builder) {  
    // DoubleCheck is what makes the bus shared: BusModule.provideBus builds a new LoggingBus on
    // each call, so without the wrapper every consumer would get its own bus.
    this.busProvider = DoubleCheck.provider(BusProviderFactory.create(builder.busModule));
    this.configProvider = ConfigProviderBindingFactory.create(builder.configProviderModule);
    // Both receiver injectors share the same bus and config providers; the argument order differs
    // only because each injector's create method takes them in its own order.
    this.batteryMonitorReceiverInjector = BatteryMonitorReceiver_MembersInjector.create(busProvider, configProvider);
    this.powerReceiverInjector = PowerReceiver_MembersInjector.create(configProvider, busProvider);
    // Not cached, so each dependent get() asks BatterySaverModule for the Context again.
    this.contextProvider = BatterySaverContextFactory.create(builder.batterySaverModule);
    this.configWrapperProvider = ConfigProviderFactory.create(builder.configProviderModule);
    this.storageFile = BatteryChangeFileFactory.create(builder.batteryChangesStorageModule, contextProvider);
    // storageFile is not cached itself, but the file storage that uses it is cached, so the file
    // storage is built once for the component.
    this.storageProvider = DoubleCheck.provider(BatteryChangeFileStorageFactory.create(storageFile));
    // Combines the config holder, the cached file storage and a converter from
    // BatteryChangeConverterFactory; DoubleCheck keeps one instance for the monitor.
    this.batteryChangeStorageProvider = DoubleCheck.provider(BatteryChangeStorageFactory.create(builder.batteryChangesStorageModule, configWrapperProvider, storageProvider, BatteryChangeConverterFactory.create()));
    this.clockProvider = DoubleCheck.provider(ClockFactory.create());
    this.preferencesProvider = DoubleCheck.provider(BatteryPreferencesFactory.create(builder.batteryChangesStorageModule, contextProvider));
    // The helper provider is not cached, but every helper it builds takes the same cached
    // SharedPreferences provider.
    this.preferencesHelperProvider = PreferencesHelperFactory.create(preferencesProvider);
    // The raw cast re-types the helper provider as a PreferencesSource provider; nothing is
    // converted, so the monitor receives PreferencesHelper objects.
    this.batteryChangeStorageSourceProvider = (Provider) preferencesHelperProvider;
    // The raw casts let these factories serve as MasterSyncControl and BluetoothControl providers;
    // neither is given a Context and neither is cached.
    this.networkInfoProvider = (Provider) MasterSyncControlFactory.create();
    this.networkStateProvider = (Provider) BluetoothControlFactory.create();
    this.batteryLevelProvider = LocationControlFactory.create(contextProvider);
    this.batteryLevelSource = (Provider) batteryLevelProvider;
    this.chargingProvider = MobileDataControlFactory.create(contextProvider);
    this.chargingSource = (Provider) chargingProvider;
    this.pluggedProvider = WifiControlFactory.create(contextProvider);
    this.pluggedSource = (Provider) pluggedProvider;
    this.temperatureProvider = TemperatureControlFactory.create(contextProvider);
    this.temperatureSource = (Provider) temperatureProvider;
    this.healthProvider = HealthControlFactory.create(contextProvider);
    this.healthSource = (Provider) healthProvider;
    this.stateProvider = StateControlFactory.create(contextProvider);
    this.stateSupplier = (Provider) stateProvider;
    // Among the controls, only the cache control is wrapped in DoubleCheck; the others produce a
    // new object on each get().
    this.cacheProvider = DoubleCheck.provider(CacheControlFactory.create(contextProvider));
    this.cacheSupplier = (Provider) cacheProvider;
    this.settingsValueProvider = BrightnessSettingsFactory.create(contextProvider);
    this.settingsValueSupplier = (Provider) settingsValueProvider;
    this.settingsProvider = TimeoutSettingsFactory.create(contextProvider);
    this.settingsSupplier = (Provider) settingsProvider;
    // DoubleCheck builds the collector once; the monitor and the manager below receive this same
    // cached provider, so they share one collector.
    this.dataCollectorProvider = DoubleCheck.provider(DataCollectorFactory.create(contextProvider, busProvider, networkInfoProvider, networkStateProvider, batteryLevelSource, chargingSource, pluggedSource, temperatureSource, healthSource, stateSupplier, cacheSupplier, settingsValueSupplier, settingsSupplier));
    this.batteryMonitorProvider = DoubleCheck.provider(BatteryMonitorFactory.create(contextProvider, batteryChangeStorageProvider, clockProvider, batteryChangeStorageSourceProvider, dataCollectorProvider));
    // Not cached: two getBatteryManager() calls give two different managers, while any bus,
    // monitor or collector they take from these providers is the same cached object.
    this.batteryManagerProvider = BatterySaverManagerFactory.create(contextProvider, configWrapperProvider, busProvider, batteryMonitorProvider, dataCollectorProvider);
  }

  @Override
  public void injectBatteryMonitorReceiver(BatteryMonitorReceiver receiver) {  
    // Only fills fields through the injector; the receiver object itself comes from the caller.
    batteryMonitorReceiverInjector.injectMembers(receiver);
  }

  @Override
  public void injectPowerReceiver(PowerReceiver receiver) {  
    powerReceiverInjector.injectMembers(receiver);
  }

  @Override
  public BatterySaverManager getBatteryManager() {  
    // Builds a new BatterySaverManager on every call, as batteryManagerProvider has no cache.
    return batteryManagerProvider.get();
  }

  @Override
  public ConfigProvider getConfig() {  
    // Returns whatever ConfigProviderBindingFactory yields on each call, since configProvider has
    // no cache.
    return configProvider.get();
  }

  /**
   * The two module fields without setters are always defaulted in build, and the two with setters
   * are required.
   */
  public static final class Builder {
    private BusModule busModule;
    private BatterySaverModule batterySaverModule;
    private ConfigProviderModule configProviderModule;
    private BatteryChangesStorageModule batteryChangesStorageModule;

    private Builder() {  
    }

    /**
     * Missing modules are checked in a fixed order, so when neither required module is set the
     * exception names ConfigProviderModule. A builder can be built more than once; each build
     * gives a new component with its own singletons but the same module objects.
     */
    public BatteryComponent build() {  
      if (busModule == null) {
        this.busModule = new BusModule();
      }
      if (configProviderModule == null) {
        throw new IllegalStateException(ConfigProviderModule.class.getCanonicalName() + " must be set");
      }
      if (batterySaverModule == null) {
        throw new IllegalStateException(BatterySaverModule.class.getCanonicalName() + " must be set");
      }
      if (batteryChangesStorageModule == null) {
        this.batteryChangesStorageModule = new BatteryChangesStorageModule();
      }
      return new DaggerBatteryComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException on null, so a bad module surfaces here, while one
     * never set surfaces later as IllegalStateException from build.
     */
    public Builder setBatterySaverModule(BatterySaverModule batterySaverModule) {  
      this.batterySaverModule = Preconditions.checkNotNull(batterySaverModule);
      return this;
    }

    public Builder setConfigProviderModule(ConfigProviderModule configProviderModule) {  
      this.configProviderModule = Preconditions.checkNotNull(configProviderModule);
      return this;
    }
  }
}
