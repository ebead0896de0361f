/*
 * Provides program A's single event bus. The module keeps the bus it made, so every provideBus
 * call (and every target of getBus) gets the same instance and sees the same subscribers. Events
 * are posted from services and worker threads too, so the bus accepts any thread. It also gives
 * BusLogWriter its file and whether the developer settings turned bus logging on.
 */
package com.avast.android.mobilesecurity.bus;

import android.content.Context;

import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.settings.LicenseSettings;
import com.obvivik.tablet.billing.BusThreadPolicy;
import com.obvivik.tablet.billing.EventBus;

import dagger.Module;
import dagger.Provides;

import java.io.File;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class BusModule {

    private EventBus bus;

    @Provides
    @Singleton
    public synchronized EventBus provideBus() {
        if (bus == null) {
            bus = new EventBus(BusThreadPolicy.ANY, "MobileSecurityBus");
        }
        return bus;
    }

    @Provides
    @Named("bus_log_file")
    public File provideBusLogFile(@Application Context context) {
        return new File(context.getFilesDir(), "bus.log");
    }

    @Provides
    @Named("bus_log_enabled")
    public Boolean provideBusLoggingEnabled(LicenseSettings devSettings) {
        return devSettings.isBusLoggingEnabled();
    }
}
