/*
 * Declares the battery saver's Dagger component. It lists the modules whose bindings are combined,
 * two methods that fill the injected fields of two receivers, and two accessors for the manager
 * and the config; DaggerBatteryComponent implements it.
 */
package com.avast.android.battery.internal.di;

import com.obvivik.tablet.billing.BatterySaverManager;
import com.avast.android.battery.internal.bus.BusModule;
import com.avast.android.battery.internal.config.ConfigProvider;
import com.avast.android.battery.internal.config.ConfigProviderModule;
import com.avast.android.battery.internal.receiver.BatteryMonitorReceiver;
import com.avast.android.battery.internal.receiver.PowerReceiver;
import com.avast.android.battery.internal.storage.BatteryChangesStorageModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton @Component (
  modules = {
    BatterySaverModule.class,
    BatteryChangesStorageModule.class,
    BusModule.class,
    ConfigProviderModule.class,
    TogglesModule.class,
    ValuesModule.class
  }
)
public interface BatteryComponent {

    // injects

    void injectBatteryMonitorReceiver(BatteryMonitorReceiver receiver);

    void injectPowerReceiver(PowerReceiver receiver);

    // expose module methods

    BatterySaverManager getBatteryManager();

    ConfigProvider getConfig();
}
