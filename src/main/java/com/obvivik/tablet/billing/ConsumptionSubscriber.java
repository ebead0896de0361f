/*
 * Listens on the used-resources bus for the charger: keeps when the device was last plugged in
 * and unplugged (settings "lastPowerConnected" / "lastPowerDisconnected"), the span on battery the
 * consumption figures belong to.
 */
package com.obvivik.tablet.billing;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ConsumptionSubscriber {

    private final UsedResourcesSettings settings;

    public ConsumptionSubscriber(UsedResourcesSettings settings) {
        this.settings = settings;
    }

    public void subscribe(EventBus bus) {
        if (!bus.isRegistered(this)) {
            bus.register(this);
        }
    }

    @Subscribe
    public void onPowerConnected(PowerConnectedEvent event) {
        settings.putLong("lastPowerConnected", System.currentTimeMillis());
    }

    @Subscribe
    public void onPowerDisconnected(PowerDisconnectedEvent event) {
        settings.putLong("lastPowerDisconnected", System.currentTimeMillis());
    }
}
