/*
 * Provides program A's single event bus. The module keeps the bus it made, so every provideBus
 * call (and every target of getBus) gets the same instance and sees the same subscribers. Events
 * are posted from services and worker threads too, so the bus accepts any thread.
 */
package com.avast.android.mobilesecurity.bus;

import com.obvivik.tablet.billing.BusThreadPolicy;
import com.obvivik.tablet.billing.EventBus;

import dagger.Module;
import dagger.Provides;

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
}
